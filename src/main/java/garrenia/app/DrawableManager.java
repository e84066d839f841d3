package garrenia.app;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DrawableManager {

	/**
	 * Downloads the image at urlString. Blocks, so call it off the UI thread. Null when the image
	 * can't be had.
	 */
	public Drawable fetchDrawable(String urlString) {
		try {
			InputStream is = new URL(urlString).openStream();
			try {
				return Drawable.createFromStream(is, "src");
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
