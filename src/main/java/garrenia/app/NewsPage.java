package garrenia.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Lists the received articles newest first. Refresh re-parses the feed and restarts this activity
 * with the articles for the stored language.
 */
public class NewsPage extends Activity {

	public boolean language = false;
	public String languageChosen;
	public String article_title1;
	public String article_image1;
	public String article_header1;
	public String article_text1;
	public String article_date1;
	public String article_sourceName1;
	public String article_sourceLink1;
	public String article_id1;
	public String[] article_titleSpanish;
	public String[] article_imageSpanish;
	public String[] article_headerSpanish;
	public String[] article_textSpanish;
	public String[] article_dateSpanish;
	public String[] article_sourceNameSpanish;
	public String[] article_sourceLinkSpanish;
	public String[] article_idSpanish;
	public ArrayList<ArticlesSpanish> ATS;
	public String[] article_titleE;
	public String[] article_imageE;
	public String[] article_headerE;
	public String[] article_textE;
	public String[] article_dateE;
	public String[] article_sourceNameE;
	public String[] article_sourceLinkE;
	public String[] article_idE;
	public String[] article_title;
	public String[] article_image;
	public String[] article_header;
	public String[] article_text;
	public String[] article_date;
	public String[] article_sourceName;
	public String[] article_sourceLink;
	public String[] article_id;
	ListView LV;
	NewsInflater adapter;
	ImageButton back;
	ImageButton refresh;
	Typeface font;
	Typeface fontNormal;
	XMLParser XPP = new XMLParser();
	public ArrayList<Articles> AT;
	private SharedPreferences mPreferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_page);

		// bind listview & back xml element/widget with variable
		LV = (ListView) findViewById(android.R.id.list);

		// receive extras sent from former activity
		Intent sender = getIntent();
		// All eight arrays must be present and at least as long as article_title. The reversed
		// copies below are sized from article_title.
		article_title = sender.getExtras().getStringArray("article_title");

		article_image = sender.getExtras().getStringArray("article_image");
		article_header = sender.getExtras().getStringArray("article_header");
		article_text = sender.getExtras().getStringArray("article_text");
		article_date = sender.getExtras().getStringArray("article_date");
		article_sourceName = sender.getExtras().getStringArray(
				"article_sourceName");
		article_sourceLink = sender.getExtras().getStringArray(
				"article_sourceLink");
		article_id = sender.getExtras().getStringArray("article_id");

		mPreferences = getSharedPreferences("CurrentUser",
				Context.MODE_PRIVATE);
		back = (ImageButton) findViewById(R.id.back);
        refresh = (ImageButton) findViewById(R.id.refresh_news);
		font = Typeface.createFromAsset(getAssets(), "fonts/apex_bold.ttf");
		fontNormal = Typeface.createFromAsset(getAssets(),
				"fonts/apex_normal.ttf");

		// The E arrays hold the reversed order. The adapter and the click listener both read only
		// these, so a row position maps straight to an E index.
		article_titleE = new String[article_title.length];
		article_imageE = new String[article_title.length];
		article_headerE = new String[article_title.length];
		article_textE = new String[article_title.length];
		article_dateE = new String[article_title.length];
		article_sourceNameE = new String[article_title.length];
		article_sourceLinkE = new String[article_title.length];
		article_idE = new String[article_title.length];

		//check sharedpreferences for the currently set language and store it
		language = mPreferences.contains("Language");
		// Without a stored "Language" key, languageChosen stays null, and a refresh gets the
		// English articles.
		if (language == true) {
			languageChosen = mPreferences.getString("Language", "0");
		}

		// back button listener
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent I0 = new Intent(getApplicationContext(), VCF.class);

				// the intent is never started; finishing returns to the
				// previous screen
				I0.addFlags(-1);
				finish();

			}
		});

        //refresh button listener
        refresh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                new refreshArticles().execute();
            }
        });
		
		//normally the article array has the most recent articles located in the 
		//bottom. reverse them so the most recent ones would be on top of the listview
		int k = 0;
		// With 3 articles, i runs 2,1,0 and fills k 0,1,2, so the last received article is shown
		// first.
		for (int i = article_title.length - 1; i >= 0; i--) {

			article_titleE[k] = article_title[i];
			article_imageE[k] = article_image[i];
			article_headerE[k] = article_header[i];
			article_textE[k] = article_text[i];
			article_dateE[k] = article_date[i];
			article_sourceNameE[k] = article_sourceName[i];
			article_sourceLinkE[k] = article_sourceLink[i];
			article_idE[k] = article_id[i];

			k++;

		}
		adapter = new NewsInflater(this, article_imageE, article_titleE,
				article_dateE, font, fontNormal);
		LV.setAdapter(adapter);

		// listview onclick listener to receive the row pressed and open the
		// article page for the corresponding row number
		LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				//new activity that would display the article body
				Intent I = new Intent(getApplicationContext(),
						ArticlePage.class);

				// send extras that include the required news information
				// (selected news item)
				I.putExtra("article_title", article_titleE[position]);
				I.putExtra("article_image", article_imageE[position]);
				I.putExtra("article_header", article_headerE[position]);
				I.putExtra("article_text", article_textE[position]);
				I.putExtra("article_date", article_dateE[position]);
				I.putExtra("article_sourceName", article_sourceNameE[position]);
				I.putExtra("article_sourceLink", article_sourceLinkE[position]);
				I.putExtra("article_id", article_idE[position]);

				startActivityForResult(I, 0);

			}

		});

	}

	// used to determine the parent activity to use for context in displaying
	// progress dialog
	private Context getDialogContext() {
		Context context;
		// getParent() is non-null when this activity is embedded in another. The dialog then
		// attaches to the parent's window.
		if (getParent() != null) {
			context = getParent();
		} else {
			context = this;
		}
		return context;
	}

	//custom asynctask that takes care of contacting the parser and downloading xml/news information
	public class refreshArticles extends AsyncTask<String, Context, Void> {

		/**
		 * The dialog is built when the task is constructed, and each refresh click creates a new
		 * task with its own dialog.
		 */
		private final ProgressDialog dialog = new ProgressDialog(
				getDialogContext());

		// can use UI thread here
		protected void onPreExecute() {

			dialog.setTitle("Loading...");
			dialog.setMessage("Loading Articles..");
			dialog.show();

		}

		// automatically done on worker thread (separate from UI thread)
		protected Void doInBackground(String... Searched) {

			try {

				// Parsing runs here on the worker thread so the UI thread is not blocked.
				XPP.parseServiceResponse();

				// These locals shadow the AT and ATS fields, which are left unchanged.
				ArrayList<Articles> AT = XPP.returnArticles();

				ArrayList<ArticlesSpanish> ATS = XPP.returnArticlesSpanish();

				// The article arrays are replaced from the worker thread. onPostExecute reads them
				// only after this method returns.
				article_title = new String[AT.size()];

				article_image = new String[AT.size()];
				article_header = new String[AT.size()];
				article_text = new String[AT.size()];
				article_date = new String[AT.size()];
				article_sourceName = new String[AT.size()];
				article_sourceLink = new String[AT.size()];
				article_id = new String[AT.size()];

				// The Spanish arrays are sized from their own list, so their length can differ
				// from the English ones.
				article_titleSpanish = new String[ATS.size()];
				article_imageSpanish = new String[ATS.size()];
				article_headerSpanish = new String[ATS.size()];
				article_textSpanish = new String[ATS.size()];
				article_dateSpanish = new String[ATS.size()];
				article_sourceNameSpanish = new String[ATS.size()];
				article_sourceLinkSpanish = new String[ATS.size()];
				article_idSpanish = new String[ATS.size()];

				for (int v = 0; v < AT.size(); v++) {
					article_title[v] = AT.get(v).getArticleTitle();
					article_image[v] = AT.get(v).getArticleImage();
					article_header[v] = AT.get(v).getArticleHeader();
					article_text[v] = AT.get(v).getArticleText();
					article_date[v] = AT.get(v).getArticleDate();
					article_sourceName[v] = AT.get(v).getArticleSourceName();
					article_sourceLink[v] = AT.get(v).getArticleSourceLink();
					article_id[v] = AT.get(v).getArticleId();
				}

				for (int k = 0; k < ATS.size(); k++) {
					article_titleSpanish[k] = ATS.get(k).getArticleTitle();
					article_imageSpanish[k] = ATS.get(k).getArticleImage();
					article_headerSpanish[k] = ATS.get(k).getArticleHeader();
					article_textSpanish[k] = ATS.get(k).getArticleText();
					article_dateSpanish[k] = ATS.get(k).getArticleDate();
					article_sourceNameSpanish[k] = ATS.get(k)
							.getArticleSourceName();
					article_sourceLinkSpanish[k] = ATS.get(k)
							.getArticleSourceLink();
					article_idSpanish[k] = ATS.get(k).getArticleId();
				}

			}

			catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				// a failed refresh keeps nothing of the shown list, so it is reported as failed
				article_title = null;
			}

			// Nothing is returned. Results reach onPostExecute through the fields filled above.
			return null;
		}

		// can use UI thread here
		protected void onPostExecute(final Void unused) {
			//if the loading screen is still shown, dismiss it.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}

			//if articles have been downloaded successfully
			if (article_title != null) {
				//check the language preference when news was refreshed
				if (!"Spanish".equalsIgnoreCase(languageChosen)) {

					// The list is refreshed by starting a new NewsPage with the new arrays and
					// finishing this one. The new instance reverses them again in its onCreate.
					Intent I = new Intent(getApplicationContext(),
							NewsPage.class);

					I.putExtra("article_title", article_title);
					I.putExtra("article_image",
							article_image);
					I.putExtra("article_header",
							article_header);
					I.putExtra("article_text", article_text);
					I.putExtra("article_date", article_date);
					I.putExtra("article_sourceName",
							article_sourceName);
					I.putExtra("article_sourceLink",
							article_sourceLink);
					I.putExtra("article_id", article_id);

					startActivity(I);
					finish();

				} else if ("Spanish".equalsIgnoreCase(languageChosen)) {

					// The Spanish arrays go under the same keys as the English ones, so NewsPage
					// reads either language the same way.
					Intent I = new Intent(getApplicationContext(),
							NewsPage.class);

					I.putExtra("article_title",
							article_titleSpanish);
					I.putExtra("article_image",
							article_imageSpanish);
					I.putExtra("article_header",
							article_headerSpanish);
					I.putExtra("article_text",
							article_textSpanish);
					I.putExtra("article_date",
							article_dateSpanish);
					I.putExtra("article_sourceName",
							article_sourceNameSpanish);
					I.putExtra("article_sourceLink",
							article_sourceLinkSpanish);
					I.putExtra("article_id",
							article_idSpanish);

					startActivity(I);
					finish();

				}
		    }
		    //if no articles are parsed successfully display error message.
			else {
				Toast.makeText(
						getApplicationContext(),
						"Error contacting VCF News servers or you may have " +
						"limited connectivity, please try again later", Toast.LENGTH_LONG).show();
			}
		}
	}

}
