/*
 * Holds a single day label as a string, nothing else.
 */
package com.evlario.zayedevents.zayedapp.agenda;

public class Event_Programme_Model {
    String day;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
