/*
 * Carries one item record that Jackson fills from JSON, mapping each snake_case or lowercase key
 * to a field, and that Android can pass between components as a Parcelable. Prices, quantities,
 * ids and percentages are kept as Strings exactly as received, so any arithmetic needs parsing by
 * the caller. writeToParcel and the Parcel constructor move 29 fields in one fixed order, with the
 * menutypes list in the seventh slot. fk_products_id, rating and colorclass are not written, so a
 * copy rebuilt from a Parcel holds null, null and 0 for them.
 */
package com.WelreVio.model.menuinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.WelreVio.model.categorymenudetail.MenutypesItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ExtrasItem implements Parcelable {

	/**
	 * Kept as a String like the other price fields below, so a value such as "12.50" is neither
	 * parsed nor checked here.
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

	/**
	 * Held as one String; any structure inside it is not parsed here.
	 */
	@JsonProperty("extras")
	private String extras;

	/**
	 * The only nested list in this class; it crosses the Parcel as a typed list rebuilt with
	 * MenutypesItem.CREATOR.
	 */
	@JsonProperty("menutypes")
	private List<MenutypesItem> menutypes;

	@JsonProperty("minprice")
	private String minprice;

	@JsonProperty("metatitle")
	private String metatitle;

	@JsonProperty("pvid")
	private String pvid;

	/**
	 * Separate from fk_products_id below: the two come from different JSON keys, "product_id" and
	 * "fk_products_id", and only this one is parceled.
	 */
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

	/**
	 * Quantities are Strings too, so comparing "9" with "10" as text puts "10" first; parse them
	 * before comparing.
	 */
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

	/**
	 * Jackson fills this from JSON, but it is not written to the Parcel, so it is null after
	 * CREATOR rebuilds the object. Its accessors keep the snake_case name.
	 */
	@JsonProperty("fk_products_id")
	private String fk_products_id;

	/**
	 * writeToParcel also skips this field, so a parceled copy returns null from getRating.
	 */
	@JsonProperty("rating")
	private String rating;

	/**
	 * The one int field. Jackson fills it from the "colorclass" key, an absent key leaves 0, and
	 * parceling does not carry it, so a rebuilt copy also reads 0.
	 */
	@JsonProperty("colorclass")
	private int colorclass;


	/**
	 * Jackson uses this no-argument constructor; all fields start null and colorclass starts at 0.
	 */
	public ExtrasItem() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. A Parcel holds no field
	 * names, so swapping, adding or removing a line on only one side shifts every later value into
	 * the wrong field.
	 */
	protected ExtrasItem(Parcel in) {
		recommendedprice = in.readString();
		shortDescription = in.readString();
		metadescription = in.readString();
		menutype = in.readString();
		description = in.readString();
		extras = in.readString();
		// Seventh read, paired with writeTypedList(menutypes); each element is rebuilt through
		// MenutypesItem.CREATOR.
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
		// Last value read; fk_products_id, rating and colorclass are never read, so they keep
		// their defaults.
		fkCategoriesId = in.readString();
	}

	/**
	 * Android looks up this public static CREATOR field by name to unmarshal the class, including
	 * for the extrasproduct list in MenuDetailsInfo.
	 */
	public static final Creator<ExtrasItem> CREATOR = new Creator<ExtrasItem>() {
		@Override
		public ExtrasItem createFromParcel(Parcel in) {
			return new ExtrasItem(in);
		}

		@Override
		public ExtrasItem[] newArray(int size) {
			// Gives Android an array of null slots of the requested size when it unmarshals a
			// Parcelable array.
			return new ExtrasItem[size];
		}
	};

	public String getAvailablequantity() {
		return availablequantity;
	}

	public String getCategoryname() {
		return categoryname;
	}

	/**
	 * Returns 0 for any instance rebuilt from a Parcel, because colorclass is not parceled.
	 */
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

	public String getFk_products_id() {
		return fk_products_id;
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

	public String getPvid() {
		return pvid;
	}

	public String getRating() {
		return rating;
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

	public void setFk_products_id(String fk_products_id) {
		this.fk_products_id = fk_products_id;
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

	public void setPvid(String pvid) {
		this.pvid = pvid;
	}

	public void setRating(String rating) {
		this.rating = rating;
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
 	public String toString(){
		// Labels the output ExtrasproductItem and lists only the 29 parceled fields;
		// fk_products_id, rating and colorclass do not appear, so a log line cannot show their
		// values.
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
	 * Returns 0 because no field holds a file descriptor, the only kind of content this value
	 * reports.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes 29 values in the same order the Parcel constructor reads them; the flags argument is
	 * not passed to any call here.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(recommendedprice);
		dest.writeString(shortDescription);
		dest.writeString(metadescription);
		dest.writeString(menutype);
		dest.writeString(description);
		dest.writeString(extras);
		// A null menutypes list is written as a null marker and read back as null, not as an empty
		// list.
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
		// Any value written after this line needs a matching read at the same position, after
		// fkCategoriesId, in the Parcel constructor.
		dest.writeString(fkCategoriesId);
	}
}
