/*
 * Holds one news item, with its id, title, content and image, as plain strings set and read
 * through accessors.
 */
package com.evlario.zayedevents.zayedapp.News;

public class Event_News_Model {
    /**
     * All fields are package-private Strings that stay null until set; the id is stored as text.
     */
    String news_id, news_title, news_content, news_img;


    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public String getNews_content() {
        return news_content;
    }

    public void setNews_content(String news_content) {
        this.news_content = news_content;
    }

    public String getNews_img() {
        return news_img;
    }

    public void setNews_img(String news_img) {
        this.news_img = news_img;
    }
}
