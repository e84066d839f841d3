package garrenia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import garrenia.stub.NewsServer;

import java.io.File;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start, not a test: mvn -q test -Dtest=Start. Robolectric plays the device, set to the time
 * zone GMT+01:00 and a Spanish SIM: the stand-in news server serves stubs/data, the launcher
 * activity starts, English is chosen in the language dialog, and what VCF shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		NewsServer server = new NewsServer(new File("stubs/data"), 80);
		try {
			TimeZone.setDefault(TimeZone.getTimeZone("GMT+01:00"));
			Context context = RuntimeEnvironment.getApplication();
			shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("es");
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
			Activity initial = Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
					.setup().get();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			Activity vcf = AppTestBase.open(VCF.class, AppTestBase.started(initial));
			for (int id : new int[] {R.id.nextmatch_header, R.id.nextmatch_title, R.id.nextmatch_date,
					R.id.time, R.id.day}) {
				System.out.println(((TextView) vcf.findViewById(id)).getText());
			}
			GridView grid = vcf.findViewById(R.id.gridview_main);
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				View cell = grid.getAdapter().getView(i, null, grid);
				System.out.println("[" + ((TextView) cell.findViewById(R.id.grid_item_text)).getText() + "]");
			}
		} finally {
			server.stop();
		}
	}
}
