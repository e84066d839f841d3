/*
 * Shows one photo full screen and lets the user swipe through the rest of its gallery, save it to
 * storage or share it. onCreate reads the photo URL, the gallery array, its length and the
 * starting position from the intent, then shows the photo through ImageLoaderOne. Touches reach
 * MyGestureDetector through onTouchEvent, which moves counter_up and updates imageLink; the save
 * and share actions both read imageLink, so they act on whichever photo is on screen. Prompts and
 * menu titles follow the language stored in shared preferences.
 */
package garrenia.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

public class ImageViewPage extends Activity{ 


	private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;
	public String[] gallery;
	String imageLink;
	ImageButton back;
	ImageView IV;
	private SharedPreferences mPreferences;
	private boolean language = false;
	private String languageChosen;
	
	public ImageLoaderOne imageLoader;
    public int limit, position;
    
    /**
     * One downloader instance serves every save request made from this screen.
     */
    public ImageDownloader ID = new ImageDownloader(); //The Image Downloader Class
	
	int counter_up = 0;
     
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.one_photo);
        
        Intent sender = getIntent();
        imageLink = sender.getExtras().getString("Image");
        limit = sender.getExtras().getInt("Limit");
        position = sender.getExtras().getInt("Position");
        gallery = sender.getExtras().getStringArray("Gallery");
        
        // The counter starts at the opened position, and swipes in both directions move it.
        counter_up = position;
        
        IV = (ImageView) findViewById(R.id.one_photo_container);
        imageLoader=new ImageLoaderOne(getApplicationContext());
        
        IV.setTag(imageLink);
        imageLoader.DisplayImage(imageLink, ImageViewPage.this, IV);
        
        // Reads the preference that Initial writes under the same name, holding English or
        // Spanish; languageChosen stays unset when the key is absent.
        mPreferences = getSharedPreferences("CurrentUser", MODE_PRIVATE);
    	language = mPreferences.contains("Language");
    	if (language){
    	languageChosen = mPreferences.getString("Language", "0");
    	}
    	
    	// Any stored value other than English, ignoring case, gets the Spanish hint.
    	if (languageChosen.equalsIgnoreCase("English")){
    	
    	Toast.makeText(getApplicationContext(), "Swipe to see the next or previous picture, and click the menu button to see photo options!", Toast.LENGTH_LONG).show();

    	} else {
    		
    		Toast.makeText(getApplicationContext(), "Pase para ver la imagen anterior o la siguiente, y haga clic en el botón de menú para ver las opciones de la foto!", Toast.LENGTH_LONG).show();
    		
    	}
    	
        back = (ImageButton) findViewById(R.id.back);
        
        gestureDetector = new GestureDetector(new MyGestureDetector());
        gestureListener = new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        };
 
        back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				Intent GoHome = new Intent(getApplicationContext(), NewsPage.class);
				GoHome.addFlags(-1);
				finish();
				
			}
		});
    }

	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
    {  
        super.onCreateContextMenu(menu, v, menuInfo);
        
        if (languageChosen.equalsIgnoreCase("English")){
        	
        menu.setHeaderTitle("Photo Options");
        // Both items take the pressed view's id, so they are told apart only by their titles.
        menu.add(Menu.NONE, v.getId(), Menu.NONE, "Save to SD Card");//groupId, itemId, order, title
        menu.add(Menu.NONE, v.getId(), Menu.NONE, "Share on Facebook");
        
        } else {
        	
        menu.setHeaderTitle("Foto opciones");
        menu.add(Menu.NONE, v.getId(), Menu.NONE, "Guardar en la tarjeta SD");//groupId, itemId, order, title
        menu.add(Menu.NONE, v.getId(), Menu.NONE, "Compartir en facebook");
        	
        }

    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.app_menu_home, menu);
	    return true;
	    
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
	    switch (item.getItemId()) {
	    case R.id.menu_save: 
	    	// The wait notice is shown before the download starts, since the downloader itself
	    	// reports only when it ends.
	    	if (languageChosen.equalsIgnoreCase("English")){
            	
	    	Toast.makeText(getApplicationContext(), "Downloading image, please wait...", Toast.LENGTH_SHORT).show();
            
	    	} else {
		    	
		    	Toast.makeText(getApplicationContext(), "Por favor espere, la descarga de la imagen ..", Toast.LENGTH_SHORT).show();
		            
		    	}
	    	// The download runs on a worker thread, as network access is barred on the UI thread.
	    	// It uses this activity for its toasts.
	    	final String link = imageLink;
	    	new Thread(new Runnable() {
	    		public void run() {
	    			// The URL is passed as both source and file name; the downloader names the
	    			// saved file from the hash of the URL.
	    			ID.DownloadFromUrl(link, link, ImageViewPage.this);
	    		}
	    	}).start();
	    	break;
	    case R.id.menu_share:
	    	 // Sharing hands the current imageLink to FacebookShareImage rather than the image
	    	 // bytes.
	    	 Intent I = new Intent(getApplicationContext(), FacebookShareImage.class);
		     I.putExtra("imageLink", imageLink);
		     startActivity(I);
	        break;
	    default: 
	    	// Items other than save and share get the default handling; both handled cases fall
	    	// through to return true.
	    	return super.onOptionsItemSelected(item);
	    
	    }
		
	    return true;
	   
	}

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Every touch on the activity goes to the detector, which calls onFling when a swipe ends.
        return gestureDetector.onTouchEvent(me);
    }
 
    class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // A swipe that drifts more than 250 pixels vertically is ignored, whichever way it
                // moves horizontally.
                if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                    return false;
                
                // right to left swipe
                if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                	
                			// The next index is checked against limit, which is the gallery length,
                			// before the counter moves.
                			if(counter_up + 1 < limit){
                				
                				// With limit 5 and counter_up at 3, the check 4 < 5 passes and
                				// index 4, the fifth photo, is shown; at 4 the check 5 < 5 fails
                				// and the toast appears instead.
                				counter_up++;
                			    IV.setTag(gallery[counter_up]);
                				imageLoader.DisplayImage(gallery[counter_up], ImageViewPage.this, IV);
                				imageLink = gallery[counter_up];
                				
                				
                			} else {
                				Toast.makeText(getApplicationContext(), "No more images in gallery...", Toast.LENGTH_SHORT).show();
                			}
                		
                			
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                			
                			// A left-to-right swipe steps back, stopping at index 0 so the counter
                			// never goes below the first photo.
                			if (counter_up > 0){
                				
                				counter_up--;
                			
                			IV.setTag(gallery[counter_up]);
                			imageLoader.DisplayImage(gallery[counter_up], ImageViewPage.this, IV);
                			imageLink = gallery[counter_up];
                			
                			} else {
                				Toast.makeText(getApplicationContext(), "No more images in gallery...", Toast.LENGTH_SHORT).show();
                			}
                			
            	}
                
                } catch (Exception e) {

                }
                
            // Returns false in every case, even after a handled swipe, so the fling is reported as
            // unconsumed; any exception thrown while handling is caught and ignored, leaving the
            // current photo in place.
            return false;
        }
    }
    
    /**
     * Swipe thresholds in pixels and pixels per second: a fling counts only when it travels over
     * 120 horizontally faster than 200, with vertical drift within 250.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
   
}
