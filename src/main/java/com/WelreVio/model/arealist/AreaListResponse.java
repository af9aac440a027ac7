/*
 * Models a zone listing response. Jackson binds the JSON keys zones and ERRORCODE to the fields,
 * and Parcelable support lets the object move between Android components. The Parcel constructor
 * must read the fields in the order writeToParcel writes them, and each ZonesItem in the list is
 * parcelled by its own code.
 */
package com.WelreVio.model.arealist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class AreaListResponse implements Parcelable {
    public AreaListResponse(){}
    @JsonProperty("zones")
    private List<ZonesItem> zones;

    @JsonProperty("ERRORCODE")
    private String eRRORCODE;

    /**
     * Reads eRRORCODE first and zones second, matching writeToParcel; swapping either side shifts
     * every later read.
     */
    protected AreaListResponse(Parcel in) {
        eRRORCODE = in.readString();
        // readList appends into an existing list, so one is created first; a zones list that was
        // null when written comes back as this empty list, not as null.
        zones = new ArrayList<>();
        in.readList(zones, ZonesItem.class.getClassLoader());

    }

    public static final Creator<AreaListResponse> CREATOR = new Creator<AreaListResponse>() {
        @Override
        public AreaListResponse createFromParcel(Parcel in) {
            return new AreaListResponse(in);
        }

        @Override
        public AreaListResponse[] newArray(int size) {
            return new AreaListResponse[size];
        }
    };

    public void setZones(List<ZonesItem> zones){
        this.zones = zones;
    }

    public List<ZonesItem> getZones(){
        return zones;
    }

    public void setERRORCODE(String eRRORCODE){
        this.eRRORCODE = eRRORCODE;
    }

    public String getERRORCODE(){
        return eRRORCODE;
    }

    @Override
    public String toString(){
        return
            "AreaListResponse{" +
                    "eRRORCODE = '" + eRRORCODE + '\'' +
                    ",zones = '" + zones + '\'' +
                    "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eRRORCODE);
        dest.writeList(zones);

    }
}
