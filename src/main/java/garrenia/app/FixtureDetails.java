/*
 * Shows one played fixture: its date, competition and result in header text views, and its goal
 * scorers in two lists, one for the Valencia side and one for the other side, each with the
 * minute. The caller passes flat scorer lists that cover many fixtures, plus this fixture's entry
 * count and end index. onCreate slices out this fixture's entries, counts each side to size the
 * arrays, and then fills the arrays in a second pass. The two adapters read those arrays and
 * counters, so both must be ready before setAdapter is called, as they are here.
 */
package garrenia.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class FixtureDetails extends Activity {

	TextView fixtureDate,leagueType,fixtureResult,valencias,others;
	public String fixture_date;
	public String league_type;
	public String fixture_result;
	Typeface font;
	Typeface fontNormal;
	ListView LV,LVAgainst;
	/**
	 * Per-side goal counts from the first pass; they size the arrays and are the row counts the
	 * two adapters report.
	 */
	int size_counter=0,size_counter_against=0;
	
	public boolean comparator=false;
	/**
	 * Parallel arrays: scorers_for[k] and scorers_for_time[k] describe the same goal, and likewise
	 * for the against pair.
	 */
	public String scorers_for[];
	public String scorers_for_time[];
	public String scorers_against[];
	public String scorers_against_time[];
	/**
	 * Number of scorer entries for this fixture, and the position just past them in the flat lists
	 * (0 for the first fixture), as set by FixturesHandler.
	 */
	public int counter_scorers;
	public int counter_cards;
	public int index_scorers;
	public int index_cards;
	/**
	 * Flat lists spanning all fixtures, passed whole by the caller; entry i of scorer_name,
	 * scorer_minute and scorer_side belong together.
	 */
	public ArrayList<String> scorer_name; 
	public ArrayList<String> scorer_minute; 
	public ArrayList<String> scorer_side; 
	public ArrayList<String> card_taker; 
	public ArrayList<String> card_color; 
	public ArrayList<String> card_minute; 
	public ArrayList<String> card_side;
	/**
	 * Cursor into the flat scorer lists, used by both passes below.
	 */
	public int manipulate_index=0;
	
	public ImageButton back;
	
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		setContentView(R.layout.fixture_details);
		Intent sender = getIntent();
		
		fixture_date=sender.getExtras().getString("fixture_date");
		league_type=sender.getExtras().getString("league_type");
		fixture_result=sender.getExtras().getString("fixture_result");
		counter_scorers=sender.getExtras().getInt("counter_scorers");
		counter_cards=sender.getExtras().getInt("counter_cards");
		index_scorers=sender.getExtras().getInt("index_scorers");
		index_cards=sender.getExtras().getInt("index_cards");
		
		scorer_name=sender.getExtras().getStringArrayList("scorer_name");
		scorer_minute=sender.getExtras().getStringArrayList("scorer_minute");
		scorer_side=sender.getExtras().getStringArrayList("scorer_side");
		card_taker=sender.getExtras().getStringArrayList("card_taker");
		card_color=sender.getExtras().getStringArrayList("card_color");
		card_minute=sender.getExtras().getStringArrayList("card_minute");
		card_side=sender.getExtras().getStringArrayList("card_side");
		
		fixtureDate = (TextView)findViewById(R.id.fixture_date); 
		leagueType= (TextView)findViewById(R.id.league_type);
		fixtureResult= (TextView)findViewById(R.id.fixture_result);
		valencias= (TextView)findViewById(R.id.valencias);
		others=(TextView)findViewById(R.id.others);
		
		font= Typeface.createFromAsset(getAssets(), "fonts/apex_bold.ttf");
		fontNormal= Typeface.createFromAsset(getAssets(), "fonts/apex_normal.ttf");
		LV=(ListView)findViewById(R.id.scorers_for_list);
		LVAgainst=(ListView)findViewById(R.id.scorers_against_list);
		
		back=(ImageButton)findViewById(R.id.back);
		
		fixtureDate.setTypeface(font);
		fixtureResult.setTypeface(font);
		leagueType.setTypeface(font);
		valencias.setTypeface(font);
		others.setTypeface(font);
		
	
		fixtureDate.setText(fixture_date);
		fixtureResult.setText(fixture_result);
		leagueType.setText(league_type);
		valencias.setText("Valencia Goals");
		others.setText("Other Team");

	
		manipulate_index=index_scorers;
		
		// index_scorers points past this fixture's scorers, so step back to its first entry
		if (index_scorers==0)
		{ 
			manipulate_index=index_scorers;
		}
		else 
		{ 
			// Example: index_scorers 5 and counter_scorers 3 give a start of 2, so entries 2, 3
			// and 4 are read.
			manipulate_index=(manipulate_index-counter_scorers);
		}
		
		// First pass only counts. The match ignores case, so "Valencia" counts. Entries whose side
		// is neither valencia nor other, such as the handler's "NONE", go into neither array.
		for(int i=0;i<counter_scorers;i++)
		{
			
			if(scorer_side.get(manipulate_index).equalsIgnoreCase("valencia"))
			{
				size_counter++;
			}
			else if (scorer_side.get(manipulate_index).equalsIgnoreCase("other"))
			{
				size_counter_against++;
			}
			manipulate_index++;
			
		}
		
		scorers_for=new String[size_counter];
		scorers_for_time=new String[size_counter];
		
		scorers_against=new String[size_counter_against];
		scorers_against_time=new String[size_counter_against];
		
		int j=0;
		int k=0;
		
		// The first pass left the cursor at start plus counter_scorers, so subtracting
		// counter_scorers again returns to the same start (5 back to 2 in the example above); with
		// index 0 it is reset to 0.
		if (index_scorers==0)
			manipulate_index=index_scorers;
		
		else 
			manipulate_index=(manipulate_index-counter_scorers);
		// Second pass copies name and minute into that side's arrays; k and j cannot outgrow the
		// sizes counted above because both passes test the same entries the same way.
		for (int i=0;i<(counter_scorers);i++)
		{
			if(scorer_side.get(manipulate_index).equalsIgnoreCase("valencia"))
			{
				scorers_for[k]=scorer_name.get(manipulate_index);
				scorers_for_time[k]=scorer_minute.get(manipulate_index);
				k++;
			}
			else if (scorer_side.get(manipulate_index).equalsIgnoreCase("other"))
			{
				scorers_against[j]=scorer_name.get(manipulate_index);
				scorers_against_time[j]=scorer_minute.get(manipulate_index);
				j++;
			}
			
			manipulate_index++;
		
		
		}
	
		// Adapters are attached only after the arrays are built, since their getCount and getView
		// read them.
		LV.setAdapter(mAdapter);
		LVAgainst.setAdapter(mAdapter2);
		
		// Back closes this screen with finish(), returning to the fixture list that started it.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent I1=new Intent(getApplicationContext(), FixturesPage.class);
				I1.addFlags(-1);
				finish();
			
			}
		});    
	
	}
		
	/**
	 * Valencia-side rows: getCount reports size_counter, and getView fills a newly inflated row
	 * from scorers_for and scorers_for_time at the row position.
	 */
	private BaseAdapter mAdapter = new BaseAdapter() {
		
		
		public int getCount( ) {
			return size_counter; 
		}

		public Object getItem( int position ) {
			return null;
		}

		public long getItemId( int position ) {
			return 0;
		}

		public View getView( int position, View convertView, ViewGroup parent ) {
			View retval = LayoutInflater.from( parent.getContext( ) ).inflate( R.layout.list_item_fixture_detail, null );
			TextView goalTime = (TextView) retval.findViewById( R.id.goal_time );
			TextView scorerName = (TextView) retval.findViewById( R.id.scorer_name );
			
			goalTime.setTypeface(font, Typeface.NORMAL);
			scorerName.setTypeface(font, Typeface.NORMAL);
			
			goalTime.setText( scorers_for_time[position]);
			scorerName.setText(scorers_for[position]);

			return retval;
		}

	};
	
	/**
	 * Same as mAdapter, but for the other side, using size_counter_against and the against arrays.
	 */
	private BaseAdapter mAdapter2 = new BaseAdapter() {
		
		
		public int getCount( ) {
			return size_counter_against; 
		}

		public Object getItem( int position ) {
			return null;
		}

		public long getItemId( int position ) {
			return 0;
		}

		public View getView( int position, View convertView, ViewGroup parent ) {
			View retval = LayoutInflater.from( parent.getContext( ) ).inflate( R.layout.list_item_fixture_detail, null );
			TextView goalTime = (TextView) retval.findViewById( R.id.goal_time );
			TextView scorerName = (TextView) retval.findViewById( R.id.scorer_name );
			
			goalTime.setTypeface(font, Typeface.NORMAL);
			scorerName.setTypeface(font, Typeface.NORMAL);
			
			goalTime.setText( scorers_against_time[position]);
			scorerName.setText(scorers_against[position]);

			return retval;
		}

	};
	
	}
