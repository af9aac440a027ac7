/*
 * Models one customer address as a flat record of 25 string fields that serves three channels at
 * once: Jackson fills it from JSON by the @JsonProperty keys, Room stores it as a row of the
 * customer_address table keyed by id, and Android's Parcel mechanism copies it between components.
 * Room takes column names from the Java field names, not the JSON keys, so queries must say
 * fkZonesId rather than fk_zones_id. The parcel constructor and writeToParcel must handle the same
 * fields in the same order, because a Parcel stores values by position only.
 */
package com.WelreVio.model.customeraddress;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonProperty;

@Entity(tableName = "customer_address")
public class AddressItem implements Parcelable {
    /**
     * The DAO's updateAll writes 0 into this column for every row and getDefaultAddress selects
     * rows by its value, so it is read and written as a flag even though it is typed as text.
     */
    @JsonProperty("defaultby")
    private String defaultby;
    @JsonProperty("pincode")
    private String pincode;
    @JsonProperty("address2")
    private String address2;
    @JsonProperty("mdate")
    private String mdate;
    /**
     * Latitude and longitude are kept as text exactly as received; nothing in this class parses or
     * range-checks them.
     */
    @JsonProperty("latitude")
    private String latitude;
    @JsonProperty("cdate")
    private String cdate;
    @JsonProperty("fk_franchiseinfo_id")
    private String fkFranchiseinfoId;
    @JsonProperty("zoom")
    private String zoom;
    /**
     * getAddressByZoneId in the DAO filters on this column under its field name fkZonesId.
     */
    @JsonProperty("fk_zones_id")
    private String fkZonesId;
    @JsonProperty("fk_areas_id")
    private String fkAreasId;
    @JsonProperty("landmark")
    private String landmark;
    /**
     * checkAddressTypeExist compares this column with SQL LIKE, so a % or _ in the argument acts
     * as a wildcard.
     */
    @JsonProperty("addresstype")
    private String addresstype;
    @JsonProperty("address_display")
    private String addressDisplay;
    @JsonProperty("flatno")
    private String flatno;
    @JsonProperty("fk_countries_id")
    private String fkCountriesId;
    @JsonProperty("fk_cities_id")
    private String fkCitiesId;
    @JsonProperty("district")
    private String district;
    @JsonProperty("fk_users_id")
    private String fkUsersId;
    /**
     * This field is the last one written to and read from the parcel; a new field has to go in at
     * the same position in both writeToParcel and the parcel constructor.
     */
    @JsonProperty("delivery_instructions")
    private String delivery_instructions;

    @JsonProperty("fk_states_id")
    private String fkStatesId;
    /**
     * The primary key column is NOT NULL, and because both DAO inserts use REPLACE, inserting a
     * second item with the same id overwrites the earlier row instead of adding one.
     */
    @PrimaryKey @NonNull
    @JsonProperty("id")
    private String id;
    @JsonProperty("address1")
    private String address1;
    @JsonProperty("longitude")
    private String longitude;
    @JsonProperty("dels")
    private String dels;
    /**
     * Address-level status is text here, separate from the boolean status of
     * CustomerAddressResponse that wraps the list.
     */
    @JsonProperty("status")
    private String status;

    /**
     * Leaves every field null until Jackson, Room or the setters fill it in.
     */
    public AddressItem() {
    }

    /**
     * Rebuilds an item by reading 25 strings in exactly the order writeToParcel wrote them; any
     * mismatch silently shifts values into the wrong fields, for example swapping the first two
     * reads would put the city id into pincode and the pincode into fkCitiesId.
     */
    protected AddressItem(Parcel in) {
        pincode = in.readString();
        fkCitiesId = in.readString();
        address2 = in.readString();
        address1 = in.readString();
        dels = in.readString();
        latitude = in.readString();
        fkStatesId = in.readString();
        zoom = in.readString();
        addressDisplay = in.readString();
        fkUsersId = in.readString();
        defaultby = in.readString();
        cdate = in.readString();
        flatno = in.readString();
        fkCountriesId = in.readString();
        mdate = in.readString();
        district = in.readString();
        addresstype = in.readString();
        fkFranchiseinfoId = in.readString();
        id = in.readString();
        fkAreasId = in.readString();
        landmark = in.readString();
        fkZonesId = in.readString();
        longitude = in.readString();
        status = in.readString();
        delivery_instructions = in.readString();
    }

    /**
     * Android looks this static field up to recreate items from a parcel; CustomerAddressResponse
     * hands it to createTypedArrayList to rebuild its address list.
     */
    public static final Creator<AddressItem> CREATOR = new Creator<AddressItem>() {
        @Override
        public AddressItem createFromParcel(Parcel in) {
            return new AddressItem(in);
        }

        // Returns an array of the requested length whose slots all start as null.
        @Override
        public AddressItem[] newArray(int size) {
            return new AddressItem[size];
        }
    };

