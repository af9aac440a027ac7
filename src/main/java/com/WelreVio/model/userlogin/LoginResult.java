/*
 * Groups a customer's address list with their login profile for one JSON response.
 */
package com.WelreVio.model.userlogin;

import com.WelreVio.model.customeraddress.AddressItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class LoginResult {

    @JsonProperty("address")
    private List<AddressItem> address;

    /**
     * Bound to the JSON key userdetails, though the field and its accessors are named
     * logindetails.
     */
    @JsonProperty("userdetails")
    private LoginDetailsOldData logindetails;

    public List<AddressItem> getAddress() {
        return address;
    }

    public LoginDetailsOldData getLogindetails() {
        return logindetails;
    }

    public void setAddress(List<AddressItem> address) {
        this.address = address;
    }

    public void setLogindetails(LoginDetailsOldData logindetails) {
        this.logindetails = logindetails;
    }

}
