/*
 * Lists all fixtures and opens the detail screen for a played one. It receives per-fixture arrays
 * (date, competition, result, counts and indexes), indexed by list position, plus flat scorer and
 * card lists spanning every fixture. The adapter formats each row. Tapping a fixture whose result
 * contains "N/A" only shows a toast; otherwise the fixture's values and the whole flat lists go to
 * FixtureDetails, which uses the count and index to pick out that fixture's entries.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class FixturesPage extends Activity{

	/**
	 * Parallel arrays: element i of each describes fixture i, the same position the list row uses;
	 * getCount takes its length from fixture_date, so the others must be at least that long.
	 */
	public String[] fixture_date;
	public String[] league_type;
	public String[] fixture_result;
	public int[] counter_scorers;
	public int[] counter_cards;
	public int[] index_scorers;
	public int[] index_cards;
	/**
	 * Lists combined across all fixtures, passed on unchanged to the detail screen.
	 */
	public ArrayList<String> scorer_name; 
	public ArrayList<String> scorer_minute; 
	public ArrayList<String> scorer_side; 
	public ArrayList<String> card_taker; 
	public ArrayList<String> card_color; 
	public ArrayList<String> card_minute; 
	public ArrayList<String> card_side; 
	/**
	 * Scratch buffer that each StrRev call overwrites.
	 */
	public char[] revArray; 
	
	ImageButton back;
	
	Typeface font;
	Typeface fontNormal;
	ListView LV;
	RelativeLayout RL;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		setContentView(R.layout.fixtures_page);
		Intent sender = getIntent();
		
		fixture_date=sender.getExtras().getStringArray("fixture_date");
		league_type=sender.getExtras().getStringArray("league_type");
		fixture_result=sender.getExtras().getStringArray("fixture_result");
		counter_scorers=sender.getExtras().getIntArray("counter_scorers");
		counter_cards=sender.getExtras().getIntArray("counter_cards");
		index_scorers=sender.getExtras().getIntArray("index_scorers");
		index_cards=sender.getExtras().getIntArray("index_cards");
		
		scorer_name=sender.getExtras().getStringArrayList("scorer_name");
		scorer_minute=sender.getExtras().getStringArrayList("scorer_minute");
		scorer_side=sender.getExtras().getStringArrayList("scorer_side");
		card_taker=sender.getExtras().getStringArrayList("card_taker");
		card_color=sender.getExtras().getStringArrayList("card_color");
		card_minute=sender.getExtras().getStringArrayList("card_minute");
		card_side=sender.getExtras().getStringArrayList("card_side");

		
		LV = (ListView)findViewById(android.R.id.list);
		back = (ImageButton) findViewById(R.id.back);      
		
		
		font= Typeface.createFromAsset(getAssets(), "fonts/apex_bold.ttf");
		fontNormal= Typeface.createFromAsset(getAssets(), "fonts/apex_normal.ttf");
		
		
		LV.setAdapter(mAdapter);

		
		// Back closes this screen with finish(), returning to the activity beneath it.
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent I1=new Intent(getApplicationContext(), VCF.class);
				I1.addFlags(-1);
				finish();
			
			}
		});    
		
		LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
				// Tests the raw result text, before the TIME trimming that the row display
				// applies.
				if ((fixture_result[position]).contains("N/A"))
				{
					Toast.makeText(getBaseContext(), "Fixture hasn't been played yet..", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Intent I1=new Intent(getApplicationContext(), FixtureDetails.class);
					
				I1.putExtra("fixture_date", fixture_date[position]);
				I1.putExtra("league_type", league_type[position]);
				I1.putExtra("fixture_result", fixture_result[position]);
				I1.putExtra("counter_scorers", counter_scorers[position]);
				I1.putExtra("counter_cards", counter_cards[position]);
				I1.putExtra("index_scorers", index_scorers[position]);
				I1.putExtra("index_cards", index_cards[position]);
				
				// The full lists go with each tap; the detail screen relies on index_scorers and
				// counter_scorers to find this fixture's part.
				I1.putExtra("scorer_name", scorer_name);
				I1.putExtra("scorer_minute", scorer_minute);
				I1.putExtra("scorer_side", scorer_side);
				
				I1.putExtra("card_taker", card_taker);
				I1.putExtra("card_minute", card_minute);
				I1.putExtra("card_side", card_side);
				I1.putExtra("card_color", card_color);

				
				startActivityForResult(I1, 0);
				}
				
			}
		});
	}

	/**
	 * Returns str with its characters in reverse order, built in revArray first: "abc" gives
	 * "cba", an empty string gives an empty one, and null throws on length().
	 */
	public String StrRev(String str)
		 { 
		int l=str.length();
		
		int i=0; 
		revArray=new char[l]; 
		char[] cArray=str.toCharArray();
		for (l=l-1;l>=0;l--)
		 { 
			revArray[i]=cArray[l]; i++; 
			} 
		return new String(revArray);
		 } 
	
	
	/**
	 * Builds each fixture row from a newly inflated layout, reading the parallel arrays at the row
	 * position.
	 */
	private BaseAdapter mAdapter = new BaseAdapter() {
		
		
		public int getCount( ) {
			return fixture_date.length; 
		}

		public Object getItem( int position ) {
			return null;
		}

		public long getItemId( int position ) {
			return 0;
		}

		public View getView( int position, View convertView, ViewGroup parent ) {
			View retval = LayoutInflater.from( parent.getContext( ) ).inflate( R.layout.fixture_list_item, null );
			TextView leagueType = (TextView) retval.findViewById( R.id.league_type );
			TextView fixtureDate = (TextView) retval.findViewById( R.id.fixture_date );
			TextView fixtureResult = (TextView) retval.findViewById( R.id.fixture_result );
			RelativeLayout RR=(RelativeLayout) retval.findViewById( R.id.to_edit );
			// Example: "2-1 TIME x" splits on TIME and keeps "2-1 "; a result without TIME is
			// shown as it is.
			String temp=fixture_result[position];
			if (temp.contains("TIME"))
			{
				String[] sep=temp.split("TIME");
				temp=sep[0];
			}
			// unplayed fixtures are shown greyed out
			if (temp.contains("N/A"))
			{
				temp=temp.replace("N/A"," _-_ ");
				RR.setBackgroundColor(Color.GRAY);
			}
			// reverse the order of the date parts
			String[] sep=fixture_date[position].split("-");
			String temp2="";
			// Walks the hyphen-separated parts from last to first, joining them with hyphens:
			// "x-y-z" becomes "z-y-x", and a value with no hyphen is unchanged.
			for (int i=sep.length; i>=1; i--)
			{
				temp2=temp2+sep[i-1];
				if (i>1)
					temp2=temp2 + "-";
			}
			leagueType.setTypeface(font, Typeface.NORMAL);
			fixtureDate.setTypeface(font, Typeface.NORMAL);
			fixtureResult.setTypeface(font, Typeface.NORMAL);
				
			leagueType.setText(league_type[position]);
			fixtureDate.setText(temp2);
			fixtureResult.setText(temp);

			return retval;
		}

	};
	
	
	
	}
