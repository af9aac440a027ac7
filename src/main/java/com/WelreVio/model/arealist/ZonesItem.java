/*
 * Models one city group: a cityname plus its list of ZonelistItem zones, bound from JSON by
 * Jackson and itself an element of AreaListResponse's zones list. Parcelling writes the list
 * before the name, and the Parcel constructor reads them back in that order.
 */
package com.WelreVio.model.arealist;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class ZonesItem implements Parcelable {
    public ZonesItem(){}

    protected ZonesItem(Parcel in) {
        // readList fills the list it is given, so a fresh one is needed; if zonelist was null when
        // written, the rebuilt item holds this empty list instead.
        zonelist = new ArrayList<>();
        in.readList(zonelist, ZonelistItem.class.getClassLoader());
        cityname = in.readString();
    }

    public static final Creator<ZonesItem> CREATOR = new Creator<ZonesItem>() {
        @Override
        public ZonesItem createFromParcel(Parcel in) {
            return new ZonesItem(in);
        }

        @Override
        public ZonesItem[] newArray(int size) {
            return new ZonesItem[size];
        }
    };

    @JsonProperty("zonelist")
    private List<ZonelistItem> zonelist;

    @JsonProperty("cityname")
    private String cityname;

    public void setZonelist(List<ZonelistItem> zonelist){
        this.zonelist = zonelist;
    }

    public List<ZonelistItem> getZonelist(){
        return zonelist;
    }

    public void setCityname(String cityname){
        this.cityname = cityname;
    }

    public String getCityname(){
        return cityname;
    }

    @Override
    public String toString(){
        return
            "ZonesItem{" +
                    "zonelist = '" + zonelist + '\'' +
                    ",cityname = '" + cityname + '\'' +
                    "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first and the name second; changing this order without changing the
        // constructor makes cityname read the wrong bytes.
        dest.writeList(zonelist);
        dest.writeString(cityname);
    }
}
