/*
 * SAX handler that turns the fixtures XML into a list of Fixtures objects. startElement clears the
 * text buffer and raises a flag for the section being entered; characters collects text;
 * endElement acts on each closing tag using that text and the flags. Scorer and card entries are
 * appended to the current Fixtures, while counters carried from one fixture to the next produce
 * each fixture's entry count and index. Call retrieveFixtures once parsing ends.
 */
package garrenia.app;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FixturesHandler extends DefaultHandler {
	
	private ArrayList<Fixtures> FA;
	
	private Fixtures fixtures;
	/**
	 * Number of scorers_against blocks closed so far in the whole document; only the first one
	 * gets index 0.
	 */
	private int scorer_blocks;
	
	/**
	 * Holds only the text gathered since the most recent start tag, because it is cleared only in
	 * startElement.
	 */
	private StringBuffer buffer = new StringBuffer();
	private boolean is_scorer_for = false;
	private boolean is_scorer_against = false;
	private boolean is_card_for = false;
	private boolean is_card_against = false;
	public boolean is_standings=false;
	private int card_blocks=0;
	
	public int counter_cards=0;
	public int index_cards=0;
	/**
	 * Scorer entries in the current fixture, from both sides; reset when its scorers_against block
	 * closes.
	 */
	public int counter_scorers=0;
	public int index_scorers=0;
	/**
	 * Running total of scorer entries across every fixture parsed so far.
	 */
	public int overall_counter=0;
	
	public boolean is_video = false;
	public boolean is_spanish = false;



	 @Override
	 public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		
		buffer.setLength(0);
	    if (localName.equals("xml")) {
	    		
	    		// The list is created at the root element, so retrieveFixtures returns null if no
	    		// xml element was seen.
	    		FA=new ArrayList<Fixtures>();
	    		
	    } 
	    else if(localName.equals("fixture"))
	    {
	    		fixtures=new Fixtures();
	    }
	    else if (localName.equals("scorers_for"))
	    {
	    		is_scorer_for=true;
	    		
	    }
	    else if (localName.equals("scorers_against"))
	    {
	    		is_scorer_against=true;
	    		
	    }
	    else if (localName.equals("cards_for"))
	    {
	    		is_card_for=true;
	    }
	    else if (localName.equals("cards_against"))
	    {
	    		is_card_against=true;
	    }
	    
	 }
	 
	 @Override
	 public void endElement( String uri, String localName, String qName ) throws SAXException
	 {
		 if (localName.equals("fixture"))
		 {
			 
			    FA.add(fixtures);
			
		 }
		 else if(localName.equals("scorers_against"))
		 {
			 // Closing scorers_against ends a fixture's scorer section, so each fixture needs this
			 // block or its count carries into the next fixture. Example: fixtures with 2 and then
			 // 3 entries get index 0 and then 5, and the detail screen steps back 3 from 5 to
			 // start at 2.
			 fixtures.setCounterScorers(counter_scorers);
			 overall_counter=overall_counter+counter_scorers;
			 scorer_blocks+=1;
			 if (scorer_blocks == 1  )
			 {
				 fixtures.setIndexScorers(0); 
			 }
			 else 
			 {
				 fixtures.setIndexScorers(overall_counter);
			 }
			 counter_scorers=0;
			 is_scorer_against=false;
		 }
		 else if (localName.equals("scorers_for"))
		 {
			is_scorer_for=false;
		}
		 else if (localName.equals("cards_for"))
		 {
			is_card_for=false;
		 }
		 else if (localName.equals("fixture_date"))
		 {
			 if((buffer.toString().length())>0)
			 {
			   fixtures.setFixtureDate(buffer.toString());
			 }
		  }
		 else if(localName.equals("league_type"))
		 {
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setLeagueType(buffer.toString());
			 }
		 }
		 else if(localName.equals("fixture_result"))
		 {
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setFixtureResult(buffer.toString());
			 }
		 }
		 else if(localName.equals("goal_scorer_for"))
		 {
			 // Side entries are appended even when the scorer text is empty. Name and minute below
			 // are appended only for non-empty text; "NONE" has neither, so it gets empty ones to
			 // keep the three lists in step.
			 if (buffer.toString().equals("NONE"))
			 {
				 fixtures.setScorerSide("NONE");
				 fixtures.setScorerName("");
				 fixtures.setScorerMinute("");
			 }
			 else
				 fixtures.setScorerSide("Valencia");
			 counter_scorers++;
		 }
		 else if(localName.equals("name") && (is_scorer_for))
		 {
			 // The flags only choose the branch; both sides append to the same scorer_name and
			 // scorer_minute lists, and scorer_side tells them apart.
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setScorerName(buffer.toString());
				 
			 }
		 }
		 else if(localName.equals("time") && (is_scorer_for))
		 {
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setScorerMinute(buffer.toString());
			 }
		 }
		 
		 else if(localName.equals("goal_scorer_against"))
		 {
			 // Against-side goals always append the side "Other"; there is no NONE case here, so
			 // the name and time children supply the other two list entries.
			 fixtures.setScorerSide("Other");
			 counter_scorers++;
		 }
		 else if(localName.equals("name") && (is_scorer_against))
		 {
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setScorerName(buffer.toString());
			 }
		 }

		 else if(localName.equals("time") && (is_scorer_against))
		 {	 
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setScorerMinute(buffer.toString());
			 }
		 }
		 
		 
		 else if(localName.equals("card_color_for") && (is_card_for))
		 {
			 // Side and colour are appended under the same non-empty test, which keeps card_side
			 // and card_color in step.
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setCardSide("Valencia");
			 }
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setCardColor(buffer.toString());
				 counter_cards++;
			 }
		 }

		 else if(localName.equals("card_color_for") && (is_card_against))
		 {	 
			 // is_card_for is cleared when cards_for ends, so inside cards_against this branch,
			 // not the one above, handles card_color_for.
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setCardSide("Other");
				 fixtures.setCardColor(buffer.toString());
				 counter_cards++;
			 }
		 }

		 else if(localName.equals("card_taker_for"))
		 {
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setCardTaker(buffer.toString());
			 }
		 }
		 else if(localName.equals("card_taker_time"))
		 {	 
			 if (buffer.toString().length()>0)
			 {
				 fixtures.setCardMinute(buffer.toString());
			 }
		 }

		 else if(localName.equals("cards_against"))
		 {	 
			 is_card_against=false;
			 card_blocks++;
			 // The card index is this fixture's own card count, not a running total like the
			 // scorer index; the first cards_against block in the document gets 0 instead.
			 index_cards=counter_cards;
			 fixtures.setCounterCards(counter_cards);
			 if ((card_blocks == 1))
			 {
				 fixtures.setIndexCards(0); 
			 }
			 else 
				 fixtures.setIndexCards(index_cards);
			 index_cards=0;
			 counter_cards=0;
		 }
	
	 }
	 
	     

	 @Override
	public void characters(char[] ch, int start, int length) {
	    // SAX may deliver one element's text over several calls, so the text is appended rather
	    // than assigned.
	    buffer.append(ch, start, length);
	}
	 
	 public ArrayList<Fixtures> retrieveFixtures()
	  {
	     return FA;	
	  }
	 
	
}
