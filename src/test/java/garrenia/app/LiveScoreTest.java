/*
 * Tests the live score page from the grid's third cell: the shown game, bookings with card
 * colours, the notification and its warning, manual and timed reloads, vibration on a score
 * change, stopping on back, and the no-game case. GAME builds a live feed from side, score and
 * minute so a test can rewrite it between reloads.
 */
package garrenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LiveScoreTest extends AppTestBase {

	/**
	 * Format arguments in order: Home or Away, the score as goals-goals, and the minute; the
	 * scorers stay fixed.
	 */
	private static final String GAME = "<xml><team_against>Sevilla</team_against><home_or_away>%s</home_or_away>"
			+ "<league_type>La Liga</league_type><real_time_result>%s</real_time_result><minute>%s</minute>"
			+ "<scorers_for><name>Marco Ruiz</name><time>21</time></scorers_for>"
			+ "<scorers_against><name>Iván Prieto</name><time>44</time></scorers_against></xml>";

	private Notification notification() {
		// The page posts its notification under id 1234, so null means none is showing.
		return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1234);
	}

	@Test
	public void aLiveGameIsShownRefreshedNotifiedAndStoppedByBack() throws Exception {
		language("English");
		LiveScorePage page = section(2, LiveScorePage.class);

		assertEquals("Valencia 1-1 Sevilla", page.fixtureResult.getText().toString());
		assertEquals("58'", page.fixtureDate.getText().toString());
		assertEquals("La Liga", page.leagueTypeText.getText().toString());
		assertEquals("Sevilla", page.others.getText().toString());
		assertEquals("Marco Ruiz", text(row(page.LV, 0), R.id.scorer_name));
		assertEquals("44", text(row(page.LVAgainst, 0), R.id.goal_time));
		View booking = row(page.LVCardsFor, 0);
		assertEquals("Pablo Sanz", text(booking, R.id.card_taker_name));
		assertEquals(R.drawable.yellow_card,
				shadowOf(((ImageView) booking.findViewById(R.id.card_color)).getDrawable()).getCreatedFromResId());
		View sentOff = row(page.LVCardsAgainst, 0);
		assertEquals(R.drawable.red_card,
				shadowOf(((ImageView) sentOff.findViewById(R.id.card_color)).getDrawable()).getCreatedFromResId());
		assertEquals("Bookings", page.cardHeader.getText().toString());

		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button dismisses the warning and, as checked next, stores IGNORE so later
		// visits skip it.
		warning.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> notification() != null);
		assertTrue(context.getSharedPreferences("CurrentUser", Context.MODE_PRIVATE).contains("IGNORE"));
		assertEquals("Valencia 1-1 Sevilla", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// Kept for later: tapping the notification must reopen a live page.
		Intent tap = shadowOf(notification().contentIntent).getSavedIntent();

		Vibrator vibrator = context.getSystemService(Vibrator.class);
		feed("live.xml", String.format(GAME, "Home", "2-1", "63"));
		page.Reload.performClick();
		waitFor(() -> "63'".equals(page.fixtureDate.getText().toString()));
		assertEquals("Valencia 2-1 Sevilla", page.fixtureResult.getText().toString());
		// The score went from 1-1 to 2-1 on reload, and the phone vibrates for it.
		assertTrue(shadowOf(vibrator).isVibrating());

		feed("live.xml", String.format(GAME, "Home", "2-1", "64"));
		// Advancing the main looper 30 seconds fires the page's timed reload without a tap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		waitFor(() -> "64'".equals(page.fixtureDate.getText().toString()));

		page.back.performClick();
		assertTrue(page.isFinishing());
		assertNull(notification());
		// Back must stop the timed reload: after another 30 seconds and a pause for any background
		// fetch, the closed page still shows 64 though the feed says 65.
		feed("live.xml", String.format(GAME, "Home", "2-1", "65"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("64'", page.fixtureDate.getText().toString());

		// The saved notification intent still opens a page that loads the current feed.
		LiveScorePage tapped = open(LiveScorePage.class, tap);
		waitFor(() -> "65'".equals(tapped.fixtureDate.getText().toString()));
		assertEquals("Valencia 2-1 Sevilla", tapped.fixtureResult.getText().toString());
	}

	@Test
	public void awayTheHomeSideComesFirstAndAStoredChoiceSkipsTheWarning() throws Exception {
		language("Spanish");
		context.getSharedPreferences("CurrentUser", Context.MODE_PRIVATE).edit().putString("IGNORE", "IGNORE").commit();
		feed("live.xml", String.format(GAME, "Away", "0-1", "12"));
		LiveScorePage page = section(2, LiveScorePage.class);

		// With IGNORE stored no warning appears; the latest dialog is the loading progress.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
		// In an away game the opponent comes first in the result, and the feed's scorer lists swap
		// sides on the page.
		assertEquals("Sevilla 0-1 Valencia", page.fixtureResult.getText().toString());
		assertEquals("Sevilla", page.valencias.getText().toString());
		assertEquals("Iván Prieto", text(row(page.LV, 0), R.id.scorer_name));
		assertEquals("Marco Ruiz", text(row(page.LVAgainst, 0), R.id.scorer_name));
		// Headings follow the stored language, here Spanish.
		assertEquals("Tarjetas", page.cardHeader.getText().toString());

		waitFor(() -> notification() != null);
		Vibrator vibrator = context.getSystemService(Vibrator.class);
		// A reload with an unchanged score does not vibrate; the next one changes the score and
		// does.
		feed("live.xml", String.format(GAME, "Away", "0-1", "13"));
		page.Reload.performClick();
		waitFor(() -> "13'".equals(page.fixtureDate.getText().toString()));
		assertFalse(shadowOf(vibrator).isVibrating());
		feed("live.xml", String.format(GAME, "Away", "0-2", "14"));
		page.Reload.performClick();
		waitFor(() -> "14'".equals(page.fixtureDate.getText().toString()));
		assertTrue(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void withNoGameTheCellSaysSoInTheChosenLanguage() throws Exception {
		// A live feed with an empty live_score element counts as no game: the cell shows a toast
		// and opens nothing.
		feed("live.xml", "<xml><live_score></live_score></xml>");
		language("Spanish");
		VCF vcf = vcf("Valencia CF vs Sevilla FC", "2027-05-23");
		click((GridView) vcf.findViewById(R.id.gridview_main), 2);
		waitFor(() -> "Nada de jugar ahora".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(vcf.isFinishing());
		assertNull(shadowOf(vcf).getNextStartedActivity());
	}
}
