/*
 * Mutable bean for one event entry, holding its id, name, venue, start, end, description and image
 * as strings with a getter and setter each and no validation.
 */
package com.evlario.zayedevents.zayedapp.myevent;

public class My_Event_Model {
    /**
     * event_from and event_to stay as raw strings; My_Event_adapter joins them with a dash for
     * display without parsing them. event_image is passed to Picasso as the load target, so it
     * must be something Picasso can load, such as a URL.
     */
    String event_id, event_name, event_venue, event_from, event_to, event_desc, event_image;


    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getEvent_venue() {
        return event_venue;
    }

    public void setEvent_venue(String event_venue) {
        this.event_venue = event_venue;
    }

    public String getEvent_from() {
        return event_from;
    }

    public void setEvent_from(String event_from) {
        this.event_from = event_from;
    }

    public String getEvent_to() {
        return event_to;
    }

    public void setEvent_to(String event_to) {
        this.event_to = event_to;
    }

    public String getEvent_desc() {
        return event_desc;
    }

    public void setEvent_desc(String event_desc) {
        this.event_desc = event_desc;
    }

    public String getEvent_image() {
        return event_image;
    }

    public void setEvent_image(String event_image) {
        this.event_image = event_image;
    }
}
