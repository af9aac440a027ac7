/*
 * Models one zone entry of three strings (regionid, zoneid, zonename). Jackson fills it from JSON,
 * and it is parcelable so it can sit inside the zone list that ZonesItem writes to a Parcel.
 */
package com.WelreVio.model.arealist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ZonelistItem implements Parcelable {
    public ZonelistItem(){}


    /**
     * Reads the three strings in the order writeToParcel writes them; a field that was null when
     * written is read back as null.
     */
    protected ZonelistItem(Parcel in) {
        regionid = in.readString();
        zoneid = in.readString();
        zonename = in.readString();
    }

    /**
     * Parcel rebuilds instances through this; it must stay public, static and named CREATOR for
     * the Parcelable mechanism to find it.
     */
    public static final Creator<ZonelistItem> CREATOR = new Creator<ZonelistItem>() {
        @Override
        public ZonelistItem createFromParcel(Parcel in) {
            return new ZonelistItem(in);
        }

        @Override
        public ZonelistItem[] newArray(int size) {
            return new ZonelistItem[size];
        }
    };

    @JsonProperty("regionid")
    private String regionid;

    @JsonProperty("zoneid")
    private String zoneid;

    @JsonProperty("zonename")
    private String zonename;

    public void setRegionid(String regionid){
        this.regionid = regionid;
    }

    public String getRegionid(){
        return regionid;
    }

    public void setZoneid(String zoneid){
        this.zoneid = zoneid;
    }

    public String getZoneid(){
        return zoneid;
    }

    public void setZonename(String zonename){
        this.zonename = zonename;
    }

    public String getZonename(){
        return zonename;
    }

    @Override
    public String toString(){
        return
            "ZonelistItem{" +
                    "regionid = '" + regionid + '\'' +
                    ",zoneid = '" + zoneid + '\'' +
                    ",zonename = '" + zonename + '\'' +
                    "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order regionid, zoneid, zonename must stay in step with the Parcel
        // constructor.
        dest.writeString(regionid);
        dest.writeString(zoneid);
        dest.writeString(zonename);
    }
}
