/*
 * Wraps a login response: a status flag and message, a customer list, an address list and one
 * profile, each bound to its own JSON key.
 */
package com.WelreVio.model.userlogin;

import com.WelreVio.model.customeraddress.AddressItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class UserLoginModel {

    @JsonProperty("addresslist")
    private List<AddressItem> addresslist;

    /**
     * The key customerlist fills this field, whose accessors carry the name loginResult.
     */
    @JsonProperty("customerlist")
    private List<Logindetails> loginResult;

    @JsonProperty("msg")
    private String msg;

    /**
     * The key logindetails fills this field of type LoginDetailsOldData, which is separate from
     * the list above.
     */
    @JsonProperty("logindetails")
    private LoginDetailsOldData result;

    /**
     * A primitive, so a response without this key leaves it false.
     */
    @JsonProperty("status")
    private boolean status;

    public List<AddressItem> getAddresslist() {
        return addresslist;
    }

    public List<Logindetails> getLoginResult() {
        return loginResult;
    }

    public String getMsg() {
        return msg;
    }

    public LoginDetailsOldData getResult() {
        return result;
    }

    /**
     * Both this and isStatus return the same flag.
     */
    public boolean getStatus() {
        return status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAddresslist(List<AddressItem> addresslist) {
        this.addresslist = addresslist;
    }

    public void setLoginResult(List<Logindetails> loginResult) {
        this.loginResult = loginResult;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(LoginDetailsOldData result) {
        this.result = result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Prints only the customer list and the status flag; msg, result and the address list are left
     * out.
     */
    @Override
    public String toString() {
        return "UserLoginModel{" +
                ",logindetails = '" + loginResult + '\'' +
                ",eRRORCODE = '" + status + '\'' +
                "}";
    }
}
