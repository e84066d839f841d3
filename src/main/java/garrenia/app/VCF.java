/*
 * Runs the app's home screen. It shows the next match taken from the launching Intent, a day
 * countdown to it, and a six-cell grid whose cells each start a background load. Each load is an
 * AsyncTask inner class. It re-reads the saved language and shows a progress dialog, then calls
 * one parser's parseServiceResponse on a worker thread and copies the parsed lists into parallel
 * activity fields. Back on the UI thread it either starts the matching page with those fields as
 * extras or shows an error toast. The language stored in the "CurrentUser" preferences decides the
 * grid titles, the dialog texts and which article set is sent on, while output() and the MyCount
 * timer share the countdown fields iDay to iSec.
 */
package garrenia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * A single activity holds the state for every load. The task inner classes write its public fields
 * from worker threads, and their onPostExecute methods read those fields back on the UI thread.
 */
public class VCF extends Activity{

	   /**
	    * Pattern for both dates compared in output(). DateFormat.parse reads only the leading
	    * date, so the " 00:00:00" that callers append is left unread.
	    */
	   public final SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");

	   /**
	    * Preferences file "CurrentUser". onCreate and every task's onPreExecute read its
	    * "Language" key, and the Language() dialog writes it.
	    */
	   private SharedPreferences mPreferences;
	   /**
	    * True when the "Language" key exists; languageChosen is read from preferences only in that
	    * case.
	    */
	   private boolean language=false;
	   
	   /**
	    * Live countdown timer. output() and MyCount.onFinish replace it, and onDestroy cancels
	    * whichever one is current.
	    */
	   MyCount counter;
	   public TextView day;
	   TextView time;
	   TextView nextMatchDateOut, nextMatchHeaderOut, nextMatchTextOut;
	   ImageButton goals, like;
	   /**
	    * Extras from the launching Intent. nextMatch is the match text, which may hold "TIME"
	    * followed by a kick-off time ending in " GMT". nextMatchDate is a dash-separated date,
	    * parsed as yyyy-MM-dd in output().
	    */
	   public String nextMatch, nextMatchDate;
	   GridInflater GI;
	   /**
	    * Whole days, hours, minutes and seconds from today until the match date, filled in by
	    * output(). MyCount.onFinish lowers iDay as its chain runs.
	    */
	   int iDay, iHour, iMin, iSec;
	   AlertDialog.Builder b;
	   
		
		/**
		 * images, titles and titlesSpanish are parallel, six entries each. A grid position picks
		 * the same slot in all three and, in the item click listener, the load started for it.
		 */
		public Integer[] images={R.drawable.bench1, R.drawable.chedule1,R.drawable.watch1,R.drawable.standings1,R.drawable.camera,R.drawable.videos_main};
		public String[] titles={"News","Fixtures","Livescore","Standings","Photos","Videos"};
		public String[] titlesSpanish = {"Noticias","Calendario","Livescore","Clasificación","Fotos","Videos"};
		/**
		 * One slot per parsed English article, rebuilt by getArticles on every run. article_title
		 * doubles as the success flag that onPostExecute checks.
		 */
		public String[] article_title,  article_image, article_header, article_text, article_date, 
		article_sourceName, article_sourceLink, article_id;
		public String[] timeZoneFull;
		/**
		 * Spanish counterparts filled from the parser's Spanish list. They are sized by that list,
		 * so their length can differ from the English arrays.
		 */
		public String[] article_titleSpanish,  article_imageSpanish, article_headerSpanish, article_textSpanish, article_dateSpanish, 
		article_sourceNameSpanish, article_sourceLinkSpanish, article_idSpanish;
		/**
		 * Result arrays for standings, videos, photo galleries and fixtures, each sized by its
		 * task to the parsed list. On a NullPointerException each task nulls one array (name,
		 * videoTypes, galleryNames or fixture_date), and its onPostExecute tests that array.
		 */
		public String[] videoLinks,videoTypes,videoNames,points,goalsScored,goalsAgainst,leaguePosition,
		name,gamesWon,gamesPlayed,gamesLost,gamesDrawn,galleryNames,fixture_date, league_type, fixture_result;
		/**
		 * Per-gallery values from getCounter and getIndex, kept in the same order as galleryNames.
		 */
		public int[] photos_counter, photos_index;
		/**
		 * Per-fixture values from the parser's scorer and card counters and indexes, kept in the
		 * same order as fixture_date.
		 */
		public int[] index_cards, counter_cards, index_scorers, counter_scorers;

		 
		/**
		 * One parser per grid load, each kept for the activity's life and reused on every click.
		 * parseServiceResponse must run before the matching return method is read.
		 */
		public XMLParserVideos XPV = new XMLParserVideos();
		public XMLParserStandings XPS = new XMLParserStandings();
		
		/**
		 * Flattened lists that getFixtures rebuilds by appending each fixture's scorer and card
		 * lists in fixture order.
		 */
		public ArrayList<String> card_color, card_minute, card_side, card_taker, scorer_minute,scorer_name, scorer_side;

		public boolean isPlus, isMinus = false;
		
		ArrayList<Goals> GA;
		ArrayList<Fixtures> F1 = new ArrayList<Fixtures>();
		
		/**
		 * Live score values copied from the parsed result by getLiveScore. A null teamAgainst
		 * tells onPostExecute that no match data came back.
		 */
		String minute, leagueType, teamAgainst, realTimeResult, homeOrAway;
		ArrayList<String> scorerForTime, scorerAgainstTime, cardForTime, cardAgainstTime, scorerForName, scorerAgainstName, cardForName, cardAgainstName, cardForColor, cardAgainstColor;
		
		/**
		 * Parsed live score object, assigned and read only inside getLiveScore.doInBackground.
		 */
		LiveScore livescores;
		
	    XMLParserLive XP1 = new XMLParserLive();
	    
	    public ArrayList<String> photos = new ArrayList<String>();
		public ArrayList<Photos> PA = new ArrayList<Photos>();

		XMLParserPhotos XP2 = new XMLParserPhotos();

		ImageButton settings;
		GridView GV;
		AlertDialog Alertdialog;

