/*
 * Robolectric tests of the VCF main screen, using the helpers inherited from AppTestBase. Each
 * test sets the language and, where needed, the default time zone, then opens VCF with a match
 * title and date. It reads back the header, title, date, kick-off time, day countdown and the grid
 * sections. A Spanish SIM is set before each test and the default zone is put back after it, since
 * the screen's output depends on both.
 */
package garrenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.GridView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

	/**
	 * The JVM default zone, captured when the test instance is made so that restoreZone can undo
	 * the tests' changes; TimeZone.setDefault is process-wide and would otherwise leak into later
	 * tests.
	 */
	private TimeZone zone = TimeZone.getDefault();

	@Before
	public void device() {
		shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("es");
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/**
	 * Formats today plus the given number of days as yyyy-MM-dd in the current default zone, so
	 * the countdown tests never go stale; call it after setting the zone so the date and the
	 * screen agree.
	 */
	private static String inDays(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
	}

	private static String gridTitle(VCF vcf, int position) {
		return text(row((GridView) vcf.findViewById(R.id.gridview_main), position), R.id.grid_item_text);
	}

	@Test
	public void showsTheNextMatchWithItsCountdownAndTheSections() {
		language("English");
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
		VCF vcf = vcf("Valencia CF vs Sevilla FC TIME 20:45 GMT", "2027-05-23");

		assertEquals("Upcoming Match:", text(vcf.getWindow().getDecorView(), R.id.nextmatch_header));
		assertEquals("Valencia CF vs Sevilla FC ", vcf.nextMatchTextOut.getText().toString());
		// The date given as yyyy-MM-dd must be shown day first.
		assertEquals("23-05-2027", vcf.nextMatchDateOut.getText().toString());
		// Kick-off at 20:45 GMT in zone GMT+02:00 must read 22:45.
		assertEquals("22:45 ES", vcf.time.getText().toString());
		GridView grid = vcf.findViewById(R.id.gridview_main);
		assertEquals(6, grid.getAdapter().getCount());
		assertEquals("News", gridTitle(vcf, 0));
		assertEquals("Videos", gridTitle(vcf, 5));
	}

	@Test
	public void countsTheDaysInTheChosenLanguageAndShiftsTheKickOff() {
		language("English");
		TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"));
		VCF english = vcf("Valencia CF vs Getafe TIME 02:30 GMT", inDays(3));
		assertEquals("3 Days", english.day.getText().toString());
		// 02:30 GMT minus five hours gives 21:30, the evening before.
		assertEquals("21:30 ES", english.time.getText().toString());
		assertEquals("Today", vcf("Valencia CF vs Getafe", inDays(0)).day.getText().toString());

		language("Spanish");
		VCF spanish = vcf("Valencia CF vs Getafe", inDays(1));
		// One day takes the singular form.
		assertEquals("1 Día", spanish.day.getText().toString());
		assertEquals("Próximo partido:", spanish.nextMatchHeaderOut.getText().toString());
		assertEquals("Noticias", gridTitle(spanish, 0));
		assertEquals("Hoy", vcf("Valencia CF vs Getafe", inDays(0)).day.getText().toString());
	}

	@Test
	public void settingsChangeTheLanguage() {
		language("English");
		VCF vcf = vcf("Valencia CF vs Sevilla FC", "2027-05-23");
		vcf.findViewById(R.id.settings).performClick();
		// The neutral button switches to Spanish; idling the main looper runs the posted work, so
		// the stored preference and the relabelled views are in place before the asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("Spanish", context.getSharedPreferences("CurrentUser", Context.MODE_PRIVATE)
				.getString("Language", null));
		assertEquals("Siguiente Partido:", vcf.nextMatchHeaderOut.getText().toString());
		assertEquals("Calendario", gridTitle(vcf, 1));
		assertEquals("Idioma cambiado!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withoutTheMatchDateItGivesTheErrorToastAndCloses() {
		// Only the title extra is passed and no date, so the screen must report the error and
		// finish.
		VCF vcf = open(VCF.class, new Intent().putExtra("nextMatch", "Valencia CF vs Sevilla FC"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error contacting VCF News servers"));
		assertTrue(vcf.isFinishing());
	}

	@Test
	public void likeAndRateOpenTheirLinks() {
		VCF vcf = vcf("Valencia CF vs Sevilla FC", "2027-05-23");
		vcf.findViewById(R.id.like).performClick();
		Intent like = shadowOf(vcf).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, like.getAction());
		assertEquals("www.facebook.com", like.getData().getHost());

		vcf.findViewById(R.id.goals).performClick();
		assertEquals("market", shadowOf(vcf).getNextStartedActivity().getData().getScheme());
	}
}
