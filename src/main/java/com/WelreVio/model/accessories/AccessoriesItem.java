/*
 * Holds one accessory option that Jackson fills from JSON and Android can pass between components
 * as a Parcelable. writeToParcel writes six strings and then checked as a byte; the Parcel
 * constructor reads them back in that order, and CREATOR calls it to rebuild instances.
 */
package com.WelreVio.model.accessories;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccessoriesItem implements Parcelable {

    @JsonProperty("id")
    private String id;

    @JsonProperty("labelname")
    private String labelname;

    @JsonProperty("labelprice")
    private String labelprice;

    @JsonProperty("comments")
    private String comments;

    @JsonProperty("noofqty_per_person")
    private String noOfQtyPerPerson;

    /**
     * The JSON key quantity is stored in qty, reached through getQty and setQty.
     */
    @JsonProperty("quantity")
    private String qty;

    private boolean checked;

    public static final Creator<AccessoriesItem> CREATOR = new Creator<AccessoriesItem>() {
        @Override
        public AccessoriesItem createFromParcel(Parcel in) {
            return new AccessoriesItem(in);
        }

        @Override
        public AccessoriesItem[] newArray(int size) {
            return new AccessoriesItem[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field on one side only
     * shifts every later value.
     */
    protected AccessoriesItem(Parcel in) {
        this.id = in.readString();
        this.labelname = in.readString();
        this.labelprice = in.readString();
        this.comments = in.readString();
        this.noOfQtyPerPerson = in.readString();
        this.qty = in.readString();
        // Any nonzero byte reads as true.
        this.checked = in.readByte() != 0;
    }

    /**
     * Jackson can create instances through this no-argument constructor before assigning the
     * annotated fields.
     */
    public AccessoriesItem() {}

    /**
     * Leaves qty null and checked false; only the five given fields are set.
     */
    public AccessoriesItem(String id, String labelname, String labelprice, String comments, String noOfQtyPerPerson)
    {
        this.id = id;
        this.labelname = labelname;
        this.labelprice = labelprice;
        this.comments = comments;
        this.noOfQtyPerPerson = noOfQtyPerPerson;
    }

    /**
     * Returns the static CREATOR that the Parcelable framework also finds by its field name.
     */
    public static Creator<AccessoriesItem> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special contents such as file descriptors.
        return 0;
    }

    public String getComments() {
        return comments;
    }

    public String getId() {
        return id;
    }

    public String getLabelname() {
        return labelname;
    }

    public String getLabelprice() {
        return labelprice;
    }

    public String getNoOfQtyPerPerson() {
        return noOfQtyPerPerson;
    }

    public String getQty() {
        return qty;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }

    public void setLabelprice(String labelprice) {
        this.labelprice = labelprice;
    }

    public void setNoOfQtyPerPerson(String noOfQtyPerPerson) {
        this.noOfQtyPerPerson = noOfQtyPerPerson;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    @Override
    public String toString() {
        // A null string field prints as 'null' inside the quotes.
        return
                "AccessoriesItem{" +
                        "id = '" + id + '\'' +
                        ",labelname = '" + labelname + '\'' +
                        ",labelprice = '" + labelprice + '\'' +
                        ",comments = '" + comments + '\'' +
                        ",noOfQtyPerPerson = '" + noOfQtyPerPerson + '\'' +
                        ",qty = '" + qty + '\'' +
                        ",checked = '" + checked + '\'' +
                        "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset fields survive the
        // round trip.
        dest.writeString(this.id);
        dest.writeString(this.labelname);
        dest.writeString(this.labelprice);
        dest.writeString(this.comments);
        dest.writeString(this.noOfQtyPerPerson);
        dest.writeString(this.qty);
        dest.writeByte((byte) (this.checked ? 1 : 0));
    }
}
