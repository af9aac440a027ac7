/*
 * Describes one variant of a category product, bound by Jackson from the annotated keys and
 * carried through Parcels inside MenuItem's menutypes list. Besides the payload fields it keeps
 * enteredQty, which has no JSON annotation, is set through its setter and is written to the Parcel
 * with the rest. The Parcel constructor and writeToParcel share one order (postquantity, menuname,
 * menutype, biid, bidid, availablequantity, enteredQty), which differs from the declaration order
 * and must stay matched on both sides.
 */
package com.WelreVio.model.categorymenudetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MenutypesItem implements Parcelable {

	@JsonProperty("availablequantity")
	private int availablequantity;

	/**
	 * "bidid" and "biid" are separate keys held in separate ints, so setting one does not change
	 * the other.
	 */
	@JsonProperty("bidid")
	private int bidid;

	@JsonProperty("menuname")
	private String menuname;

	@JsonProperty("menutype")
	private String menutype;

	@JsonProperty("postquantity")
	private int postquantity;

	@JsonProperty("biid")
	private int biid;

	/**
	 * Starts at 0 on a new instance and changes only through setEnteredQty; because it is
	 * parcelled, a quantity set before sending is still present on the rebuilt copy.
	 */
	private int enteredQty;

	public static final Creator<MenutypesItem> CREATOR = new Creator<MenutypesItem>() {
		@Override
		public MenutypesItem createFromParcel(Parcel in) {
			return new MenutypesItem(in);
		}

		@Override
		public MenutypesItem[] newArray(int size) {
			return new MenutypesItem[size];
		}
	};

	public MenutypesItem() {
	}

	protected MenutypesItem(Parcel in) {
		postquantity = in.readInt();
		menuname = in.readString();
		menutype = in.readString();
		biid = in.readInt();
		bidid = in.readInt();
		availablequantity = in.readInt();
		enteredQty = in.readInt();
	}

	public int getAvailablequantity() {
		return availablequantity;
	}

	public int getBidid() {
		return bidid;
	}

	public String getMenuname() {
		return menuname;
	}

	public String getMenutype() {
		return menutype;
	}

	public int getPostquantity() {
		return postquantity;
	}

	public void setAvailablequantity(int availablequantity) {
		this.availablequantity = availablequantity;
	}

	public void setBidid(int bidid) {
		this.bidid = bidid;
	}

	public void setMenuname(String menuname) {
		this.menuname = menuname;
	}

	public void setMenutype(String menutype) {
		this.menutype = menutype;
	}

	public void setPostquantity(int postquantity) {
		this.postquantity = postquantity;
	}

	public int getBiid() {
		return biid;
	}

	public void setBiid(int biid) {
		this.biid = biid;
	}

	public int getEnteredQty() {
		return enteredQty;
	}

	public void setEnteredQty(int enteredQty) {
		this.enteredQty = enteredQty;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each write here has a matching read at the same position in the Parcel constructor, and
	 * these values sit inside MenuItem's parcel between vid and minprice.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(postquantity);
		dest.writeString(menuname);
		dest.writeString(menutype);
		dest.writeInt(biid);
		dest.writeInt(bidid);
		dest.writeInt(availablequantity);
		dest.writeInt(enteredQty);
	}
}
