/*
 * Mutable bean for contact and about details, with a getter and setter for each string value and
 * no parsing or validation.
 */
package com.evlario.zayedevents.zayedapp.navitems;

public class ContactModel {
    /**
     * lat and longt are kept as strings, so a map consumer must parse them to numbers and cope
     * with null or malformed input.
     */
    String address, aboutus, email, fax, lat, longt, maptitle, phone, website;


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAboutus() {
        return aboutus;
    }

    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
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

    public String getMaptitle() {
        return maptitle;
    }

    public void setMaptitle(String maptitle) {
        this.maptitle = maptitle;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }
}