		XMLParser XPP = new XMLParser();
		
		/**
		 * SEPERATED holds the match text split on "TIME": [0] is shown as the title and [1] holds
		 * the kick-off time that output() reads. It is set only when comparator becomes true. sep
		 * holds the parts of nextMatchDate split on "-".
		 */
		String[] SEPERATED;
		String[] sep;
		
		Date endDate = null;
		/**
		 * Today's date as yyyy-MM-dd, written by GetDateTime(). output() parses it as the start of
		 * the countdown, so GetDateTime() must run before each output() call.
		 */
		public String strDate="";
		Date startDate=null;
		String languageChosen ="";

		Typeface fontNormal;
		Typeface font;
		
	   NumberFormat myFormat = NumberFormat.getInstance();
	   /**
	    * Match text after "N/A" is replaced by "-". It starts as "" rather than null.
	    */
	   public String temp = "";
	   String tempDate = "";

	   /**
	    * Becomes true in onCreate when the match text carries a "TIME" part. output() converts the
	    * kick-off time only in that case.
	    */
	   public boolean comparator = false;
	   
	   XMLParserFixtures XPF = new XMLParserFixtures();
	   ArrayList<Fixtures> FA = new ArrayList<Fixtures>();

	   
		/**
		 * Reads the language and the match extras, fills the header views, builds the grid for the
		 * chosen language and starts the countdown through output(), then wires the buttons and
		 * the grid. The views must be looked up before the try block because that block writes to
		 * nextMatchTextOut, and sep must be filled there before the date is reversed below.
		 */
		@Override
		public void onCreate(Bundle icicle) {
			super.onCreate(icicle);
			  
			
			setContentView(R.layout.main);
	
			// If no "Language" key was ever saved, languageChosen stays "" and every language
			// check below falls back to English.
			mPreferences = getSharedPreferences("CurrentUser", MODE_PRIVATE);
			language = mPreferences.contains("Language");
			if (language) {
			languageChosen = mPreferences.getString("Language", "0");
			}

		    font = Typeface.createFromAsset(getAssets(),"fonts/apex_bold.ttf");
		    fontNormal = Typeface.createFromAsset(getAssets(), "fonts/apex_normal.ttf");
			
			GV = (GridView)findViewById(R.id.gridview_main);
			
			 // The dialog builder is reused by every Language() call. It is built on
			 // getDialogContext(), so its dialogs belong to the parent activity when this one has
			 // a parent.
			 b = new AlertDialog.Builder(getDialogContext());
			
			// getStringExtra returns null for an absent extra. The try block below catches the
			// resulting failure and closes the screen.
			Intent sender = getIntent();
			if (sender != null){
				nextMatch = sender.getStringExtra("nextMatch");
				nextMatchDate = sender.getStringExtra("nextMatchDate");
			}
		
			else{
				Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
				finish();
			}
			
			nextMatchHeaderOut = (TextView)findViewById(R.id.nextmatch_header);
			nextMatchTextOut = (TextView)findViewById(R.id.nextmatch_title);
			nextMatchDateOut = (TextView)findViewById(R.id.nextmatch_date);
			goals = (ImageButton)findViewById(R.id.goals);
			day = (TextView)findViewById(R.id.day);
			time = (TextView)findViewById(R.id.time);
			like = (ImageButton)findViewById(R.id.like);
			time.setTypeface(font);
			settings = (ImageButton)findViewById(R.id.settings);
			nextMatchHeaderOut.setTypeface(font);
			nextMatchTextOut.setTypeface(font);
			nextMatchDateOut.setTypeface(font);
			
			// Any stored value other than "Spanish", including none at all, gets the English
			// header.
			if (languageChosen.equalsIgnoreCase("Spanish")){
				nextMatchHeaderOut.setText("Próximo partido:");
			}
			else{
				nextMatchHeaderOut.setText("Upcoming Match:");
			}

			// If nextMatch or nextMatchDate is missing, replace() or split() throws
			// NullPointerException, which is caught below. finish() only requests closing, so
			// onCreate returns there.
			try{
			if (temp != null){
				// "N/A" becomes "-" before the split, so an unknown part of the text shows as a
				// dash.
				temp = nextMatch.replace("N/A", "-");
			}

			// the match text may carry its kick-off time after a "TIME" marker
			if (temp.contains("TIME")){
				// For a text "X TIME 20:45 GMT", [0] is "X " and [1] is " 20:45 GMT".
				SEPERATED = temp.split("TIME");
			
				nextMatchTextOut.setText(SEPERATED[0]);
				// Tells output() that SEPERATED[1] exists and holds a kick-off time.
				comparator = true;
			
			}
			else{
				nextMatchTextOut.setText(temp);
			}
			// A date with no dash gives a single part, which the loop below shows unchanged.
			sep = nextMatchDate.split("-");
	
			}
			catch(NullPointerException e ){
				Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
				finish();
				return;
			}
			
			String temp2 = "";
			
			// reverse the date parts, e.g. yyyy-MM-dd becomes dd-MM-yyyy
			for(int i = sep.length; i>=1; i--){
				temp2+=sep[i-1];
			
				if (i>1){
					temp2+="-";
					
				}
			}
			nextMatchDateOut.setText(temp2);
			
		    // Any value other than English or Spanish also gets the English titles. The adapter
		    // decides the grid's labels only; the click listener works by position.
		    if (languageChosen.equalsIgnoreCase("English")){
			GI = new GridInflater(this, titles, images);
			}
			else if(languageChosen.equalsIgnoreCase("Spanish")){
				GI = new GridInflater(this, titlesSpanish, images);
			}
			else{
				GI = new GridInflater(this, titles, images);
			}
			GV.setAdapter(GI);

			// The order matters: GetDateTime() sets strDate, which output() parses as the start
			// date.
			GetDateTime();
			tempDate = nextMatchDate+" 00:00:00";
			output(tempDate);

			
			// The settings button opens the language dialog. A choice there takes effect at once
			// for the grid, the header and the countdown.
			settings.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
			
					
					Language();
			
				}
			});
			
			

				// Opens an outside web page with ACTION_VIEW, so the system picks the app that
				// handles the link.
				like.setOnClickListener(new View.OnClickListener(){


		  @Override
		  public void onClick(View v) {
		  startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/sample-page/100000000000000")));
		  }

		});	
			 
			
			
			// Positions follow the title order: 0 articles, 1 fixtures, 2 live score, 3 standings,
			// 4 photos, 5 videos. Every click builds a new task object, since an AsyncTask
			// instance can execute only once.
			GV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			

			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
									 
					if (position==0){
					new getArticles().execute();
					}
					else if(position==1){
						new getFixtures().execute();
						
					}
					else if(position==2){
					new getLiveScore().execute();
					}
					else if (position==3){
					new getStandings().execute();	
					}
					else if(position==4){
						new getPhotos().execute();
					}
					else if(position==5){
						new getVideos().execute();
					}
				
				}
				});
			
			
			// Shows a bilingual rate message, then opens the app's store listing through a market:
			// URI.
			goals.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
				Toast.makeText(getApplicationContext(), "Tasa de nosotros! \n Rate Us!!", Toast.LENGTH_LONG).show();
				
				Intent updateIntent =new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=garrenia.app&feature=search_result#?t=W251bGwsMSwxLDEsInZjZm5ld3MuYXBwIl0."));
				startActivity(updateIntent);
			
				}
			});
		}
		
		
		 /**
		  * Countdown whose finish starts a fresh 60000 ms timer and lowers iDay by one. The chain
		  * stops once iDay falls below zero, and since onTick is empty the timer never updates a
		  * view. For example, from iDay 1 the finishes bring it to 0, then -1, and the timer made
		  * at -1 is cancelled.
		  */
		 public class MyCount extends CountDownTimer{
		

			public MyCount(long millisInFuture, long countDownInterval) {
				super(millisInFuture, countDownInterval);
	
			}

			/**
			 * The replacement is stored in counter before iDay drops. That way the cancel below
			 * stops the new timer, and onDestroy always reaches the live one.
			 */
			@Override
			public void onFinish() {

				counter = new MyCount(60000, 1000);
				counter.start();
				
				iDay--;
			
				if (iDay<=-1){
					counter.cancel();
				}
	
			}

			@Override
			public void onTick(long millisUntilFinished) {

			}
			 
			 
		 }
		 
		 public void onTick(long millisUntilFinished) {


		    }

		 /**
		  * Cancels the countdown chain, which would otherwise keep restarting itself after the
		  * screen is gone.
		  */
		 @Override
		 protected void onDestroy() {
			 if (counter != null){
				 counter.cancel();
			 }
			 super.onDestroy();
		 }
			 
				
				/**
				 * Formats the current moment in the device's default time zone as yyyy-MM-dd.
				 * Dropping the time of day means output() compares midnight with midnight. The
				 * date is also printed to standard output.
				 */
				public void GetDateTime(){

					SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");        Date now = new Date();
					
					strDate = sdfDate.format(now);
					  System.out.println("Date: " + strDate);
				}
				
				/**
				 * Kick-off time shown in the time view, rebuilt from scratch on each output() call
				 * made with comparator true.
				 */
				public String timeToOutput ="";
				
				/**
				 * First, when comparator is set, converts the GMT kick-off time to the device
				 * zone. It then computes whole days from today to date, shows "Today", one day or
				 * N days in the chosen language, and restarts the countdown. A match date before
				 * today leaves the day text and timer as they were. A ParseException on either
				 * date is only logged.
				 */
				public void output(String date){
					
					
					myFormat.setMinimumIntegerDigits(2);
					day.setTypeface(font);
					
					
					if (comparator){
						
						// The short zone name gives the offset as text. The offset is read back
						// out of that string instead of using the zone's numeric offset.
						TimeZone tz = TimeZone.getDefault();
						
						// short name of the device time zone as it stands now, summer time included,
						// e.g. "GMT+01:00"
					    String gmt = TimeZone.getTimeZone(tz.getID()).getDisplayName(tz.inDaylightTime(new Date()), TimeZone.SHORT);
						TimeZone.getTimeZone(tz.getID()).getDisplayName(false, TimeZone.LONG);
						
						  // The SIM's country code, upper-cased and appended after the converted
						  // time.
						  TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
					        String countryCode = tm.getSimCountryIso();
						
						// From " 20:45 GMT", newTime[0] is " 20:45" and the ":" split gives ["
						// 20", "45"]. Spaces are then stripped from the hour only.
						String[] newTime = SEPERATED[1].split(" GMT");
					
						String[] webServiceTime = newTime[0].split(":");
						
						webServiceTime[0] = webServiceTime[0].replace(" ", "");
						
						int toOutput = 0;
						try {
							int kickOffHour = Integer.parseInt(webServiceTime[0]);

							  Log.i("PARSED", ""+kickOffHour);
							  int offsetHour = 0;
							  // shift the GMT kick-off hour into the device time zone
							  if (gmt.contains("+")){
								  // Only the hour part of the offset is read: "GMT+05:30" gives 5.
								  offsetHour = Integer.parseInt(gmt.replace("GMT+", "").split(":")[0]);
								toOutput =   toOutput + kickOffHour + offsetHour;
								// Wraps into 0..23 even for negative sums. For example 22 + 3 = 25
								// becomes 1, and in the minus branch 1 - 5 = -4 becomes 20.
								toOutput = (toOutput % 24 + 24) % 24;
								  timeToOutput = "";
								  // The hour is written without padding, e.g. "1:45", and the
								  // minutes are kept as received.
								  timeToOutput  += toOutput + ":" + webServiceTime[1];
								  
								  timeToOutput  += " "+countryCode.toUpperCase();
								  
								  time.setText(timeToOutput);
							  }
							  else if(gmt.contains("-")){
								  offsetHour = Integer.parseInt(gmt.replace("GMT-", "").split(":")[0]);
									toOutput =   toOutput + kickOffHour - offsetHour;
									toOutput = (toOutput % 24 + 24) % 24;
									timeToOutput = "";
									timeToOutput  += toOutput + ":" + webServiceTime[1];
									 timeToOutput  += " "+countryCode.toUpperCase();
									 time.setText(timeToOutput);
							  }
							  else{
								  // A short zone name with neither sign shows the received time
								  // text unchanged.
								  time.setText(SEPERATED[1]);

							  }
							
							
							
						} catch (NumberFormatException nfe) {
							System.out.println("Could not parse " + nfe);
						}

					}
					
					try {
						
					// Both values are midnight in the device zone, so for dates a whole number of
					// days apart the difference is that many days of milliseconds.
					endDate = outputFormat.parse(date);
					startDate = outputFormat.parse(strDate);

					long diffInMis = endDate.getTime() - startDate.getTime();

					if (diffInMis >= 0) {
						long diff = TimeUnit.MILLISECONDS.toSeconds(diffInMis);
						
					     // Splits the seconds into days and remainders. For example, 259200 s
					     // gives iDay 3 and zero hours, minutes and seconds.
					     iDay = (int) (diff / (24 * 60 * 60));
					     long lday = diff % (24 * 60 * 60);
					     iHour = (int) (lday / (60 * 60));
					     long lhour = lday % (60 * 60);
					     iMin = (int) (lhour / 60);
					     long lmin = lhour % 60;
					     iSec = (int) (lmin);
					   
						 // Above one the plural form is shown, at exactly one the singular, and at
						 // zero "Today" or "Hoy".
						 if (iDay > 1){
						 	if (languageChosen.equalsIgnoreCase("Spanish")){
								String temp = String.valueOf(iDay);
								
								temp+=" Días";
								
								day.setText(temp);
						 	}
							else{
							String temp = String.valueOf(iDay);
							
							temp+=" Days";
							
							day.setText(temp);
						 	}
						 }
						 else if(iDay==1){
						 	if (languageChosen.equalsIgnoreCase("Spanish")){
								String temp = String.valueOf(iDay);
								
								temp+=" Día";
								
								day.setText(temp);
							}
							else{
							String temp = String.valueOf(iDay);
							
							temp+=" Day";
							
							day.setText(temp);
						 	}
						}
						else{
						 	if (languageChosen.equalsIgnoreCase("Spanish")){
								String temp = "Hoy";
								
								day.setText(temp);
							}
							else{
						 	
						day.setText("Today");
						 	}
						 }
					  
					// The first timer runs for iSec seconds. The minute-by-minute chain in MyCount
					// takes over from there; a chain from an earlier call is cancelled first.
					if (counter != null){
						counter.cancel();
					}
					// With iSec 0 the timer's time is already up when it starts, so its onFinish
					// runs straight away and begins the 60-second chain in MyCount.
					counter = new MyCount(iSec*1000, 1000);
					counter.start();
					
					}

					}
			


						catch (ParseException e) {
						e.printStackTrace();
					}
		
					
				}
		 
			/**
			 * Shows a dialog with English, Cancel and Español buttons on the shared builder, whose
			 * texts are set again on each call. The English and Español buttons each save the
			 * choice, rebuild the grid with the matching titles, recompute the countdown, reset
			 * the header and show a confirmation toast. Cancel only closes the dialog.
			 */
			public void Language(){
				
				b.setTitle("Change Language/Cambiar El Idioma");
				b.setMessage("Change your language \nCambiar el idioma");
				b.setPositiveButton("English", new DialogInterface.OnClickListener() {
	
				public void onClick(DialogInterface dialog, int which) {
					
				    // commit() writes synchronously. The tasks' onPreExecute re-reads this key, so
				    // the choice applies to the next load; languageChosen serves output() below.
				    SharedPreferences.Editor spe = mPreferences.edit();			
					spe.remove("Language");
					spe.putString("Language", "English");
					spe.commit();
					languageChosen = "English";
			
					
					// The listener runs inside an anonymous class, so the activity is passed as
					// VCF.this.
					GI = new GridInflater(VCF.this, titles, images);
					GV.setAdapter(GI);

					// The date is refreshed before output() so that the countdown counts from the
					// current day, not from the day onCreate ran.
					GetDateTime();

					String tempDate = nextMatchDate+" 00:00:00";

					output(tempDate);
					
					nextMatchHeaderOut.setText("Upcomming Match:");

					
					  Toast.makeText(getApplicationContext(), "Language changed!", Toast.LENGTH_LONG).show();

					}
				});
				b.setNegativeButton("Cancel", null);
	
				b.setNeutralButton("Español", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
				
				// Same steps as the English button, with the Spanish value, titles and texts.
				SharedPreferences.Editor spe = mPreferences.edit();			
				spe.remove("Language");
				spe.putString("Language", "Spanish");
				spe.commit();
				languageChosen = "Spanish";
	
				
				
				GI = new GridInflater(VCF.this, titlesSpanish, images);
				
				
				GV.setAdapter(GI);
				
				GetDateTime();

				String tempDate = nextMatchDate+" 00:00:00";

				output(tempDate);
				
				  nextMatchHeaderOut.setText("Siguiente Partido:");
				  
				  Toast.makeText(getApplicationContext(), "Idioma cambiado!", Toast.LENGTH_LONG).show();

				
				}
				});
				b.show();

				 
			}

	
		
			/**
			 * Fetches both article sets in one parse and forwards one of them to NewsPage, chosen
			 * by the language read in onPreExecute.
			 */
			public class getArticles extends AsyncTask <String, Context, Void>{
	
				/**
				 * Each task instance owns one ProgressDialog built on getDialogContext().
				 * onPreExecute shows it and onPostExecute dismisses it.
				 */
				private final ProgressDialog dialog = new ProgressDialog(getDialogContext());

				@Override
				protected void onPreExecute() {
					
					// Re-reads the stored language on every run, because Language() may have
					// changed it since onCreate.
					language = mPreferences.contains("Language");
					if (language) {
					languageChosen = mPreferences.getString("Language", "0");
					}
					if (languageChosen.equalsIgnoreCase("English")){
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Articles..");
					dialog.show();				
					}
					else if (languageChosen.equalsIgnoreCase("Spanish")){
					dialog.setTitle("Cargado");
					dialog.setMessage("Cargar los artículos");
					dialog.show();				
					}
					else{
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Articles..");
					dialog.show();
					}
				}
				

				/**
				 * Runs off the UI thread and only writes activity fields, which onPostExecute
				 * reads after it returns. An IllegalArgumentException or IllegalStateException is
				 * only logged, leaving the arrays as they stood before the call.
				 */
				@Override
				protected Void doInBackground(String... Searched) {
					try{
						XPP.parseServiceResponse();
					
					// Both lists come from the one parse above; an empty list gives zero-length
					// arrays rather than null.
					ArrayList<Articles> AT = XPP.returnArticles();
					ArrayList<ArticlesSpanish> ATS = XPP.returnArticlesSpanish();
					
					article_title = new String[AT.size()];
					article_image = new String[AT.size()];
					article_header=new String[AT.size()];
					article_text = new String[AT.size()];
					article_date = new String[AT.size()];
					article_sourceName = new String[AT.size()];
					article_sourceLink = new String[AT.size()];
					article_id = new String[AT.size()];
					
					
					article_titleSpanish = new String[ATS.size()];
					article_imageSpanish  = new String[ATS.size()];
					article_headerSpanish =new String[ATS.size()];
					article_textSpanish  = new String[ATS.size()];
					article_dateSpanish  = new String[ATS.size()];
					article_sourceNameSpanish = new String[ATS.size()];
					article_sourceLinkSpanish  = new String[ATS.size()];
					article_idSpanish = new String[ATS.size()];
					
					
					// Copies each article's eight properties into slot i of the eight arrays,
					// keeping them aligned by index.
					for (int i=0;i<AT.size();i++){
						
						article_title[i] = AT.get(i).getArticleTitle();
						article_image[i] = AT.get(i).getArticleImage();
						article_header[i] = AT.get(i).getArticleHeader();
						article_text[i] = AT.get(i).getArticleText();
						article_date[i] = AT.get(i).getArticleDate();
						article_sourceName[i] = AT.get(i).getArticleSourceName();
						article_sourceLink[i] = AT.get(i).getArticleSourceLink();
						article_id[i] = AT.get(i).getArticleId();
					
					}
					for (int i=0;i<ATS.size();i++){
							
							article_titleSpanish[i] = ATS.get(i).getArticleTitle();
							article_imageSpanish[i] = ATS.get(i).getArticleImage();
							article_headerSpanish[i] = ATS.get(i).getArticleHeader();
							article_textSpanish[i] = ATS.get(i).getArticleText();
							article_dateSpanish[i] = ATS.get(i).getArticleDate();
							article_sourceNameSpanish[i] = ATS.get(i).getArticleSourceName();
							article_sourceLinkSpanish[i] = ATS.get(i).getArticleSourceLink();
							article_idSpanish[i] = ATS.get(i).getArticleId();

					}
					}
					
					catch (IllegalArgumentException e)
					{
						e.printStackTrace();
					}
					 catch (IllegalStateException e) {
						e.printStackTrace();

					}
					
					catch (NullPointerException e){
						// a failed load keeps nothing of an earlier one, so it is reported as failed
						article_title = null;
					}
					
					 
					return null;
					
					}
					
				protected void onPostExecute(Void result){
						
					if (dialog.isShowing()) {
					        dialog.dismiss();
					    }			
					
					// Success is judged only by article_title. The Spanish arrays are not checked
					// separately. Any language other than Spanish gets the English articles.
					if (article_title != null){
						// The language was refreshed in onPreExecute, so this choice follows the
						// latest saved setting.
						if (!languageChosen.equalsIgnoreCase("Spanish")){
						 Intent I = new Intent(getApplicationContext(), NewsPage.class);
	 					    I.putExtra("article_title", article_title);	
	    				    I.putExtra("article_image", article_image);	
	    				    I.putExtra("article_header", article_header);	
	    				    I.putExtra("article_text", article_text);
	    				    I.putExtra("article_date", article_date);
	    				    I.putExtra("article_sourceName", article_sourceName);
	    				    I.putExtra("article_sourceLink", article_sourceLink);
	    				    I.putExtra("article_id", article_id);


	    					startActivityForResult(I, 0);
						}
						else if (languageChosen.equalsIgnoreCase("Spanish")){
						 Intent I = new Intent(getApplicationContext(), NewsPage.class);
	 					    I.putExtra("article_title", article_titleSpanish);	
	    				    I.putExtra("article_image", article_imageSpanish);	
	    				    I.putExtra("article_header", article_headerSpanish);	
	    				    I.putExtra("article_text", article_textSpanish);
	    				    I.putExtra("article_date", article_dateSpanish);
	    				    I.putExtra("article_sourceName", article_sourceNameSpanish);
	    				    I.putExtra("article_sourceLink", article_sourceLinkSpanish);
	    				    I.putExtra("article_id", article_idSpanish);


	    					startActivityForResult(I, 0);
						}
					}
					
					else{
						// The toast text follows the language, and every branch then calls
						// finish(), closing the home screen as well.
						if (languageChosen.equalsIgnoreCase("English")){
						Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
						finish();
						}
						else if (languageChosen.equalsIgnoreCase("Spanish")){
						Toast.makeText(getApplicationContext(), "Error en contacto con VCF servidores de noticias o puede que tenga conectividad limitada, por favor intente más tarde", Toast.LENGTH_LONG).show();
						finish();	
						}
						else{
						Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
						finish();
					}
					}
				}
			}

			/**
			 * Loads every gallery's photo entries plus per-gallery names and values, then opens
			 * PicturesPage. Unlike the article task, a failure here only shows a toast and keeps
			 * this screen open.
			 */
			public class getPhotos extends AsyncTask <String, Context, Void>{
				private final ProgressDialog dialog = new ProgressDialog(getDialogContext());
			
				@Override
				protected void onPreExecute() {
					language = mPreferences.contains("Language");
					if (language) {
					languageChosen = mPreferences.getString("Language", "0");
					}
					if (languageChosen.equalsIgnoreCase("English")){
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Pictures..");
					dialog.show();				
					}
					else if (languageChosen.equalsIgnoreCase("Spanish")){
					dialog.setTitle("Cargado");
					dialog.setMessage("Cargar imágenes...");
					dialog.show();				
					}
					else{
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Pictures..");
					dialog.show();
					}
				
				}
					
			     @Override
				protected Void doInBackground(String... Searched) {
				  	
			    	
			    	try{
					XP2.parseServiceResponse();

			    	
			    	// The field now holds the parser's latest list; the arrays below are sized
			    	// from it.
			    	PA = XP2.returnPhotos();

			    	// The arrays get one slot per gallery, while photos grows by each gallery's
			    	// list. Its length is therefore the sum of those lists' sizes.
			    	galleryNames = new String[PA.size()];

			    	photos_counter = new int[PA.size()];
			    	photos_index = new int[PA.size()];
			    	photos.clear();
			    	
				    for(int i = 0; i<PA.size(); i++){
				    	// photos is an activity field, emptied on every run so that it
				    	// holds this load's photos only.
				    	photos.addAll(PA.get(i).getPhotosArray());	
				    	galleryNames[i] = PA.get(i).getGalleryName();
				    	
				    	photos_counter[i]= PA.get(i).getCounter();
				    	photos_index[i] = PA.get(i).getIndex();
				    }			        
				    
				    
			     }
					
			 	catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				 catch (IllegalStateException e) {
					e.printStackTrace();

				}
				
				catch (NullPointerException e){
					galleryNames = null;
				}
					return null;
			     }
			        
			     protected void onPostExecute(Void result) {
			    	   if (dialog.isShowing()) {
						        dialog.dismiss();
						    }	
			    	   
			    	   // galleryNames serves as the success flag because it is the array set to
			    	   // null on a NullPointerException.
			    	   if (galleryNames!=null){
			    	      
			    		 Intent I = new Intent(getApplicationContext(), PicturesPage.class);
		 					    I.putExtra("galleryNames", galleryNames);	
		    				    I.putExtra("counter", photos_counter);	
		    				    I.putExtra("index", photos_index);	
		    				    // An ArrayList<String> has no dedicated putExtra overload, so it
		    				    // goes through the Serializable one.
		    				    I.putExtra("photos", photos);	
					

		    					startActivityForResult(I, 0);

			    	   
			    	   }
				else{
				
					Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
					}
				
			     }
			   }

			
			/**
			 * Loads the league table into nine parallel arrays, one slot per parsed standings
			 * entry, and opens StandingsPage. name is the success flag, and a failure toasts and
			 * then closes this screen.
			 */
			public class getStandings extends AsyncTask <String, Context, Void>{
				private final ProgressDialog dialog = new ProgressDialog(getDialogContext());
				
			
				@Override
				protected void onPreExecute() {
					language = mPreferences.contains("Language");
					if (language) {
					languageChosen = mPreferences.getString("Language", "0");
					}
					if (languageChosen.equalsIgnoreCase("English")){
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Standings..");
					dialog.show();				
					}
					else if (languageChosen.equalsIgnoreCase("Spanish")){
					dialog.setTitle("Cargado");
					dialog.setMessage("Clasificación de carga..");
					dialog.show();				
					}
					else{
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Standings..");
					dialog.show();
					}
				
				}
					
			     @Override
				protected Void doInBackground(String... Searched) {
				  	
			    	
			    	try{
					XPS.parseServiceResponse();

			    	ArrayList<Standings> SA = XPS.returnStandings();

			    	name = new String[SA.size()];
			    	
			    	gamesPlayed = new String[SA.size()];
			    	gamesWon = new String[SA.size()];
			    	gamesLost = new String[SA.size()];

			    	gamesDrawn = new String[SA.size()];

			    	goalsScored = new String[SA.size()];

			    	goalsAgainst = new String[SA.size()];

			    	points = new String[SA.size()];

			    	leaguePosition = new String[SA.size()];

			    
			    	
				    // Fills slot i of every array from the i-th entry, so a row keeps the same
				    // index in all nine.
				    for(int i = 0; i<SA.size(); i++){
				    	
				    
				    	name[i] = SA.get(i).getName();
				        gamesPlayed[i] =	SA.get(i).getGamesPlayed();
				        gamesWon[i] = SA.get(i).getGamesWon();
				        gamesLost[i] = SA.get(i).getGamesLost();
				        gamesDrawn[i] = SA.get(i).getGamesDrawn();
				        goalsScored[i] = SA.get(i).getGoalsScored();
				        goalsAgainst[i] = SA.get(i).getGoalsAgainst();
				        points[i] = SA.get(i).getPoints();
				        leaguePosition[i] = SA.get(i).getPosition();
				    }			        
				    
				    
			     }
			    
			       
					
			 	catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				 catch (IllegalStateException e) {
					e.printStackTrace();

				}
				
				catch (NullPointerException e){
					name = null;
				}
				
					return null;
			     }
			        
			     protected void onPostExecute(Void result) {
              if (dialog.isShowing()) {
				        dialog.dismiss();
				    }	
			    	   
			    	   
			    	   if (name!=null){
			    	      
			    		 Intent I = new Intent(getApplicationContext(), StandingsPage.class);
		 					    // The name array travels under the key "standingsName", not under
		 					    // its field name.
		 					    I.putExtra("standingsName", name);	
		    				    I.putExtra("goalsScored", goalsScored);	
		    				    I.putExtra("goalsAgainst", goalsAgainst);	
		    				    I.putExtra("gamesWon", gamesWon);	
		    				    I.putExtra("gamesDrawn", gamesDrawn);
		    				    I.putExtra("gamesLost", gamesLost);
		    				    I.putExtra("points", points);
		    				    I.putExtra("position", leaguePosition);
		    				    I.putExtra("gamesPlayed", gamesPlayed);


		    					startActivityForResult(I, 0);

			    	   
			    	   }
				else{
					Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
				finish();	
				}
				
			     }
			   }

			/**
			 * Loads the video entries into three parallel arrays and opens GoalsPage. videoTypes
			 * is the success flag, and a failure toasts and then closes this screen.
			 */
			public class getVideos extends AsyncTask <String, Context, Void>{
				private final ProgressDialog dialog = new ProgressDialog(getDialogContext());
			
				@Override
				protected void onPreExecute() {
					language = mPreferences.contains("Language");
					if (language) {
					languageChosen = mPreferences.getString("Language", "0");
					}
					if (languageChosen.equalsIgnoreCase("English")){
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Videos..");
					dialog.show();				
					}
					else if (languageChosen.equalsIgnoreCase("Spanish")){
					dialog.setTitle("Cargado");
					dialog.setMessage("Cargar Videos..");
					dialog.show();				
					}
					else{
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Videos..");
					dialog.show();
					}
				
				}
					
			     @Override
				protected Void doInBackground(String... Searched) {
				  	
			    	
			    	try{
					XPV.parseServiceResponse();

			    	GA = XPV.returnVideos();

			    	videoTypes = new String[GA.size()];
			    	videoNames = new String[GA.size()];
			    	videoLinks = new String[GA.size()];

			    	
				    // Type, title and link of entry i share index i across the three arrays.
				    for(int i = 0; i<GA.size(); i++){
				    	
				    	videoTypes[i] = GA.get(i).getVideoType();
				    	
				    	videoNames[i] =GA.get(i).getVideoTitle();

				    	videoLinks[i] = GA.get(i).getVideoLinks();
				    	
				    }			        
				   
			     }
			    
			       
					
			 	catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				 catch (IllegalStateException e) {
					e.printStackTrace();

				}
				
				catch (NullPointerException e){
					videoTypes = null;
				}
				
					return null;
			     }
			        
			     protected void onPostExecute(Void result) {
			    	 if (dialog.isShowing()) {
						        dialog.dismiss();
						    }	
			    	   
			    	   if (videoTypes!=null){
			    	      
			    		 Intent I = new Intent(getApplicationContext(), GoalsPage.class);
		 					    I.putExtra("videoLinks", videoLinks);	
		    				    I.putExtra("videoNames", videoNames);	
		    				    I.putExtra("videoTypes", videoTypes);	

					
		    					startActivityForResult(I, 0);

			    	   
			    	   }
				else{
					Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
				finish();	
				}
				
			     }
			   }


			/**
			 * Copies the parsed live score's single values and lists, then opens LiveScorePage. A
			 * null teamAgainst is shown as "no game being played" and keeps this screen open. That
			 * covers a missing value, a null result from returnLiveScores, and a failed copy.
			 */
			public class getLiveScore extends AsyncTask <String, Context, Void>{
				private final ProgressDialog dialog = new ProgressDialog(getDialogContext());

				@Override
				protected void onPreExecute() {
					language = mPreferences.contains("Language");
					if (language) {
					languageChosen = mPreferences.getString("Language", "0");
					}
					if (languageChosen.equalsIgnoreCase("English")){
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Livescore..");
					dialog.show();	
					}
					else if (languageChosen.equalsIgnoreCase("Spanish")){
					dialog.setTitle("Cargando");
					dialog.setMessage("Obtener resultado en vivo");
					dialog.show();	
					}
					else{
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Livescore..");
					dialog.show();
					}
				
				}
					
			     @Override
				protected Void doInBackground(String... Searched) {
				  	
			    	
			    	try{
					XP1.parseServiceResponse();

								
					livescores = XP1.returnLiveScores();
					
					// If returnLiveScores gives null, this first getter throws a
					// NullPointerException, and the catch then sets teamAgainst to null.
					teamAgainst = livescores.getTeamAgainst();
					homeOrAway = livescores.getHomeOrAway();
					leagueType = livescores.getLeagueType();
					realTimeResult = livescores.getRealTimeResult();
					minute = livescores.getMinute();

					scorerForName = livescores.getScorerForName();
					scorerForTime = livescores.getScorerForTime();
					
 					scorerAgainstTime = livescores.getScorerAgainstTime();
 					scorerAgainstName = livescores.getScorerAgainstName();

 					cardForColor = livescores.getCardForColor();
 					cardForName = livescores.getCardForName();
 					cardForTime = livescores.getCardForTime();
 					
 					cardAgainstColor = livescores.getCardAgainstColor();
 					cardAgainstName = livescores.getCardAgainstName();
 					cardAgainstTime = livescores.getCardAgainstTime();

			     }
					
			 	catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				 catch (IllegalStateException e) {
					e.printStackTrace();

				}
				
				catch (NullPointerException e){
					teamAgainst = null;
				}
					return null;
			     }
			        
			     protected void onPostExecute(Void result) {
			    	   if (dialog.isShowing()) {
						        dialog.dismiss();
						    }	
			    	   
			    	   
			    	   if (teamAgainst!=null){
			    	      
			    		 Intent I = new Intent(getApplicationContext(), LiveScorePage.class);
		 					    I.putExtra("teamAgainst", teamAgainst);	
		    				    I.putExtra("homeOrAway", homeOrAway);	
		    				    I.putExtra("leagueType", leagueType);	
		    				    I.putExtra("realTimeResult", realTimeResult);	
		    				    I.putExtra("minute", minute);
		    				    I.putExtra("scorerForName", scorerForName);
		    				    I.putExtra("scorerForTime", scorerForTime);
		    				    
	
		    				    I.putExtra("scorerAgainstName", scorerAgainstName);
		    				    I.putExtra("scorerAgainstTime", scorerAgainstTime);


	 				 			I.putExtra("cardForTime", cardForTime);
	 				 			I.putExtra("cardForName", cardForName);
	 				 			I.putExtra("cardForColor", cardForColor);
		    				    

	    				 	I.putExtra("cardAgainstTime", cardAgainstTime);
	    				 	I.putExtra("cardAgainstName", cardAgainstName);
	    				 	I.putExtra("cardAgainstColor", cardAgainstColor);
	    				 	
	 				 		I.putExtra("Initial", "0");


		    					startActivityForResult(I, 0);

			    	   
			    	   }
				else{
					// The message follows the language read in onPreExecute, with English for any
					// value other than Spanish.
					if (languageChosen.equalsIgnoreCase("English")){
						Toast.makeText(getApplicationContext(), "No Game currently being played!", Toast.LENGTH_LONG).show();
					}					
					else if(languageChosen.equalsIgnoreCase("Spanish")){
						Toast.makeText(getApplicationContext(), "Nada de jugar ahora", Toast.LENGTH_LONG).show();
					}
					else{
						Toast.makeText(getApplicationContext(), "No Game currently being played!", Toast.LENGTH_LONG).show();
					}
				}
				
			     }
			   }

			
			/**
			 * Loads fixtures into per-fixture arrays plus flat scorer and card lists, then opens
			 * FixturesPage. fixture_date is the success flag, and a failure toasts and then closes
			 * this screen.
			 */
			public class getFixtures extends AsyncTask <String, Context, Void>{
				private final ProgressDialog dialog = new ProgressDialog(getDialogContext());
				
				
				@Override
				protected void onPreExecute() {
					language = mPreferences.contains("Language");
					if (language) {
					languageChosen = mPreferences.getString("Language", "0");
					}
					if (languageChosen.equalsIgnoreCase("English")){
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Fixtures..");
					dialog.show();				
					}
					else if (languageChosen.equalsIgnoreCase("Spanish")){
					dialog.setTitle("Cargado");
					dialog.setMessage("Calendario se carga...");
					dialog.show();				
					}
					else{
					dialog.setTitle("Loading...");
					dialog.setMessage("Loading Fixtures..");
					dialog.show();
					}
				
				}
					
			     @Override
				protected Void doInBackground(String... Searched) {
				  	
			    	
			    	try{
					XPF.parseServiceResponse();

			    	// This local list hides the F1 field of the same name, and only the local is
			    	// used below.
			    	ArrayList<Fixtures> F1 = XPF.returnFixtures();

			    	fixture_date = new String[F1.size()];
			    	league_type = new String[F1.size()];
			    	fixture_result = new String[F1.size()];
			    	
			        counter_scorers = new int[F1.size()];
			        counter_cards = new int[F1.size()];

			        index_scorers = new int[F1.size()];
			        index_cards = new int[F1.size()];
			   
				    // The flat lists are built new on each run, so entries from an earlier load
				    // never carry over.
				    scorer_name = new ArrayList<String>();
				    scorer_minute = new ArrayList<String>();
				    scorer_side = new ArrayList<String>();
				    
				    card_taker = new ArrayList<String>();
				    card_color = new ArrayList<String>();
				    card_minute = new ArrayList<String>();
				    card_side = new ArrayList<String>();
			    	
				    for(int i = 0; i<F1.size(); i++){
				        	
				    
				        // A fixture with a null date leaves all seven of its slots at their
				        // defaults, null or 0. Its scorer and card lists are still appended in the
				        // loop below.
				        if (F1.get(i).getFixtureDate() != null)
				        {
				    
				    		fixture_date[i] = F1.get(i).getFixtureDate();
				    	league_type[i] = F1.get(i).getLeagueType();
				    	fixture_result[i] = F1.get(i).getFixtureResult();
				    	counter_scorers[i] = F1.get(i).getCounterScorers();
				    	index_scorers[i] = F1.get(i).getIndexScorers();
				    	counter_cards[i] = F1.get(i).getCounterCards();
				    	index_cards[i] = F1.get(i).getIndexCards();
				        }
				    
				    }			        
				    
				    // The lists are joined in fixture order. For example, 2 scorers in the first
				    // fixture and 1 in the second give three entries, the first fixture's at 0 and
				    // 1.
				    for(int i = 0; i<F1.size(); i++){
				    	scorer_name.addAll(F1.get(i).getScorerName());
				    	scorer_minute.addAll(F1.get(i).getScorerMinute());
				    	scorer_side.addAll(F1.get(i).getScorerSide());
				    	
				    	card_taker.addAll(F1.get(i).getCardTaker());
				    	card_minute.addAll(F1.get(i).getCardMinute());
				    	card_side.addAll(F1.get(i).getCardSide());
				    	card_color.addAll(F1.get(i).getCardColor());
				   
				    }
				    
					
			     }
					
			 	catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				 catch (IllegalStateException e) {
					e.printStackTrace();

				}
				
				catch (NullPointerException e){
					fixture_date = null;
				}
					return null;
			     }
			        
			     protected void onPostExecute(Void result) {
			    	 if (dialog.isShowing()) {
						        dialog.dismiss();
						    }	
			    	   
			    	   if (fixture_date!=null){
			    		 Intent I = new Intent(getApplicationContext(), FixturesPage.class);
		 					    I.putExtra("fixture_date", fixture_date);	
		    				    I.putExtra("league_type", league_type);	
		    				    I.putExtra("fixture_result", fixture_result);	
		    				    I.putExtra("counter_scorers", counter_scorers);
		    				    I.putExtra("counter_cards", counter_cards);
		    				    I.putExtra("index_scorers", index_scorers);
		    				    I.putExtra("index_cards", index_cards);

		    				    // These ArrayList extras go through the Serializable putExtra
		    				    // overload, as in the photos task.
		    				    I.putExtra("scorer_name", scorer_name);	
		    				    I.putExtra("scorer_minute", scorer_minute);	
		    				    I.putExtra("scorer_side", scorer_side);	


		    				    I.putExtra("card_taker", card_taker);
		    				    I.putExtra("card_minute", card_minute);
		    				    I.putExtra("card_side", card_side);
		    				    I.putExtra("card_color", card_color);


		    					startActivityForResult(I, 0);

				}
				else{
					Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
				finish();	
				}
			     }
			   }
			
			

	        /**
	         * Returns the parent activity when this one has a parent, otherwise this activity. The
	         * language dialog builder and every task's ProgressDialog are built on it, so they
	         * open on the top-level activity.
	         */
	        private Context getDialogContext() {
	                Context context;
	                if (getParent() != null)
	                        context = getParent();
	                else
	                        context = VCF.this;
	                return context;
	        }

}
