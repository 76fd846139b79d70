/*
 * Holds one user's profile as plain string fields with a getter and setter for each, and no
 * validation or defaults, so every field stays null until set. Three pairs of accessors share one
 * field: full name and first name both use first_name, username and usernamep both use usernamep,
 * and email and emailp both use emailp. Writing through either name of a pair changes what the
 * other returns.
 */
package com.evlario.zayedevents.zayedapp.profileupdation;

public class Profile_Update_Model {


    /**
     * Fields are package-private, so code in this package can also read and write them without
     * going through the accessors.
     */
    String first_name,emailp, usernamep, photop, log_status, user_id,phone,ads,ads1,citys,state,country;

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }




    public String getUsernamep() {
        return usernamep;
    }

    public void setUsernamep(String usernamep) {
        this.usernamep = usernamep;
    }

    public String getEmailp() {
        return emailp;
    }

    public void setEmailp(String emailp) {
        this.emailp = emailp;
    }

    public String getAds() {
        return ads;
    }

    public void setAds(String ads) {
        this.ads = ads;
    }

    public String getAds1() {
        return ads1;
    }

    public void setAds1(String ads1) {
        this.ads1 = ads1;
    }

    public String getCitys() {
        return citys;
    }

    public void setCitys(String citys) {
        this.citys = citys;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Reads first_name, so setFull_name("A B") followed by getFirst_name() returns "A B".
     */
    public String getFull_name() {
        return first_name;
    }

    public void setFull_name(String full_name) {
        this.first_name = full_name;
    }

    /**
     * Same field as getUsernamep, so whichever of the two setters ran last wins.
     */
    public String getUsername() {
        return usernamep;
    }

    public void setUsername( String username) {
        this.usernamep = username;
    }

    public String getPhotop() {
        return photop;
    }

    public void setPhotop(String photop) {
        this.photop = photop;
    }

    public String getEmail() {
        return emailp;
    }

    public void setEmail(String email) {
        this.emailp = email;
    }

    public String getLog_status() {
        return log_status;
    }

    public void setLog_status(String log_status) {
        this.log_status = log_status;
    }




    public String getPhone() {
        return phone;
    }

    public void setPhone( String phone) {
        this.phone =phone;
    }


}
