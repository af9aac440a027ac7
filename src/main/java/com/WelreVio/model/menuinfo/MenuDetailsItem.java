/*
 * Holds one menu product as read from JSON and lets it travel between Android components in a
 * Parcel. Jackson creates it with the no-argument constructor and fills the fields by their
 * @JsonProperty keys. Nearly every value, prices and quantities included, stays a String;
 * colorclass and biid are ints, and menutypes is a list of MenutypesItem. writeToParcel and the
 * Parcel constructor, reached through CREATOR, must walk the same 32 values in the same order,
 * because a Parcel carries no field names. The getters and setters only read and replace fields,
 * with no parsing or checks.
 */
package com.WelreVio.model.menuinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.WelreVio.model.categorymenudetail.MenutypesItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MenuDetailsItem implements Parcelable {

	/**
	 * Prices, quantities, ratings and ids below are kept as the raw JSON strings, so a missing key
	 * leaves null and callers must parse and check them before doing arithmetic.
	 */
	@JsonProperty("recommendedprice")
	private String recommendedprice;

	@JsonProperty("short_description")
	private String shortDescription;

	@JsonProperty("metadescription")
	private String metadescription;

	@JsonProperty("menutype")
	private String menutype;

	@JsonProperty("description")
	private String description;

	@JsonProperty("extras")
	private String extras;

	/**
	 * Jackson builds each element as a MenutypesItem; the list is later written with
	 * writeTypedList, so each element must be one that MenutypesItem.CREATOR can rebuild.
	 */
	@JsonProperty("menutypes")
	private List<MenutypesItem> menutypes;

	@JsonProperty("minprice")
	private String minprice;

	@JsonProperty("metatitle")
	private String metatitle;

	@JsonProperty("pvid")
	private String pvid;

	@JsonProperty("product_id")
	private String productId;

	@JsonProperty("productname")
	private String productname;

	@JsonProperty("fk_vendor_id")
	private String fkVendorId;

	@JsonProperty("postquantity")
	private String postquantity;

	@JsonProperty("image")
	private String image;

	@JsonProperty("menuname")
	private String menuname;

	@JsonProperty("maxprice")
	private String maxprice;

	@JsonProperty("menucategoryname")
	private String menucategoryname;

	@JsonProperty("commission_percentage")
	private String commissionPercentage;

	@JsonProperty("metakeywords")
	private String metakeywords;

	@JsonProperty("availablequantity")
	private String availablequantity;

	@JsonProperty("displayprice")
	private String displayprice;

	@JsonProperty("fk_measurements_id")
	private String fkMeasurementsId;

	@JsonProperty("categoryname")
	private String categoryname;

	@JsonProperty("fk_tax_id")
	private String fkTaxId;

	@JsonProperty("vendorprice")
	private String vendorprice;

	@JsonProperty("fk_businesstimings_id")
	private String fkBusinesstimingsId;

	@JsonProperty("vendorname")
	private String vendorname;

	@JsonProperty("fk_categories_id")
	private String fkCategoriesId;

	@JsonProperty("productrating")
	private String productrating;

	/**
	 * When the JSON lacks this key the int stays 0, unlike the String fields, which stay null; the
	 * same holds for biid.
	 */
	@JsonProperty("colorclass")
	private int colorclass;
	@JsonProperty("biid")
	private int biid;

	/**
	 * Jackson needs this no-argument constructor to create the object before assigning values; the
	 * Parcel constructor below is separate and is used only by CREATOR.
	 */
	public MenuDetailsItem() {
	}

	public String getAvailablequantity() {
		return availablequantity;
	}

	public int getBiid() {
		return biid;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public int getColorclass() {
		return colorclass;
	}

	public String getCommissionPercentage() {
		return commissionPercentage;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplayprice() {
		return displayprice;
	}

	public String getExtras() {
		return extras;
	}

	public String getFkBusinesstimingsId() {
		return fkBusinesstimingsId;
	}

	public String getFkCategoriesId() {
		return fkCategoriesId;
	}

	public String getFkMeasurementsId() {
		return fkMeasurementsId;
	}

	public String getFkTaxId() {
		return fkTaxId;
	}

	public String getFkVendorId() {
		return fkVendorId;
	}

	public String getImage() {
		return image;
	}

	public String getMaxprice() {
		return maxprice;
	}

	public String getMenucategoryname() {
		return menucategoryname;
	}

	public String getMenuname() {
		return menuname;
	}

	public String getMenutype() {
		return menutype;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this item and in
	 * anything written to a Parcel afterwards; null if never set.
	 */
	public List<MenutypesItem> getMenutypes() {
		return menutypes;
	}

	public String getMetadescription() {
		return metadescription;
	}

	public String getMetakeywords() {
		return metakeywords;
	}

	public String getMetatitle() {
		return metatitle;
	}

	public String getMinprice() {
		return minprice;
	}

	public String getPostquantity() {
		return postquantity;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductname() {
		return productname;
	}

	public String getProductrating() {
		return productrating;
	}

	public String getPvid() {
		return pvid;
	}

	public String getRecommendedprice() {
		return recommendedprice;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getVendorname() {
		return vendorname;
	}

	public String getVendorprice() {
		return vendorprice;
	}

	public void setAvailablequantity(String availablequantity) {
		this.availablequantity = availablequantity;
	}

	public void setBiid(int biid) {
		this.biid = biid;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public void setColorclass(int colorclass) {
		this.colorclass = colorclass;
	}

	public void setCommissionPercentage(String commissionPercentage) {
		this.commissionPercentage = commissionPercentage;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayprice(String displayprice) {
		this.displayprice = displayprice;
	}

	public void setExtras(String extras) {
		this.extras = extras;
	}

	public void setFkBusinesstimingsId(String fkBusinesstimingsId) {
		this.fkBusinesstimingsId = fkBusinesstimingsId;
	}

	public void setFkCategoriesId(String fkCategoriesId) {
		this.fkCategoriesId = fkCategoriesId;
	}

	public void setFkMeasurementsId(String fkMeasurementsId) {
		this.fkMeasurementsId = fkMeasurementsId;
	}

	public void setFkTaxId(String fkTaxId) {
		this.fkTaxId = fkTaxId;
	}

	public void setFkVendorId(String fkVendorId) {
		this.fkVendorId = fkVendorId;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMaxprice(String maxprice) {
		this.maxprice = maxprice;
	}

	public void setMenucategoryname(String menucategoryname) {
		this.menucategoryname = menucategoryname;
	}

	public void setMenuname(String menuname) {
		this.menuname = menuname;
	}

	public void setMenutype(String menutype) {
		this.menutype = menutype;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so the caller and this item share one
	 * list.
	 */
	public void setMenutypes(List<MenutypesItem> menutypes) {
		this.menutypes = menutypes;
	}

	public void setMetadescription(String metadescription) {
		this.metadescription = metadescription;
	}

	public void setMetakeywords(String metakeywords) {
		this.metakeywords = metakeywords;
	}

	public void setMetatitle(String metatitle) {
		this.metatitle = metatitle;
	}

	public void setMinprice(String minprice) {
		this.minprice = minprice;
	}

	public void setPostquantity(String postquantity) {
		this.postquantity = postquantity;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public void setProductrating(String productrating) {
		this.productrating = productrating;
	}

	public void setPvid(String pvid) {
		this.pvid = pvid;
	}

	public void setRecommendedprice(String recommendedprice) {
		this.recommendedprice = recommendedprice;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setVendorname(String vendorname) {
		this.vendorname = vendorname;
	}

	public void setVendorprice(String vendorprice) {
		this.vendorprice = vendorprice;
	}

	@Override
	public String toString() {
		// Lists the fields under their JSON key names; productrating, colorclass and biid are not
		// included, so two items that differ only there print the same.
		return
				"ExtrasproductItem{" +
						"recommendedprice = '" + recommendedprice + '\'' +
						",short_description = '" + shortDescription + '\'' +
						",metadescription = '" + metadescription + '\'' +
						",menutype = '" + menutype + '\'' +
						",description = '" + description + '\'' +
						",extras = '" + extras + '\'' +
						",menutypes = '" + menutypes + '\'' +
						",minprice = '" + minprice + '\'' +
						",metatitle = '" + metatitle + '\'' +
						",pvid = '" + pvid + '\'' +
						",product_id = '" + productId + '\'' +
						",productname = '" + productname + '\'' +
						",fk_vendor_id = '" + fkVendorId + '\'' +
						",postquantity = '" + postquantity + '\'' +
						",image = '" + image + '\'' +
						",menuname = '" + menuname + '\'' +
						",maxprice = '" + maxprice + '\'' +
						",menucategoryname = '" + menucategoryname + '\'' +
						",commission_percentage = '" + commissionPercentage + '\'' +
						",metakeywords = '" + metakeywords + '\'' +
						",availablequantity = '" + availablequantity + '\'' +
						",displayprice = '" + displayprice + '\'' +
						",fk_measurements_id = '" + fkMeasurementsId + '\'' +
						",categoryname = '" + categoryname + '\'' +
						",fk_tax_id = '" + fkTaxId + '\'' +
						",vendorprice = '" + vendorprice + '\'' +
						",fk_businesstimings_id = '" + fkBusinesstimingsId + '\'' +
						",vendorname = '" + vendorname + '\'' +
						",fk_categories_id = '" + fkCategoriesId + '\'' +
						"}";
	}


	/**
	 * Android looks up this public static field by name to rebuild items from a Parcel;
	 * createFromParcel defers to the protected constructor, and newArray sizes arrays for typed
	 * array reads.
	 */
	public static final Creator<MenuDetailsItem> CREATOR = new Creator<MenuDetailsItem>() {
		@Override
		public MenuDetailsItem createFromParcel(Parcel in) {
			return new MenuDetailsItem(in);
		}

		@Override
		public MenuDetailsItem[] newArray(int size) {
			return new MenuDetailsItem[size];
		}
	};

	@Override
	public int describeContents() {
		// 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is the wire format: each value here must be read back at the same position
		// in MenuDetailsItem(Parcel), so adding, removing or reordering a field means changing
		// both methods together.
		dest.writeString(recommendedprice);
		dest.writeString(shortDescription);
		dest.writeString(metadescription);
		dest.writeString(menutype);
		dest.writeString(description);
		dest.writeString(extras);
		// writeTypedList writes the size and then each element, or -1 for a null list, which
		// createTypedArrayList turns back into null.
		dest.writeTypedList(menutypes);
		dest.writeString(minprice);
		dest.writeString(metatitle);
		dest.writeString(pvid);
		dest.writeString(productId);
		dest.writeString(productname);
		dest.writeString(fkVendorId);
		dest.writeString(postquantity);
		dest.writeString(image);
		dest.writeString(menuname);
		dest.writeString(maxprice);
		dest.writeString(menucategoryname);
		dest.writeString(commissionPercentage);
		dest.writeString(metakeywords);
		dest.writeString(availablequantity);
		dest.writeString(displayprice);
		dest.writeString(fkMeasurementsId);
		dest.writeString(categoryname);
		dest.writeString(fkTaxId);
		dest.writeString(vendorprice);
		dest.writeString(fkBusinesstimingsId);
		dest.writeString(vendorname);
		dest.writeString(fkCategoriesId);
		dest.writeString(productrating);
		// The two ints come last, after all the strings; reading them with readString, or out of
		// order, would shift every value that follows.
		dest.writeInt(colorclass);
		dest.writeInt(biid);
	}

	/**
	 * Reads the 32 values in exactly the order writeToParcel wrote them; the flags passed to
	 * writeToParcel are not used, so the result does not depend on them.
	 */
	protected MenuDetailsItem(Parcel in) {
		recommendedprice = in.readString();
		shortDescription = in.readString();
		metadescription = in.readString();
		menutype = in.readString();
		description = in.readString();
		extras = in.readString();
		// Needs MenutypesItem.CREATOR to rebuild each element; an empty list comes back as an
		// empty ArrayList.
		menutypes = in.createTypedArrayList(MenutypesItem.CREATOR);
		minprice = in.readString();
		metatitle = in.readString();
		pvid = in.readString();
		productId = in.readString();
		productname = in.readString();
		fkVendorId = in.readString();
		postquantity = in.readString();
		image = in.readString();
		menuname = in.readString();
		maxprice = in.readString();
		menucategoryname = in.readString();
		commissionPercentage = in.readString();
		metakeywords = in.readString();
		availablequantity = in.readString();
		displayprice = in.readString();
		fkMeasurementsId = in.readString();
		categoryname = in.readString();
		fkTaxId = in.readString();
		vendorprice = in.readString();
		fkBusinesstimingsId = in.readString();
		vendorname = in.readString();
		fkCategoriesId = in.readString();
		productrating = in.readString();
		colorclass = in.readInt();
		biid = in.readInt();
	}
}
