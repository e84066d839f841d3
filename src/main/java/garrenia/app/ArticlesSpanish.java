/*
 * Holds the same eight article strings as Articles, with a plain setter and getter for each and no
 * validation. Here the id setter is spelled setArticleId. Neither class extends the other, so code
 * written for one of them cannot take the other.
 */
package garrenia.app;

public class ArticlesSpanish {
	
	//Simple Java class
	public String article_title, article_header, article_text, 
	article_image, article_date, article_sourceLink, 
	article_sourceName, article_id;
	
	public void setArticleTitle(String title){
		article_title = title;
	}
	
	public void setArticleImage(String image){
		article_image = image;
	}
	
	public void setArticleHeader(String header){
		article_header = header;
	}
	
	public void setArticleText(String text){
		article_text = text;
	}
	
	public void setArticleDate(String date){
		article_date = date;
	}
	
	public void setArticleSourceName(String source_name){
		article_sourceName = source_name;
	}
	
	public void setArticleSourceLink(String source_link){
		article_sourceLink = source_link;
	}
	
	/**
	 * The getter further down is also spelled getArticleId, so both of this class's id methods
	 * share the same casing.
	 */
	public void setArticleId(String id){
		article_id = id;
	}
	
	public String getArticleTitle(){
		return article_title;
	}
	
	public String getArticleImage(){
		return article_image;
	}
	
	public String getArticleHeader(){
		return article_header;
	}
	
	public String getArticleText(){
		return article_text;
	}
	
	public String getArticleDate(){
		return article_date;
	}
	
	public String getArticleSourceName(){
		return article_sourceName;
	}
	
	public String getArticleSourceLink(){
		return article_sourceLink;
	}
	
	public String getArticleId(){
		return article_id;
	}
}
