/*
 * Wraps a server reply that carries a list of AddressItem under the JSON key addresslist, together
 * with a success flag and a message, and lets the whole reply travel through a Parcel.
 */
package com.WelreVio.model.customeraddress;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CustomerAddressResponse implements Parcelable {


    @JsonProperty("addresslist")
    private List<AddressItem> address;

    @JsonProperty("status")
    private boolean status;

    @JsonProperty("msg")
    private String msg;

    public CustomerAddressResponse() {
    }

    /**
     * Reads in the order writeToParcel writes: first the list, rebuilt item by item through
     * AddressItem.CREATOR, then the flag byte, then the message.
     */
    protected CustomerAddressResponse(Parcel in) {
        address = in.createTypedArrayList(AddressItem.CREATOR);
        status = in.readByte() != 0;
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(address);
        // The flag is packed into one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (status ? 1 : 0));
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerAddressResponse> CREATOR = new Creator<CustomerAddressResponse>() {
        @Override
        public CustomerAddressResponse createFromParcel(Parcel in) {
            return new CustomerAddressResponse(in);
        }

        @Override
        public CustomerAddressResponse[] newArray(int size) {
            return new CustomerAddressResponse[size];
        }
    };

    public List<AddressItem> getAddress() {
        return address;
    }

    public void setAddress(List<AddressItem> address) {
        this.address = address;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
