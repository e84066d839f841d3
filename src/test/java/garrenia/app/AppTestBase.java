package garrenia.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import garrenia.stub.NewsServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the stand-in news server on port 80 over a copy of stubs/data that a test may change, and
 * drives the app as a user does, waiting for its background loads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	File data;
	NewsServer server;
	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws IOException {
		data = folder.newFolder("data");
		Path sample = Paths.get("stubs/data");
		try (Stream<Path> files = Files.walk(sample)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Path copy = data.toPath().resolve(sample.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(copy);
				} else {
					Files.copy(file, copy);
				}
			}
		}
		server = new NewsServer(data, 80);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	void feed(String name, String xml) throws IOException {
		Files.write(new File(data, name).toPath(), xml.getBytes(StandardCharsets.UTF_8));
	}

	void language(String language) {
		context.getSharedPreferences("CurrentUser", Context.MODE_PRIVATE).edit()
				.putString("Language", language).commit();
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(25);
		}
		fail("timed out");
	}

	/** The intent of the next activity that this one starts, once it has started it. */
	static Intent started(Activity activity) throws InterruptedException {
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return next[0];
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** VCF as Initial opens it, for a match on the given yyyy-MM-dd date. */
	static VCF vcf(String match, String date) {
		return open(VCF.class, new Intent().putExtra("nextMatch", match).putExtra("nextMatchDate", date));
	}

	/** Taps a grid cell of VCF and opens the page it starts. */
	static <T extends Activity> T section(int position, Class<T> type) throws InterruptedException {
		VCF vcf = vcf("Valencia CF vs Sevilla FC", "2027-05-23");
		click((AdapterView<?>) vcf.findViewById(R.id.gridview_main), position);
		Intent intent = started(vcf);
		return open(type, intent);
	}

	/** The newest English article, opened from the news list. */
	ArticlePage article() throws Exception {
		language("English");
		NewsPage news = section(0, NewsPage.class);
		click((ListView) news.findViewById(android.R.id.list), 0);
		return open(ArticlePage.class, started(news));
	}

	static View row(AdapterView<?> list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static void click(AdapterView<?> list, int position) {
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
