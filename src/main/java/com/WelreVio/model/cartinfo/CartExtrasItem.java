/*
 * Models one extra attached to a cart item. Jackson binds seven string fields by their snake_case
 * keys, and Parcelable lets a list of these travel inside CartTempItem, whose Parcel constructor
 * rebuilds them with this CREATOR. The Parcel order (supply extra id, extra price, available
 * quantity, actual price, name, supply menu id, extra quantity) differs from the field declaration
 * order, so take it from writeToParcel and the Parcel constructor, not from the field list.
 */
package com.WelreVio.model.cartinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CartExtrasItem implements Parcelable {
    public CartExtrasItem(){}

    /**
     * Each read takes the next string in the order writeToParcel wrote it. If only one side moved
     * menuAvailableQty out of third place, the third string would land in the wrong field and
     * every later string would shift.
     */
    protected CartExtrasItem(Parcel in) {
        supplyExtraId = in.readString();
        extraPrice = in.readString();
        menuAvailableQty = in.readString();
        actualPrice = in.readString();
        menuName = in.readString();
        supplyMenuId = in.readString();
        extraQty = in.readString();
    }

    /**
     * CartTempItem passes this to createTypedArrayList, which calls createFromParcel once for each
     * extra in the list.
     */
    public static final Creator<CartExtrasItem> CREATOR = new Creator<CartExtrasItem>() {
        @Override
        public CartExtrasItem createFromParcel(Parcel in) {
            return new CartExtrasItem(in);
        }

        @Override
        public CartExtrasItem[] newArray(int size) {
            return new CartExtrasItem[size];
        }
    };

    public String getActualPrice() {
        return actualPrice;
    }

    public String getExtraPrice() {
        return extraPrice;
    }

    public String getExtraQty() {
        return extraQty;
    }

    public String getMenuAvailableQty() {
        return menuAvailableQty;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getSupplyExtraId() {
        return supplyExtraId;
    }

    public String getSupplyMenuId() {
        return supplyMenuId;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setExtraPrice(String extraPrice) {
        this.extraPrice = extraPrice;
    }

    public void setExtraQty(String extraQty) {
        this.extraQty = extraQty;
    }

    public void setMenuAvailableQty(String menuAvailableQty) {
        this.menuAvailableQty = menuAvailableQty;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setSupplyExtraId(String supplyExtraId) {
        this.supplyExtraId = supplyExtraId;
    }

    public void setSupplyMenuId(String supplyMenuId) {
        this.supplyMenuId = supplyMenuId;
    }

    @Override
    public String toString(){
        return
                "ExtrasItem{" +
                        "supply_extra_id = '" + supplyExtraId + '\'' +
                        ",extra_price = '" + extraPrice + '\'' +
                        ",menu_name = '" + menuName + '\'' +
                        ",supply_menu_id = '" + supplyMenuId + '\'' +
                        ",extra_qty = '" + extraQty + '\'' +
                        ",actual_price = '" + actualPrice + '\'' +
                        ",extra_qty = '" + menuAvailableQty + '\'' +
                        "}";
    }

    /**
     * Prices and quantities are strings as sent. A key absent from the JSON leaves its field null,
     * and a null string comes back as null after a Parcel round trip.
     */
    @JsonProperty("supply_extra_id")
    private String supplyExtraId;

    @JsonProperty("extra_price")
    private String extraPrice;

    @JsonProperty("menu_name")
    private String menuName;

    @JsonProperty("supply_menu_id")
    private String supplyMenuId;

    @JsonProperty("extra_qty")
    private String extraQty;

    @JsonProperty("actual_price")
    private String actualPrice;

    @JsonProperty("menu_available_qty")
    private String menuAvailableQty;


    /**
     * Returning 0 means no file descriptors are among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supplyExtraId);
        dest.writeString(extraPrice);
        dest.writeString(menuAvailableQty);
        dest.writeString(actualPrice);
        dest.writeString(menuName);
        dest.writeString(supplyMenuId);
        dest.writeString(extraQty);
    }
}
