/*
 * Backs a grid of remote images, one URL per cell, each loaded through a single shared
 * ImageLoader.
 */
package garrenia.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One grid cell per image URL; each image comes through the image loader.
 */
public class LazyAdapterGrid extends BaseAdapter {

	private Activity activity;
	private String[] data;
	public ImageLoader imageLoader;

	public LazyAdapterGrid(Activity a, String[] d) {
		activity = a;
		data = d;
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = (ImageView) activity.getLayoutInflater().inflate(R.layout.grid_item_galler, parent, false);
		}
		// Set before DisplayImage: the loader drops a finished download whose URL no longer
		// matches this tag, so a recycled cell keeps only its latest image.
		image.setTag(data[position]);
		imageLoader.DisplayImage(data[position], activity, image);
		return image;
	}
}
