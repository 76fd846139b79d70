/*
 * Holds one exhibitor record as three strings: an id, an event id and an exhibitors value, each
 * set and read through plain accessors without checks.
 */
package com.evlario.zayedevents.zayedapp.exhibtors;

public class Event_Exhibtors_Model {
    /**
     * These fields are package-private, so other classes in this package can read or write them
     * directly, bypassing the setters.
     */
    String id, event_id, exhibitors;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getExhibitors() {
        return exhibitors;
    }

    public void setExhibitors(String exhibitors) {
        this.exhibitors = exhibitors;
    }
}
