package garrenia.app;

public class XMLParserLive
{
	public LiveScore LS = null;
	WebService WS = new WebService("live.xml");

	/**
	 * LS is null after a failed fetch or parse.
	 */
	public void parseServiceResponse()
	{
		DataHandlerLive serviceHandler = new DataHandlerLive();
		LS = WS.parse(serviceHandler) ? serviceHandler.retrieveLiveScores() : null;
	}

	public LiveScore returnLiveScores()
	{
		return LS;
	}
}
