/*
 * Mutable holder for one event read from the JSON response, with one getter and setter per field
 * and no validation. All fields start null. colr is not in the response: EventsAdapterList sets it
 * when the row is drawn, and the row tap handler reads it. That tap handler parses the from and to
 * strings strictly as dd-MM-yyyy.
 */
package com.evlario.zayedevents.zayedapp.calendar;

public class EventsModel {
    private String event_id;
    private String event_name;
    private String event_from;
    private String event_to;
    private String event_venue;
    private String event_desc;
    private String event_desc_more;
    private String event_image;
    /**
     * Colour string written by the adapter; it stays null for rows not yet drawn.
     */
    private String colr;

    public String getColr() {
        return colr;
    }

    public void setColr(String colr) {
        this.colr = colr;
    }

    public String getEvent_image() {
        return event_image;
    }

    public void setEvent_image(String event_image) {
        this.event_image = event_image;
    }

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

    public String getEvent_venue() {
        return event_venue;
    }

    public void setEvent_venue(String event_venue) {
        this.event_venue = event_venue;
    }

    public String getEvent_desc() {
        return event_desc;
    }

    public void setEvent_desc(String event_desc) {
        this.event_desc = event_desc;
    }

    public String getEvent_desc_more() {
        return event_desc_more;
    }

    public void setEvent_desc_more(String event_desc_more) {
        this.event_desc_more = event_desc_more;
    }
}
