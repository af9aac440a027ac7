/*
 * Holds a menu detail reply: Jackson fills a message, a status flag, the main MenuDetailsItem from
 * "productdetail", a list of strings from "kitchenimage", and lists of MenuItem, ExtrasItem and
 * VendorItem. The object is also Parcelable and writes and reads its eight fields in one fixed
 * order that differs from the order they are declared in. Nested items are rebuilt through their
 * own CREATORs, so anything those classes leave out of their Parcels, such as the rating of each
 * ExtrasItem, is lost here too.
 */
package com.WelreVio.model.menuinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.WelreVio.model.categorymenudetail.MenuItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MenuDetailsInfo implements Parcelable {

	@JsonProperty("msg")
	private String msg;

	@JsonProperty("extrasproduct")
	private List<ExtrasItem> extrasproduct;

	/**
	 * Named menuDetails in Java but read from the "productdetail" JSON key.
	 */
	@JsonProperty("productdetail")
	private MenuDetailsItem menuDetails;

	@JsonProperty("kitchenimage")
	private List<String> kitchenimage;

	@JsonProperty("momstodaymenu")
	private List<MenuItem> momstodaymenu;

	@JsonProperty("relatedmenus")
	private List<MenuItem> relatedmenus;

	@JsonProperty("aboutmom")
	private List<VendorItem> aboutmom;

	@JsonProperty("status")
	private boolean status;


	public MenuDetailsInfo() {
	}

	/**
	 * Reads msg, menuDetails, kitchenimage, momstodaymenu, relatedmenus, extrasproduct, status and
	 * aboutmom in that order, mirroring writeToParcel; reordering only one side shifts every later
	 * value.
	 */
	protected MenuDetailsInfo(Parcel in) {
		msg = in.readString();
		// Passes MenuDetailsItem's class loader so that the nested Parcelable's class can be found
		// while unmarshalling.
		menuDetails = in.readParcelable(MenuDetailsItem.class.getClassLoader());
		kitchenimage = in.createStringArrayList();
		momstodaymenu = in.createTypedArrayList(MenuItem.CREATOR);
		relatedmenus = in.createTypedArrayList(MenuItem.CREATOR);
		extrasproduct = in.createTypedArrayList(ExtrasItem.CREATOR);
		// status travels as one byte, 1 for true and 0 for false, and any nonzero byte reads back
		// as true.
		status = in.readByte() != 0;
		aboutmom = in.createTypedArrayList(VendorItem.CREATOR);
	}

	public static final Creator<MenuDetailsInfo> CREATOR = new Creator<MenuDetailsInfo>() {
		@Override
		public MenuDetailsInfo createFromParcel(Parcel in) {
			return new MenuDetailsInfo(in);
		}

		@Override
		public MenuDetailsInfo[] newArray(int size) {
			return new MenuDetailsInfo[size];
		}
	};

	public List<VendorItem> getAboutmom() {
		return aboutmom;
	}

	public List<ExtrasItem> getExtrasproduct() {
		return extrasproduct;
	}

	public List<String> getKitchenimage() {
		return kitchenimage;
	}

	public MenuDetailsItem getMenuDetails() {
		return menuDetails;
	}

	public List<MenuItem> getMomstodaymenu() {
		return momstodaymenu;
	}

	public String getMsg() {
		return msg;
	}

	public List<MenuItem> getRelatedmenus() {
		return relatedmenus;
	}

	public boolean isStatus() {
		return status;
	}

	public void setAboutmom(List<VendorItem> aboutmom) {
		this.aboutmom = aboutmom;
	}

	public void setExtrasproduct(List<ExtrasItem> extrasproduct) {
		this.extrasproduct = extrasproduct;
	}

	public void setKitchenimage(List<String> kitchenimage) {
		this.kitchenimage = kitchenimage;
	}

	public void setMenuDetails(MenuDetailsItem menuDetails) {
		this.menuDetails = menuDetails;
	}

	public void setMomstodaymenu(List<MenuItem> momstodaymenu) {
		this.momstodaymenu = momstodaymenu;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRelatedmenus(List<MenuItem> relatedmenus) {
		this.relatedmenus = relatedmenus;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		// Prints only menuDetails, and the text has a comma right after the opening brace.
		return 
			"MenuDetailsInfo{" +
			",menu_details = '" + menuDetails + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(msg);
		dest.writeParcelable(menuDetails, flags);
		dest.writeStringList(kitchenimage);
		dest.writeTypedList(momstodaymenu);
		dest.writeTypedList(relatedmenus);
		dest.writeTypedList(extrasproduct);
		// Stored as a byte because the matching read in the Parcel constructor uses readByte.
		dest.writeByte(status ? (byte) 1 : (byte) 0);
		dest.writeTypedList(aboutmom);
	}
}
