package garrenia.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;

/**
 * Shows one article passed in through intent extras, with a banner ad, a Share button and a
 * Comment button that loads the article's comments before opening CommentsPage.
 */
public class ArticlePage extends Activity {

	Typeface font, fontNormal;

	
	ImageButton Share, Back, Comment;
	TextView articleTitle, articleHeader, articleText, articleDate,
			articleSourceName, articleSourceLink;
	public String article_title, article_header, article_text, article_image,
			article_date, article_sourceLink, article_sourceName, article_id;
	public String comments[], commenters[], dates[];

	ImageView articleImage;

	public ImageLoaderOne imageLoader;

	XMLParserComments XP2 = new XMLParserComments();

	ArrayList<Comments> CA = new ArrayList<Comments>();

	RelativeLayout layout;
	private AdView adView;
	private String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_page);

		// get the intent that started this page
		Intent sender = this.getIntent();

		// get data from the bundle
		article_title = sender.getExtras().getString("article_title");
		// The starting intent must carry extras, or getExtras() returns null and these calls
		// throw; a missing key only yields null.
		article_image = sender.getExtras().getString("article_image");
		article_header = sender.getExtras().getString("article_header");
		article_text = sender.getExtras().getString("article_text");
		article_date = sender.getExtras().getString("article_date");
		article_sourceName = sender.getExtras().getString("article_sourceName");
		article_sourceLink = sender.getExtras().getString("article_sourceLink");
		// article_id is the key given to the comment parser and passed on to CommentsPage as "id".
		article_id = sender.getExtras().getString("article_id");

		// initialize fields and buttons
		articleTitle = (TextView) findViewById(R.id.article_header);
		articleHeader = (TextView) findViewById(R.id.article_preview);
		articleText = (TextView) findViewById(R.id.article_text);
		articleSourceName = (TextView) findViewById(R.id.source_name);
		articleSourceLink = (TextView) findViewById(R.id.source_link);
		articleDate = (TextView) findViewById(R.id.article_date);
		articleImage = (ImageView) findViewById(R.id.article_image);
		Share = (ImageButton) findViewById(R.id.facebook_share);
		Back = (ImageButton) findViewById(R.id.back);
		Comment = (ImageButton) findViewById(R.id.comment_button);
		layout = (RelativeLayout) findViewById(R.id.advert_container);
		// Create typefaces
		font = Typeface.createFromAsset(getAssets(), "fonts/apex_bold.ttf");
		// Typeface.NORMAL below keeps the asset's own weight, so nothing is synthesised.
		fontNormal = Typeface
				.createFromAsset(getAssets(), "fonts/apex_normal.ttf");
		// set font style to the various fields
		articleTitle.setTypeface(font, Typeface.NORMAL);
		articleDate.setTypeface(font, Typeface.NORMAL);
		articleHeader.setTypeface(fontNormal, Typeface.NORMAL);
		articleText.setTypeface(fontNormal, Typeface.NORMAL);
		articleSourceName.setTypeface(font, Typeface.NORMAL);
		articleSourceLink.setTypeface(font, Typeface.NORMAL);
		// set the information to the view's items
		articleTitle.setText(article_title);
		articleHeader.setText(article_header);
		articleText.setText(article_text);
		articleDate.setText(article_date);

		// create ad
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);

		// set the information
		articleSourceName.setText("Source: " + article_sourceName);
		articleSourceLink.setText("Original Article: Click Here");

		imageLoader = new ImageLoaderOne(getApplicationContext());

		new getImage().execute();

		// open article source in browser
		articleSourceLink.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent("android.intent.action.VIEW", Uri
						.parse(article_sourceLink)));

			}

		});

		layout.addView(adView);
		// request an ad
		AdRequest adReq = new AdRequest();
		adView.loadAd(adReq);

		// if Share button is clicked
		Share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// send string source link of article, article title and the
				// image field
				// to FacebookShare
				Intent I = new Intent(getApplicationContext(),
						FacebookShare.class);
				// Keep these key names exactly as written, with their mix of camelCase and
				// snake_case; the receiving activity looks the values up by them.
				I.putExtra("articleSourceLink", article_sourceLink);
				I.putExtra("article_title", article_title);
				I.putExtra("article_image", article_image);
				startActivity(I);

			}
		});

		// if the Comment button is clicked
		Comment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// get comments
				new getComments().execute();
			}
		});

		// if the back button is clicked
		Back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// destroy adview
				adView.destroy();
				Intent I = new Intent(getApplicationContext(), NewsPage.class);
				I.addFlags(-1);
				finish();
			}
		});

	}

	/**
	 * A dialog needs the outermost activity's window, so when this activity is embedded in a
	 * parent, the parent is used as the context.
	 */
	private Context getDialogContext() {
		Context context;
		if (getParent() != null)
			context = getParent();
		else
			context = this;
		return context;
	}

	/**
	 * The ad is destroyed here as well as in the Back handler, because leaving by the system back
	 * key or by rotation never runs that handler.
	 */
	@Override
	// when the activity is destroyed
	public void onDestroy() {
		// destroy the ad
		adView.destroy();
		super.onDestroy();
	}

	// display image
	public class getImage extends AsyncTask<String, Context, Void> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(String... Searched) {
			articleImage.setTag(article_image);
			return null;
		}

		/**
		 * doInBackground only tags the view; the image itself is handled by ImageLoaderOne on the
		 * UI thread.
		 */
		@Override
		protected void onPostExecute(Void result) {
			// set the image
			imageLoader.DisplayImage(article_image, ArticlePage.this,
					articleImage);
		}

	}

	// If comment button is clicked
	public class getComments extends AsyncTask<String, Context, Void> {

		/**
		 * The dialog is built when the task is constructed, on the UI thread inside the click
		 * handler. Each click creates a new task and a new dialog.
		 */
		private final ProgressDialog dialog = new ProgressDialog(
				getDialogContext());

		@Override
		protected void onPreExecute() {
			dialog.setTitle("Loading...");
			dialog.setMessage("Loading comments.. Please wait");
			dialog.show();
		}

		@Override
		protected Void doInBackground(String... Searched) {
			// comments is only assigned after parsing succeeds, and a failed parse sets it back to
			// null, so onPostExecute shows the error toast. NullPointerException is swallowed
			// without a trace.
			try {
				// set the ID to the article ID
				XP2.setID(article_id);
				// parse the XML file
				XP2.parseServiceResponse();
				// get ArrayList of comments
				CA = XP2.returnComments();
				// Create new arrays
				comments = new String[CA.size()];
				// The three arrays are parallel: index i in each belongs to the same comment, and
				// CommentsPage reads them by the same position. An empty list gives zero-length
				// arrays, not null, so the comments page still opens.
				commenters = new String[CA.size()];
				dates = new String[CA.size()];
				for (int i = 0; i < CA.size(); i++) {
					// store the information in the previously created arrays
					comments[i] = CA.get(i).getComment();
					commenters[i] = CA.get(i).getCommenter();
					dates[i] = CA.get(i).getWhen();
				}
				return null;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				// a failed load keeps nothing of an earlier one
				comments = null;
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// If no comments are received, show toast
			if (comments != null) {
				// These keys must match the ones CommentsPage.onCreate reads: comments,
				// commenters, dates, id, articleImage, articleDate, articleHeader.
				Intent I = new Intent(getApplicationContext(),
						CommentsPage.class);
				// Pass the information through to the comments page
				I.putExtra("comments", comments);
				I.putExtra("commenters", commenters);
				I.putExtra("dates", dates);
				I.putExtra("id", article_id);
				I.putExtra("articleImage", article_image);
				I.putExtra("articleDate", article_date);
				I.putExtra("articleHeader", article_header);
				startActivityForResult(I, 0);
			}

			else {
				Toast.makeText(
						getApplicationContext(),
						"Error contacting VCF News servers or you may have limited connectivity, please try again later",
						Toast.LENGTH_LONG).show();

			}

		}

	}

}
