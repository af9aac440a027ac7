/*
 * Holds one banner entry read from JSON by Jackson, five string fields keyed banner_type,
 * banner_desc, banner_id, banner_img and banner_tit, and can be passed between Android components
 * as a Parcelable. Unlike AddressItem it carries no Room annotations. The parcel constructor and
 * writeToParcel must process the fields in one shared order, which differs from the order the
 * fields are declared in.
 */
package com.WelreVio.model.feastoohome;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BannerItem implements Parcelable {
    @JsonProperty("banner_type")
    private String bannerType;
    @JsonProperty("banner_desc")
    private String bannerDesc;
    @JsonProperty("banner_id")
    private String bannerId;
    @JsonProperty("banner_img")
    private String bannerImg;
    @JsonProperty("banner_tit")
    private String bannerTit;

    /**
     * Gives Jackson an empty instance whose annotated fields it then fills; every field stays null
     * until set.
     */
    public BannerItem() {
    }

    /**
     * Reads desc, id, type, img, tit, matching the write order in writeToParcel rather than the
     * declaration order above; if the two lists drift apart, values land in the wrong fields, such
     * as the image string ending up as the id.
     */
    protected BannerItem(Parcel in) {
        bannerDesc = in.readString();
        bannerId = in.readString();
        bannerType = in.readString();
        bannerImg = in.readString();
        bannerTit = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerDesc);
        dest.writeString(bannerId);
        dest.writeString(bannerType);
        dest.writeString(bannerImg);
        dest.writeString(bannerTit);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static field to recreate banners from a parcel, one at a time or as an
     * array whose slots start as null.
     */
    public static final Creator<BannerItem> CREATOR = new Creator<BannerItem>() {
        @Override
        public BannerItem createFromParcel(Parcel in) {
            return new BannerItem(in);
        }

        @Override
        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };

    public String getBannerType() {
        return bannerType;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public String getBannerDesc() {
        return bannerDesc;
    }

    public void setBannerDesc(String bannerDesc) {
        this.bannerDesc = bannerDesc;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public String getBannerTit() {
        return bannerTit;
    }

    public void setBannerTit(String bannerTit) {
        this.bannerTit = bannerTit;
    }


    /**
     * Labels values with their JSON keys in parcel order, for example bannerId appears as
     * banner_id = '…'; null fields print as null.
     */
    @Override
    public String toString() {
        return
                "BannerItem{" +
                        "banner_desc = '" + bannerDesc + '\'' +
                        ",banner_id = '" + bannerId + '\'' +
                        ",banner_type = '" + bannerType + '\'' +
                        ",banner_img = '" + bannerImg + '\'' +
                        ",banner_tit = '" + bannerTit + '\'' +
                        "}";
    }
}
