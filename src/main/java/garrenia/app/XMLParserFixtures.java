/*
 * Fetches the fixtures XML through WebServiceFixtures with the fixed argument "a" and parses it
 * with a FixturesHandler into FA. Each call to parseServiceResponse fetches again and replaces FA.
 * Before the first call, returnFixtures gives the empty list created with the object.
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

public class XMLParserFixtures 
{
	final String tag = "Result";
	public String xml = null;
	public ArrayList<Fixtures> FA = new ArrayList<Fixtures>();
	WebServiceFixtures WS = new WebServiceFixtures();	
	
	private XMLReader initializeReader() throws ParserConfigurationException, SAXException
	{
		SAXParserFactory factory = SAXParserFactory.newInstance();
		SAXParser parser = factory.newSAXParser();
		XMLReader xmlreader = parser.getXMLReader();
		WS.callWebService("a");
		
		// The raw response is kept in the public xml field and is also the text fed to the parser.
		xml = WS.returnResult();
		return xmlreader;
	}
	public void parseServiceResponse()
	{
		try
		{
			XMLReader xmlreader = initializeReader();
			FixturesHandler serviceHandler = new FixturesHandler();
			xmlreader.setContentHandler(serviceHandler);
			// On any failure the error is printed and FA is left null, which VCF reports as a
			// failed load.
			xmlreader.parse(new InputSource(new StringReader(xml)));
			
			FA = serviceHandler.retrieveFixtures();
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			FA = null;
		}
	}
	public ArrayList<Fixtures> returnFixtures()
	{
		return FA;
	}
}
