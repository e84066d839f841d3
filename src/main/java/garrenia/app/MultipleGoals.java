package garrenia.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Shows one row per goal link received from the previous screen. Tapping a row hands that link to
 * whichever app handles ACTION_VIEW.
 */
public class MultipleGoals extends Activity{
    
	ListView LV;
	ImageButton Back;
	Typeface font;
	Typeface fontNormal;
	String[] Goals;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multiple_goals);
		
		//receive data from former activity
		Intent sender = getIntent();
		// The "Goals" extra must be present. Its length sets the row count, and each entry is
		// parsed as a URI when its row is tapped.
		Goals = sender.getExtras().getStringArray("Goals");
		LV = (ListView) findViewById(R.id.listview_goals_details);
		
		
		//set font used in the listview items
		font = Typeface.createFromAsset(getAssets(), "fonts/apex_bold.ttf");
		fontNormal = Typeface.createFromAsset(getAssets(), "fonts/apex_normal.ttf");
		
		//bind listview used for the goals and back button with xml elements
		LV = (ListView) findViewById(R.id.listview_goals_details);
        Back = (ImageButton) findViewById(R.id.back);
		
		//link listview with custom adapter 
		LV.setAdapter(mAdapter);
		
		//back button listener
		Back.setOnClickListener(new View.OnClickListener() {        	
			
			@Override
			public void onClick(View v) {
				Intent back = new Intent(getApplicationContext(), GoalsPage.class);
				back.addFlags(-1);
				// finish() returns to whichever activity sits below this one.
				finish();
				
			}
		});
		
		//list view listener for the goal items
		LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			
	        @Override
	        public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {			
				
	        	//open goal url in an android supported application/app
	        	startActivity(new Intent(android.content.Intent.ACTION_VIEW, 
	    	    		Uri.parse(Goals[position])));
			}
		});
		
	}
	
	//custom adapter
	private BaseAdapter mAdapter = new BaseAdapter()
    {	
		@Override
        public int getCount()
        {
			// Row positions index Goals directly, so row n opens Goals[n].
			return Goals.length;
        }

		@Override
        public Object getItem(int arg0)
        {
			// No item object or stable id is provided. The click listener relies on position
			// alone.
			return null;
        }

		@Override
        public long getItemId(int position)
        {
			return 0;
        }

		// Every call inflates a fresh row without reusing convertView, and every row gets the same
		// download icon.
		@Override
        public View getView(int position, View convertView, ViewGroup parent)
        {

			// inflate the layout file @ multiple_goals_list_item.xml
			View retval = LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.multiple_goals_list_item, null);
			
			// bind textview and imageview variables with the corresponding inflated
		    // elements
			TextView videoName = (TextView) retval.findViewById(R.id.video_title);
			ImageView image = (ImageView) retval.findViewById(R.id.video_thumb);
			
			// fill that particular row's text with the goal name
			// increment position number by 1 to start from 'goal #1' instead of 'goal #0'
			// position is an int that represents the place this listview item will take
			videoName.setTypeface(font);
			videoName.setText("Goal #" + (position+1));
			
			//set the image used for an imageview in the listview row
			image.setImageResource(R.drawable.download);
			

			return retval;
        }

    };
		

}