    public String getDefaultby() {
        return defaultby;
    }

    public void setDefaultby(String defaultby) {
        this.defaultby = defaultby;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getMdate() {
        return mdate;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getFkFranchiseinfoId() {
        return fkFranchiseinfoId;
    }

    public void setFkFranchiseinfoId(String fkFranchiseinfoId) {
        this.fkFranchiseinfoId = fkFranchiseinfoId;
    }

    public String getZoom() {
        return zoom;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public String getFkZonesId() {
        return fkZonesId;
    }

    public void setFkZonesId(String fkZonesId) {
        this.fkZonesId = fkZonesId;
    }

    public String getFkAreasId() {
        return fkAreasId;
    }

    public void setFkAreasId(String fkAreasId) {
        this.fkAreasId = fkAreasId;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getAddresstype() {
        return addresstype;
    }

    public void setAddresstype(String addresstype) {
        this.addresstype = addresstype;
    }

    public String getAddressDisplay() {
        return addressDisplay;
    }

    public void setAddressDisplay(String addressDisplay) {
        this.addressDisplay = addressDisplay;
    }

    public String getFlatno() {
        return flatno;
    }

    public void setFlatno(String flatno) {
        this.flatno = flatno;
    }

    public String getFkCountriesId() {
        return fkCountriesId;
    }

    public void setFkCountriesId(String fkCountriesId) {
        this.fkCountriesId = fkCountriesId;
    }

    public String getFkCitiesId() {
        return fkCitiesId;
    }

    public void setFkCitiesId(String fkCitiesId) {
        this.fkCitiesId = fkCitiesId;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getFkUsersId() {
        return fkUsersId;
    }

    public void setFkUsersId(String fkUsersId) {
        this.fkUsersId = fkUsersId;
    }

    public String getFkStatesId() {
        return fkStatesId;
    }

    public void setFkStatesId(String fkStatesId) {
        this.fkStatesId = fkStatesId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDels() {
        return dels;
    }

    public void setDels(String dels) {
        this.dels = dels;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDelivery_instructions() {
        return delivery_instructions;
    }

    public void setDelivery_instructions(String delivery_instructions) {
        this.delivery_instructions = delivery_instructions;
    }

    /**
     * Labels each value with its JSON key rather than its field name, so fkCitiesId holding "12"
     * prints as fk_cities_id = '12'; a null field prints as 'null' between the quotes.
     */
    @Override
    public String toString() {
        return
                "AddresslistItem{" +
                        "pincode = '" + pincode + '\'' +
                        ",fk_cities_id = '" + fkCitiesId + '\'' +
                        ",address2 = '" + address2 + '\'' +
                        ",address1 = '" + address1 + '\'' +
                        ",dels = '" + dels + '\'' +
                        ",latitude = '" + latitude + '\'' +
                        ",fk_states_id = '" + fkStatesId + '\'' +
                        ",zoom = '" + zoom + '\'' +
                        ",address_display = '" + addressDisplay + '\'' +
                        ",fk_users_id = '" + fkUsersId + '\'' +
                        ",defaultby = '" + defaultby + '\'' +
                        ",cdate = '" + cdate + '\'' +
                        ",flatno = '" + flatno + '\'' +
                        ",fk_countries_id = '" + fkCountriesId + '\'' +
                        ",mdate = '" + mdate + '\'' +
                        ",district = '" + district + '\'' +
                        ",addresstype = '" + addresstype + '\'' +
                        ",fk_franchiseinfo_id = '" + fkFranchiseinfoId + '\'' +
                        ",id = '" + id + '\'' +
                        ",fk_areas_id = '" + fkAreasId + '\'' +
                        ",landmark = '" + landmark + '\'' +
                        ",fk_zones_id = '" + fkZonesId + '\'' +
                        ",longitude = '" + longitude + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    /**
     * Returns 0 because the item carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field as a string, nulls included, in the fixed order the parcel constructor
     * reads back; the flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pincode);
        dest.writeString(fkCitiesId);
        dest.writeString(address2);
        dest.writeString(address1);
        dest.writeString(dels);
        dest.writeString(latitude);
        dest.writeString(fkStatesId);
        dest.writeString(zoom);
        dest.writeString(addressDisplay);
        dest.writeString(fkUsersId);
        dest.writeString(defaultby);
        dest.writeString(cdate);
        dest.writeString(flatno);
        dest.writeString(fkCountriesId);
        dest.writeString(mdate);
        dest.writeString(district);
        dest.writeString(addresstype);
        dest.writeString(fkFranchiseinfoId);
        dest.writeString(id);
        dest.writeString(fkAreasId);
        dest.writeString(landmark);
        dest.writeString(fkZonesId);
        dest.writeString(longitude);
        dest.writeString(status);
        dest.writeString(delivery_instructions);
    }
}
