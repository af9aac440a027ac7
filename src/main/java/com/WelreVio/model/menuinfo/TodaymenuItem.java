/*
 * Holds one menu entry, with the details of the vendor that offers it, as Jackson reads it from
 * JSON through the @JsonProperty keys, and carries it between Android components as a Parcelable.
 * Jackson fills the private fields by their annotated keys, and the getters and setters expose
 * those fields one to one. writeToParcel and the Parcel constructor copy the same fields out to
 * and back from a Parcel in one shared order, so a field added or moved must change in both at the
 * same place. Every field is text except dummy_price, which is an int.
 */
package com.WelreVio.model.menuinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * No field is validated; each keeps whatever value Jackson or a setter last gave it, null
 * included.
 */
public class TodaymenuItem implements Parcelable {
    /**
     * The annotation string is the JSON key that fills each field, so renaming the Java field does
     * not change what it reads, but editing the annotation does.
     */
    @JsonProperty("menu_type")
    private String menuType;

    @JsonProperty("menu_ins")
    private String menuIns;

    @JsonProperty("ven_lname")
    private String venLname;

    @JsonProperty("menu_url")
    private String menuUrl;

    @JsonProperty("menu_desc")
    private String menuDesc;

    @JsonProperty("menu_sld_qty")
    private String menuSldQty;

    @JsonProperty("menu_rating")
    private String menuRating;

    @JsonProperty("ven_fname")
    private String venFname;

    @JsonProperty("menu_cat")
    private String menuCat;

    /**
     * The price, quantity and rating fields stay as the text received; nothing in this class turns
     * them into numbers.
     */
    @JsonProperty("menu_price")
    private String menuPrice;

    @JsonProperty("ven_email")
    private String venEmail;

    @JsonProperty("menu_avl_qty")
    private String menuAvlQty;

    @JsonProperty("vendor_id")
    private String vendorId;

    @JsonProperty("ven_url")
    private String venUrl;

    @JsonProperty("ven_rating")
    private String venRating;

    @JsonProperty("menu_id")
    private String menuId;

    @JsonProperty("menu_qty")
    private String menuQty;

    @JsonProperty("sold_status")
    private String soldStatus;

    @JsonProperty("supply_flag")
    private String supplyFlag;

    /**
     * The only primitive field: if the JSON has no dummy_price it stays 0, and it travels through
     * the parcel with writeInt and readInt rather than as a string.
     */
    @JsonProperty("dummy_price")
    private int dummy_price;


    /**
     * Jackson builds the object with this constructor and then sets each field it finds in the
     * JSON; absent fields keep null, or 0 for dummy_price.
     */
    public TodaymenuItem() {
    }

