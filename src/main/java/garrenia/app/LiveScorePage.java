/*
 * Shows a live match screen with the score line, minute, league, goal scorers and bookings for
 * both sides, and keeps it current. onCreate fills the views from the launching intent's extras.
 * It then starts a Handler loop that runs getLiveScore at once and again every 30 seconds. Each
 * task parses a fresh feed off the UI thread. On the UI thread it then overwrites the shared
 * fields that the four list adapters read, re-binds the adapters, posts a status-bar notification
 * and vibrates when the fixed club's goal count changes. The back button, the Back key and
 * onDestroy each stop the loop and cancel the notification.
 */
package garrenia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;

/**
 * Fields hold both the views and the current match data; the data fields are replaced wholesale on
 * each successful refresh, so the adapters always draw the latest lists.
 */
public class LiveScorePage extends Activity
{
	TextView fixtureDate, fixtureResult, leagueTypeText, valencias, others, cardTimeField, cardTakerField, cardHeader;
	ImageView cardColor;
	/**
	 * One parser instance is reused for every fetch; each getLiveScore run calls
	 * parseServiceResponse and then returnLiveScores on it.
	 */
	XMLParserLive XP1 = new XMLParserLive();
	/**
	 * Stays null until a fetch succeeds; once set, a later fetch that throws before the assignment
	 * leaves the earlier result in place.
	 */
	LiveScore livescores;
	RelativeLayout layout;
	ListView LV, LVAgainst, LVCardsFor, LVCardsAgainst;
	ImageButton Reload, back;
	Typeface font, fontNormal;
	/**
	 * homeOrAway decides column order; realTimeResult is a score text split on "-", whose first
	 * number belongs to the side named first in the score line.
	 */
	String teamAgainst, realTimeResult, homeOrAway, leagueType, minute;
	/**
	 * Parallel lists: index i of a name list pairs with index i of the matching time list (and,
	 * for cards, colour list), so each partner list must be at least as long as the list that sets
	 * an adapter's row count.
	 */
	ArrayList<String> scorerForName, scorerForTime, scorerAgainstTime, scorerAgainstName;
	ArrayList<String> cardForColor, cardForName, cardForTime, cardAgainstColor, cardAgainstName, cardAgainstTime;
	/**
	 * One fixed id, so each startNotification replaces the previous notification instead of
	 * stacking, and cancel() with the same id removes it.
	 */
	private static final int MY_NOTIFICATION_ID = 1234;
	public Vibrator v;
	String Initial;
	AlertDialog.Builder b;
	AlertDialog Alertdialog;
	/**
	 * Delay between automatic refreshes in milliseconds: 30000 ms is 30 seconds.
	 */
	private static final int INTERVAL = 30000;
	private SharedPreferences mPreferences;
	/**
	 * True once the user has chosen to hide the auto-refresh dialog; onCreate derives it from the
	 * presence of the "IGNORE" key.
	 */
	private boolean ignore = false;
	boolean comingFromFirst = false;
	String languageChosen = "", neverShowAgain = "";
	/**
	 * Last goal count of the fixed club seen by a refresh, kept as a string; a change against it
	 * triggers the vibration.
	 */
	String Comparator = "0";
	private AdView adView;
	private String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_score_page);
		b = new AlertDialog.Builder(getDialogContext());
		mPreferences = getSharedPreferences("CurrentUser", MODE_PRIVATE);
		// Only the key's presence matters; warning() writes it when the user picks the
		// never-show-again button.
		ignore = mPreferences.contains("IGNORE");
		languageChosen = mPreferences.getString("Language", "0");
		
		//Read off of Intent previous fixtures bundle info
		Intent sender = getIntent();
		// getExtras() and homeOrAway must be non-null, since both are used without checks below;
		// these string lists feed the adapters until the first refresh replaces them.
		teamAgainst = sender.getExtras().getString("teamAgainst");
		homeOrAway = sender.getExtras().getString("homeOrAway");
		leagueType = sender.getExtras().getString("leagueType");
		realTimeResult = sender.getExtras().getString("realTimeResult");
		minute = sender.getExtras().getString("minute");
		scorerForName = sender.getExtras().getStringArrayList("scorerForName");
		scorerForTime = sender.getExtras().getStringArrayList("scorerForTime");
		scorerAgainstTime = sender.getExtras().getStringArrayList("scorerAgainstTime");
		scorerAgainstName = sender.getExtras().getStringArrayList("scorerAgainstName");
		cardForColor = sender.getExtras().getStringArrayList("cardForColor");
		cardForName = sender.getExtras().getStringArrayList("cardForName");
		cardForTime = sender.getExtras().getStringArrayList("cardForTime");
		cardAgainstColor = sender.getExtras().getStringArrayList("cardAgainstColor");
		cardAgainstName = sender.getExtras().getStringArrayList("cardAgainstName");
		cardAgainstTime = sender.getExtras().getStringArrayList("cardAgainstTime");
		Initial = sender.getExtras().getString("Initial");
		v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);	
		font = Typeface.createFromAsset(getAssets(), "fonts/apex_bold.ttf");
		fontNormal = Typeface.createFromAsset(getAssets(), "fonts/apex_normal.ttf");
		
		//Populate Header View
		fixtureDate = (TextView) findViewById(R.id.fixture_date);
		leagueTypeText = (TextView) findViewById(R.id.league_type);
		layout = (RelativeLayout)findViewById(R.id.advert_container);
		fixtureResult = (TextView) findViewById(R.id.fixture_result);
		valencias = (TextView) findViewById(R.id.valencias);
		others = (TextView) findViewById(R.id.others);
		cardHeader = (TextView) findViewById(R.id.card_header);
		LV = (ListView) findViewById(R.id.scorers_for_list);
		LVAgainst = (ListView) findViewById(R.id.scorers_against_list);
		LVCardsFor = (ListView) findViewById(R.id.cards_for_list);
		LVCardsAgainst = (ListView) findViewById(R.id.cards_against_list);
		adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
		Reload = (ImageButton) findViewById(R.id.refresh_score);
		back = (ImageButton) findViewById(R.id.back);
		fixtureDate.setTypeface(font);
		fixtureResult.setTypeface(font);
		leagueTypeText.setTypeface(font);
		valencias.setTypeface(font);
		others.setTypeface(font);
		cardHeader.setTypeface(font);
		
		leagueTypeText.setText(leagueType);
		fixtureDate.setText(minute + "'");

		//Layout Advert
		layout.addView(adView);
		adView.loadAd(new AdRequest());
	
		// Any stored language other than English or Spanish, including the "0" default when none
		// was saved, falls back to English.
		if (languageChosen.equalsIgnoreCase("English"))
			cardHeader.setText("Bookings");
		else if (languageChosen.equalsIgnoreCase("Spanish"))
			cardHeader.setText("Tarjetas");
		else //If the user is using the app for the first time by default use English language
			cardHeader.setText("Bookings");
		
		// In a home fixture the club is named first and its own scorers and bookings fill the
		// first columns. Otherwise the opponent is named first and the adapters are swapped, so
		// each column still matches the team heading it. Example: away result "2-1" reads
		// "Opponent 2-1 club", with the opponent's scorers in LV.
		if (homeOrAway.contains("Home"))
		{
			String temp = "Valencia " + realTimeResult + " " + teamAgainst;
			fixtureResult.setText(temp);
			valencias.setText("Valencia");
			others.setText(teamAgainst);
			LV.setAdapter(mAdapter);
			LVAgainst.setAdapter(mAdapter2);
			LVCardsFor.setAdapter(mAdapterCardFor);
			LVCardsAgainst.setAdapter(mAdapterCardAgainst);
		}
		else
		{
			String temp = teamAgainst + " " + realTimeResult + " " + "Valencia";
			fixtureResult.setText(temp);
			valencias.setText(teamAgainst);
			others.setText("Valencia");
			LVAgainst.setAdapter(mAdapter);
			LV.setAdapter(mAdapter2);
			LVCardsFor.setAdapter(mAdapterCardAgainst);
			LVCardsAgainst.setAdapter(mAdapterCardFor);
		}

		
		// comingFromFirst starts false and only the dialog buttons set it, so a fresh onCreate
		// always reaches warning(), which checks the stored preference itself.
		if (!comingFromFirst)
			warning();
		
		// Runs the first fetch immediately rather than waiting one interval.
		startRepeatingTask();
		
		//Reload the livescore manually
		Reload.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				// A manual reload runs a separate task beside the timed loop and does not reset
				// its schedule.
				new getLiveScore().execute();	
			}
        	 
        });
		
		//Back Button
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops further timed fetches; a task already running still reaches onPostExecute.
				stopRepeatingTask();
				adView.destroy();
				NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			    notificationManager.cancel(MY_NOTIFICATION_ID);
				Intent intent = new Intent(getApplicationContext(), VCF.class);
		        intent.addFlags(-1);
		        finish();
			}
        	 
         });  
	}

	/**
	 * Created while the activity is constructed on the UI thread, so m_handlerTask runs on that
	 * thread and AsyncTask.execute is called from it.
	 */
	Handler m_handler = new Handler();
    /**
     * Each run starts one fetch and schedules itself again INTERVAL later, so the loop continues
     * until removeCallbacks clears the pending post.
     */
    Runnable m_handlerTask = new Runnable() {
         @Override 
         public void run() {
        	 new getLiveScore().execute();
             m_handler.postDelayed(m_handlerTask, INTERVAL);
         }
    };
    
    /**
     * Calls run() directly, giving an immediate fetch before the first delayed repost.
     */
    public void startRepeatingTask()
    {
        m_handlerTask.run(); 
    }
    
    /**
     * Removes every pending post of m_handlerTask; it does not cancel a getLiveScore already
     * executing.
     */
    public void stopRepeatingTask()
    {
        m_handler.removeCallbacks(m_handlerTask);
    }
    
    /**
     * The worker thread only fetches; onPostExecute copies the fetch into the fields on the UI
     * thread, where the adapters read them, so re-setting the adapters shows the new lists.
     */
    public class getLiveScore extends AsyncTask<String, Context, Void>
	{
        /**
         * Shows a short localized toast on the UI thread before each fetch, so every timed refresh
         * also shows it.
         */
        @Override
        protected void onPreExecute() 
        {
        	String temp;
        	if (languageChosen.equalsIgnoreCase("English"))
        		temp = "Loading Livescore";
        	else if (languageChosen.equalsIgnoreCase("Spanish"))
        		temp = "Cargando ..";
        	else //If the user is using the app for the first time by default use English language
        		temp = "Loading Livescore";
            Toast.makeText(getApplicationContext(), temp, Toast.LENGTH_SHORT).show();
        }
        
        @Override
        protected Void doInBackground(String... Searched) 
        {           
            // A failed fetch leaves livescores null, so the fields keep their previous values and
            // onPostExecute redraws them unchanged.
            try
            {
            	XP1.parseServiceResponse();
                livescores = XP1.returnLiveScores();
            } 
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            } 
            catch (NullPointerException e)
            {
        	}
            // The result travels through the livescores field, not the task's result type, so null
            // is returned.
            return null;   
        }
      
        @Override
        protected void onPostExecute(Void args)
        {
            // Copies every field from the new result so the text views and adapters below draw one
            // consistent snapshot.
            if (livescores != null)
            {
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
            // teamAgainst keeps any earlier value, so only a page that has never had an opponent
            // name shows the error toast and closes.
            if (teamAgainst != null)
            {
            	String temp;
                // Requests a new banner ad on each successful refresh.
                adView.loadAd(new AdRequest());
                leagueTypeText.setText(leagueType);
                fixtureDate.setText(minute + "'");
                
                if (languageChosen.equalsIgnoreCase("English"))
        			cardHeader.setText("Bookings");
        		else if (languageChosen.equalsIgnoreCase("Spanish"))
        			cardHeader.setText("Tarjetas");
        		else //If the user is using the app for the first time by default use English language
        			cardHeader.setText("Bookings");
                  	
                 if (homeOrAway.contains("Home"))
                 {
                    temp = "Valencia " + realTimeResult + " " + teamAgainst;
                 	fixtureResult.setText(temp);
                 	valencias.setText("Valencia");
                 	// Posted on every refresh, so the status bar mirrors the score line and minute
                 	// every 30 seconds.
                 	startNotification(temp, minute);
                 	others.setText(teamAgainst);
                 	LV.setAdapter(mAdapter);
                 	LVAgainst.setAdapter(mAdapter2);
                 	LVCardsFor.setAdapter(mAdapterCardFor);
                 	LVCardsAgainst.setAdapter(mAdapterCardAgainst);	
                 	// The first refresh after opening with Initial "0" only arms the alert and stores
                 	// Valencia's count, so no vibration fires for the score already on screen.
                 	if (Initial.equalsIgnoreCase("0"))
                 	{
                 		Initial = "1";
                 		// Example: "2-1" stores "2" as the baseline.
                 		Comparator = realTimeResult.split("-")[0];
                 	}
                 	else
                 	{
                 		// Example of a later refresh: with baseline "1", the new result "2-1"
                 		// gives Sep[0] "2", which differs, so the baseline becomes "2" and the
                 		// phone vibrates. A refresh still at "2-1" matches and does nothing. A
                 		// count of "0" never vibrates.
                 		String[] Sep = realTimeResult.split("-");
 	                	if (!Sep[0].equalsIgnoreCase("0"))
 	                	{
 	                		if (Comparator.equalsIgnoreCase(Sep[0]))
 	                			;
 	                		else
 	                		{
 	                			Comparator = Sep[0];
 	                			// The pattern alternates off and on times in milliseconds from a
 	                			// zero delay, giving three one-second buzzes with no gap, about
 	                			// three seconds in all; -1 plays it once without repeating.
 	                			long[] pattern = {0, 1000, 0, 1000, 0, 1000};
 	                			v.vibrate(pattern, -1);
 	                		}
                 		}
                 	}
                }
                else
                {
                	// The away case mirrors the home logic but watches Sep[1], since the club is
                	// named second and its goals are the second number.
                	temp = teamAgainst + " " + realTimeResult + " " + "Valencia";
                	startNotification(temp, minute);
                	fixtureResult.setText(temp);
                 	valencias.setText(teamAgainst);
                 	others.setText("Valencia");
                 	LVAgainst.setAdapter(mAdapter);
                 	LV.setAdapter(mAdapter2);	    
                 	LVCardsFor.setAdapter(mAdapterCardAgainst);
                 	LVCardsAgainst.setAdapter(mAdapterCardFor);
                 	// realTimeResult must contain "-" for Sep[1] to exist; example: "0-3" gives
                 	// Sep[1] "3".
                 	String Sep[] = realTimeResult.split("-");
                 	if (Initial.contains("0"))
                 	{
                 		Initial = "1";
                 		Comparator = Sep[1];
                 	}
                 	else
                 	{
                 		if (Sep[1].equalsIgnoreCase("0"))
                 			;
                 		else
                 		{
                 			if (Comparator.equalsIgnoreCase(Sep[1]))
                 			;
                 			else
                 			{
                 				Comparator = Sep[1];
                 				long[] pattern = {0, 1000, 0, 1000, 0, 1000};
                 				v.vibrate(pattern, -1);
                 			}
                 		}
                 	}
                }
            }
            else
            {
                if (languageChosen.equalsIgnoreCase("English"))
                {
                	Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
                	finish();
                }
                else if (languageChosen.equalsIgnoreCase("Spanish"))
                {
                	Toast.makeText(getApplicationContext(), "Error en contacto con VCF servidores de noticias o puede que tenga conectividad limitada, por favor intente m\u00e1s tarde", Toast.LENGTH_LONG).show();
                	finish();
                }
                else //If the user is using the app for the first time by default use English language
                {
                	Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
                	finish();
                }
            }
        }
	}
    
    /**
     * Builds the notification with the Notification constructor and setLatestEventInfo: Result
     * becomes the title and minute the text, and tapping reopens this page.
     */
    public void startNotification(String Result, String minute)
    {
    	
    	NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
    	Notification notification = new Notification(R.drawable.icon, "VCF News", System.currentTimeMillis());
    	// Dismissed automatically when tapped.
    	notification.flags |= Notification.FLAG_AUTO_CANCEL;
    	
    	Intent intent = new Intent(getApplicationContext(), LiveScorePage.class);
    	// A page started anew from the notification opens on the extras that opened this one.
    	intent.putExtras(getIntent());
    	// With CLEAR_TOP and SINGLE_TOP, an instance already at the top of the task is reused
    	// instead of a second page stacking above it.
    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	PendingIntent launchIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

    	notification.setLatestEventInfo(this, Result, minute, launchIntent);
    	// number starts at 0 on each new Notification, so this always posts 1.
    	notification.number += 1;
    	notificationManager.notify(MY_NOTIFICATION_ID, notification);
    }
    
    /**
     * Picks the parent activity as the dialog context when this activity is embedded in one,
     * otherwise this activity; onCreate builds the dialog builder b with it.
     */
    private Context getDialogContext() 
    {
        Context context;
        if (getParent() != null) 
        {
            context = getParent();
        } 
        else 
        {
            context = this;
        }
        return context;
    }
    
    public void warning()
    {
    	// ignore is read only in onCreate, so a choice to hide the dialog takes effect from the
    	// next opening of the page.
    	if (!ignore)
    	{
    		if (languageChosen.equalsIgnoreCase("Spanish"))
       		 {
           		 b.setTitle("Actualizaci\u00f3n Autom\u00e1tica"); 
           		 b.setMessage("Esta p\u00e1gina se actualizar\u00e1 una vez por minuto con un livescore m\u00e1s actualizada, as\u00ed que por favor se abstengan de presionar el bot\u00f3n de actualizaci\u00f3n, a menos que sea absolutamente necesario ..");
           		 neverShowAgain = "Ocultar esta notificaci\u00f3n";
       		 }
       		 else if (languageChosen.equalsIgnoreCase("English"))
       		 {
           		 b.setTitle("Auto-Refresh");
           		 b.setMessage("This page will refresh once a minute with an updated livescore, so please refrain"+ 
                   		 " from pressing the refresh button unless absolutely necessary.. ");
           		 neverShowAgain = "Never Show Again";
       		 }
       		 else
       		 {
           		 b.setTitle("Auto-Refresh");
           		 b.setMessage("This page will refresh once a minute with an updated livescore, so please refrain"+ 
                   		 " from pressing the refresh button unless absolutely necessary.. ");
           		 neverShowAgain = "Never Show Again";
       		 }
       		 
       			// commit() saves synchronously; later reads check only that the key exists, not
       			// its value.
       			b.setNegativeButton(neverShowAgain, new DialogInterface.OnClickListener() {
       				
       				public void onClick(DialogInterface dialog, int which)
       				{
       					SharedPreferences.Editor editor = mPreferences.edit();
       					editor.putString("IGNORE", "IGNORE");
       					editor.commit();
       					comingFromFirst = true;
       				}
       			});
       			
       			// Both buttons close the dialog; only the negative one persists the choice.
       			b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() 
       			{
       			    public void onClick(DialogInterface dialog, int which) 
       			    { 
       			    	comingFromFirst = true;
       			    }
       			});
       				
       			b.show();
    	}
    }
	
	/**
	 * Runs the same cleanup as the back paths, so the Handler loop and the notification do not
	 * outlive the activity however it ends.
	 */
	public void onDestroy()
	{
		adView.destroy();
		stopRepeatingTask();
		NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
	    notificationManager.cancel(MY_NOTIFICATION_ID);
		super.onDestroy();
	}
	
	/**
	 * Does not call super; it runs the same cleanup as the back button and then finish().
	 */
	public void onBackPressed()
	{
		stopRepeatingTask();
		adView.destroy();
		NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
	    notificationManager.cancel(MY_NOTIFICATION_ID);
		Intent intent = new Intent(getApplicationContext(), VCF.class);
        intent.addFlags(-1);
        finish();
	}
	
	/**
	 * Goal rows for the club's own side; the count comes from scorerForName, and each row reads
	 * the same index from scorerForTime.
	 */
	private BaseAdapter mAdapter = new BaseAdapter()
	{
		@Override
		public int getCount()
		{
			return scorerForName.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Inflates a fresh row for every position and ignores convertView, so no row view is
			// recycled.
			View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_fixture_detail, null);
			TextView goalTime = (TextView) retval.findViewById(R.id.goal_time);
			TextView scorerName = (TextView) retval.findViewById(R.id.scorer_name);
			goalTime.setTypeface(font, Typeface.NORMAL);
			scorerName.setTypeface(font, Typeface.NORMAL);							
						
			goalTime.setText(scorerForTime.get(position));
			scorerName.setText(scorerForName.get(position));				
				
			return retval;
		}
	};
	
	/**
	 * Opponent goal rows, using the list_item_2_live layout; the count comes from
	 * scorerAgainstName, with times read at the same index.
	 */
	private BaseAdapter mAdapter2 = new BaseAdapter()
	{
		@Override
		public int getCount()
		{
			return scorerAgainstName.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_2_live, null);
			TextView goalTime = (TextView) retval.findViewById(R.id.goal_time);
			TextView scorerName = (TextView) retval.findViewById(R.id.scorer_name);	
			goalTime.setTypeface(font, Typeface.NORMAL);
			scorerName.setTypeface(font, Typeface.NORMAL);							
			
			goalTime.setText(scorerAgainstTime.get(position));
			scorerName.setText(scorerAgainstName.get(position));				
				
			return retval;
		}
	};
	
	/**
	 * Booking rows for the club's side; the row count follows cardForColor, and cardForTime and
	 * cardForName are read at the same index.
	 */
	private BaseAdapter mAdapterCardFor = new BaseAdapter()
	{
		@Override
		public int getCount()
		{
			return cardForColor.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_items, null);
			// These views are activity fields reassigned on every row, so after drawing they point
			// at whichever row was built last.
			cardColor = (ImageView) retval.findViewById(R.id.card_color);
			cardTimeField = (TextView) retval.findViewById(R.id.card_time);
			cardTakerField = (TextView) retval.findViewById(R.id.card_taker_name);
			cardTimeField.setTypeface(font);
			cardTakerField.setTypeface(font);
			
			cardTimeField.setText(cardForTime.get(position));
			cardTakerField.setText(cardForName.get(position));
			// Matching is by substring: "Yellow" wins if both words appear, and a colour with
			// neither leaves the ImageView as the card_items layout sets it.
			if (cardForColor.get(position).contains("Yellow"))
				cardColor.setImageResource(R.drawable.yellow_card);
			else if (cardForColor.get(position).contains("Red"))
				cardColor.setImageResource(R.drawable.red_card);			
				
			return retval;
		}
	};
	
	/**
	 * Opponent booking rows, built like mAdapterCardFor but over the against lists and the
	 * card_items_2 layout.
	 */
	private BaseAdapter mAdapterCardAgainst = new BaseAdapter()
	{
		@Override
		public int getCount()
		{
			return cardAgainstColor.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_items_2, null);
			cardColor = (ImageView) retval.findViewById(R.id.card_color);
			cardTimeField = (TextView) retval.findViewById(R.id.card_time);
			cardTakerField = (TextView) retval.findViewById(R.id.card_taker_name);
			cardTimeField.setTypeface(font);
			cardTakerField.setTypeface(font);
			
			cardTimeField.setText(cardAgainstTime.get(position));
			cardTakerField.setText(cardAgainstName.get(position));
			if (cardAgainstColor.get(position).contains("Yellow"))
				cardColor.setImageResource(R.drawable.yellow_card);
			else if (cardAgainstColor.get(position).contains("Red"))
				cardColor.setImageResource(R.drawable.red_card);			
				
			return retval;
		}
	};
}
