/*
 * Checks the standings section, the fourth grid cell: twenty rows, the nine columns of one row,
 * and the background colour that each position gets.
 */
package garrenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

public class StandingsTest extends AppTestBase {

	/**
	 * Returns the row's background colour, or null when the row has no background.
	 */
	private static Integer colour(View row) {
		ColorDrawable background = (ColorDrawable) row.findViewById(R.id.standing_container_view).getBackground();
		return background == null ? null : background.getColor();
	}

	@Test
	public void theStandingsCellShowsTheTableColouredByPosition() throws Exception {
		language("English");
		StandingsPage page = section(3, StandingsPage.class);
		ListView list = page.findViewById(R.id.standings_list);
		assertEquals(20, list.getAdapter().getCount());

		// Row index 3 is fourth place, Valencia.
		View valencia = row(list, 3);
		String[] columns = new String[9];
		int[] ids = {R.id.standing, R.id.club_name, R.id.games_played, R.id.games_won, R.id.games_drawn,
				R.id.games_lost, R.id.goals_scored, R.id.goals_against, R.id.points};
		for (int i = 0; i < ids.length; i++) {
			columns[i] = text(valencia, ids[i]);
		}
		// The columns are joined with spaces: position, club, played, won, drawn, lost, for,
		// against and points.
		assertEquals("4 Valencia 16 8 6 2 27 12 30", String.join(" ", columns));

		// Fourth place is green, fifth yellow, seventh and seventeenth plain, and eighteenth red.
		assertEquals((Integer) Color.GREEN, colour(valencia));
		assertEquals((Integer) Color.YELLOW, colour(row(list, 4)));
		assertNull(colour(row(list, 6)));
		assertNull(colour(row(list, 16)));
		assertEquals((Integer) Color.RED, colour(row(list, 17)));
	}
}
