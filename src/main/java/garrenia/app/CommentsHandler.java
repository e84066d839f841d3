package garrenia.app;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for one article's comments: one Comments per <comment>, with its <name>,
 * <content> and <time>, in document order.
 */
public class CommentsHandler extends DefaultHandler {

	private ArrayList<Comments> CA;
	private Comments comment;
	private StringBuffer buffer = new StringBuffer();

	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		buffer.setLength(0);
		if (localName.equals("xml")) {
			// Without an xml element returnComments gives null.
			CA = new ArrayList<Comments>();
		}
		else if (localName.equals("comment")) {
			comment = new Comments();
		}
	}

	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (localName.equals("comment")) {
			CA.add(comment);
		}
		else if (localName.equals("name")) {
			comment.setCommenter(buffer.toString());
		}
		else if (localName.equals("content")) {
			comment.setComment(buffer.toString());
		}
		else if (localName.equals("time")) {
			comment.setWhen(buffer.toString());
		}
	}

	public void characters(char[] ch, int start, int length) {
		this.buffer.append(ch, start, length);
	}

	public ArrayList<Comments> returnComments() {
		return CA;
	}
}
