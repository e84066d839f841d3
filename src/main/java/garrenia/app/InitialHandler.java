package garrenia.app;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for the next-match feed: <next_match> holds the match text, which may carry its
 * kick-off after "TIME", and <next_match_date> its date as yyyy-MM-dd. Both go into the
 * InitialClass, text first and date second, only when the feed has both.
 */
public class InitialHandler extends DefaultHandler {

	private InitialClass initial;
	private String text, date;
	private StringBuffer buffer = new StringBuffer();

	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		buffer.setLength(0);
		if (localName.equals("xml")) {
			initial = new InitialClass();
		}
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (localName.equals("next_match")) {
			text = buffer.toString();
		}
		else if (localName.equals("next_match_date")) {
			date = buffer.toString();
		}
		else if (localName.equals("xml") && text != null && date != null) {
			initial.setText(text);
			initial.setText(date);
		}
	}

	public void characters(char[] ch, int start, int length) {
		this.buffer.append(ch, start, length);
	}

	public InitialClass retrieveText() {
		return initial;
	}
}
