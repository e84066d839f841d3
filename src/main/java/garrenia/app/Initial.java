/*
 * Launch screen that checks for a network connection, makes sure a language is chosen, then
 * fetches the next-match details in the background before opening VCF. onCreate calls wifiOr3g and
 * either sends the user to the home screen or calls Language, which starts Workers at once when a
 * language is stored or after the user picks one in a dialog. Workers fills matchDetails from
 * XMLParserInitial and, when finished, passes its first two entries on.
 */
package garrenia.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

public class Initial extends Activity{
	
	public String nextMatch_Date;
	public String nextMatch_Text;
	public ArrayList<String> matchDetails = new ArrayList<String>();
    AlertDialog Alertdialog;
    String which = ""; 
    AlertDialog.Builder dialogBuilder;
    XMLParserInitial XP1 = new XMLParserInitial();
	InitialClass initial = new InitialClass();
	private SharedPreferences mPreferences;
	private boolean language = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	
		super.onCreate(savedInstanceState);
    	setContentView(R.layout.initial);
    	
    	which = wifiOr3g(); 
    	// The builder is made here, before Language may need it, with the parent activity as
    	// context when this screen is hosted inside another.
    	dialogBuilder = new AlertDialog.Builder(getDialogContext());
    	
    	mPreferences = getSharedPreferences("CurrentUser", MODE_PRIVATE);
    	language = mPreferences.contains("Language");
    	
    	// With no connection the app returns to the launcher home screen and closes this activity,
    	// so no language prompt or loading is attempted.
    	if (which == "NONE"){
    		
    		Intent intent = new Intent(Intent.ACTION_MAIN);
    		intent.addCategory(Intent.CATEGORY_HOME);
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		startActivity(intent);
    		Toast.makeText(getApplicationContext(), "Sorry, you are not connected", Toast.LENGTH_LONG).show();
    		finish();}
    	else {
    		
    		Language();
    		
    	}
	}

	public void Language(){
		
		if (language){
		
			new Workers().execute();
			
		} else {
		
			dialogBuilder.setTitle("Language/Lengua");
			dialogBuilder.setMessage("Choose your language \n" + "Elija su idioma");
			
			// English sits on the negative button and Español on the positive; each stores its
			// choice under Language before starting the load, so later screens can read it.
			dialogBuilder.setNegativeButton("English", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
				
					SharedPreferences.Editor editor = mPreferences.edit();
					editor.putString("Language", "English");
					editor.commit();
					new Workers().execute();
					
				}

			});

		dialogBuilder.setPositiveButton("Español", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				
					SharedPreferences.Editor editor = mPreferences.edit();
					editor.putString("Language", "Spanish");
					editor.commit();
					new Workers().execute();
			
			}

		});
		
		dialogBuilder.show();
		
		}
		
	}

    private Context getDialogContext() {

    	Context context;
    	
    	if (getParent() != null)
    		context = getParent();
    	else context = this;
    	
    	return context;
    }

    public String wifiOr3g(){
    
    ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    
    String toReturn;
    
    // Wi-Fi is checked first, so a connected Wi-Fi always gives "WIFI". A device without a mobile
    // radio has no mobile network info.
    if (mWifi.isConnected()){
        
        toReturn = "WIFI";
        
    } else if (mMobile != null && mMobile.isConnected()){
    	
    	toReturn = "3G";
    
	} else if (mMobile != null && mMobile.isConnected() && mWifi.isConnected()){
		
		toReturn = "BOTH";
	
	} else {
		
		// NONE is returned when neither Wi-Fi nor mobile data is connected, including when the
		// device has no mobile radio.
		toReturn = "NONE";
		
	}
    
    return toReturn;
    
    }
    
    public class Workers extends AsyncTask<String, Context, Void>{
	  	
	  	protected void onPreExecute(){

	  		Toast.makeText(getApplicationContext(), "Loading... ", Toast.LENGTH_SHORT).show();

	  	}
					
	  	protected Void doInBackground(String... Searched) {

	     	try {
	     		
	     		// Runs on a background thread; parse errors and null results are caught so the
	     		// task still reaches onPostExecute with whatever was collected.
	     		XP1.parseServiceResponse();
				initial = XP1.returnText();
				// Entries are appended in the order the parser's InitialClass received them: entry
				// 0 becomes the match text and entry 1 the date.
				matchDetails.addAll(initial.getText());

				} catch (IllegalArgumentException e) {
				
					e.printStackTrace();
				
				} catch (IllegalStateException e) {
				
					e.printStackTrace();
				
				} catch (NullPointerException e){
			    	
				}

				return null;
	
     	}

      protected void onPostExecute(Void unused) {

      // Both the match text and its date are needed
      if (matchDetails != null && matchDetails.size() > 1){
    	  
      Intent I = new Intent(getApplicationContext(), VCF.class);
      I.putExtra("nextMatch", matchDetails.get(0));
      I.putExtra("nextMatchDate", matchDetails.get(1));
      startActivity(I);
      finish(); 

      } else{
    	  
    	  // With fewer than two entries, for example only the match text, the screen shows an
    	  // error and closes without opening VCF.
    	  Toast.makeText(getApplicationContext(), "Error contacting VCF News servers or you may have limited connectivity, please try again later", Toast.LENGTH_LONG).show();
    	  finish();    	  
    	  
      }

      }

    }

}
