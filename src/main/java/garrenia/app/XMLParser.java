/*
 * Fetches one XML response through WebService and parses it with a DataHandler into English and
 * Spanish article lists. initializeReader both builds the reader and makes the service call,
 * storing the response in xml as a side effect. Until parseServiceResponse runs, the return
 * methods give the empty lists created with the object.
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

public class XMLParser 
{
	final String tag = "Result";
	public String xml = null;
	public ArrayList<Articles> AT = new ArrayList<Articles>();
	public ArrayList<ArticlesSpanish> ATS = new ArrayList<ArticlesSpanish>();
	WebService WS = new WebService();	
	
	private XMLReader initializeReader() throws ParserConfigurationException, SAXException
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		XMLReader xmlreader = parser.getXMLReader();
		// The service is always called with the fixed argument "a", and its result must be read
		// before parsing starts.
		WS.callWebService("a");
		
		xml = WS.returnResult();
		return xmlreader;
	}
	public void parseServiceResponse()
	{
		try
		{
			XMLReader xmlreader = initializeReader();
			DataHandler serviceHandler = new DataHandler();
			xmlreader.setContentHandler(serviceHandler);
			// Any failure, including in the call, is printed and leaves AT and ATS null, which
			// the callers report as a failed load.
			xmlreader.parse(new InputSource(new StringReader(xml)));
			
			// Both lists are replaced only after the whole document has parsed, so a failed parse
			// never leaves one list fresh and the other stale.
			AT = serviceHandler.retrieveArticles();
			ATS = serviceHandler.retrieveSpanishArticles();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			AT = null;
			ATS = null;
		}
	}
	public ArrayList<Articles> returnArticles()
	{
		return AT;
	}
	
	public ArrayList<ArticlesSpanish> returnArticlesSpanish()
	{
		return ATS;
	}
}
