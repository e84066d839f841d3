package garrenia.app;

import java.net.URLEncoder;

/**
 * The comments of one article: callWebService takes the article's id.
 */
public class WebServiceComments extends WebService {

	public WebServiceComments() {
		super("comments.xml");
	}

	@Override
	String address(String id) {
		return SERVER + feed + "?article_id=" + URLEncoder.encode(id);
	}
}