    /**
     * Rebuilds an item by reading values in exactly the sequence writeToParcel wrote them: 19
     * strings, then one int. A Parcel stores values without field names, so a mismatch in order or
     * type puts values into the wrong fields or misreads the data.
     */
    protected TodaymenuItem(Parcel in) {
        menuType = in.readString();
        menuIns = in.readString();
        venLname = in.readString();
        menuUrl = in.readString();
        menuDesc = in.readString();
        menuSldQty = in.readString();
        menuRating = in.readString();
        venFname = in.readString();
        menuCat = in.readString();
        menuPrice = in.readString();
        venEmail = in.readString();
        menuAvlQty = in.readString();
        vendorId = in.readString();
        venUrl = in.readString();
        venRating = in.readString();
        menuId = in.readString();
        menuQty = in.readString();
        soldStatus = in.readString();
        supplyFlag = in.readString();
        // Read last with readInt because writeToParcel writes it last with writeInt.
        dummy_price = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels the class, so it
     * must stay public, static and named exactly so.
     */
    public static final Creator<TodaymenuItem> CREATOR = new Creator<TodaymenuItem>() {
        @Override
        public TodaymenuItem createFromParcel(Parcel in) {
            return new TodaymenuItem(in);
        }

        @Override
        public TodaymenuItem[] newArray(int size) {
            return new TodaymenuItem[size];
        }
    };

    public int getDummy_price() {
        return dummy_price;
    }

    public String getMenuAvlQty() {
        return menuAvlQty;
    }

    public String getMenuCat() {
        return menuCat;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getMenuIns() {
        return menuIns;
    }

    public String getMenuPrice() {
        return menuPrice;
    }

    public String getMenuQty() {
        return menuQty;
    }

    public String getMenuRating() {
        return menuRating;
    }

    public String getMenuSldQty() {
        return menuSldQty;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public String getSoldStatus() {
        return soldStatus;
    }

    public String getSupplyFlag() {
        return supplyFlag;
    }

    public String getVenEmail() {
        return venEmail;
    }

    public String getVenFname() {
        return venFname;
    }

    public String getVenLname() {
        return venLname;
    }

    public String getVenRating() {
        return venRating;
    }

    public String getVenUrl() {
        return venUrl;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setDummy_price(int dummy_price) {
        this.dummy_price = dummy_price;
    }

    public void setMenuAvlQty(String menuAvlQty) {
        this.menuAvlQty = menuAvlQty;
    }

    public void setMenuCat(String menuCat) {
        this.menuCat = menuCat;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMenuIns(String menuIns) {
        this.menuIns = menuIns;
    }

    public void setMenuPrice(String menuPrice) {
        this.menuPrice = menuPrice;
    }

    public void setMenuQty(String menuQty) {
        this.menuQty = menuQty;
    }

    public void setMenuRating(String menuRating) {
        this.menuRating = menuRating;
    }

    public void setMenuSldQty(String menuSldQty) {
        this.menuSldQty = menuSldQty;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public void setSoldStatus(String soldStatus) {
        this.soldStatus = soldStatus;
    }

    public void setSupplyFlag(String supplyFlag) {
        this.supplyFlag = supplyFlag;
    }

    public void setVenEmail(String venEmail) {
        this.venEmail = venEmail;
    }

    public void setVenFname(String venFname) {
        this.venFname = venFname;
    }

    public void setVenLname(String venLname) {
        this.venLname = venLname;
    }

    public void setVenRating(String venRating) {
        this.venRating = venRating;
    }

    public void setVenUrl(String venUrl) {
        this.venUrl = venUrl;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * Prints the 19 text fields under their JSON key names, except soldStatus, which appears under
     * its Java name; dummy_price is not printed.
     */
    @Override
    public String toString() {
        return
                "TodaymenuItem{" +
                        "menu_type = '" + menuType + '\'' +
                        ",menu_ins = '" + menuIns + '\'' +
                        ",ven_lname = '" + venLname + '\'' +
                        ",menu_url = '" + menuUrl + '\'' +
                        ",menu_desc = '" + menuDesc + '\'' +
                        ",menu_sld_qty = '" + menuSldQty + '\'' +
                        ",menu_rating = '" + menuRating + '\'' +
                        ",ven_fname = '" + venFname + '\'' +
                        ",menu_cat = '" + menuCat + '\'' +
                        ",menu_price = '" + menuPrice + '\'' +
                        ",ven_email = '" + venEmail + '\'' +
                        ",menu_avl_qty = '" + menuAvlQty + '\'' +
                        ",vendor_id = '" + vendorId + '\'' +
                        ",ven_url = '" + venUrl + '\'' +
                        ",ven_rating = '" + venRating + '\'' +
                        ",menu_id = '" + menuId + '\'' +
                        ",menu_qty = '" + menuQty + '\'' +
                        ",soldStatus = '" + soldStatus + '\'' +
                        ",supply_flag = '" + supplyFlag + '\'' +
                        "}";
    }

    /**
     * Returns 0 because the parcel holds only strings and an int, and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not read, so every call writes the same output in the same order as
     * the Parcel constructor reads it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(menuType);
        parcel.writeString(menuIns);
        parcel.writeString(venLname);
        parcel.writeString(menuUrl);
        parcel.writeString(menuDesc);
        parcel.writeString(menuSldQty);
        parcel.writeString(menuRating);
        parcel.writeString(venFname);
        parcel.writeString(menuCat);
        parcel.writeString(menuPrice);
        parcel.writeString(venEmail);
        parcel.writeString(menuAvlQty);
        parcel.writeString(vendorId);
        parcel.writeString(venUrl);
        parcel.writeString(venRating);
        parcel.writeString(menuId);
        parcel.writeString(menuQty);
        parcel.writeString(soldStatus);
        parcel.writeString(supplyFlag);
        parcel.writeInt(dummy_price);
    }
}
