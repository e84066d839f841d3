/*
 * Tests of the photos section, the fifth grid cell: the gallery list, the photos of each gallery,
 * swiping between photos in the full view, and saving and sharing the shown photo. Each photo is
 * identified by the URL kept as its view's tag, under the IMAGES prefix.
 */
package garrenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PhotosTest extends AppTestBase {

	private static final String IMAGES = "http://news-comments.example/images/";

	/**
	 * Clicks a gallery row and opens the GalleryPage that the click started, so several galleries
	 * can be opened from the same list.
	 */
	private static GalleryPage gallery(PicturesPage pictures, int position) throws InterruptedException {
		click((ListView) pictures.findViewById(R.id.photos_list), position);
		return open(GalleryPage.class, started(pictures));
	}

	/**
	 * Feeds a down, a move and an up event at height 300, 10 ms apart. A drop in x, such as 400 to
	 * 100, moves to the next photo, and a rise moves back, as the assertions below require.
	 */
	private static void swipe(ImageViewPage page, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		page.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		page.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		page.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	@Test
	public void eachGalleryOpensWithItsOwnPhotos() throws Exception {
		language("English");
		PicturesPage pictures = section(4, PicturesPage.class);
		ListView list = pictures.findViewById(R.id.photos_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Matchday", text(row(list, 1), R.id.gallery_title));

		GridView matchday = gallery(pictures, 1).findViewById(R.id.gallery_grid);
		assertEquals(2, matchday.getAdapter().getCount());
		ImageView cell = (ImageView) row(matchday, 0);
		assertEquals(IMAGES + "photo4.png", cell.getTag());
		// Waits until the loaded image, 160 px wide, replaces whatever the cell showed first.
		waitFor(() -> cell.getDrawable().getIntrinsicWidth() == 160);
		assertEquals(IMAGES + "photo5.png", row(matchday, 1).getTag());

		GridView training = gallery(pictures, 0).findViewById(R.id.gallery_grid);
		assertEquals(3, training.getAdapter().getCount());
		assertEquals(IMAGES + "photo1.png", row(training, 0).getTag());
		assertEquals(IMAGES + "photo3.png", row(training, 2).getTag());
	}

	@Test
	public void openingPhotosAgainPassesEachPhotoOnce() throws Exception {
		VCF vcf = vcf("Valencia CF vs Sevilla FC", "2027-05-23");
		// Two loads in a row must each pass 5 URLs, the 3 training and 2 matchday photos, so a
		// second load does not add to the first.
		for (int load = 0; load < 2; load++) {
			click((GridView) vcf.findViewById(R.id.gridview_main), 4);
			assertEquals(5, started(vcf).getStringArrayListExtra("photos").size());
		}
	}

	@Test
	public void aPhotoSwipesSavesAndShares() throws Exception {
		language("English");
		GalleryPage gallery = gallery(section(4, PicturesPage.class), 0);
		click((GridView) gallery.findViewById(R.id.gallery_grid), 1);
		ImageViewPage page = open(ImageViewPage.class, started(gallery));
		assertEquals(IMAGES + "photo2.png", page.IV.getTag());

		swipe(page, 400, 100);
		assertEquals(IMAGES + "photo3.png", page.IV.getTag());
		// At photo3, the last of the gallery, a further swipe only warns.
		swipe(page, 400, 100);
		assertEquals("No more images in gallery...", ShadowToast.getTextOfLatestToast());
		// Clearing the toast lets the null check below prove that the two backward swipes warn
		// nothing.
		ShadowToast.reset();
		swipe(page, 100, 400);
		assertEquals(IMAGES + "photo2.png", page.IV.getTag());
		swipe(page, 100, 400);
		assertEquals(IMAGES + "photo1.png", page.IV.getTag());
		assertNull(ShadowToast.getTextOfLatestToast());
		swipe(page, 100, 400);
		assertEquals("No more images in gallery...", ShadowToast.getTextOfLatestToast());

		shadowOf(page).clickMenuItem(R.id.menu_save);
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Downloaded!"));
		// The photo goes to external storage when it is mounted, otherwise to the cache directory;
		// either way the saved file must be 359 bytes long.
		File folder = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
				? new File(Environment.getExternalStorageDirectory(), "Valencia CF News/Valencia Images/")
				: page.getCacheDir();
		assertEquals(359, new File(folder, page.ID.imagePath).length());

		shadowOf(page).clickMenuItem(R.id.menu_share);
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(IMAGES + "photo1.png", intent.getStringExtra("imageLink"));
		FacebookShareImage share = open(FacebookShareImage.class, intent);
		// Clearing the log makes entry 0 the one written by the share click.
		ShadowLog.clear();
		share.findViewById(R.id.FacebookShareButton).performClick();
		assertEquals("Message posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("Facebook").get(0).msg.contains("picture=" + IMAGES + "photo1.png"));
	}
}
