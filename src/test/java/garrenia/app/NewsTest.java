/*
 * Tests of the news section, the first grid cell: the article list in English and Spanish, the
 * refresh button, the error path with the server stopped, and an article page with its image,
 * advert and source link. Images are awaited by polling, because they arrive after the views are
 * drawn.
 */
package garrenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppTestBase {

	/** Waits until the view shows the downloaded image, 200 px wide, not its placeholder. */
	static void waitForImage(ImageView image) throws InterruptedException {
		// A null drawable counts as not loaded yet.
		waitFor(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() == 200);
	}

	@Test
	public void theNewsCellListsTheArticlesNewestFirst() throws Exception {
		language("English");
		NewsPage news = section(0, NewsPage.class);
		ListView list = news.findViewById(android.R.id.list);

		// Row 0 must be the newest and row 2 the oldest of the three.
		assertEquals(3, list.getAdapter().getCount());
		View newest = row(list, 0);
		assertEquals("Tickets on sale for the cup tie", text(newest, R.id.news_title));
		assertEquals("2026-12-14", text(newest, R.id.news_date));
		waitForImage(newest.findViewById(R.id.news_thumb));
		assertEquals("Valencia prepare for the derby", text(row(list, 2), R.id.news_title));
	}

	@Test
	public void withNoStoredLanguageTheNewsCellAndRefreshOpenTheEnglishArticles() throws Exception {
		// No language is set here, so the preference is empty and English is expected.
		NewsPage news = section(0, NewsPage.class);
		assertEquals("Tickets on sale for the cup tie", text(row((ListView) news.findViewById(android.R.id.list), 0), R.id.news_title));
		news.findViewById(R.id.refresh_news).performClick();
		// Refresh starts a new NewsPage; opening the intent it started shows that the page loads
		// the three English titles again.
		assertEquals(3, open(NewsPage.class, started(news)).article_titleE.length);
	}

	@Test
	public void spanishReadersGetTheSpanishArticlesAndRefreshReloads() throws Exception {
		language("Spanish");
		NewsPage news = section(0, NewsPage.class);
		ListView list = news.findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Entradas a la venta para la Copa", text(row(list, 0), R.id.news_title));

		// The feed is replaced before the refresh with a single Spanish article. A count of 1 and
		// the new title therefore prove the list was reloaded, not reused, and the old page must
		// finish.
		feed("news.xml", "<xml><article_spanish><title>Nueva</title><id>9</id></article_spanish></xml>");
		news.findViewById(R.id.refresh_news).performClick();
		NewsPage refreshed = open(NewsPage.class, started(news));
		ListView again = refreshed.findViewById(android.R.id.list);
		assertEquals(1, again.getAdapter().getCount());
		assertEquals("Nueva", text(row(again, 0), R.id.news_title));
		assertTrue(news.isFinishing());
	}

	@Test
	public void withTheServerDownTheNewsCellGivesTheErrorToast() throws Exception {
		language("English");
		// With the server stopped, the load fails. Finishing is polled rather than checked at
		// once, and no activity may have been started.
		server.stop();
		VCF vcf = vcf("Valencia CF vs Sevilla FC", "2027-05-23");
		click((GridView) vcf.findViewById(R.id.gridview_main), 0);

		waitFor(vcf::isFinishing);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error contacting VCF News servers"));
		assertNull(shadowOf(vcf).getNextStartedActivity());
	}

	@Test
	public void aRowOpensTheWholeArticle() throws Exception {
		ArticlePage article = article();

		assertEquals("Tickets on sale for the cup tie", article.articleTitle.getText().toString());
		assertEquals("Members can buy from Monday.", article.articleHeader.getText().toString());
		assertEquals("General sale opens two days later at the stadium ticket office.",
				article.articleText.getText().toString());
		assertEquals("2026-12-14", article.articleDate.getText().toString());
		assertEquals("Source: Club newsroom", article.articleSourceName.getText().toString());
		waitForImage(article.articleImage);
		ViewGroup advert = article.findViewById(R.id.advert_container);
		assertTrue(advert.getChildAt(0) instanceof AdView);

		// The source link must open the article's page in a browser.
		article.articleSourceLink.performClick();
		Intent browser = shadowOf(article).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://news-comments.example/articles/103.html", browser.getDataString());
	}
}
