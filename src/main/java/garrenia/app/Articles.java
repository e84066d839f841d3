/*
 * Holds one article's eight text values (title, header, body text, image, date, source name,
 * source link and id) as public strings, each with a setter and a getter. Values are stored
 * exactly as given, with no checks or conversion, so any field that is never set reads back as
 * null.
 */
package garrenia.app;

// Simple Java class
public class Articles {
	public String article_title, article_header, article_text, article_image,
			article_date, article_sourceLink, article_sourceName, article_id;

	public void setArticleTitle(String title) {
		article_title = title;
	}

	public void setArticleImage(String image) {
		article_image = image;
	}

	public void setArticleHeader(String header) {
		article_header = header;
	}

	public void setArticleText(String text) {
		article_text = text;
	}

	public void setArticleDate(String date) {
		article_date = date;
	}

	public void setArticleSourceName(String source_name) {
		article_sourceName = source_name;
	}

	public void setArticleSourceLink(String source_link) {
		article_sourceLink = source_link;
	}

	/**
	 * The setter is spelled setArticleID but the getter is getArticleId, so callers must use each
	 * name exactly as it is written.
	 */
	public void setArticleID(String id) {
		article_id = id;
	}

	public String getArticleTitle() {
		return article_title;
	}

	public String getArticleImage() {
		return article_image;
	}

	public String getArticleHeader() {
		return article_header;
	}

	public String getArticleText() {
		return article_text;
	}

	public String getArticleDate() {
		return article_date;
	}

	public String getArticleSourceName() {
		return article_sourceName;
	}

	public String getArticleSourceLink() {
		return article_sourceLink;
	}

	public String getArticleId() {
		return article_id;
	}
}
