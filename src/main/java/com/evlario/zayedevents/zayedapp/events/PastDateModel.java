/*
 * Holds the fields of a single past event as strings: id, image URL, year, name, from and to
 * dates, venue, description and a separate image value. Each field has a plain getter and setter
 * with no validation or conversion, so any field never set reads back as null.
 */
package com.evlario.zayedevents.zayedapp.events;

public class PastDateModel {

    String up_evnt_idP;
    String up_evnt_imgP;
    String event_yearP;

    public String getUp_evnt_idP() {
        return up_evnt_idP;
    }

    public String getUp_evnt_imgP() {
        return up_evnt_imgP;
    }

    public String getEvent_yearP() {
        return event_yearP;
    }

    public void setEvent_yearP(String event_yearP) {
        this.event_yearP = event_yearP;
    }

    public void setUp_evnt_imgP(String up_evnt_imgP) {
        this.up_evnt_imgP = up_evnt_imgP;
    }

    public void setUp_evnt_idP(String up_evnt_idP) {
        this.up_evnt_idP = up_evnt_idP;
    }


    public String getUp_evnt_namP() {
        return up_evnt_namP;
    }

    public void setUp_evnt_namP(String up_evnt_namP) {
        this.up_evnt_namP = up_evnt_namP;
    }

    public String getUp_evnt_frmP() {
        return up_evnt_frmP;
    }

    public void setUp_evnt_frmP(String up_evnt_frmP) {
        this.up_evnt_frmP = up_evnt_frmP;
    }

    public String getUp_evnt_toP() {
        return up_evnt_toP;
    }

    public void setUp_evnt_toP(String up_evnt_toP) {
        this.up_evnt_toP = up_evnt_toP;
    }


    public String getUp_evnt_venueP() {
        return up_evnt_venueP;
    }

    public void setUp_evnt_venueP(String up_evnt_venueP) {
        this.up_evnt_venueP = up_evnt_venueP;
    }

    public String getUp_evnt_descP() {
        return up_evnt_descP;
    }

    public void setUp_evnt_descP(String up_evnt_descP) {
        this.up_evnt_descP = up_evnt_descP;
    }

    /**
     * Separate from up_evnt_imgP; the two are set and read independently of each other.
     */
    public String getUp_evnt_imP() {
        return up_evnt_imP;
    }

    public void setUp_evnt_imP(String up_evnt_imP) {
        this.up_evnt_imP = up_evnt_imP;
    }

    /**
     * These fields are declared after their accessors, which Java allows. Like the fields above,
     * they start as null.
     */
    String up_evnt_namP;
    String up_evnt_frmP;
    String up_evnt_toP;
    String up_evnt_venueP;
    String up_evnt_descP;
    String up_evnt_imP;

}
