/*
 * Holds one comment's text, author name and time as public strings, stored as given with a setter
 * and getter each.
 */
package garrenia.app;

public class Comments {
	
	public String Comment, Commenter, When; 
	
	public void setComment(String comment){
		Comment = comment;
	}
	
	public String getComment(){
		return Comment;
	}
	
	public void setWhen(String when){
		When = when;
	}
	
	public String getWhen(){
		return When;
	}
	
	public void setCommenter(String commenter){
		Commenter = commenter;
	}
	
	public String getCommenter(){
		return Commenter;
	}

}
