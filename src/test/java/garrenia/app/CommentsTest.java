/*
 * Tests the comments page reached from the newest English article: its header and list, posting
 * with its length check and a failing server, the clear, refresh and back buttons, and sharing the
 * article. Each test walks there from the main grid, so it depends on the sample feeds copied for
 * the server.
 */
package garrenia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class CommentsTest extends AppTestBase {

	private CommentsPage comments() throws Exception {
		ArticlePage article = article();
		article.findViewById(R.id.comment_button).performClick();
		return open(CommentsPage.class, started(article));
	}

	private static void post(CommentsPage page, String name, String comment) {
		page.ETN.setText(name);
		page.ET.setText(comment);
		page.send.performClick();
	}

	@Test
	public void aPostedCommentComesBackInTheArticlesComments() throws Exception {
		CommentsPage page = comments();
		ListView list = page.findViewById(R.id.comments_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Members can buy from Monday.", text(page.mTop, R.id.comment_article));
		assertEquals("2026-12-14", text(page.mTop, R.id.comment_article_date));
		ImageView image = page.mTop.findViewById(R.id.comment_page_image);
		// The header image loads in the background, so the test polls until a drawable is set
		// rather than checking at once.
		waitFor(() -> image.getDrawable() != null);

		post(page, "Ana", "Great news");
		waitFor(() -> "Comment Posted!".equals(ShadowToast.getTextOfLatestToast()));
		// After a successful post the page starts itself again and finishes, so the reloaded list
		// comes from a fresh fetch and shows the new comment after the one already there.
		CommentsPage reloaded = open(CommentsPage.class, started(page));
		View comment = row((ListView) reloaded.findViewById(R.id.comments_list), 1);
		assertEquals("Ana", text(comment, R.id.comment_sender_name));
		assertEquals("Great news", text(comment, R.id.comment_body));
		// The time is checked only for its yyyy-MM-dd HH:mm shape, not its value.
		assertTrue(text(comment, R.id.comment_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		assertTrue(page.isFinishing());
	}

	@Test
	public void aPostNeedsTwoCharactersOfNameAndComment() throws Exception {
		CommentsPage page = comments();
		// A one-character name, then a one-character comment, each fail the check, while a
		// two-character comment passes it below, so two characters is the lower bound.
		post(page, "A", "Great news");
		assertEquals("You have to fill your name and comment!", ShadowToast.getTextOfLatestToast());
		post(page, "Ana", "!");
		assertEquals("You have to fill your name and comment!", ShadowToast.getTextOfLatestToast());
		// Running pending main-thread work shows that neither rejected post went on to restart the
		// page.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(page).getNextStartedActivity());

		// With the server stopped, a valid post reaches the network and fails, which surfaces as
		// the error toast.
		server.stop();
		post(page, "Ana", "ok");
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Error contacting VCF News servers"));
	}

	@Test
	public void clearRefreshAndBack() throws Exception {
		CommentsPage page = comments();
		page.ET.setText("half a thought");
		page.clear.performClick();
		assertEquals("", page.ET.getText().toString());

		page.refresh.performClick();
		assertEquals(CommentsPage.class.getName(), started(page).getComponent().getClassName());

		page.back.performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void sharingAnArticleSignsInAndPostsItsLinkAndImage() throws Exception {
		ArticlePage article = article();
		article.findViewById(R.id.facebook_share).performClick();
		FacebookShare share = open(FacebookShare.class, started(article));
		ShadowLog.clear();
		share.findViewById(R.id.FacebookShareButton).performClick();

		assertEquals("Message posted to your facebook wall!", ShadowToast.getTextOfLatestToast());
		assertTrue(share.isFinishing());
		String posted = ShadowLog.getLogsForTag("Facebook").get(0).msg;
		assertTrue(posted.contains("link=http://news-comments.example/articles/103.html"));
		assertTrue(posted.contains("picture=http://news-comments.example/images/article3.png"));

		article.findViewById(R.id.facebook_share).performClick();
		FacebookShare declined = open(FacebookShare.class, started(article));
		declined.findViewById(R.id.FacebookShareNotButton).performClick();
		assertTrue(declined.isFinishing());
	}
}
