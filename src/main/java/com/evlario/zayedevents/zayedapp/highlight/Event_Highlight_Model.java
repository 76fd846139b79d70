/*
 * Holds one highlight as three strings. The highlight fragment's parser fills them, and the
 * highlight adapter reads them for the title and the image.
 */
package com.evlario.zayedevents.zayedapp.highlight;

public class Event_Highlight_Model {
    /**
     * All three are plain strings; highlight_image holds the value Picasso loads.
     */
    String event_id, highlight_title, highlight_image;


    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getHighlight_title() {
        return highlight_title;
    }

    public void setHighlight_title(String highlight_title) {
        this.highlight_title = highlight_title;
    }

    public String getHighlight_image() {
        return highlight_image;
    }

    public void setHighlight_image(String highlight_image) {
        this.highlight_image = highlight_image;
    }
}
