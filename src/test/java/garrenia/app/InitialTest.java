/*
 * Tests the launch screen: the first-run language dialog, skipping it when a language is stored,
 * the no-connection exit, and the error path when the next-match feed is missing or lacks its
 * date. A successful launch hands match text and date to VCF as extras and finishes.
 */
package garrenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class InitialTest extends AppTestBase {

	@Test
	public void firstRunAsksTheLanguageThenOpensTheNextMatch() throws Exception {
		Initial initial = Robolectric.setupActivity(Initial.class);
		// The dialog's positive button picks Spanish, the value checked as stored below.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		Intent next = started(initial);
		assertEquals(VCF.class.getName(), next.getComponent().getClassName());
		// The match text comes through whole, the kick-off part after TIME included.
		assertEquals("Valencia CF vs Sevilla FC TIME 20:45 GMT", next.getStringExtra("nextMatch"));
		assertEquals("2027-05-23", next.getStringExtra("nextMatchDate"));
		assertEquals("Spanish", context.getSharedPreferences("CurrentUser", Context.MODE_PRIVATE)
				.getString("Language", null));
		assertTrue(initial.isFinishing());
	}

	@Test
	public void aStoredLanguageSkipsTheDialog() throws Exception {
		language("English");
		Initial initial = Robolectric.setupActivity(Initial.class);

		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(VCF.class.getName(), started(initial).getComponent().getClassName());
	}

	@Test
	public void withoutAConnectionItSaysSoAndCloses() {
		ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
		// Both Wi-Fi and mobile are set disconnected, so no network counts as up.
		for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
			shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
		}
		Initial initial = Robolectric.setupActivity(Initial.class);

		assertEquals("Sorry, you are not connected", ShadowToast.getTextOfLatestToast());
		assertTrue(initial.isFinishing());
		// Closing also starts the home screen rather than the next page.
		assertTrue(shadowOf(initial).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

		// Removing the mobile network info models a device without that network; the result must
		// still be the message and finish.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // a Wi-Fi-only tablet
		ShadowToast.reset();
		Initial tablet = Robolectric.setupActivity(Initial.class);
		assertEquals("Sorry, you are not connected", ShadowToast.getTextOfLatestToast());
		assertTrue(tablet.isFinishing());
	}

	@Test
	public void aMissingOrHalfFeedGivesTheErrorToast() throws Exception {
		language("English");
		// A feed with text but no date: the handler fills nothing, and the launch fails the same
		// way as with no feed at all.
		feed("next_match.xml", "<xml><next_match>Valencia CF vs Sevilla FC</next_match></xml>");
		Initial half = Robolectric.setupActivity(Initial.class);
		// The failure shows after the background load, so the test waits for the activity to
		// finish.
		waitFor(half::isFinishing);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error contacting VCF News servers"));
		assertNull(shadowOf(half).getNextStartedActivity());

		new File(data, "next_match.xml").delete();
		ShadowToast.reset();
		Initial missing = Robolectric.setupActivity(Initial.class);
		waitFor(missing::isFinishing);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error contacting VCF News servers"));
	}
}
