/*
 * SAX handler that turns one XML feed into three lists: match fixtures, articles, and
 * Spanish-language articles. startElement clears a shared text buffer and either creates the
 * object about to be filled or raises a flag for the section being entered. characters collects
 * element text into that buffer, and endElement hands the buffered text to the current object,
 * using the flags to choose the target. Finished fixtures and articles are appended at their
 * closing tags, and the lists are read through the retrieve methods once parsing ends. Goal and
 * card entries are counted per section, so each fixture records how many entries it has and an
 * index value.
 */
package garrenia.app;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DataHandler extends DefaultHandler {
	
	/**
	 * Result lists, which exist only after the root xml element starts; a second root element
	 * would replace them with empty lists.
	 */
	private ArrayList<Fixtures> FA;	
	private ArrayList<Articles> AT;	
	private ArrayList<ArticlesSpanish> ATS;	
	/**
	 * Objects being filled right now; each is replaced at its opening tag, so field tags always
	 * write into the most recently started fixture or article.
	 */
	private Fixtures fixtures;
	private Articles articles;
	private ArticlesSpanish articlesSpanish;
	/**
	 * Text of the current element; it is cleared at every start tag, so an end handler sees only
	 * the text that followed the latest start tag.
	 */
	private StringBuffer buffer = new StringBuffer();
	//we create these booleans in order to keep track of the element inside which we are
	private boolean is_scorer_for = false;
	private boolean is_scorer_against = false;
	private boolean is_card_for = false;
	private boolean is_card_against = false;
	/**
	 * While true, the next closing article tag is skipped instead of added, and the flag is then
	 * reset; this handler never sets it to true itself.
	 */
	public boolean is_standings = false;
	//the following ints are used by the sax parser to count objects
        private int scorer_blocks;
	private int card_blocks = 0;
	/**
	 * Cards seen in the current card sections; reset only when cards_against closes.
	 */
	public int counter_cards = 0;
	public int index_cards = 0;
	/**
	 * Goal entries since the last scorers_against close, covering both the for and against
	 * sections of one fixture.
	 */
	public int counter_scorers = 0;
	public int index_scorers = 0;
	/**
	 * Running total of goal entries across all fixtures parsed so far; it is never reset.
	 */
	public int overall_counter = 0;
	public boolean is_video = false;
	/**
	 * Routes the shared article tags (title, image, header and so on) to the Spanish article while
	 * its element is open.
	 */
	public boolean is_spanish = false;
	
	 //this gets called whenever an element is found
	 public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
	     buffer.setLength(0);	     
	     if (localName.equals("xml")) {	         
		         FA = new ArrayList<Fixtures>(); 
		         AT = new ArrayList<Articles>();
		         ATS = new ArrayList<ArticlesSpanish>();
	         }	 
	     else if (localName.equals("fixture")) {	         
	         fixtures = new Fixtures();
	         }
	    else if (localName.equals("article")) {	         
		         articles = new Articles();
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
	    else if (localName.equals("article_spanish")) {	         
		         articlesSpanish = new ArticlesSpanish();
		         // Stays true until article_spanish closes, so every article field inside it goes
		         // to articlesSpanish instead of articles.
		         is_spanish = true;
		    }
		}	     
	     
	 public void endElement(String uri, String localName, String qName) throws SAXException { 
	     //add the elements to each Array List
		if (localName.equals("fixture")) {	             	             
			 // Adds the same object that the field tags filled since the fixture start tag; the
			 // next fixture start creates a new one.
			 FA.add(fixtures);
	    }		
		else if (localName.equals("article_spanish")) {	             	             
   			 ATS.add(articlesSpanish);
   			 // Cleared after adding so that later article fields go to the English article again.
   			 is_spanish = false;
   	    }
	     //we need to leave out the article tag in the standings
	     else if (localName.equals("article")) {
		 	// A standings article is consumed here without being stored, and only one article is
		 	// skipped per time the flag is set.
		 	if(is_standings){
		 		is_standings = false;
		 	}
		 	else{
			 AT.add(articles); 
		 	}
	     }	
	     //when its time to stop counting the goal or card takers, we change some values and then start another count
	     //we keep track of how many goals or cards where taken in order to parse it apart in the fixture activity
	     else if (localName.equals("scorers_against")) {	             	             
	    	// Example: with 3 goals in the first fixture and 2 in the second, the first gets count
	    	// 3 and index 0, and the second gets count 2 and index 5, because the total is updated
	    	// before the index is set.
	    	overall_counter =  overall_counter + counter_scorers;
	        fixtures.setCounterScorers(counter_scorers);
	    	scorer_blocks = scorer_blocks + 1;
	    	if(scorer_blocks == 1){
	    		fixtures.setIndexScorers(0);
	    	}
	    	else{
	    		fixtures.setIndexScorers(overall_counter);
	    	}
	    	 // Resetting here, not at scorers_for, is what makes the count include both sides'
	    	 // entries.
	    	 counter_scorers = 0;
	    	is_scorer_against = false;
		    } 
	    else if (localName.equals("scorers_for")) {	             	             
	        is_scorer_for = false;
	    } 
	    else if (localName.equals("cards_for")) {	             	             
		        is_card_for = false;
		 } 	    
	    else if (localName.equals("title")) {	
		        if(is_spanish){
		        	articlesSpanish.setArticleTitle(buffer.toString());
		        }
		        else{
		     	  articles.setArticleTitle(buffer.toString());
		        }
		 }	     
	    else if (localName.equals("image")) {	             	             
		        if(is_spanish){
		        	articlesSpanish.setArticleImage(buffer.toString());
		        }
		        else{
		     	  articles.setArticleImage(buffer.toString());
		        }
		 	    }
	    else if (localName.equals("header")) {	             	             
		    	if(is_spanish){
		        	articlesSpanish.setArticleHeader(buffer.toString());
		        }
		        else{
		     	  articles.setArticleHeader(buffer.toString());
		        }
		 	}
	    else if (localName.equals("article_text")) {	             	             
		    	if(is_spanish){
		        	articlesSpanish.setArticleText(buffer.toString());
		        }
		        else{
		     	  articles.setArticleText(buffer.toString());
		        }
		 	}
	    else if (localName.equals("article_date")) {	 	             			        			 	
	    	if(is_spanish){
	    	articlesSpanish.setArticleDate(buffer.toString());
		    }
		    else{
		     	articles.setArticleDate(buffer.toString());
		    }
		}
	    else if (localName.equals("id")) {	 	             			        			 	
	    	if(is_spanish){
	    	articlesSpanish.setArticleId(buffer.toString());
	    	  }
		    else{
		     	articles.setArticleID(buffer.toString());
		    }
		}
	    else if (localName.equals("source_name")) {	 	             			        			 	
	    	if(is_spanish){
	    	articlesSpanish.setArticleSourceName(buffer.toString());
			}
	    	else{
		     	articles.setArticleSourceName(buffer.toString());
		    }
		}			        
	    else if (localName.equals("source_link")) {	 	             			        			 	
	    	if(is_spanish){
	    	articlesSpanish.setArticleSourceLink(buffer.toString());
			}
	    	else{
	    	articles.setArticleSourceLink(buffer.toString());
		    }
		}
	    else if (localName.equals("fixture_date")) {	 	             			        			 	
	        // Empty text is skipped, so an empty tag leaves the fixture's earlier value unchanged.
	        if(buffer.toString().length() > 0){
	        	fixtures.setFixtureDate(buffer.toString());
	    	}
		}
	    else if (localName.equals("league_type")) {	 	             			        			 	
	        if(buffer.toString().length() > 0){
	        	fixtures.setLeagueType(buffer.toString());
	    	}
		}
	    else if (localName.equals("fixture_result")) {	 	             			        			 	
	        if(buffer.toString().length() > 0){
	        fixtures.setFixtureResult(buffer.toString());
	    	}
		}
	    else if (localName.equals("goal_scorer_for")) {	 	             			        			 	
	        // "NONE" has no name or minute, so it gets empty ones to keep the three lists in step.
	        if(buffer.toString().equals("NONE")){
	        	fixtures.setScorerSide("NONE");
	        	fixtures.setScorerName("");
	        	fixtures.setScorerMinute("");
	    	}
	        else{
	        	// Every entry that is not NONE is tagged with this fixed side label; the name and
	        	// minute come from the separate name and time handlers.
	        	fixtures.setScorerSide("Valencia");
	        }
	        // NONE entries are counted as well, so the count matches the three entries added to
	        // the lists.
	        counter_scorers = counter_scorers + 1;
		}
	    else if ((localName.equals("name")) && (is_scorer_for == true)) {	 	             			        			 	
	        if(buffer.toString().length() > 0){
	        fixtures.setScorerName(buffer.toString());
	    	}
		}
	    else if ((localName.equals("time")) && (is_scorer_for == true)) {	 	             			        			 	
	        if(buffer.toString().length() > 0){
	        fixtures.setScorerMinute(buffer.toString());
	    	}
		}
	    else if (localName.equals("goal_scorer_against")) {	 	             			        			 	
	        fixtures.setScorerSide("Other");
	        counter_scorers = counter_scorers + 1;
		}
	    else if ((localName.equals("name")) && (is_scorer_against == true)) {	 	             			        			 	
	        if(buffer.toString().length() > 0){
	        fixtures.setScorerName(buffer.toString());
	    	}
		}
	    else if ((localName.equals("time")) && (is_scorer_against == true)) {	 	             			        			 	
	        if(buffer.toString().length() > 0){
	        fixtures.setScorerMinute(buffer.toString());
	    	}
		}
	    else if ((localName.equals("card_color_for")) && (is_card_for == true)) {	 	             			        			 	
	        // The color is stored and the count raised only for non-empty text, so empty card tags
	        // add nothing.
	        if(buffer.toString().length() > 0){
	        fixtures.setCardSide("Valencia");
	        }
	        if(buffer.toString().length() > 0){
	        fixtures.setCardColor(buffer.toString());
	        counter_cards = counter_cards + 1;
	    	}
		}
	    else if ((localName.equals("card_color_for")) && (is_card_against == true)) {	 	             			        			 	
	        if(buffer.toString().length() > 0){
	        fixtures.setCardSide("Other");
	        fixtures.setCardColor(buffer.toString());
	        counter_cards = counter_cards + 1;
	    	}
		}
	    else if (localName.equals("card_taker_for")) {	 	             			        			 	
	        if(buffer.toString().length() > 0){
	        fixtures.setCardTaker(buffer.toString());
	    	}
		}
	    else if (localName.equals("card_taker_time")) {	 	             			        			 	
	        if(buffer.toString().length() > 0){
	        fixtures.setCardMinute(buffer.toString());
	    	}
		}
	    else if (localName.equals("cards_against")) {	 	             			        			 	
	        // Example: with 2 cards in the first fixture and 3 in the second, the first gets count
	        // 2 and index 0. The second gets count 3 and index 3, because index_cards takes only
	        // the current block's count.
	        is_card_against = false;
	        card_blocks = card_blocks + 1;
	        index_cards = counter_cards;
	        fixtures.setCounterCards(counter_cards);
	    	if(card_blocks == 1){
	    		fixtures.setIndexCards(0);
	    	}
	    	else{
	    		fixtures.setIndexCards(index_cards);
	    	}
	    	index_cards = 0;
	        counter_cards = 0;
		}
	} 
	     
	/**
	 * The parser may deliver one element's text in several chunks, so the chunks are appended
	 * rather than assigned.
	 */
	public void characters(char[] ch, int start, int length) { 
		this.buffer.append(ch,start,length);
	    } 
	     	     
	/**
	 * Returns null if the feed had no xml root element, because the lists are created only there.
	 */
	public ArrayList<Fixtures> retrieveFixtures() {	         
		   return FA; 
		   }
	
	public ArrayList<Articles> retrieveArticles() {	         
		   return AT; 
		   } 
	
	public ArrayList<ArticlesSpanish> retrieveSpanishArticles() {	         
		   return ATS; 
		   } 
}
