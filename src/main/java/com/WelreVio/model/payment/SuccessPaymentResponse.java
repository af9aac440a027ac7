/*
 * Holds the outcome of a payment as Jackson reads it from JSON and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the eight string fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * lists must always change together. The ERRORCODE and ERRORMSG keys sit beside the order and
 * amount fields in the same object.
 */
package com.WelreVio.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SuccessPaymentResponse implements Parcelable {

    @JsonProperty("paymentamount")
    private String paymentamount;

    @JsonProperty("ordervalue")
    private String ordervalue;

    @JsonProperty("estimateddeliverytime")
    private String estimateddeliverytime;

    @JsonProperty("paymentmode")
    private String paymentmode;

    @JsonProperty("ERRORMSG")
    private String eRRORMSG;

    @JsonProperty("orderid")
    private String orderid;

    @JsonProperty("ERRORCODE")
    private String eRRORCODE;

    @JsonProperty("grandtotal")
    private String grandtotal;

    public String getERRORCODE() {
        return eRRORCODE;
    }

    public String getERRORMSG() {
        return eRRORMSG;
    }

    public String getEstimateddeliverytime() {
        return estimateddeliverytime;
    }

    public String getGrandtotal() {
        return grandtotal;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdervalue() {
        return ordervalue;
    }

    public String getPaymentamount() {
        return paymentamount;
    }

    public String getPaymentmode() {
        return paymentmode;
    }

    public void setERRORCODE(String eRRORCODE) {
        this.eRRORCODE = eRRORCODE;
    }

    public void setERRORMSG(String eRRORMSG) {
        this.eRRORMSG = eRRORMSG;
    }

    public void setEstimateddeliverytime(String estimateddeliverytime) {
        this.estimateddeliverytime = estimateddeliverytime;
    }

    public void setGrandtotal(String grandtotal) {
        this.grandtotal = grandtotal;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrdervalue(String ordervalue) {
        this.ordervalue = ordervalue;
    }

    public void setPaymentamount(String paymentamount) {
        this.paymentamount = paymentamount;
    }

    public void setPaymentmode(String paymentmode) {
        this.paymentmode = paymentmode;
    }

    /**
     * Prints all eight fields in their declared order, with null ones shown as null.
     */
    @Override
    public String toString() {
        return
                "SuccessPaymentResponse{" +
                        "paymentamount = '" + paymentamount + '\'' +
                        ",ordervalue = '" + ordervalue + '\'' +
                        ",estimateddeliverytime = '" + estimateddeliverytime + '\'' +
                        ",paymentmode = '" + paymentmode + '\'' +
                        ",eRRORMSG = '" + eRRORMSG + '\'' +
                        ",orderid = '" + orderid + '\'' +
                        ",eRRORCODE = '" + eRRORCODE + '\'' +
                        ",grandtotal = '" + grandtotal + '\'' +
                        "}";
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors that would call for the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted; each field goes through writeString, which also records a null so
     * that readString later gives null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentamount);
        dest.writeString(this.ordervalue);
        dest.writeString(this.estimateddeliverytime);
        dest.writeString(this.paymentmode);
        dest.writeString(this.eRRORMSG);
        dest.writeString(this.orderid);
        dest.writeString(this.eRRORCODE);
        dest.writeString(this.grandtotal);
    }

    /**
     * Jackson needs this no-argument constructor to create an instance before filling its fields;
     * because the Parcel constructor exists, Java would not supply it implicitly, so it must stay.
     */
    public SuccessPaymentResponse() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; swapping two lines would, for
     * example, put the orderid value into eRRORMSG with no error, since every value is a String.
     */
    protected SuccessPaymentResponse(Parcel in) {
        this.paymentamount = in.readString();
        this.ordervalue = in.readString();
        this.estimateddeliverytime = in.readString();
        this.paymentmode = in.readString();
        this.eRRORMSG = in.readString();
        this.orderid = in.readString();
        this.eRRORCODE = in.readString();
        this.grandtotal = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling; without it,
     * reading the object back from an Intent or Bundle fails at run time.
     */
    public static final Parcelable.Creator<SuccessPaymentResponse> CREATOR = new Parcelable.Creator<SuccessPaymentResponse>() {
        @Override
        public SuccessPaymentResponse createFromParcel(Parcel source) {
            return new SuccessPaymentResponse(source);
        }

        @Override
        public SuccessPaymentResponse[] newArray(int size) {
            return new SuccessPaymentResponse[size];
        }
    };
}
