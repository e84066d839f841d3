package garrenia.app;

import java.util.ArrayList;

public class XMLParserPhotos
{
	public ArrayList<Photos> PA = null;
	WebService WS = new WebService("photos.xml");

	/**
	 * PA is null after a failed fetch or parse.
	 */
	public void parseServiceResponse()
	{
		DataHandlerPhotos serviceHandler = new DataHandlerPhotos();
		PA = WS.parse(serviceHandler) ? serviceHandler.retrievePhotos() : null;
	}

	public ArrayList<Photos> returnPhotos()
	{
		return PA;
	}
}
