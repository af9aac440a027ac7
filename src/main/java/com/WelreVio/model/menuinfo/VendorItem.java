/*
 * Holds the profile of one vendor as Jackson reads it from JSON, and carries it between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the ten text fields
 * in one shared order, so a change to either must be mirrored in the other. Setters and Jackson
 * store any value, null included, with no checks.
 */
package com.WelreVio.model.menuinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VendorItem implements Parcelable {
    @JsonProperty("aboutus")
    private String aboutus;

    @JsonProperty("img")
    private String img;

    @JsonProperty("foodtypename")
    private String foodtypename;

    @JsonProperty("cooking_experience")
    private String cookingExperience;

    /**
     * momRating here and momrating below are two separate fields bound to the distinct keys
     * mom_rating and momrating; each has its own accessors and its own slot in the parcel.
     */
    @JsonProperty("mom_rating")
    private String momRating;

    @JsonProperty("cityname")
    private String cityname;

    @JsonProperty("momrating")
    private String momrating;

    @JsonProperty("vendorname")
    private String vendorname;

    @JsonProperty("zonename")
    private String zonename;

    /**
     * This field is parcelled like the others but is not printed by toString.
     */
    @JsonProperty("mom_ratingdetail")
    private String mom_ratingdetail;

    /**
     * Jackson creates the object here and then sets only the fields present in the JSON; the rest
     * stay null.
     */
    public VendorItem() {
    }


    /**
     * Reads the ten strings in the order writeToParcel wrote them; the parcel holds bare values,
     * so the sequence alone decides which field each one lands in.
     */
    protected VendorItem(Parcel in) {
        aboutus = in.readString();
        img = in.readString();
        foodtypename = in.readString();
        cookingExperience = in.readString();
        momRating = in.readString();
        cityname = in.readString();
        momrating = in.readString();
        vendorname = in.readString();
        zonename = in.readString();
        mom_ratingdetail = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when unparcelling, so it must remain
     * public and static.
     */
    public static final Creator<VendorItem> CREATOR = new Creator<VendorItem>() {
        @Override
        public VendorItem createFromParcel(Parcel in) {
            return new VendorItem(in);
        }

        @Override
        public VendorItem[] newArray(int size) {
            return new VendorItem[size];
        }
    };

    public String getAboutus() {
        return aboutus;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCookingExperience() {
        return cookingExperience;
    }

    public String getFoodtypename() {
        return foodtypename;
    }

    public String getImg() {
        return img;
    }

    public String getMomRating() {
        return momRating;
    }

    public String getMomrating() {
        return momrating;
    }

    public String getVendorname() {
        return vendorname;
    }

    public String getZonename() {
        return zonename;
    }

    public String getmom_ratingdetail() {
        return mom_ratingdetail;
    }

    public void setAboutus(String aboutus) {
        this.aboutus = aboutus;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setCookingExperience(String cookingExperience) {
        this.cookingExperience = cookingExperience;
    }

    public void setFoodtypename(String foodtypename) {
        this.foodtypename = foodtypename;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMomRating(String momRating) {
        this.momRating = momRating;
    }

    public void setMomrating(String momrating) {
        this.momrating = momrating;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    public void setmom_ratingdetail(String mom_ratingdetail) {
        this.mom_ratingdetail = mom_ratingdetail;
    }

    /**
     * Labels the output Vendor and prints nine fields under their JSON key names.
     */
    @Override
    public String toString() {
        return
                "Vendor{" +
                        "aboutus = '" + aboutus + '\'' +
                        ",img = '" + img + '\'' +
                        ",foodtypename = '" + foodtypename + '\'' +
                        ",cooking_experience = '" + cookingExperience + '\'' +
                        ",mom_rating = '" + momRating + '\'' +
                        ",cityname = '" + cityname + '\'' +
                        ",momrating = '" + momrating + '\'' +
                        ",vendorname = '" + vendorname + '\'' +
                        ",zonename = '" + zonename + '\'' +
                        "}";
    }

    /**
     * Zero, since only strings are written and no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not read; output is the same for every call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(aboutus);
        parcel.writeString(img);
        parcel.writeString(foodtypename);
        parcel.writeString(cookingExperience);
        parcel.writeString(momRating);
        parcel.writeString(cityname);
        parcel.writeString(momrating);
        parcel.writeString(vendorname);
        parcel.writeString(zonename);
        parcel.writeString(mom_ratingdetail);
    }
}
