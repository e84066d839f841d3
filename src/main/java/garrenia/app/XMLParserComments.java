/*
 * Fetches the comments for one ID through WebServiceComments and parses them with a
 * CommentsHandler into CA. setID must be called before parseServiceResponse, because
 * initializeReader passes the current ID to the service. Before any parse, returnComments gives
 * the empty list created with the object.
 */
package garrenia.app;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class XMLParserComments 
{
	final String tag = "Result";
	public String xml = null;
	public String ID = "";
	public ArrayList<Comments> CA = new ArrayList<Comments>();
	WebServiceComments WS = new WebServiceComments();	
	
	
	public void setID(String id)
	{
		ID = id;
	}
	
	private XMLReader initializeReader() throws ParserConfigurationException, SAXException
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		XMLReader xmlreader = parser.getXMLReader();
		// ID is read at call time, so a later setID affects only later parses.
		WS.callWebService(ID);
		
		xml = WS.returnResult();
		return xmlreader;
	}
	public void parseServiceResponse()
	{
		try
		{
			XMLReader xmlreader = initializeReader();
			CommentsHandler serviceHandler = new CommentsHandler();
			xmlreader.setContentHandler(serviceHandler);
			// On any failure the error is printed and CA is left null, which the callers report
			// as a failed load.
			xmlreader.parse(new InputSource(new StringReader(xml)));
			
			// Replaced only after the parse completes, so a partly read response never reaches CA.
			CA = serviceHandler.returnComments();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			CA = null;
		}
	}
	
	public ArrayList<Comments> returnComments()
	{
		return CA;
	}
}
