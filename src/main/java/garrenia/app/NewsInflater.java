package garrenia.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

//custom inflater class that extends baseAdapter. 
public class NewsInflater extends BaseAdapter {

	private Activity activity;
	private String[] articleImages;
	private String[] articleTitles;
	private String[] articleDates;
	/**
	 * This inflater is static, so each new NewsInflater replaces it for all instances with the
	 * service of the latest activity passed in.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	public Typeface Bold;
	public Typeface Normal;

	// static class created to encapsulate all the widgets of a row
	// used to avoid recursive search in getView since it is a costly operation
	public static class ViewHolder {

		public TextView title;
		public TextView date;
		public ImageView image;

	}
	
	//constructor 
	public NewsInflater(Activity A, String[] images, String[] titles, String[] dates, Typeface font, Typeface fontNormal){
		activity = A;
		// The images, titles and dates arrays are read at the same position. getCount uses the
		// images length, so titles and dates must be at least that long.
		articleImages = images;
        articleTitles = titles;
        articleDates = dates;
        Bold = font;
        Normal = fontNormal;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader=new ImageLoader(activity.getApplicationContext());
	}

	/*************
	 * Number of rows, one per article image
	 ************/
	public int getCount() {
		return articleImages.length;
	}

	public Object getItem(int position) {
		// Both the item and its id are simply the row position.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		// A row without a title is inflated anew, so that it shows nothing of a recycled one.
		if (convertView == null || articleTitles[position] == null) {
			// inflate the predetermined layout, wherein each
			// row was supposed to have
			vi = inflater.inflate(R.layout.news_list_item, null);

			// get access to the widgets in the list item layout
			holder = new ViewHolder();
			holder.title = (TextView) vi.findViewById(R.id.news_title);
			holder.date = (TextView) vi.findViewById(R.id.news_date);
			
			holder.image = (ImageView) vi.findViewById(R.id.news_thumb);

			vi.setTag(holder);
		} else {
			// reuse the widgets stored in the recycled view
			holder = (ViewHolder) vi.getTag();
		}

		// A null title leaves the fresh row as the layout gives it.
		if (articleTitles[position] != null ) {
			holder.date.setTypeface(Bold, Typeface.NORMAL);
			holder.date.setText(articleDates[position]);
			holder.title.setTypeface(Bold, Typeface.NORMAL);
			holder.title.setText(articleTitles[position]);
			holder.image.setTag(articleImages[position]);
			imageLoader.DisplayImage(articleImages[position], activity,
					holder.image);

		}

		return vi;

	}

}
