package garrenia.app;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Fetches one feed of the news server as text. Each feed's client names its file; the parameter
 * of callWebService only matters to a feed that takes one.
 */
public class WebService {
	static final String SERVER = "http://news-comments.example/";
	final String feed;
	String result = null;

	public WebService() {
		this("news.xml");
	}

	WebService(String feed) {
		this.feed = feed;
	}

	String address(String parameter) {
		return SERVER + feed;
	}

	/**
	 * On any failure, an error status included, the result is null.
	 */
	public void callWebService(String parameter) {
		result = null;
		HttpClient httpclient = new DefaultHttpClient();
		try {
			result = httpclient.execute(new HttpGet(address(parameter)), new BasicResponseHandler());
		} catch (IOException e) {
			e.printStackTrace();
		}
		httpclient.getConnectionManager().shutdown();
	}

	public String returnResult() {
		return result;
	}

	/**
	 * Fetches the feed and runs the handler over it, for the parsers of the other feeds. Returns
	 * false, after printing the error, when the fetch or the parse fails.
	 */
	boolean parse(DefaultHandler handler) {
		callWebService("a");
		if (result == null) {
			return false;
		}
		try {
			XMLReader xmlreader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
			xmlreader.setContentHandler(handler);
			xmlreader.parse(new InputSource(new StringReader(result)));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
