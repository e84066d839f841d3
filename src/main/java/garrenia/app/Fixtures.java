/*
 * Holds one fixture parsed from the XML: date, competition name and result, plus scorer and card
 * details kept as parallel string lists. The list setters append rather than replace, so each call
 * adds one entry. Entries at the same position in scorer_name, scorer_minute and scorer_side
 * describe one goal. The counter and index fields, filled by the parser, let the detail screen
 * find this fixture's entries in lists combined across fixtures.
 */
package garrenia.app;

import java.util.ArrayList;

public class Fixtures {

	public String fixture_date;
	public String league_type;
	public String fixture_result;
	/**
	 * Each list is created empty when the object is built, so the getters never return null and
	 * the set methods can append at once.
	 */
	public ArrayList<String> scorer_name=new ArrayList<String>(); 
	public ArrayList<String> scorer_minute=new ArrayList<String>(); 
	public ArrayList<String> scorer_side=new ArrayList<String>(); 
	public ArrayList<String> card_taker=new ArrayList<String>(); 
	public ArrayList<String> card_color=new ArrayList<String>(); 
	public ArrayList<String> card_minute=new ArrayList<String>(); 
	public ArrayList<String> card_side=new ArrayList<String>(); 
	
	public int counter_scorers;
	public int counter_cards;
	public int index_scorers;
	public int index_cards;
	
	

		public Fixtures()
		{

		}

		
		public String getFixtureDate() 
		{
			return fixture_date;
		}
		
		public void setFixtureDate(String Fix_Date) 
		{
		
			fixture_date=Fix_Date;
		}
		
		public String getLeagueType() 
		{
			return league_type;
		}
		
		public void setLeagueType(String league) 
		{
			league_type=league;
		}
		
		public String getFixtureResult() 
		{
			return fixture_result;
		}
		
		public void setFixtureResult(String fixResult) 
		{
			fixture_result=fixResult;
		}
		
		/**
		 * These getters return the live lists, not copies, so callers see later appends and any
		 * change they make alters this fixture.
		 */
		public ArrayList<String> getScorerName() 
		{
			return scorer_name;
		}
		
	
		public ArrayList<String> getScorerMinute() 
		{
			return scorer_minute;
		}
		
		public ArrayList<String> getScorerSide() 
		{
			return scorer_side;
		}
		
		public ArrayList<String> getCardTaker() 
		{
			return card_taker;
		}
	
		public ArrayList<String> getCardColor() 
		{
			return card_color;
		}
		
		public ArrayList<String> getCardMinute() 
		{
			return card_minute;
		}
		
		public ArrayList<String> getCardSide() 
		{
			return card_side;
		}
		
		public int getCounterScorers()
		{
			return  counter_scorers;
		}
		
		public int getCounterCards()
		{
			return  counter_cards;
		}
		
		public int getIndexScorers()
		{
			return  index_scorers;
		}
		
		public int getIndexCards()
		{
			return  index_cards;
		}
		
		/**
		 * Despite the set prefix, each of these methods appends one entry; calling one twice
		 * leaves two entries.
		 */
		public void setScorerName(String scorer_Name) 
		{
		
			scorer_name.add(scorer_Name);
		}
		
		public void setScorerMinute(String scorerTime) 
		{
		
			scorer_minute.add(scorerTime);
		}
		
		public void setScorerSide(String scorerSide) 
		{
		
			scorer_side.add(scorerSide);
		}
		
		public void setCardTaker(String cardName) 
		{
		
			card_taker.add(cardName);
		}
		
		public void setCardColor(String cardColour) 
		{
		
			card_color.add(cardColour);
		}
		
		public void setCardMinute(String cardTime) 
		{
		
			card_minute.add(cardTime);
		}
		
		public void setCardSide(String cardSide) 
		{
		
			card_side.add(cardSide);
		}
		
		
		/**
		 * Counter and index values are plain assignments, so the last call wins.
		 */
		public void setCounterScorers(int counterScorers)
		{
			this.counter_scorers=counterScorers;
		}
		
		public void setCounterCards(int counterCards)
		{
			this.counter_cards=counterCards;
		}
		
		public void setIndexScorers(int indexScorers)
		{
			this.index_scorers=indexScorers;
		}
		
		public void setIndexCards(int indexCards)
		{
			this.index_cards=indexCards;
		}
	
}
