package garrenia.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Shows images by URL: the placeholder at once, then the image when it has come.
 */
public class ImageLoader {

	final int placeholder;
	DrawableManager drawableManager = new DrawableManager();

	public ImageLoader(Context context) {
		this(R.drawable.imageloading);
	}

	ImageLoader(int placeholder) {
		this.placeholder = placeholder;
	}

	/**
	 * The caller tags the view with the URL first. An image that comes after the view was tagged
	 * with another URL is dropped, so a recycled row never shows the image of a former one.
	 */
	public void DisplayImage(final String url, Activity activity, final ImageView imageView) {
		imageView.setImageResource(placeholder);
		new AsyncTask<Void, Void, Drawable>() {

			protected Drawable doInBackground(Void... unused) {
				return drawableManager.fetchDrawable(url);
			}

			protected void onPostExecute(Drawable drawable) {
				if (drawable != null && url.equals(imageView.getTag())) {
					imageView.setImageDrawable(drawable);
				}
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
