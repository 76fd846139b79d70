package com.evlario.zayedevents.zayedapp.taxi;

/**
 * Holds one restaurant entry as plain strings with getters and setters.
 * About_uae_restaurents_fragment fills every field from the server JSON; UaeRestaurentAdapter
 * reads the name, description and phone, and the fragment reads the banner and phone.
 */
public class UaeRestaurentModel {
    private String rest_id;
    private String rest_name;
    private String rest_description;
    private String rest_phone;

    public String getRest_banner() {
        return rest_banner;
    }

    public void setRest_banner(String rest_banner) {
        this.rest_banner = rest_banner;
    }

    private String rest_banner;

    public String getRest_id() {
        return rest_id;
    }

    public void setRest_id(String rest_id) {
        this.rest_id = rest_id;
    }

    /**
     * The restaurant fragment sets this to the same value as the banner.
     */
    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    private String event_id;

    public String getRest_name() {
        return rest_name;
    }

    public void setRest_name(String rest_name) {
        this.rest_name = rest_name;
    }

    public String getRest_description() {
        return rest_description;
    }

    public void setRest_description(String rest_description) {
        this.rest_description = rest_description;
    }

    /**
     * The fragment appends this to a tel: URI for the dialer and the adapter shows it as row text.
     */
    public String getRest_phone() {
        return rest_phone;
    }

    public void setRest_phone(String rest_phone) {
        this.rest_phone = rest_phone;
    }

    public String getRest_image() {
        return rest_image;
    }

    public void setRest_image(String rest_image) {
        this.rest_image = rest_image;
    }

    private String rest_image;

}
