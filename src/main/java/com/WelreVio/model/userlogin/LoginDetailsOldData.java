/*
 * Holds one customer's login profile as read from JSON, binding each JSON key to a field through
 * Jackson annotations and exposing plain getters and setters. Nearly every value, including dates,
 * balances and preferences, is kept as text, so callers parse what they need. No setter validates
 * or converts, and a key absent from the JSON leaves its field null. The toString output lists
 * every field but prints the passcode only as a fixed mask.
 */
package com.WelreVio.model.userlogin;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginDetailsOldData {

    /**
     * Each annotation fixes the JSON key Jackson reads and writes for the field, so renaming a
     * field leaves the wire name alone, while changing the string breaks the match with the
     * payload.
     */
    @JsonProperty("addstatus")
    private String addstatus;

    @JsonProperty("addurl")
    private String addurl;

    /**
     * Dates are stored as the text received; no format is checked or parsed here.
     */
    @JsonProperty("birthdate")
    private String birthdate;

    /**
     * Underscored keys such as this one map onto camelCase fields, so the key and the Java name
     * differ; search by the key when matching server payloads.
     */
    @JsonProperty("customer_cell_no")
    private String customerCellNo;

    @JsonProperty("customer_image")
    private String customerImage;

    @JsonProperty("customer_marital_status")
    private String customerMaritalStatus;

    /**
     * Declared as Object rather than String, so Jackson stores whatever JSON value arrives: text
     * as a String, a number as Integer or another numeric type, an object as a Map, an array as a
     * List, or null.
     */
    @JsonProperty("customeranonid")
    private Object customeranonid;

    @JsonProperty("customerid")
    private String customerid;

    @JsonProperty("customerpreference1")
    private String customerpreference1;

    @JsonProperty("customerpreference2")
    private String customerpreference2;

    @JsonProperty("customerpreference3")
    private String customerpreference3;

    @JsonProperty("email")
    private String email;

    @JsonProperty("fname")
    private String fname;

    @JsonProperty("gencode")
    private String gencode;

    @JsonProperty("lastlogin")
    private String lastlogin;

    @JsonProperty("latlong")
    private String latlong;

    @JsonProperty("lname")
    private String lname;

    @JsonProperty("middenname")
    private String middenname;

    @JsonProperty("nickname")
    private String nickname;

    @JsonProperty("otpVerifiedStatus")
    private String otpVerifiedStatus;

    /**
     * Held in plain text like the other fields; the getter returns it as-is, and only toString
     * hides it.
     */
    @JsonProperty("passcode")
    private String passcode;

    @JsonProperty("rewardsauthcode")
    private String rewardsauthcode;

    /**
     * A balance kept as a String, so any arithmetic needs a parse by the caller that allows for
     * null or non-numeric text.
     */
    @JsonProperty("rewardsbalance")
    private String rewardsbalance;

    @JsonProperty("rewardsmemberid")
    private String rewardsmemberid;

    @JsonProperty("sex")
    private String sex;

    @JsonProperty("type")
    private String type;

    /**
     * Getters return the stored reference unchanged, and null for any key the JSON did not carry.
     */
    public String getAddstatus() {
        return addstatus;
    }

    public String getAddurl() {
        return addurl;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getCustomerCellNo() {
        return customerCellNo;
    }

    public String getCustomerImage() {
        return customerImage;
    }

    public String getCustomerMaritalStatus() {
        return customerMaritalStatus;
    }

    /**
     * Callers must check the runtime type before casting, since the value's type follows the JSON.
     */
    public Object getCustomeranonid() {
        return customeranonid;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getCustomerpreference1() {
        return customerpreference1;
    }

    public String getCustomerpreference2() {
        return customerpreference2;
    }

    public String getCustomerpreference3() {
        return customerpreference3;
    }

    public String getEmail() {
        return email;
    }

    public String getFname() {
        return fname;
    }

    public String getGencode() {
        return gencode;
    }

    public String getLastlogin() {
        return lastlogin;
    }

    public String getLatlong() {
        return latlong;
    }

    public String getLname() {
        return lname;
    }

    public String getMiddenname() {
        return middenname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOtpVerifiedStatus() {
        return otpVerifiedStatus;
    }

    /**
     * Returns the raw passcode; the mask in toString applies only to that text.
     */
    public String getPasscode() {
        return passcode;
    }

    public String getRewardsauthcode() {
        return rewardsauthcode;
    }

    public String getRewardsbalance() {
        return rewardsbalance;
    }

    public String getRewardsmemberid() {
        return rewardsmemberid;
    }

    public String getSex() {
        return sex;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters assign without checks and accept null and empty text alike.
     */
    public void setAddstatus(String addstatus) {
        this.addstatus = addstatus;
    }

    public void setAddurl(String addurl) {
        this.addurl = addurl;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setCustomerCellNo(String customerCellNo) {
        this.customerCellNo = customerCellNo;
    }

    public void setCustomerImage(String customerImage) {
        this.customerImage = customerImage;
    }

    public void setCustomerMaritalStatus(String customerMaritalStatus) {
        this.customerMaritalStatus = customerMaritalStatus;
    }

    /**
     * Any object is accepted here, so values set in code may differ in type from those Jackson
     * produces.
     */
    public void setCustomeranonid(Object customeranonid) {
        this.customeranonid = customeranonid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setCustomerpreference1(String customerpreference1) {
        this.customerpreference1 = customerpreference1;
    }

    public void setCustomerpreference2(String customerpreference2) {
        this.customerpreference2 = customerpreference2;
    }

    public void setCustomerpreference3(String customerpreference3) {
        this.customerpreference3 = customerpreference3;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setGencode(String gencode) {
        this.gencode = gencode;
    }

    public void setLastlogin(String lastlogin) {
        this.lastlogin = lastlogin;
    }

    public void setLatlong(String latlong) {
        this.latlong = latlong;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setMiddenname(String middenname) {
        this.middenname = middenname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOtpVerifiedStatus(String otpVerifiedStatus) {
        this.otpVerifiedStatus = otpVerifiedStatus;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setRewardsauthcode(String rewardsauthcode) {
        this.rewardsauthcode = rewardsauthcode;
    }

    public void setRewardsbalance(String rewardsbalance) {
        this.rewardsbalance = rewardsbalance;
    }

    public void setRewardsmemberid(String rewardsmemberid) {
        this.rewardsmemberid = rewardsmemberid;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a debug line by concatenation, where a null field prints as the word null. Fields
     * appear in a different order from their declarations, and the three fields with underscored
     * keys are labelled by those keys. The passcode is replaced by a fixed mask, so its value
     * never appears in the output.
     */
    @Override
    public String toString() {
        return "Logindetails{" +
                "otpVerifiedStatus = '" + otpVerifiedStatus + '\'' +
                ",birthdate = '" + birthdate + '\'' +
                ",gencode = '" + gencode + '\'' +
                ",middenname = '" + middenname + '\'' +
                ",type = '" + type + '\'' +
                ",lname = '" + lname + '\'' +
                ",nickname = '" + nickname + '\'' +
                ",addurl = '" + addurl + '\'' +
                ",email = '" + email + '\'' +
                ",fname = '" + fname + '\'' +
                ",rewardsauthcode = '" + rewardsauthcode + '\'' +
                ",rewardsmemberid = '" + rewardsmemberid + '\'' +
                ",lastlogin = '" + lastlogin + '\'' +
                ",sex = '" + sex + '\'' +
                ",latlong = '" + latlong + '\'' +
                ",rewardsbalance = '" + rewardsbalance + '\'' +
                ",customerpreference2 = '" + customerpreference2 + '\'' +
                ",customerpreference1 = '" + customerpreference1 + '\'' +
                ",customerpreference3 = '" + customerpreference3 + '\'' +
                ",customeranonid = '" + customeranonid + '\'' +
                ",addstatus = '" + addstatus + '\'' +
                ",customer_marital_status = '" + customerMaritalStatus + '\'' +
                ",customerid = '" + customerid + '\'' +
                ",customer_cell_no = '" + customerCellNo + '\'' +
                ",passcode = '***'" +
                ",customer_image = '" + customerImage + '\'' +
                "}";
    }
}
