/*
 * Holds an event year as a string with a plain getter and setter.
 */
package com.evlario.zayedevents.zayedapp.events;

public class PastModel {

    String event_year;

    public String getEvent_year() {
        return event_year;
    }

    public void setEvent_year(String event_year) {
        this.event_year = event_year;
    }
}
