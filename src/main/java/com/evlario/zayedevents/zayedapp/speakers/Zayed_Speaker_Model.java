/*
 * Mutable bean for one speaker, holding the event id, name, programme, image name and description
 * as strings behind plain getters and setters.
 */
package com.evlario.zayedevents.zayedapp.speakers;

public class Zayed_Speaker_Model {
    /**
     * image_name holds whatever the caller sets, and nothing here checks or builds a path from it;
     * unset fields stay null.
     */
    String event_id, name, programme, image_name, user_description;


    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProgramme() {
        return programme;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getUser_description() {
        return user_description;
    }

    public void setUser_description(String user_description) {
        this.user_description = user_description;
    }
}
