package garrenia.app;

import java.util.ArrayList;

public class XMLParserStandings
{
	public ArrayList<Standings> SA = null;
	WebService WS = new WebService("standings.xml");

	/**
	 * SA is null after a failed fetch or parse.
	 */
	public void parseServiceResponse()
	{
		StandingsHandler serviceHandler = new StandingsHandler();
		SA = WS.parse(serviceHandler) ? serviceHandler.retrieveStandings() : null;
	}

	public ArrayList<Standings> returnStandings()
	{
		return SA;
	}
}
