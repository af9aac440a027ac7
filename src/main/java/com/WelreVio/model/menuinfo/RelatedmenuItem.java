/*
 * Describes a related menu entry together with its vendor, as read from JSON and passed between
 * Android components in a Parcel. Jackson fills the fields by their snake_case @JsonProperty keys
 * after calling the no-argument constructor. All values are Strings except dummy_price, an int
 * that stays 0 when the key is absent. writeToParcel and the Parcel constructor, reached through
 * CREATOR, move the same 21 values in the same order, and that order is the only thing tying the
 * bytes back to the fields.
 */
package com.WelreVio.model.menuinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class    RelatedmenuItem implements Parcelable {

	@JsonProperty("menu_name")
	private String menuName;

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
	 * The price arrives as a String, separate from the int dummy_price; nothing here converts or
	 * compares the two.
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
	 * Unlike every other field this one is an int, so it is written with writeInt and must be read
	 * with readInt, as the last value in the Parcel.
	 */
	@JsonProperty("dummy_price")
	private int dummy_price;

	/**
	 * Jackson requires this constructor to create the item before it assigns the JSON values.
	 */
	public RelatedmenuItem() {
	}

	public int getDummy_price() {
		return dummy_price;
	}

	public void setDummy_price(int dummy_price) {
		this.dummy_price = dummy_price;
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

	public String getMenuName() {
		return menuName;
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

	public void setMenuName(String menuName) {
		this.menuName = menuName;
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

	@Override
	public String toString() {
		// Prints fields under their JSON keys; dummy_price is left out, so items that differ only
		// in it print the same.
		return
				"RelatedmenuItem{" +
						"menu_name = '" + menuName + '\'' +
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
	 * Android finds this field by name when unparceling; createFromParcel uses the protected
	 * constructor, and newArray backs typed array creation.
	 */
	public static final Creator<RelatedmenuItem> CREATOR = new Creator<RelatedmenuItem>() {
		@Override
		public RelatedmenuItem createFromParcel(Parcel in) {
			return new RelatedmenuItem(in);
		}

		@Override
		public RelatedmenuItem[] newArray(int size) {
			return new RelatedmenuItem[size];
		}
	};

	@Override
	public int describeContents() {
		// 0 because none of the fields carries a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Position in this sequence is the format: the Parcel constructor reads the same twenty
		// strings and then the int in this order, so a change to one method must be mirrored in
		// the other or later fields receive the wrong values.
		dest.writeString(menuName);
		dest.writeString(menuType);
		dest.writeString(menuIns);
		dest.writeString(venLname);
		dest.writeString(menuUrl);
		dest.writeString(menuDesc);
		dest.writeString(menuSldQty);
		dest.writeString(menuRating);
		dest.writeString(venFname);
		dest.writeString(menuCat);
		dest.writeString(menuPrice);
		dest.writeString(venEmail);
		dest.writeString(menuAvlQty);
		dest.writeString(vendorId);
		dest.writeString(venUrl);
		dest.writeString(venRating);
		dest.writeString(menuId);
		dest.writeString(menuQty);
		dest.writeString(soldStatus);
		dest.writeString(supplyFlag);
		dest.writeInt(dummy_price);
	}

	/**
	 * Mirrors writeToParcel value for value; null strings written there come back as null here.
	 */
	protected RelatedmenuItem(Parcel in) {
		menuName = in.readString();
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
		dummy_price = in.readInt();
	}
}
