/*
 * Models one cart entry for a menu order. Jackson fills twenty-one strings and a list of
 * CartExtrasItem from JSON, and the whole entry can be written to and rebuilt from an Android
 * Parcel. A separate boolean, expiredNow, has no JSON name and is not parcelled. writeToParcel and
 * the Parcel constructor walk the same twenty-two values in the same order. The extras list is
 * handled as a typed list through CartExtrasItem's own writeToParcel and CREATOR.
 */
package com.WelreVio.model.cartinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CartTempItem implements Parcelable {
    /**
     * Set only through setExpiredNow. The Parcel code skips it, so an entry rebuilt from a Parcel
     * always starts with false, whatever the sender held.
     */
    private boolean expiredNow;
    public CartTempItem(){}

    /**
     * Reads values strictly in writeToParcel's order. A new field has to go into the same position
     * on both sides, or every read after that point takes its neighbour's value.
     */
    protected CartTempItem(Parcel in) {
        menuname = in.readString();
        menuprice = in.readString();
        menutype = in.readString();
        noofpackage = in.readString();
        requestdate = in.readString();
        // Pairs with writeTypedList. A null extras list is written as a negative count and comes
        // back as null, while an empty list comes back empty, so callers of getExtras must handle
        // both.
        extras = in.createTypedArrayList(CartExtrasItem.CREATOR);
        cartId = in.readString();
        subscriptionstate = in.readString();
        supplyid = in.readString();
        subtotal = in.readString();
        slotid = in.readString();
        menuid = in.readString();
        customerId = in.readString();
        subscriptiondays = in.readString();
        caterid = in.readString();
        supplyAvailableQuantity = in.readString();
        menuurl = in.readString();
        closedTime = in.readString();
        isExpired = in.readString();
        supplyFlag = in.readString();
        festivalName = in.readString();
        festivalDeliveryDate = in.readString();
    }

    /**
     * Parcel uses this to rebuild entries; newArray only sizes the array and leaves each slot
     * null.
     */
    public static final Creator<CartTempItem> CREATOR = new Creator<CartTempItem>() {
        @Override
        public CartTempItem createFromParcel(Parcel in) {
            return new CartTempItem(in);
        }

        @Override
        public CartTempItem[] newArray(int size) {
            return new CartTempItem[size];
        }
    };

    public String getCartId() {
        return cartId;
    }

    public String getCaterid() {
        return caterid;
    }

    public String getClosedTime() {
        return closedTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Returns the stored list itself, so adding or removing extras through it changes this entry.
     */
    public List<CartExtrasItem> getExtras() {
        return extras;
    }

    public String getFestivalDeliveryDate() {
        return festivalDeliveryDate;
    }

    public String getFestivalName() {
        return festivalName;
    }

    /**
     * Returns the raw string from the isExpired key; nothing here turns it into the expiredNow
     * boolean.
     */
    public String getIsExpired() {
        return isExpired;
    }

    public String getMenuid() {
        return menuid;
    }

    public String getMenuname() {
        return menuname;
    }

    public String getMenuprice() {
        return menuprice;
    }

    public String getMenutype() {
        return menutype;
    }

    public String getMenuurl() {
        return menuurl;
    }

    public String getNoofpackage() {
        return noofpackage;
    }

    public String getRequestdate() {
        return requestdate;
    }

    public String getSlotid() {
        return slotid;
    }

    public String getSubscriptiondays() {
        return subscriptiondays;
    }

    public String getSubscriptionstate() {
        return subscriptionstate;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getSupplyAvailableQuantity() {
        return supplyAvailableQuantity;
    }

    public String getSupplyFlag() {
        return supplyFlag;
    }

    public String getSupplyid() {
        return supplyid;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCaterid(String caterid) {
        this.caterid = caterid;
    }

    public void setClosedTime(String closedTime) {
        this.closedTime = closedTime;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setExtras(List<CartExtrasItem> extras) {
        this.extras = extras;
    }

    public void setFestivalDeliveryDate(String festivalDeliveryDate) {
        this.festivalDeliveryDate = festivalDeliveryDate;
    }

    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public void setMenuname(String menuname) {
        this.menuname = menuname;
    }

    public void setMenuprice(String menuprice) {
        this.menuprice = menuprice;
    }

    public void setMenutype(String menutype) {
        this.menutype = menutype;
    }

    public void setMenuurl(String menuurl) {
        this.menuurl = menuurl;
    }

    public void setNoofpackage(String noofpackage) {
        this.noofpackage = noofpackage;
    }

    public void setRequestdate(String requestdate) {
        this.requestdate = requestdate;
    }

    public void setSlotid(String slotid) {
        this.slotid = slotid;
    }

    public void setSubscriptiondays(String subscriptiondays) {
        this.subscriptiondays = subscriptiondays;
    }

    public void setSubscriptionstate(String subscriptionstate) {
        this.subscriptionstate = subscriptionstate;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setSupplyAvailableQuantity(String supplyAvailableQuantity) {
        this.supplyAvailableQuantity = supplyAvailableQuantity;
    }

    public void setSupplyFlag(String supplyFlag) {
        this.supplyFlag = supplyFlag;
    }

    public void setSupplyid(String supplyid) {
        this.supplyid = supplyid;
    }
    /**
     * Prints the JSON fields; expiredNow is not included.
     */
    @Override
    public String toString(){
        return
                "CartTempItem{" +
                        "menuname = '" + menuname + '\'' +
                        ",menuprice = '" + menuprice + '\'' +
                        ",menutype = '" + menutype + '\'' +
                        ",noofpackage = '" + noofpackage + '\'' +
                        ",requestdate = '" + requestdate + '\'' +
                        ",extras = '" + extras + '\'' +
                        ",cart_id = '" + cartId + '\'' +
                        ",subscriptionstate = '" + subscriptionstate + '\'' +
                        ",supplyid = '" + supplyid + '\'' +
                        ",subtotal = '" + subtotal + '\'' +
                        ",slotid = '" + slotid + '\'' +
                        ",menuid = '" + menuid + '\'' +
                        ",customer_id = '" + customerId + '\'' +
                        ",subscriptiondays = '" + subscriptiondays + '\'' +
                        ",caterid = '" + caterid + '\'' +
                        ",supply_available_quantity = '" + supplyAvailableQuantity + '\'' +
                        ",menuurl = '" + menuurl + '\'' +
                        ",closedTime = '" + closedTime + '\'' +
                        ",closedTime = '" + isExpired + '\'' +
                        ",supplyFlag = '" + supplyFlag + '\'' +
                        ",festivalName = '" + festivalName + '\'' +
                        ",festivalDeliveryDate = '" + festivalDeliveryDate + '\'' +
                        "}";
    }

    /**
     * Prices, quantities and the subtotal are strings as sent, so arithmetic needs parsing first.
     * For example, Integer.parseInt on a noofpackage of "2" gives 2, while a null or blank value
     * would throw.
     */
    @JsonProperty("menuname")
    private String menuname;

    @JsonProperty("menuprice")
    private String menuprice;

    @JsonProperty("menutype")
    private String menutype;

    @JsonProperty("noofpackage")
    private String noofpackage;

    @JsonProperty("requestdate")
    private String requestdate;

    /**
     * Filled by Jackson from the extras array; the same list travels through the Parcel as
     * CartExtrasItem objects.
     */
    @JsonProperty("extras")
    private List<CartExtrasItem> extras;

    @JsonProperty("cart_id")
    private String cartId;

    @JsonProperty("subscriptionstate")
    private String subscriptionstate;

    @JsonProperty("supplyid")
    private String supplyid;

    @JsonProperty("subtotal")
    private String subtotal;

    @JsonProperty("slotid")
    private String slotid;

    @JsonProperty("menuid")
    private String menuid;

    @JsonProperty("customer_id")
    private String customerId;

    @JsonProperty("subscriptiondays")
    private String subscriptiondays;

    @JsonProperty("caterid")
    private String caterid;

    @JsonProperty("supply_available_quantity")
    private String supplyAvailableQuantity;

    @JsonProperty("menuurl")
    private String menuurl;

    /**
     * Snake_case keys such as closed_time and supply_flag map to camelCase fields, so the field
     * names are not the JSON keys.
     */
    @JsonProperty("closed_time")
    private String closedTime;

    /**
     * The JSON key is camelCase isExpired, unlike the lowercase and snake_case keys around it, and
     * the value stays a string.
     */
    @JsonProperty("isExpired")
    private String isExpired;
    @JsonProperty("supply_flag")
    private String supplyFlag;

    /**
     * The all-lowercase keys festivalname and festivaldeliverydate bind to camelCase fields;
     * renaming a field keeps the JSON binding only as long as the annotation keeps the key.
     */
    @JsonProperty("festivalname")
    private String festivalName;

    @JsonProperty("festivaldeliverydate")
    private String festivalDeliveryDate;

    /**
     * Reports only the value last passed to setExpiredNow; it is independent of the isExpired
     * string.
     */
    public boolean isExpiredNow() {
        return expiredNow;
    }

    public void setExpiredNow(boolean expiredNow) {
        this.expiredNow = expiredNow;
    }

    /**
     * Returning 0 signals that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted. writeTypedList writes each CartExtrasItem in extras through that
     * item's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(menuname);
        dest.writeString(menuprice);
        dest.writeString(menutype);
        dest.writeString(noofpackage);
        dest.writeString(requestdate);
        dest.writeTypedList(extras);
        dest.writeString(cartId);
        dest.writeString(subscriptionstate);
        dest.writeString(supplyid);
        dest.writeString(subtotal);
        dest.writeString(slotid);
        dest.writeString(menuid);
        dest.writeString(customerId);
        dest.writeString(subscriptiondays);
        dest.writeString(caterid);
        dest.writeString(supplyAvailableQuantity);
        dest.writeString(menuurl);
        dest.writeString(closedTime);
        dest.writeString(isExpired);
        dest.writeString(supplyFlag);
        dest.writeString(festivalName);
        dest.writeString(festivalDeliveryDate);
    }
}
