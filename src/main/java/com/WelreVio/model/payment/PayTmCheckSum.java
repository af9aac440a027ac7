/*
 * Carries the parameter set of a payment request together with its checksum, keyed by the
 * upper-case names used on the wire, for Jackson to read or write as JSON. Every field is a plain
 * String except the transaction amount, and the accessors only store and return values.
 */
package com.WelreVio.model.payment;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PayTmCheckSum {

    @JsonProperty("PAYTM_MERCHANT_KEY")
    private String PAYTM_MERCHANT_KEY;

    @JsonProperty("CALLBACK_URL")
    private String cALLBACKURL;

    @JsonProperty("CHANNEL_ID")
    private String cHANNELID;

    @JsonProperty("CUST_ID")
    private String cUSTID;

    /**
     * checkSum is the only key in camel case; every other key is upper case with underscores.
     */
    @JsonProperty("checkSum")
    private String checkSum;

    @JsonProperty("INDUSTRY_TYPE_ID")
    private String iNDUSTRYTYPEID;

    @JsonProperty("MID")
    private String mID;

    @JsonProperty("ORDER_ID")
    private String oRDERID;

    /**
     * The amount is a double, so a value such as 10.10 is held as the nearest binary fraction, and
     * its text form, as in toString, is Double's, giving 10.1.
     */
    @JsonProperty("TXN_AMOUNT")
    private double tXNAMOUNT;

    @JsonProperty("WEBSITE")
    private String wEBSITE;

    public String getCALLBACKURL() {
        return cALLBACKURL;
    }

    public String getCHANNELID() {
        return cHANNELID;
    }

    public String getCUSTID() {
        return cUSTID;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public String getINDUSTRYTYPEID() {
        return iNDUSTRYTYPEID;
    }

    public String getMID() {
        return mID;
    }

    public String getORDERID() {
        return oRDERID;
    }

    public String getPAYTM_MERCHANT_KEY() {
        return PAYTM_MERCHANT_KEY;
    }

    public double getTXNAMOUNT() {
        return tXNAMOUNT;
    }

    public String getWEBSITE() {
        return wEBSITE;
    }

    public void setCALLBACKURL(String cALLBACKURL) {
        this.cALLBACKURL = cALLBACKURL;
    }

    public void setCHANNELID(String cHANNELID) {
        this.cHANNELID = cHANNELID;
    }

    public void setCUSTID(String cUSTID) {
        this.cUSTID = cUSTID;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setINDUSTRYTYPEID(String iNDUSTRYTYPEID) {
        this.iNDUSTRYTYPEID = iNDUSTRYTYPEID;
    }

    public void setMID(String mID) {
        this.mID = mID;
    }

    public void setORDERID(String oRDERID) {
        this.oRDERID = oRDERID;
    }

    public void setPAYTM_MERCHANT_KEY(String PAYTM_MERCHANT_KEY) {
        this.PAYTM_MERCHANT_KEY = PAYTM_MERCHANT_KEY;
    }

    public void setTXNAMOUNT(double tXNAMOUNT) {
        this.tXNAMOUNT = tXNAMOUNT;
    }

    public void setWEBSITE(String wEBSITE) {
        this.wEBSITE = wEBSITE;
    }

    /**
     * Prints nine fields, with labels that mix the field and key spellings, for example cUST_ID;
     * the merchant key field is not among them.
     */
    @Override
    public String toString() {
        return
                "PayTmCheckSum{" +
                        "cUST_ID = '" + cUSTID + '\'' +
                        ",cHANNEL_ID = '" + cHANNELID + '\'' +
                        ",oRDER_ID = '" + oRDERID + '\'' +
                        ",tXN_AMOUNT = '" + tXNAMOUNT + '\'' +
                        ",cALLBACK_URL = '" + cALLBACKURL + '\'' +
                        ",mID = '" + mID + '\'' +
                        ",checkSum = '" + checkSum + '\'' +
                        ",iNDUSTRY_TYPE_ID = '" + iNDUSTRYTYPEID + '\'' +
                        ",wEBSITE = '" + wEBSITE + '\'' +
                        "}";
    }
}
