/*
 * Lists goal videos whose types, titles and links arrive as three parallel string arrays in the
 * launching intent, with a banner ad below the list. The anonymous adapter builds each row from
 * the same position in all three arrays, and the click listener chooses how that row's link is
 * opened. The ad view is created in onCreate and destroyed when the screen closes.
 */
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class GoalsPage extends Activity {

	ListView LV;
	ImageButton Back;
	public String[] videoNames;
	public String[] videoTypes;
	public String[] videoLinks;
	String[] sep;
	RelativeLayout layout;
	private AdView adView;
	private String MY_AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	Typeface font;
	Typeface fontNormal;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goals_page);
        Intent sender = getIntent();
       
      	videoTypes = sender.getExtras().getStringArray("videoTypes");
       	videoLinks = sender.getExtras().getStringArray("videoLinks");
       	videoNames = sender.getExtras().getStringArray("videoNames");
       	
       	font = Typeface.createFromAsset(getAssets(), "fonts/apex_bold.ttf");
        fontNormal = Typeface.createFromAsset(getAssets(), "fonts/apex_normal.ttf");   
        
        LV = (ListView) findViewById(R.id.goals_list);
        Back = (ImageButton) findViewById(R.id.back);
        
        layout = (RelativeLayout) findViewById(R.id.advert_container);
	      // Create the adView
        adView = new AdView(this, AdSize.BANNER, MY_AD_UNIT_ID);
        layout.addView(adView);
	      
	      AdRequest adRequest = new AdRequest();
	      adView.loadAd(adRequest);
       	
        // The adapter field is created with the instance, before onCreate runs, but it reads the
        // arrays only when the list asks for rows, which happens after they are set above.
        LV.setAdapter(mAdapter);
        
        Back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				Intent GoHome = new Intent(getApplicationContext(), VCF.class);
				GoHome.addFlags(-1);
				adView.destroy();
				finish();
				
			}
		});
        
        LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		
        		// YouTube entries open their link with ACTION_VIEW and let the system choose an
        		// app; links carrying the GOAL marker are split into several clips; anything else
        		// is also opened directly.
        		if(videoTypes[position].contains("YouTube")){

        			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoLinks[position])));
        			
        		} else if (videoLinks[position].contains("GOAL")){
        			
        			String temp = videoLinks[position];
        			// The separator includes the surrounding spaces, so a link of a GOAL b yields
        			// the array {a, b}, which MultipleGoals receives as its Goals extra.
        			sep = temp.split(" GOAL ");
        			
        			Intent I = new Intent(getApplicationContext(), MultipleGoals.class);
           		 	I.putExtra("Goals", sep);
           		 	startActivityForResult(I, 0);
        			
        		} else {
        			
        			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoLinks[position])));
        			
        		}

			}

        });
        
    }
    
    private BaseAdapter mAdapter = new BaseAdapter(){
        public View getView(int pos, View convertView, ViewGroup parent){

        	 // Every call inflates a fresh row rather than reusing convertView, so each row is
        	 // built from scratch for its position.
        	 View retval = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_goals, null);
            
            TextView videoType = (TextView)retval.findViewById(R.id.video_source);
            TextView videoName = (TextView)retval.findViewById(R.id.video_title);
            ImageView image = (ImageView)retval.findViewById(R.id.video_thumb);
            
            if (videoTypes[pos].contains("YouTube")){
            	
            	image.setImageResource(R.drawable.youtube);
            	
            } else {
            	
            	image.setImageResource(R.drawable.download);
            	
            }
            
            videoName.setTypeface(font);
            videoType.setTypeface(font);
            videoName.setText(videoNames[pos]);
            
            // Non-YouTube sources get a TV Rip suffix, so a type of X is shown as X (TV Rip).
            if (videoTypes[pos].contains("YouTube")){
            
            videoType.setText(videoTypes[pos]);
            
            } else {
            	
            	videoType.setText(videoTypes[pos] + " (TV Rip)");
            	
            }
            
            return retval;

        }

		@Override
		public long getItemId(int pos) {
			return 0;
		}

		@Override
		public Object getItem(int pos) {
			return null;
		}

		@Override
		public int getCount() {
			// The row count follows videoNames only; videoTypes and videoLinks must be at least as
			// long, because getView and the click handler index them by the same position.
			return videoNames.length;
		}

    };
    
    @Override
	  public void onDestroy() {
	    // Destroy the AdView.
	    adView.destroy();
	    super.onDestroy();
	    
	  }
}
