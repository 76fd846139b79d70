/*
 * Holds one upcoming event's fields as unvalidated strings with plain getters and setters.
 * Event_adapter reads the image and the from and to values to fill a list row.
 */
package com.evlario.zayedevents.zayedapp.events;

public class UpcomingModel {

    String up_evnt_id;
    String up_evnt_nam;
    /**
     * Event_adapter joins this with up_evnt_to as "from - to".
     */
    String up_evnt_frm;
    /**
     * Event_adapter passes this unchanged to Picasso as the image location.
     */
    String up_evnt_img;
    String up_evnt_desc;
    String up_evnt_to;
    String up_evnt_venue;


    public String getUp_evnt_id() {
        return up_evnt_id;
    }

    public String getUp_evnt_img() {
        return up_evnt_img;
    }

    public void setUp_evnt_img(String up_evnt_img) {
        this.up_evnt_img = up_evnt_img;
    }

    public void setUp_evnt_id(String up_evnt_id) {
        this.up_evnt_id = up_evnt_id;
    }


    public String getUp_evnt_nam() {
        return up_evnt_nam;
    }

    public void setUp_evnt_nam(String up_evnt_nam) {
        this.up_evnt_nam = up_evnt_nam;
    }

    public String getUp_evnt_frm() {
        return up_evnt_frm;
    }

    public void setUp_evnt_frm(String up_evnt_frm) {
        this.up_evnt_frm = up_evnt_frm;
    }

    public String getUp_evnt_desc() {
        return up_evnt_desc;
    }

    public void setUp_evnt_desc(String up_evnt_desc) {
        this.up_evnt_desc = up_evnt_desc;
    }

    public String getUp_evnt_to() {
        return up_evnt_to;
    }

    public void setUp_evnt_to(String up_evnt_to) {
        this.up_evnt_to = up_evnt_to;
    }

    public String getUp_evnt_venue() {
        return up_evnt_venue;
    }

    public void setUp_evnt_venue(String up_evnt_venue) {
        this.up_evnt_venue = up_evnt_venue;
    }

}
