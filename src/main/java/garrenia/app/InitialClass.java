/*
 * Collects strings in setText call order; getText returns that same list, not a copy.
 */
package garrenia.app;

import java.util.ArrayList;

public class InitialClass {
    public ArrayList<String> text = new ArrayList<String>();

    public void setText(String text1) {
    	
    	text.add(text1);
    	
    }

    public ArrayList<String> getText(){
    	return text;
    }
    
}
