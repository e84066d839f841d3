/*
 * Builds a list of Goals from video entries in an XML document as a SAX handler. Each opening tag
 * clears the text buffer and characters appends to it. An "xml" element creates the list, "videos"
 * turns on a flag that gates the field elements, and each "video" makes a Goals that is added when
 * it closes. Name, type and link are copied only when their text is not empty.
 */
package garrenia.app;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class VideosHandler extends DefaultHandler 
{
	private ArrayList<Goals> GA;
	private Goals goals;
	private StringBuffer buffer = new StringBuffer();
	public  boolean is_video = false;
	
	public VideosHandler()
	{
		
	}
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
	{
		buffer.setLength(0);
		if (localName.equals("xml"))
		{
			GA = new ArrayList<Goals>();
		}
		else if (localName.equals("videos"))
		{
			is_video = true;
		}
		else if (localName.equals("video"))
		{
			goals = new Goals();
		}
	}
	public void  endElement(String uri, String localName, String qName) throws SAXException
	{
		if (localName.equals("video"))
		{
			GA.add(goals);
		}
		else if(localName.equals("videos"))
		{
			is_video = false;
		}
		else if (localName.equals("name") && is_video)
		{
			// Empty text is skipped, so the Goals keeps whatever value it had for that field.
			if (buffer.toString().length() > 0)	goals.setVideoTitle(buffer.toString());
		}
		else if (localName.equals("type") && is_video)
		{
			if (buffer.toString().length() > 0) goals.setVideoType(buffer.toString());
		}
		else if (localName.equals("link") && is_video)
		{
			if (buffer.toString().length() > 0)	goals.setVideoLinks(buffer.toString());
		}
	}
	public void characters(char[] ch, int start, int length) 
	{
		this.buffer.append(ch, start, length);
	}
	public ArrayList<Goals> retrieveGoals() 
	{
		return GA;
	}
}
