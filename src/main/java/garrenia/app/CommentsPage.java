/*
 * Shows the comments on one article and lets the user post a new one. onCreate takes the article
 * id, header, date and image address, plus three parallel comment arrays, from the starting
 * intent. It then builds a list header holding the article and two input fields, and binds an
 * adapter that reads the arrays by position. Send runs postComment, which posts name, text and id
 * as a multipart request. A success reply runs refreshComments, which parses the comments for the
 * same id and reopens this page with the new arrays. getImage loads the article picture off the UI
 * thread.
 */
package garrenia.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class CommentsPage extends Activity {

	ListView LV;

	Drawable mD;

	Typeface bold, normal;

	/**
	 * commentText, commentNames and commentDates come only from the intent and feed the adapter.
	 * They must be the same length, because getView indexes all three with positions counted from
	 * commentText.length.
	 */
	public String commentText[], commentNames[], commentDates[], articleDate,
			articleImage, articleHeader;

	ImageButton refresh, back, send, clear;

	View mTop;
	EditText ET, ETN;
	TextView articleH, articleD;
	ImageView articleI;

	/**
	 * These are filled by refreshComments and are only handed on to the next page, never shown
	 * here.
	 */
	public String comments[], commenters[], dates[];

	DrawableManager D = new DrawableManager();
	XMLParserComments XP2 = new XMLParserComments();

	ArrayList<Comments> CA = new ArrayList<Comments>();

	/**
	 * Holds the first line of the last post reply; onPostExecute of postComment decides success
	 * from it.
	 */
	public String sResponse = "";
	public String comment_to_send, commentID, commenter_name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comments_page); // set comments page layout
		LV = (ListView) findViewById(R.id.comments_list); // initialize listview
		// The header is inflated with no parent, so its views must be looked up through mTop
		// rather than the activity's findViewById.
		mTop = LayoutInflater.from(this).inflate(R.layout.comments_header,
				null); // set layout

		// create fonts
		bold = Typeface
				.createFromAsset(getAssets(), "fonts/apex_bold.ttf");
		normal = Typeface.createFromAsset(getAssets(), "fonts/apex_normal.ttf");

		// get the intent that started this page
		Intent sender = this.getIntent();

		// retrieve the information from the bundle
		commentID = sender.getExtras().getString("id");
		commentText = sender.getExtras().getStringArray("comments");
		commentNames = sender.getExtras().getStringArray("commenters");
		commentDates = sender.getExtras().getStringArray("dates");
		articleImage = sender.getExtras().getString("articleImage");
		articleDate = sender.getExtras().getString("articleDate");
		articleHeader = sender.getExtras().getString("articleHeader");
		// initialize the buttons and fields in the list header
		articleI = (ImageView) mTop.findViewById(R.id.comment_page_image);
		articleH = (TextView) mTop.findViewById(R.id.comment_article);
		articleD = (TextView) mTop.findViewById(R.id.comment_article_date);
		ET = (EditText) mTop.findViewById(R.id.comment_field);
		ETN = (EditText) mTop.findViewById(R.id.comment_name);
		send = (ImageButton) mTop.findViewById(R.id.send_comment_button);
		clear = (ImageButton) mTop.findViewById(R.id.clear_comment_button);
		back = (ImageButton) findViewById(R.id.back);
		refresh = (ImageButton) findViewById(R.id.refresh_comment);
		// Replaces the DrawableManager made by the field initializer; getImage uses this one.
		D = new DrawableManager();
		// set the view's content with viewer information
		articleH.setText(articleHeader);
		articleD.setText(articleDate);
		new getImage().execute();
		// On older platform versions a ListView accepts header views only before setAdapter, so
		// this order must stay.
		LV.addHeaderView(mTop); // set the header of the list
		LV.setAdapter(mAdapter); // set the BaseAdapter

		// if back button is clicked
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent I = new Intent(getApplicationContext(),
						ArticlePage.class);
				I.addFlags(-1);
				finish();

			}

		});

		// if the refresh button is clicked
		refresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// refresh the comments
				new refreshComments().execute();

			}

		});

		// if the clear button is clicked
		clear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// clear the user's comment text
				ET.setText("");

			}

		});

		// if the send button is clicked
		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// hide on-screen keyboard
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden before the lengths are checked, so it closes even when
				// the toast is shown.
				imm.hideSoftInputFromWindow(ET.getWindowToken(), 0);
				// set comment to users comment and a name
				comment_to_send = ET.getText().toString();
				commenter_name = ETN.getText().toString();

				// if both the comment and the name are filled in
				if (comment_to_send.length() > 1 && commenter_name.length() > 1) {

					// send the comment
					new postComment().execute();
				}
				// if the comment or the name is missing
				else {

					Toast.makeText(getApplicationContext(),
							"You have to fill your name and comment!",
							Toast.LENGTH_LONG).show();
				}
			}

		});
	}

	/**
	 * When this activity runs inside a parent activity, the parent's context is used so that the
	 * progress dialogs attach to the window that is actually showing.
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
	 * The drawable is fetched in doInBackground and only set on the view in onPostExecute, because
	 * views may be changed only on the UI thread.
	 */
	public class getImage extends AsyncTask<String, Context, Void> {

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected Void doInBackground(String... Searched) {
			// get image
			mD = D.fetchDrawable(articleImage);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// display the image
			articleI.setImageDrawable(mD);
		}

	}

	public class postComment extends AsyncTask<String, Context, Void> {

		/**
		 * The dialog is built when the task object is created, which happens on the UI thread
		 * inside the click listener.
		 */
		private final ProgressDialog dialog = new ProgressDialog(
				getDialogContext());

		@Override
		protected void onPreExecute() {
			dialog.setTitle("Loading...");
			dialog.setMessage("Posting comment.. Please wait");
			dialog.show();
		}

		@Override
		protected Void doInBackground(String... Searched) {
			try {
				// create new Http request
				HttpClient httpClient = new DefaultHttpClient();
				HttpContext localContext = new BasicHttpContext();
				// The request body has three text parts (name, content and article_id), taken from
				// the values read in the send listener.
				HttpPost httpPost = new HttpPost(
						"http://news-comments.example/comments.xml");
				// create new MultipartEntity to send through a post request
				MultipartEntity entity = new MultipartEntity(
						HttpMultipartMode.BROWSER_COMPATIBLE);

				// add the necessary fields
				entity.addPart("name", new StringBody(commenter_name));
				entity.addPart("content", new StringBody(comment_to_send));
				entity.addPart("article_id", new StringBody(commentID));
				httpPost.setEntity(entity);
				// Execute the post request
				HttpResponse response = httpClient.execute(httpPost, localContext);
				// Set response to the string response
				BufferedReader reader = new BufferedReader(new InputStreamReader(response
						.getEntity().getContent(), "UTF-8"));
				// Only the first line of the reply is kept. readLine returns null on an empty
				// body, and onPostExecute checks for that.
				sResponse = reader.readLine();
				reader.close();
				httpClient.getConnectionManager().shutdown();

			} catch (Exception e) {
				// toasts must be shown on the UI thread
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(),
								"Process failed, please try again...",
								Toast.LENGTH_LONG).show();
					}
				});
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// if the response contains the succeeded response (1)
			if (sResponse != null && sResponse.contains("1")) {
				Toast.makeText(getApplicationContext(), "Comment Posted!",
						Toast.LENGTH_LONG).show();
				// immediately refresh the comments list
				new refreshComments().execute();
			} else {
				Toast.makeText(
						getApplicationContext(),
						"Error contacting VCF News servers or you may have limited connectivity, please try again later",
						Toast.LENGTH_LONG).show();
			}

		}

	}

	public class refreshComments extends AsyncTask<String, Context, Void> {

		private final ProgressDialog dialog = new ProgressDialog(
				getDialogContext());

		@Override
		protected void onPreExecute() {
			dialog.setTitle("Loading...");
			dialog.setMessage("Refreshing comments.. Please wait");
			dialog.show();
		}

		@Override
		protected Void doInBackground(String... Searched) {
			try {
				// execute the parser on the new ID
				XP2.setID(commentID);
				XP2.parseServiceResponse();
				// get the ArrayList
				CA = XP2.returnComments();
				// populate the comment strings
				comments = new String[CA.size()];
				commenters = new String[CA.size()];
				dates = new String[CA.size()];
				// Each Comments object is split into the three arrays at the same index, keeping
				// them parallel for the adapter of the next page.
				for (int i = 0; i < CA.size(); i++) {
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

			}
			// A NullPointerException is swallowed and leaves the arrays as they were. If no
			// earlier refresh on this page succeeded, comments is still null and the error toast
			// shows.
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// if comments is not null
			if (comments != null) {
				// The adapter reads only the arrays set in onCreate, so new data is shown by
				// starting a fresh CommentsPage with the refreshed arrays and finishing this one.
				Intent I = new Intent(getApplicationContext(),
						CommentsPage.class);
				// Pass the information through to the comments page
				I.putExtra("comments", comments);
				I.putExtra("commenters", commenters);
				I.putExtra("dates", dates);
				I.putExtra("id", commentID);
				I.putExtra("articleImage", articleImage);
				I.putExtra("articleDate", articleDate);
				I.putExtra("articleHeader", articleHeader);
				startActivityForResult(I, 0);
				// Finishing here keeps only one comments page on the back stack, so going back
				// leaves the comments.
				finish();
			}
			// if comments are not retrieved, show toast

			else {
				Toast.makeText(
						getApplicationContext(),
						"Error contacting VCF News servers or you may have limited connectivity, please try again later",
						Toast.LENGTH_LONG).show();

			}

		}

	}

	// adapter
	private BaseAdapter mAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			// One row per entry of commentText; the header row is not counted here.
			return commentText.length;
		}

		@Override
		public Object getItem(int position) {
			// Rows carry no item object or id, since getView reads the arrays directly.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, so no row keeps text from an earlier position.
			View retval = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.comments_list_item, null);
			// Initialize views
			TextView commenterText = (TextView) retval
					.findViewById(R.id.comment_sender_name);
			TextView commentTextField = (TextView) retval
					.findViewById(R.id.comment_body);
			TextView dateText = (TextView) retval.findViewById(R.id.comment_time);

			// Set fonts
			commenterText.setTypeface(bold, Typeface.NORMAL);
			// The comment body uses the bold face like the name, while only the date uses the
			// normal face.
			commentTextField.setTypeface(bold, Typeface.NORMAL);
			dateText.setTypeface(normal, Typeface.NORMAL);

			// populate text
			commenterText.setText(commentNames[position]);
			commentTextField.setText(commentText[position]);
			dateText.setText(commentDates[position]);

			return retval;
		}
	};

}
