/*
 * Holds one row of a league table as nine text fields, filled through the setters while
 * StandingsHandler parses the XML and read back through the getters. Every value, including counts
 * and the table place, stays a string, and nothing is converted or checked.
 */
package garrenia.app;

public class Standings 
{
	public String name;
	public String gamesPlayed;
	public String gamesWon;
	public String gamesLost;
	public String gamesDrawn;
	public String goalsScored;
	public String goalsAgainst;
	public String points;
	public String position;
	
	/**
	 * Every field starts as null and stays null if the parsed standing had no matching element, so
	 * callers can get null back from any getter.
	 */
	public Standings()
	{

	}
	
	public String getName()
	{
		return name;
	}
	
	public String getGamesPlayed()
	{
		return gamesPlayed;
	}
	
	public String getGamesWon()
	{
		return gamesWon;
	}
	
	public String getGamesLost()
	{
		return gamesLost;
	}
	
	public String getGamesDrawn()
	{
		return gamesDrawn;
	}
	
	public String getGoalsScored()
	{
		return goalsScored;
	}
	
	public String getGoalsAgainst()
	{
		return goalsAgainst;
	}
	
	public String getPoints()
	{
		return points;
	}
	
	public String getPosition()
	{
		return position;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setGamesPlayed(String gamesPlayed)
	{
		this.gamesPlayed = gamesPlayed;
	}
	
	public void setGamesWon(String gamesWon)
	{
		this.gamesWon = gamesWon;
	}
	
	public void setGamesLost(String gamesLost)
	{
		this.gamesLost = gamesLost;
	}
	
	public void setGamesDrawn(String gamesDrawn)
	{
		this.gamesDrawn = gamesDrawn;
	}
	
	public void setGoalsScored(String goalsScored)
	{
		this.goalsScored = goalsScored;
	}
	
	public void setGoalsAgainst(String goalsAgainst)
	{
		this.goalsAgainst = goalsAgainst;
	}
	
	public void setPoints(String points)
	{
		this.points = points;
	}
	
	public void setPosition(String position)
	{
		this.position = position;
	}
}
