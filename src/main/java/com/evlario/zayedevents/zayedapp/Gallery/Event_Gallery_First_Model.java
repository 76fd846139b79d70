/*
 * Holds one gallery category of an event as four plain string fields, filled through setters and
 * read back through getters.
 */
package com.evlario.zayedevents.zayedapp.Gallery;

public class Event_Gallery_First_Model {
    /**
     * All four fields are package-private Strings that stay null until set; the ids are kept as
     * text rather than numbers.
     */
    String category_id, event_id, category_name, image;


    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
