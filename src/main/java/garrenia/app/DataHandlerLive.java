/*
 * SAX handler that fills a single LiveScore object from a live-match XML feed. The object is
 * created when the root xml element starts. startElement clears the text buffer and raises a flag
 * when a scorer or card section opens. endElement passes the buffered text to the matching setter,
 * using those flags to tell the two teams apart, because both sides share the same child tag
 * names. The result is read with retrieveLiveScores after parsing.
 */
package garrenia.app;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DataHandlerLive extends DefaultHandler {
	
	/**
	 * Null until the root xml element starts, so retrieveLiveScores returns null for a feed
	 * without it.
	 */
	private LiveScore livescore;	
	/**
	 * Holds only the text that followed the latest start tag, since every start tag clears it.
	 */
	private StringBuffer buffer = new StringBuffer();
	//we create these booleans in order to keep track of the element inside which we are
	private boolean is_scorer_for = false;
	private boolean is_scorer_against = false;
	private boolean is_card_for = false;
	private boolean is_card_against = false;

	
	 //this gets called whenever an element is found
	 public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
	     buffer.setLength(0);	     
	     if (localName.equals("xml")) {	         
	         livescore = new LiveScore();		
	         }	
	     else if(localName.equals("live_score")){
	    	 
	     }
	     else if (localName.equals("game")) {	
	    	 
	         }	 
	    else if (localName.equals("scorers_for")) {	         
		         is_scorer_for = true;
		         }
	    else if (localName.equals("scorers_against")) {	         
		         is_scorer_against = true;
		    }
	    else if (localName.equals("cards_for")) {	         
		         is_card_for = true;
		    }
	    else if (localName.equals("cards_against")) {	         
		         is_card_against = true;
		    }
		}	     
	     
	 public void endElement(String uri, String localName, String qName) throws SAXException { 
	     //store the element values in the live score object
		 if(localName.equals("scorers_for")) {
		        is_scorer_for = false;
		    } 
		    else if(localName.equals("scorers_against")) {
		        is_scorer_against = false;
		    } 
		    else if (localName.equals("cards_for")) {
			        is_card_for = false;
			 } 	    
		    else if (localName.equals("cards_against")) {	             	             
			        is_card_against = false;
			 }		    
		    else if (localName.equals("team_against")) {	 	             			        			 	
		        // Unlike the fixture handler, no empty-text check is made, so an empty tag stores
		        // an empty string.
		        livescore.setTeamAgainst(buffer.toString());
			}
		    else if (localName.equals("home_or_away")) {	 	             			        			 	
		        livescore.setHomeOrAway(buffer.toString());
			}
		    else if (localName.equals("league_type")) {	 	             			        			 	
		        livescore.setLeagueType(buffer.toString());
			}   
		    else if (localName.equals("real_time_result")) {	 	             			        			 	
		        livescore.setRealTimeResult(buffer.toString());
			}
		    else if (localName.equals("minute")) {	 	             			        			 	
		        livescore.setMinute(buffer.toString());
			}
		    else if ((localName.equals("name")) && (is_scorer_for == true)) {	 	             			        			 	
		        livescore.setScorerForName(buffer.toString());
			}
		    else if ((localName.equals("time")) && (is_scorer_for == true)) {	 	             			        			 	
		        livescore.setScorerForTime(buffer.toString());
			}
		    else if ((localName.equals("name")) && (is_scorer_against == true)) {	 	             			        			 	
		    	livescore.setScorerAgainstName(buffer.toString());
			}
		    else if ((localName.equals("time")) && (is_scorer_against == true)) {	 	             			        			 	
		    	livescore.setScorerAgainstTime(buffer.toString());
			}
		    else if ((localName.equals("card_color_for")) && (is_card_for == true)) {	 	             			        			 	
		    	livescore.setCardForColor(buffer.toString());
			}
		    else if ((localName.equals("card_taker_for")) && (is_card_for == true)) {	 	             			        			 	
		    	livescore.setCardForName(buffer.toString());
			}
		    else if ((localName.equals("card_taker_time")) && (is_card_for == true)) {	 	             			        			 	
		    	livescore.setCardForTime(buffer.toString());
			}
		    else if ((localName.equals("card_color_for")) && (is_card_against == true)) {	 	             			        			 	
		    	livescore.setCardAgainstColor(buffer.toString());
			}
		    else if ((localName.equals("card_taker_for")) && (is_card_against == true)) {	 	             			        			 	
		    	livescore.setCardAgainstName(buffer.toString());
			}
		    else if ((localName.equals("card_taker_time")) && (is_card_against == true)) {	 	             			        			 	
		    	livescore.setCardAgainstTime(buffer.toString());
		}
	} 
	     
	public void characters(char[] ch, int start, int length) { 
		// Text can arrive in several chunks per element, so it is appended.
		this.buffer.append(ch,start,length);
	    } 
	     	     
	/**
	 * Returns the object filled during the last parse.
	 */
	public LiveScore retrieveLiveScores() {	         
		   return livescore; 
		   }
}
