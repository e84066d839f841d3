/*
 * Adapts parallel arrays to a grid: cell n shows titles[n] and the drawable resource images[n];
 * the count comes from titles, so images needs at least as many entries.
 */
package garrenia.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One grid cell per title, with the image at the same position.
 */
public class GridInflater extends BaseAdapter {

	private Activity activity;
	private String[] titles;
	private Integer[] images;

	public GridInflater(Activity A, String[] titles, Integer[] images) {
		activity = A;
		this.titles = titles;
		this.images = images;
	}

	public int getCount() {
		return titles.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Inflates only when the grid has no cell to recycle; both children are rebound below
		// either way, so a reused cell never keeps an old title or image.
		if (vi == null) {
			vi = activity.getLayoutInflater().inflate(R.layout.grid_item, parent, false);
		}
		((ImageView) vi.findViewById(R.id.grid_item_image)).setImageResource(images[position]);
		((TextView) vi.findViewById(R.id.grid_item_text)).setText(titles[position]);
		return vi;
	}
}
