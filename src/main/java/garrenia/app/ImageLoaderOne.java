package garrenia.app;

import android.content.Context;

/**
 * The image loader for single large images.
 */
public class ImageLoaderOne extends ImageLoader {

	public ImageLoaderOne(Context context) {
		super(R.drawable.imageloading_large);
	}
}
