/*
 * Mutable bean for one exhibitor entry at an event location, holding every value as a String with
 * a getter and setter each and no checks, so any field is null until it is set.
 */
package com.evlario.zayedevents.zayedapp.location;

public class Event_Exhibtors_Location_Model {
    /**
     * Values are kept exactly as set; the floor adapter reads only exhibitors.
     */
    String elm_id, event_location__id, exhibitors, exhibitors_img;


    public String getElm_id() {
        return elm_id;
    }

    public void setElm_id(String elm_id) {
        this.elm_id = elm_id;
    }

    public String getEvent_location__id() {
        return event_location__id;
    }

    public void setEvent_location__id(String event_location__id) {
        this.event_location__id = event_location__id;
    }

    public String getExhibitors() {
        return exhibitors;
    }

    public void setExhibitors(String exhibitors) {
        this.exhibitors = exhibitors;
    }

    public String getExhibitors_img() {
        return exhibitors_img;
    }

    public void setExhibitors_img(String exhibitors_img) {
        this.exhibitors_img = exhibitors_img;
    }
}
