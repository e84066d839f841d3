/*
 * Activity that shares an article on the user's Facebook wall through the Facebook Android SDK.
 * onCreate restores a saved access token from private preferences and reads the article's title,
 * image and link from the launching intent. The share handler opens the wall-post dialog directly,
 * or, when there is no valid session, it authorizes first and posts from the login callback. A
 * successful login stores the new token for later launches. Every outcome of login failure or of
 * the post dialog shows a toast and closes the activity.
 */
package garrenia.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

public class FacebookShare extends Activity {
    /**
     * Preference file and keys for the saved token; FacebookShareImage uses the same values, so a
     * login made in either one is restored by both.
     */
    private static final String KEY = "facebook-credentials";
    private static final String TOKEN = "access_token";
    private static final String EXPIRES = "expires_in";
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
 
    /**
     * Permission asked for at authorization, needed to publish to the wall.
     */
    private static final String[] PERMISSIONS =
        new String[] {"publish_stream"};
    
    /**
     * Only the title, image and source link are filled in; the other fields keep null.
     */
    public String link_temp = "";
    
    public String article_sourceName;
    public String article_image;
    public String article_sourceLink;
    public String article_title;
    public String article_header;
 
    private Facebook facebook;
 
    /**
     * Facebook Request Credentials
     * 
     * This stores the credentials for the user so they
     * ca be restored later, eliminating the need to
     * reconnect to facebook.
     */
    public boolean saveCredentials(Facebook facebook) {
        Editor editor =
            getApplicationContext().getSharedPreferences(KEY, MODE_PRIVATE).edit();
        editor.putString(TOKEN, facebook.getAccessToken());
        editor.putLong(EXPIRES, facebook.getAccessExpires());
 
        // commit writes synchronously and reports success, but the login callback ignores the
        // result.
        return editor.commit();
    }
 
    /**
     * Facebook Request Credentials
     * 
     * This retrieves the credentials form the application and
     * applies it to the facebook object.
     */
    public boolean restoreCredentials(Facebook facebook) {
        SharedPreferences sharedPreferences =
            getApplicationContext().getSharedPreferences(KEY, MODE_PRIVATE);
 
        // When nothing is saved, the token is null and the expiry 0, so the session is invalid and
        // share goes through login.
        facebook.setAccessToken(sharedPreferences.getString(TOKEN, null));
        facebook.setAccessExpires(sharedPreferences.getLong(EXPIRES, 0));
 
        return facebook.isSessionValid();
    }
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        facebook = new Facebook(APP_ID);
        // The returned validity is not used here; share checks the session again at click time.
        restoreCredentials(facebook);
        
        Intent sender = getIntent();
        
        article_title = sender.getExtras().getString("article_title");
        article_image = sender.getExtras().getString("article_image");
        article_sourceLink = sender.getExtras().getString("articleSourceLink");
        
        // Android requires window features to be requested before setContentView, otherwise it
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.facebook_share_layout);
 
        String message = getIntent().getStringExtra("facebookMessage");
        // The fallback means messageToPost is never null once onCreate has run.
        if(message == null) message = "Test wall post";
        messageToPost = message;
    }
 
    /**
     * The View argument is not used; it only closes the activity without posting.
     */
    public void doNotShare(View v) {
        finish();
    }
 
    public void share(View v) {
        if(!facebook.isSessionValid()) {
            loginAndPostToWall();
        } else {
            postToWall(messageToPost);
        }
    }
 
    public void loginAndPostToWall() {
        // Posting resumes in LoginDialogListener.onComplete after the user authorizes.
        facebook.authorize(this, PERMISSIONS, new LoginDialogListener());
    }
 
    /**
     * This opens the dialog that posts to the wall of
     * the user that is logged in
     * 
     * @param message - the message to display on the wall
     */
    public void postToWall(String message) {
        Bundle parameters = new Bundle();
        //The parameter "message" sets the post messege, article_image is the pic attached
        //to the link, temp is the link description and article_sourceLink is the actual link url
        parameters.putString("message", message);
        parameters.putString("picture", article_image);
        String temp = "I just read this article on the Valencia C.F. News app for Android in english, the best english VCF app on the market! The article link is attached to this post...You can get the app by searching Valencia C.F. News or by checking this link:https://market.android.com/details?id=garrenia.app&feature=search_result#?t=W251bGwsMSwxLDEsInZjZm5ld3MuYXBwIl0.";
        parameters.putString("description", temp);
        // The link becomes the post's target, with the picture and the fixed promotional text
        // shown as its preview.
        parameters.putString("link", article_sourceLink);
 
        // The dialog's result arrives in WallPostDialogListener, which closes the activity in
        // every case.
        facebook.dialog(FacebookShare.this, "stream.publish", parameters, new WallPostDialogListener());
    }
 
    /**
     * Notify user through a Toast message
     * 
     * @param message Message to reflect to the user
     */
    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
 
    class LoginDialogListener implements DialogListener {
        public void onComplete(Bundle values) {
            // Credentials are saved before posting, so the next launch can skip login even if the
            // post fails.
            saveCredentials(facebook);
            if(messageToPost != null){
                postToWall(messageToPost);
            }
        }
 
        public void onFacebookError(FacebookError error) {
            showToast("Authentication with Facebook failed!");
            finish();
        }
 
        public void onError(DialogError error) {
            showToast("Authentication with Facebook failed!");
            finish();
        }
 
        public void onCancel() {
            showToast("Authentication with Facebook cancelled!");
            finish();
        }
    }
    /**
     * Assigned in onCreate, which runs before any click can reach share or the login callback.
     */
    private String messageToPost;
    class WallPostDialogListener implements DialogListener {
        public void onComplete(Bundle values) {
            // A missing post_id means the dialog closed without publishing, so it is reported like
            // a cancel.
            final String postId = values.getString("post_id");
            if (postId != null) {
                showToast("Message posted to your facebook wall!");
            } else {
                showToast("Wall post cancelled!");
            }
            finish();
        }
 
        @Override
        public void onFacebookError(FacebookError e) {
            showToast("Failed to post to wall!");
            e.printStackTrace();
            finish();
        }
 
        @Override
        public void onError(DialogError e) {
            showToast("Failed to post to wall!");
            e.printStackTrace();
            finish();
        }
 
        @Override
        public void onCancel() {
            showToast("Wall post cancelled!");
            finish();
        }
    }
}
