/*
 * Tests the videos section, the sixth grid cell. Each list row opens its link directly, except a
 * multi-goal match, which opens a second list with one link per goal.
 */
package garrenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.ads.AdView;

import org.junit.Test;

public class VideosTest extends AppTestBase {

	/**
	 * Clicks a row, checks that a view intent was started and returns its URL, so each assertion
	 * below names the link that a row opens.
	 */
	private static String opened(android.app.Activity page, ListView list, int position) {
		click(list, position);
		Intent intent = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void theVideosCellOpensEachKindOfLink() throws Exception {
		language("English");
		GoalsPage page = section(5, GoalsPage.class);
		ListView list = page.findViewById(R.id.goals_list);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("YouTube", text(row(list, 0), R.id.video_source));
		assertEquals("Match (TV Rip)", text(row(list, 1), R.id.video_source));
		assertEquals("Valencia 3-2 Osasuna, all goals", text(row(list, 1), R.id.video_title));
		// An AdView must be the first child of the advert container.
		assertTrue(((ViewGroup) page.findViewById(R.id.advert_container)).getChildAt(0) instanceof AdView);

		assertEquals("https://www.youtube.com/watch?v=valencia-getafe", opened(page, list, 0));
		assertEquals("http://news-comments.example/videos/youth.mp4", opened(page, list, 2));

		// Row 1 starts MultipleGoals instead; each of its three rows opens its own goal video.
		click(list, 1);
		MultipleGoals goals = open(MultipleGoals.class, shadowOf(page).getNextStartedActivity());
		ListView each = goals.findViewById(R.id.listview_goals_details);
		assertEquals(3, each.getAdapter().getCount());
		assertEquals("Goal #3", text(row(each, 2), R.id.video_title));
		assertEquals("http://news-comments.example/videos/goal1.mp4", opened(goals, each, 0));
		assertEquals("http://news-comments.example/videos/goal3.mp4", opened(goals, each, 2));
	}
}
