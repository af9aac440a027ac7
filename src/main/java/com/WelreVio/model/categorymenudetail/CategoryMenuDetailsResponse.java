/*
 * Wraps the product list of a category and can be written to an Android Parcel and rebuilt from
 * one. writeToParcel and the Parcel constructor must handle status first and then the list,
 * because a Parcel is read back by position. The list elements are flattened and rebuilt through
 * MenuItem's own CREATOR.
 */
package com.WelreVio.model.categorymenudetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class CategoryMenuDetailsResponse implements Parcelable {

	@JsonProperty("status")
	private boolean status;

	/**
	 * Filled from the JSON key "productlist".
	 */
	@JsonProperty("productlist")
	private ArrayList<MenuItem> menu;

	public static final Creator<CategoryMenuDetailsResponse> CREATOR = new Creator<CategoryMenuDetailsResponse>() {
		@Override
		public CategoryMenuDetailsResponse createFromParcel(Parcel in) {
			return new CategoryMenuDetailsResponse(in);
		}

		@Override
		public CategoryMenuDetailsResponse[] newArray(int size) {
			return new CategoryMenuDetailsResponse[size];
		}
	};

	public CategoryMenuDetailsResponse() {
	}

	protected CategoryMenuDetailsResponse(Parcel in) {
		// status travels as one byte: true is written as 1 and false as 0, and any nonzero byte
		// reads back as true.
		status = in.readByte() != 0;
		// Pairs with writeTypedList in writeToParcel; a null list written there comes back as null
		// here.
		menu = in.createTypedArrayList(MenuItem.CREATOR);
	}


	public ArrayList<MenuItem> getMenu() {
		return menu;
	}

	public void setMenu(ArrayList<MenuItem> menu) {
		this.menu = menu;
	}

	@Override
	public String toString() {
		return
				"CategoryMenuDetailsResponse{" +

						",menu = '" + menu + '\'' +
						"}";
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByte((byte) (status ? 1 : 0));
		dest.writeTypedList(menu);
	}
}
