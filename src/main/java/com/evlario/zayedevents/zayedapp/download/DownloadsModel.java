/*
 * Holds one downloadable document for an event: its event id, title and link, as strings.
 */
package com.evlario.zayedevents.zayedapp.download;

public class DownloadsModel {
    /**
     * links holds a single URL string, which DownloadFile reads as links[0].
     */
    String event_id, title, links;


    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }
}
