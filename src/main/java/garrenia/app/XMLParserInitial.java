package garrenia.app;

public class XMLParserInitial
{
	public InitialClass IC = null;
	WebService WS = new WebService("next_match.xml");

	/**
	 * IC is null after a failed fetch or parse.
	 */
	public void parseServiceResponse()
	{
		InitialHandler serviceHandler = new InitialHandler();
		IC = WS.parse(serviceHandler) ? serviceHandler.retrieveText() : null;
	}

	public InitialClass returnText()
	{
		return IC;
	}
}
