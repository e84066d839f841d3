/*
 * Holds one gallery's name, a growing list of photo strings, and two ints, counter and index, that
 * callers set and read through plain accessors with no checks.
 */
package garrenia.app;

import java.util.ArrayList;

public class Photos {
	
	public String galleryName;
    public ArrayList<String> photosArray = new ArrayList<String>();
    public int counter;
    public int index;
	
	public void setGalleryName(String galleryname){
		this.galleryName = galleryname;
	}
	
	public String getGalleryName(){
		return galleryName;
	}
	
	/**
	 * Each call appends, so duplicates and nulls are kept in call order.
	 */
	public void setPhoto(String photo){
		this.photosArray.add(photo);
	}
	
	/**
	 * Returns the stored list itself, so a caller's changes show up here.
	 */
	public ArrayList<String> getPhotosArray(){
		return photosArray;

	}
	
	public void setCounter(int counter){
	    this.counter = counter;
	}
	
	public void setIndex(int index){
	    this.index = index;
	}
	
	public int getCounter(){	
	    return counter;
	}
	
	public int getIndex(){	
	    return index;
	}
	

}
