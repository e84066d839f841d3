package garrenia.app;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

/**
 * Constructed directly with new and used as a plain helper; the context passed in supplies the
 * cache directory and the toasts.
 */
public class ImageDownloader extends Activity {
	
	private File cacheDir;
    private Context context;
    public String imagePath;
    
    public void DownloadFromUrl(String imageURL, String fileName2, Context context) { //this is the downloader method

    	try {
	            
	    	this.context = context;
	            
	          //Find the dir to save cached images
	            
	              if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED))
	                  cacheDir=new File(android.os.Environment.getExternalStorageDirectory(),"Valencia CF News/Valencia Images/");
	              else
	                  cacheDir=context.getCacheDir();
	              
	              // Images go to a folder on external storage when it is mounted, otherwise to the
	              // app cache directory.
	              if(!cacheDir.exists())
	                  cacheDir.mkdirs();
	              
	              URL url = new URL(imageURL); 
	            
	            // The file name comes from the URL's hash, so saving the same URL again overwrites
	            // the same file. A negative hash gives names like "-123.jpeg".
	            String fileName = String.valueOf(imageURL.hashCode());
	            fileName += ".jpeg";
	            imagePath = fileName;
	            
	            File f=new File(cacheDir, fileName);

	            URLConnection ucon = url.openConnection();

	            /*
	             * Define InputStreams to read from the URLConnection.
	             */
	            InputStream is = ucon.getInputStream();
	            BufferedInputStream bis = new BufferedInputStream(is);

	            /*
	             * Read bytes to the Buffer until there is nothing more to read(-1).
	             */
	            ByteArrayBuffer baf = new ByteArrayBuffer(50);
	            int current = 0;
	            // The whole image is read into memory one byte at a time before anything is
	            // written.
	            try {
	            while ((current = bis.read()) != -1) {
	                    baf.append((byte) current);
	            }
	            } finally {
	                bis.close();
	            }

	            /* Write the bytes read to the file. */
	            FileOutputStream fos = new FileOutputStream(f);
	            try {
	            fos.write(baf.toByteArray());
	            } finally {
	            fos.close();
	            }
	           
	            toast("Downloaded! Can be found in Valencia CF News/Valencia Images");
	            
	    } catch (IOException e) {
            // Any network or file IOException ends here with only a toast.
            toast("Error!");
        }
        
    }

    /**
     * The download runs on a worker thread, so its toasts are shown on the UI thread.
     */
    private void toast(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
