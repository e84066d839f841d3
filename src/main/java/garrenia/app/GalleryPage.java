/*
 * Shows a slice of a photo list as a thumbnail grid and opens the tapped photo full screen.
 * onCreate reads the full list, a count and an end index from the launching intent, copies the
 * selected slice into imagesToOut, and hands that array to LazyAdapterGrid. The same array goes to
 * ImageViewPage with the tapped position, so both screens index the same slice.
 */
package garrenia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;

public class GalleryPage extends Activity {

	public String[] imagesToOut;
	public String galleryName;
	public ArrayList<String> photos = new ArrayList<String>();
	ImageButton back;
	
	public int count = 0;
	public int photos_counter, photos_index;
	public int manip_index = 0;
	GridView GV;
	LazyAdapterGrid LAG;
	public String url = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.gallery_page);
    	Toast.makeText(getApplicationContext(), "Loading..", Toast.LENGTH_SHORT).show();

    	Intent sender = getIntent();
    	galleryName = sender.getExtras().getString("galleryNames");
    	photos_counter = sender.getExtras().getInt("counter");
    	photos_index = sender.getExtras().getInt("index");
    	photos = sender.getExtras().getStringArrayList("photos");

    	GV = (GridView) findViewById(R.id.gallery_grid);
    	imagesToOut = new String[photos_counter];
    	
    	// An index of 0 starts the slice at the head of the list; any other index is treated as
    	// the end of the slice, so index 20 with count 10 starts at 10 and copies photos 10 to 19.
    	if (photos_index == 0){
    		manip_index = photos_index;
    	} else {
    		manip_index = photos_index-photos_counter;
    	}
    	
    	back = (ImageButton) findViewById(R.id.back);
    	
    	for (int i = 0; i < photos_counter; i++){
    		
    		// A null entry is skipped and leaves that grid slot null, while manip_index still
    		// advances so later slots stay aligned with the list.
    		if (photos.get(manip_index) !=null){
    			
    				 imagesToOut[i] = photos.get(manip_index);
    			
    		}
    		
    		manip_index++;	
    	}
    	
    	LAG = new LazyAdapterGrid(GalleryPage.this, imagesToOut);
    	GV.setAdapter(LAG);

        GV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		
       		 	Intent I = new Intent(getApplicationContext(), ImageViewPage.class);
        		I.putExtra("Image", imagesToOut[position]);
        		I.putExtra("Gallery", imagesToOut);
       		 	I.putExtra("Limit", imagesToOut.length);
       		 	I.putExtra("Position", position);
       		 	startActivityForResult(I, 0);

			}

        });
        
        back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				Intent GoHome = new Intent(getApplicationContext(), NewsPage.class);
				GoHome.addFlags(-1);
				finish();
				
			}
		});
	}
}
