package com.evlario.zayedevents.zayedapp.taxi;

/**
 * Holds one guide entry as plain strings, each with a getter and a setter. UaeGuideAdapter reads
 * the name, phone and image; id, location, description and banner are kept for other users.
 */
public class UaeGuideModel {
    private String guide_id;
    private String guide_phone;
    private String guide_name;
    private String guide_location;
    private String guide_description;

    /**
     * Returns null until setGuide_banner has been called, as do all getters here for fields that
     * were never set.
     */
    public String getGuide_banner() {
        return guide_banner;
    }

    public void setGuide_banner(String guide_banner) {
        this.guide_banner = guide_banner;
    }

    private String guide_banner;

    public String getGuide_id() {
        return guide_id;
    }

    public void setGuide_id(String guide_id) {
        this.guide_id = guide_id;
    }

    public String getGuide_phone() {
        return guide_phone;
    }

    public void setGuide_phone(String guide_phone) {
        this.guide_phone = guide_phone;
    }

    public String getGuide_name() {
        return guide_name;
    }

    public void setGuide_name(String guide_name) {
        this.guide_name = guide_name;
    }

    public String getGuide_location() {
        return guide_location;
    }

    public void setGuide_location(String guide_location) {
        this.guide_location = guide_location;
    }

    public String getGuide_description() {
        return guide_description;
    }

    public void setGuide_description(String guide_description) {
        this.guide_description = guide_description;
    }

    /**
     * UaeGuideAdapter passes this string to Picasso as the image to load.
     */
    public String getGuide_image() {
        return guide_image;
    }

    public void setGuide_image(String guide_image) {
        this.guide_image = guide_image;
    }

    private String guide_image;

}
