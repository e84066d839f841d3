package garrenia.app;

import java.util.ArrayList;

public class XMLParserVideos
{
	public ArrayList<Goals> GA = null;
	WebService WS = new WebService("videos.xml");

	/**
	 * GA is null after a failed fetch or parse.
	 */
	public void parseServiceResponse()
	{
		VideosHandler serviceHandler = new VideosHandler();
		GA = WS.parse(serviceHandler) ? serviceHandler.retrieveGoals() : null;
	}

	public ArrayList<Goals> returnVideos()
	{
		return GA;
	}
}
