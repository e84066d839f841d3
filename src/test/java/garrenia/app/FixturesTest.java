package garrenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class FixturesTest extends AppTestBase {

	/**
	 * Joins a scorer list's rows as "minute name;", so an empty list gives "" and a whole list
	 * compares as one string.
	 */
	private static String scorers(FixtureDetails details, int list) {
		ListView scorers = details.findViewById(list);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < scorers.getAdapter().getCount(); i++) {
			View row = row(scorers, i);
			names.append(text(row, R.id.goal_time)).append(' ').append(text(row, R.id.scorer_name)).append(';');
		}
		return names.toString();
	}

	private static FixtureDetails details(FixturesPage page, int position) {
		click((ListView) page.findViewById(android.R.id.list), position);
		Intent intent = shadowOf(page).getNextStartedActivity();
		return open(FixtureDetails.class, intent);
	}

	@Test
	public void theFixturesCellListsFixturesAndGreysTheUnplayed() throws Exception {
		language("English");
		FixturesPage page = section(1, FixturesPage.class);
		ListView list = page.findViewById(android.R.id.list);

		assertEquals(4, list.getAdapter().getCount());
		View played = row(list, 0);
		assertEquals("29-11-2026", text(played, R.id.fixture_date));
		assertEquals("La Liga", text(played, R.id.league_type));
		assertEquals("Valencia 2-1 Getafe", text(played, R.id.fixture_result));
		// A played row has no background, while the unplayed row below gets a grey ColorDrawable.
		assertNull(played.findViewById(R.id.to_edit).getBackground());
		View unplayed = row(list, 3);
		// With no score the result reads _-_ between the padded team names.
		assertEquals("Valencia  _-_  Sevilla ", text(unplayed, R.id.fixture_result));
		assertEquals(Color.GRAY, ((ColorDrawable) unplayed.findViewById(R.id.to_edit).getBackground()).getColor());

		click(list, 3);
		assertEquals("Fixture hasn't been played yet..", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void theNewsHandlerCountsEachScorerAndCardOnce() throws Exception {
		DataHandler handler = new DataHandler();
		// Parses the sample file straight from disk, without the server, so only DataHandler is
		// under test.
		SAXParserFactory.newInstance().newSAXParser().parse(new File("stubs/data/fixtures.xml"), handler);
		ArrayList<Fixtures> fixtures = handler.retrieveFixtures();

		// Counts follow the sample feed; the second fixture has two scorer slots, one the NONE
		// marker with an empty name, and no cards.
		assertEquals(3, fixtures.get(0).getCounterScorers());
		assertEquals(1, fixtures.get(0).getCounterCards());
		assertEquals(2, fixtures.get(1).getCounterScorers());
		assertEquals(Arrays.asList("NONE", "Other"), fixtures.get(1).getScorerSide());
		assertEquals(Arrays.asList("", "Luis Vega"), fixtures.get(1).getScorerName());
		assertEquals(0, fixtures.get(1).getCounterCards());
	}

	@Test
	public void eachPlayedFixtureShowsOnlyItsOwnScorers() throws Exception {
		language("English");
		FixturesPage page = section(1, FixturesPage.class);

		FixtureDetails first = details(page, 0);
		assertEquals("Valencia 2-1 Getafe", first.fixtureResult.getText().toString());
		assertEquals("12 Marco Ruiz;77 Pablo Sanz;", scorers(first, R.id.scorers_for_list));
		assertEquals("40 Iker Mora;", scorers(first, R.id.scorers_against_list));

		FixtureDetails none = details(page, 1);
		// The NONE slot parsed above leaves the for list empty on this page, while the against
		// goal still shows.
		assertEquals("", scorers(none, R.id.scorers_for_list));
		assertEquals("63 Luis Vega;", scorers(none, R.id.scorers_against_list));

		// The third fixture, parsed after the others, checks that scorers of earlier fixtures do
		// not carry over into it.
		FixtureDetails after = details(page, 2);
		assertEquals("2026-12-13", after.fixtureDate.getText().toString());
		assertEquals("5 Hugo Gil;50 Marco Ruiz;88 Hugo Gil;", scorers(after, R.id.scorers_for_list));
		assertEquals("30 Ander Roca;71 Dani Pons;", scorers(after, R.id.scorers_against_list));
	}
}
