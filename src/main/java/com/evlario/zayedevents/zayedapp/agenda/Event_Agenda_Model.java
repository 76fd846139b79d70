/*
 * Holds one agenda session as the strings received from the service, without parsing dates or
 * times.
 */
package com.evlario.zayedevents.zayedapp.agenda;

public class Event_Agenda_Model {
    /**
     * Event_Agenda_fragment fills every field from the JSON item except coordinator. It sets day
     * to the response key the item came from, such as Day2.
     */
    String agenda_id,event_id,agenda_name,agenda_date,agenda_from,agenda_to,agenda_desc,day,coordinator;

    public String getCoordinator() {
        return coordinator;
    }

    public void setCoordinator(String coordinator) {
        this.coordinator = coordinator;
    }

    /**
     * day is the only record of which Day group an item came from once all days are flattened into
     * one list.
     */
    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getAgenda_id() {
        return agenda_id;
    }

    public void setAgenda_id(String agenda_id) {
        this.agenda_id = agenda_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getAgenda_date() {
        return agenda_date;
    }

    public void setAgenda_date(String agenda_date) {
        this.agenda_date = agenda_date;
    }

    public String getAgenda_to() {
        return agenda_to;
    }

    public void setAgenda_to(String agenda_to) {
        this.agenda_to = agenda_to;
    }

    public String getAgenda_desc() {
        return agenda_desc;
    }

    public void setAgenda_desc(String agenda_desc) {
        this.agenda_desc = agenda_desc;
    }

    public String getAgenda_from() {
        return agenda_from;
    }

    public void setAgenda_from(String agenda_from) {
        this.agenda_from = agenda_from;
    }

    public String getAgenda_name() {
        return agenda_name;
    }

    public void setAgenda_name(String agenda_name) {
        this.agenda_name = agenda_name;
    }
}
