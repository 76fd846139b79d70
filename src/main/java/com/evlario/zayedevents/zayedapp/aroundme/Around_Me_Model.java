/*
 * Holds one nearby event for the around-me list, with its id, image, date, time, distance, venue
 * and description, as plain strings.
 */
package com.evlario.zayedevents.zayedapp.aroundme;

public class Around_Me_Model {
    /**
     * Every value, including distance, date and time, is kept as unparsed text, so any formatting
     * or sorting is left to whoever reads it.
     */
    String event_id, image, date, time, distance, event_venue, event_desc;


    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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
}
