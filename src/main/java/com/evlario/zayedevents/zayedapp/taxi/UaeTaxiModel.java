package com.evlario.zayedevents.zayedapp.taxi;

/**
 * Holds one taxi entry as plain strings with getters and setters. About_uae_taxi_fragment fills
 * all fields from the response JSON; UaeTaxiAdapter reads the name, phone and image, and the
 * fragment uses the banner and phone.
 */
public class UaeTaxiModel {
    private String taxi_id;
    private String taxi_name;
    private String taxi_description;
    private String taxi_phone;
    private String event_id;

    public String getTaxi_banner() {
        return taxi_banner;
    }

    public void setTaxi_banner(String taxi_banner) {
        this.taxi_banner = taxi_banner;
    }

    private String taxi_banner;

    public String getTaxi_id() {
        return taxi_id;
    }

    public void setTaxi_id(String taxi_id) {
        this.taxi_id = taxi_id;
    }

    /**
     * The taxi fragment stores the banner value here as well.
     */
    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getTaxi_name() {
        return taxi_name;
    }

    public void setTaxi_name(String taxi_name) {
        this.taxi_name = taxi_name;
    }

    public String getTaxi_description() {
        return taxi_description;
    }

    public void setTaxi_description(String taxi_description) {
        this.taxi_description = taxi_description;
    }

    public String getTaxi_phone() {
        return taxi_phone;
    }

    public void setTaxi_phone(String taxi_phone) {
        this.taxi_phone = taxi_phone;
    }

    /**
     * UaeTaxiAdapter passes this string straight to Picasso as the image to load.
     */
    public String getTaxi_image() {
        return taxi_image;
    }

    public void setTaxi_image(String taxi_image) {
        this.taxi_image = taxi_image;
    }

    private String taxi_image;

}
