package garrenia.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists galleries by name. All galleries share one flat "photos" list, and each gallery is
 * described by its counter and index into it.
 */
public class PicturesPage extends Activity {

	ListView LV;
	Typeface font;
	Typeface fontNormal;
	ImageButton back;
	public String[] galleryNames;
	public int[] photos_counter;
	public int[] photos_index;
	public ArrayList<String> photos = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photos_page);

		font = Typeface.createFromAsset(getAssets(), "fonts/apex_bold.ttf");
		fontNormal = Typeface.createFromAsset(getAssets(),
				"fonts/apex_normal.ttf");

		//receive intent extras from former activity
		Intent sender = getIntent();
		// galleryNames, counter and index are read at the same position. The row count comes from
		// galleryNames, so the other two must be at least as long.
		galleryNames = sender.getExtras().getStringArray("galleryNames");
		photos_counter = sender.getExtras().getIntArray("counter");
		photos_index = sender.getExtras().getIntArray("index");
		// This replaces the initial empty list with the received one.
		photos = sender.getExtras().getStringArrayList("photos");
		LV = (ListView) findViewById(R.id.photos_list);
		back = (ImageButton) findViewById(R.id.back);
		LV.setAdapter(mAdapter);

		// listview listener that displays images when item is clicked
		LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				//when an item is clicked, the corresponding image gallery is opened
				//that particular gallery contains the name associated with the row
				//clicked as well as the index and number of pictures in there. Those
				//extras indicate where the pictures for that gallery start and end in the
				//"photos" arraylist
				Intent I1 = new Intent(getApplicationContext(),
						GalleryPage.class);
				I1.putExtra("galleryNames", galleryNames[position]);
				I1.putExtra("counter", photos_counter[position]);
				I1.putExtra("index", photos_index[position]);
				// The whole shared photos list is sent on every tap, not just this gallery's
				// entries.
				I1.putExtra("photos", photos);

				startActivityForResult(I1, 0);

			}
		});

		//back button listener
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent back = new Intent(getApplicationContext(), NewsPage.class);
				back.addFlags(-1);
				// finish() returns to whichever activity sits below this one.
				finish();

			}
		});
	}

	// custom adapter
	private BaseAdapter mAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			// One row per gallery name, and row n opens gallery n.
			return galleryNames.length;
		}

		@Override
		public Object getItem(int arg0) {

			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			//inflate custom layout 
			View retval = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.photos_list_item, null);

			//bind textview used for the photo gallery title with xml element
			TextView galleryNameText = (TextView) retval
					.findViewById(R.id.gallery_title);
			galleryNameText.setTypeface(font, Typeface.NORMAL);
			
			//setting row text of the listview row to the corresponding gallery name
			galleryNameText.setText(galleryNames[position]);
			return retval;
		}

	};
}
