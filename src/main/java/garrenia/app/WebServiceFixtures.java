/*
 * Fetches the fixtures feed; the call parameter is ignored.
 */
package garrenia.app;

public class WebServiceFixtures extends WebService {

	public WebServiceFixtures() {
		super("fixtures.xml");
	}
}
