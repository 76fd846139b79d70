/*
 * Mutable bean for one hall entry of an event floor plan, carrying every value as a String with a
 * matching getter and setter and no validation.
 */
package com.evlario.zayedevents.zayedapp.location;

public class Zayed_FloorPlan_Model {
    /**
     * lat and longt are strings, so any caller that needs numbers must parse them and handle null
     * or malformed values itself; no field has a default, so an unset one is null.
     */
    String id, event_id, hall_name, programme, floor_plan, status, lat, longt, map_layout;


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

    public String getHall_name() {
        return hall_name;
    }

    public void setHall_name(String hall_name) {
        this.hall_name = hall_name;
    }

    public String getProgramme() {
        return programme;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public String getFloor_plan() {
        return floor_plan;
    }

    public void setFloor_plan(String floor_plan) {
        this.floor_plan = floor_plan;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLongt() {
        return longt;
    }

    public void setLongt(String longt) {
        this.longt = longt;
    }

    public String getMap_layout() {
        return map_layout;
    }

    public void setMap_layout(String map_layout) {
        this.map_layout = map_layout;
    }
}
