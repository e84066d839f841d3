/*
 * Turns an XML league table into a list of Standings as a SAX content handler. startElement clears
 * one shared text buffer at every opening tag and characters appends to it, so when a leaf element
 * closes the buffer holds just its text. An element named "xml" creates the list, each "standing"
 * starts a new Standings that the field elements fill, and the closing "standing" appends it.
 * retrieveStandings hands back the list once parsing ends.
 */
package garrenia.app;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class StandingsHandler extends DefaultHandler 
{
	/**
	 * Created only when an element with local name "xml" opens, so that element must enclose the
	 * standings; otherwise retrieveStandings returns null.
	 */
	private ArrayList<Standings> SA;
	private Standings standings;
	private StringBuffer buffer = new StringBuffer();
	public  boolean is_standings = false, is_standing = false;
	
	public StandingsHandler()
	{
		
	}
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException
	{
		// Reset on every opening tag, so text from earlier elements does not leak into the next
		// field.
		buffer.setLength(0);
		if (localName.equals("xml"))
		{
			SA = new ArrayList<Standings>();
		}
		else if (localName.equals("standing"))
		{
			standings = new Standings();
			// Field elements are copied only while this flag is set, so a same-named tag outside a
			// standing is ignored.
			is_standing = true;
		}
	}
	public void  endElement(String uri, String localName, String qName) throws SAXException
	{
		if (localName.equals("standing"))
		{
			SA.add(standings);
			is_standing = false;
		}
		else if (localName.equals("name") && is_standing)
		{
			standings.setName(buffer.toString());
		}
		else if (localName.equals("games_played") && is_standing)
		{
			standings.setGamesPlayed(buffer.toString());
		}
		else if (localName.equals("games_won") && is_standing)
		{
			standings.setGamesWon(buffer.toString());
		}
		else if (localName.equals("games_drawn") && is_standing)
		{
			standings.setGamesDrawn(buffer.toString());
		}
		else if (localName.equals("games_lost") && is_standing)
		{
			standings.setGamesLost(buffer.toString());
		}
		else if (localName.equals("goals_scored") && is_standing)
		{
			standings.setGoalsScored(buffer.toString());
		}
		else if (localName.equals("goals_against") && is_standing)
		{
			standings.setGoalsAgainst(buffer.toString());
		}
		else if (localName.equals("points") && is_standing)
		{
			standings.setPoints(buffer.toString());
		}
		else if (localName.equals("position") && is_standing)
		{
			standings.setPosition(buffer.toString());
		}
		
	}
	/**
	 * The parser may deliver one text node in several chunks, so text is appended rather than
	 * replaced.
	 */
	public void characters(char[] ch, int start, int length) 
	{
		this.buffer.append(ch, start, length);
	}
	public ArrayList<Standings> retrieveStandings() 
	{
		return SA;
	}
}
