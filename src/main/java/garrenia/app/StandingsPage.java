/*
 * Shows a league table passed in as nine parallel string arrays in the starting Intent. onCreate
 * loads the layout and two fonts from assets, then reads the arrays and attaches the anonymous
 * adapter. getView builds each row from the same index in every array and colours the row by its
 * position text. All arrays must be at least as long as name, because getCount uses name.length
 * and getView indexes each one directly. The back button closes the screen.
 */
package garrenia.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class StandingsPage extends Activity 
{
	/**
	 * Index i in each of these arrays describes the same club, and the length of name sets the row
	 * count.
	 */
	public String[] name;
	public String[] gamesPlayed;
	public String[] gamesWon;
	public String[] gamesLost;
	public String[] gamesDrawn;
	public String[] goalsScored;
	public String[] goalsAgainst;
	public String[] points;
	public String[] leaguePosition;
	
	ImageButton back;
	ListView LV;
	Typeface font, fontNormal;
	String standingsImage;
	
	/**
	 * getItem and getItemId return placeholders, so the list relies only on getCount and getView
	 * to draw rows.
	 */
	private BaseAdapter mAdapter = new BaseAdapter()
	{
		public int getCount()
		{
			return name.length;
		}
		
		public Object getItem(int position)
		{
			return null;
		}
		
		public long getItemId(int position)
		{
			return 0;
		}
		
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A new row is inflated on every call rather than reusing convertView, so a row whose
			// position matches none of the branches below, for example "10", keeps the layout's
			// own background instead of a colour left over from another row.
			View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.standing_item,null);
			
			TextView nameT = (TextView)retval.findViewById(R.id.club_name);
			TextView gamesPlayedT = (TextView)retval.findViewById(R.id.games_played);
			TextView gamesWonT = (TextView)retval.findViewById(R.id.games_won);
			TextView gamesLostT = (TextView)retval.findViewById(R.id.games_lost);
			TextView gamesDrawnT = (TextView)retval.findViewById(R.id.games_drawn);
			TextView goalsScoredT = (TextView)retval.findViewById(R.id.goals_scored);
			TextView goalsAgainstT = (TextView)retval.findViewById(R.id.goals_against);
			TextView pointsT = (TextView)retval.findViewById(R.id.points);
			TextView standing = (TextView)retval.findViewById(R.id.standing);
			RelativeLayout background = (RelativeLayout)retval.findViewById(R.id.standing_container_view);
			
			// The regular font is used for the statistic columns, while points and position get
			// the bold font.
			nameT.setTypeface(fontNormal, Typeface.NORMAL);
			gamesPlayedT.setTypeface(fontNormal, Typeface.NORMAL);
			gamesWonT.setTypeface(fontNormal, Typeface.NORMAL);
			gamesDrawnT.setTypeface(fontNormal, Typeface.NORMAL);
			gamesLostT.setTypeface(fontNormal, Typeface.NORMAL);
			goalsScoredT.setTypeface(fontNormal, Typeface.NORMAL);
			goalsAgainstT.setTypeface(fontNormal, Typeface.NORMAL);
			pointsT.setTypeface(font, Typeface.NORMAL);
			standing.setTypeface(font);
			
			// Colour the row by league position: 1-4 green, 18-20 red, 5-6 yellow
			if (leaguePosition[position].equalsIgnoreCase("1") || leaguePosition[position].equalsIgnoreCase("2") || leaguePosition[position].equalsIgnoreCase("3") || leaguePosition[position].equalsIgnoreCase("4"))
			{
				// Matching is on the exact text, so a value such as " 4" or "04" gets no colour.
				background.setBackgroundColor(Color.GREEN);
			}
			else if (leaguePosition[position].equalsIgnoreCase("18") || leaguePosition[position].equalsIgnoreCase("19") || leaguePosition[position].equalsIgnoreCase("20"))
			{
				background.setBackgroundColor(Color.RED);
			}
			  else if (leaguePosition[position].equalsIgnoreCase("5") || leaguePosition[position].equalsIgnoreCase("6"))
              {
                  background.setBackgroundColor(Color.YELLOW);
              }
			
			nameT.setText(name[position]);
			gamesPlayedT.setText(gamesPlayed[position]);
			gamesWonT.setText(gamesWon[position]);
			gamesDrawnT.setText(gamesDrawn[position]);
			gamesLostT.setText(gamesLost[position]);
			goalsScoredT.setText(goalsScored[position]);
			goalsAgainstT.setText(goalsAgainst[position]);
			pointsT.setText(points[position]);
			standing.setText(leaguePosition[position]);
			
			return retval;
		}
	};

	@Override
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.standings_page);
	
		back = (ImageButton)findViewById(R.id.back);
		LV = (ListView)findViewById(R.id.standings_list);
		
		font = Typeface.createFromAsset(getAssets(), "fonts/apex_bold.ttf");
		fontNormal = Typeface.createFromAsset(getAssets(), "fonts/apex_normal.ttf");
		
		Intent sender = getIntent();
		
		// The key for names is "standingsName" and for positions is "position", not the field
		// names. getStringArray returns null for a missing key, and getCount and getView then
		// index that null array.
		name = sender.getExtras().getStringArray("standingsName");
		gamesPlayed = sender.getExtras().getStringArray("gamesPlayed");
		gamesWon = sender.getExtras().getStringArray("gamesWon");
		gamesLost = sender.getExtras().getStringArray("gamesLost");
		gamesDrawn = sender.getExtras().getStringArray("gamesDrawn");
		goalsScored = sender.getExtras().getStringArray("goalsScored");
		goalsAgainst = sender.getExtras().getStringArray("goalsAgainst");
		points = sender.getExtras().getStringArray("points");
		leaguePosition = sender.getExtras().getStringArray("position");
		
		// Set only after the arrays are loaded, because the adapter reads name.length as soon as
		// the list asks for its count.
		LV.setAdapter(mAdapter);
		
		back.setOnClickListener(new View.OnClickListener() 
		{	

			public void onClick(View view) 
			{

				Intent main = new Intent(getApplicationContext(), VCF.class);
	            main.addFlags(-1);
	           
	            // Closing the activity returns the user to the screen below it in the task.
	            finish(); 
				
			}
		});
	}
}
