/*
 * Holds one video's type, title and links, each set and read through a matching setter and getter
 * with no checks, so null or empty values pass through unchanged.
 */
package garrenia.app;

public class Goals {
    public String videoType;
    public String videoTitle;
    public String videoLinks;

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setVideoLinks(String videoLinks) {
        this.videoLinks = videoLinks;
    }

    public String getVideoType(){
    	return videoType;
    }
    
    public String getVideoTitle(){
    	return videoTitle;
    }
    
    
    public String getVideoLinks(){
    	return videoLinks;
    }
    
}
