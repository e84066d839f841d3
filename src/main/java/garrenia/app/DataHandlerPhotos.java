package garrenia.app;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that produces one Photos object per gallery element.
 */
public class DataHandlerPhotos extends DefaultHandler {
	
	private ArrayList<Photos> PA;	
	private Photos photosObject;	
	private StringBuffer buffer = new StringBuffer();	
	//The parser increases the counter every time it finds a <picture> tag
	//the index will get the total value from all the counters so far
	public int counter = 0;
	public int overall_counter = 0;
	public int index = 0;
	public int gallery_count = 0;
	
    
	 //this gets called whenever an element is found
	 public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
	     buffer.setLength(0);	     
	     if (localName.equals("xml")) {	         
		         PA = new ArrayList<Photos>(); 
	         }	 
	     else if (localName.equals("gallery")) {	
		         photosObject = new Photos();
	         }	 
	     else if (localName.equals("pictures")) {	
	           }
		}	     
	     
	 public void endElement(String uri, String localName, String qName) throws SAXException { 
	     //add the galleries to the Array List
		if (localName.equals("gallery")) {	             	             
			 photosObject.setCounter(counter);
			 overall_counter =  overall_counter + counter;
		    	gallery_count = gallery_count + 1;
		    	if(gallery_count == 1){
		    		photosObject.setIndex(0);
		    	}
		    	else{
		    		photosObject.setIndex(overall_counter);
		    	}
		    	 counter = 0;
		    	 PA.add(photosObject);
	    }		     
	     else if (localName.equals("name")) {
		      // Requires an open gallery; a name element before any gallery would find
		      // photosObject null.
		      photosObject.setGalleryName(buffer.toString());
		 }	     
	     else if (localName.equals("picture")) {	             	             
			  // Each picture's text goes to setPhoto and is counted toward the current gallery's
			  // total.
			  photosObject.setPhoto(buffer.toString());
			  counter = counter + 1;
		 	 }
	     else if (localName.equals("pictures")) {	             	             
			  
		 	 }
	} 
	     
	public void characters(char[] ch, int start, int length) { 
		this.buffer.append(ch,start,length);
	    } 
	     	     
	public ArrayList<Photos> retrievePhotos() {	         
		   return PA; 
		   }
}
