/*
 * Describes one product in a category listing, filled from JSON by Gson through the SerializedName
 * keys and passed between Android components as a Parcelable. The Parcel constructor reads back,
 * field by field, the exact sequence that writeToParcel writes: doubles, strings, ints and the
 * nested variant list. The two methods must therefore change together, because adding or moving a
 * call on only one side shifts every later read onto the wrong value. Variants are held as
 * MenutypesItem from this same package, which is itself Parcelable.
 */
package com.WelreVio.model.categorymenudetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuItem implements Parcelable {

	/**
	 * Prices, ratings and the commission are doubles, so an absent key leaves 0.0 rather than
	 * null.
	 */
	@SerializedName("recommendedprice")
	private double recommendedprice;

	@SerializedName("short_description")
	private String shortDescription;

	@SerializedName("metadescription")
	private String metadescription;

	@SerializedName("menutype")
	private String menutype;

	@SerializedName("colorcode")
	private String colorcode;

	@SerializedName("description")
	private String description;

	@SerializedName("extras")
	private int extras;

	@SerializedName("pid")
	private int pid;

	@SerializedName("biid")
	private int biid;

	@SerializedName("vid")
	private int vid;

	/**
	 * Resolves to the categorymenudetail version of MenutypesItem, not the cart version; Gson
	 * fills it from the "menutypes" array.
	 */
	@SerializedName("menutypes")
	private List<MenutypesItem> menutypes;

	/**
	 * minprice and maxprice are stored independently, and nothing here checks that minprice is not
	 * greater than maxprice.
	 */
	@SerializedName("minprice")
	private double minprice;

	@SerializedName("metatitle")
	private String metatitle;

	@SerializedName("pvid")
	private int pvid;

	@SerializedName("productname")
	private String productname;

	@SerializedName("postquantity")
	private int postquantity;

	@SerializedName("image")
	private String image;

	@SerializedName("menuname")
	private String menuname;

	@SerializedName("maxprice")
	private double maxprice;

	@SerializedName("menucategoryname")
	private String menucategoryname;

	@SerializedName("colorclass")
	private String colorclass;

	@SerializedName("commission_percentage")
	private double commissionPercentage;

	@SerializedName("mbids")
	private String mbids;

	@SerializedName("metakeywords")
	private String metakeywords;

	@SerializedName("availablequantity")
	private int availablequantity;

	/**
	 * Taken as given; it is not computed from vendorprice, commissionPercentage or the minimum and
	 * maximum prices.
	 */
	@SerializedName("displayprice")
	private double displayprice;

	@SerializedName("categoryname")
	private String categoryname;

	@SerializedName("vendorprice")
	private double vendorprice;

	@SerializedName("vendorname")
	private String vendorname;

	@SerializedName("vendorimg")
	private String vendorimg;

	@SerializedName("cid")
	private int cid;

	@SerializedName("foodtypename")
	private String foodtypename;

	/**
	 * Both ratings are copied from the payload with no range check.
	 */
	@SerializedName("productrating")
	private double productrating;

	@SerializedName("vendorrating")
	private double vendorrating;

	@SerializedName("pviid")
	private int pviid;

	/**
	 * The key is kept as "prodimgpostion", spelled as the payload sends it.
	 */
	@SerializedName("prodimgpostion")
	private int prodimgpostion;

	/**
	 * Parcel uses this to rebuild items, as createTypedArrayList does in
	 * CategoryMenuDetailsResponse, and newArray gives typed arrays of a given size.
	 */
	public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
		@Override
		public MenuItem createFromParcel(Parcel in) {
			return new MenuItem(in);
		}

		@Override
		public MenuItem[] newArray(int size) {
			return new MenuItem[size];
		}
	};

	/**
	 * The no-argument constructor lets Gson and callers create an empty instance and fill it
	 * afterwards.
	 */
	public MenuItem() {
	}

	/**
	 * Rebuilds an item from a Parcel: each read consumes the next value in the order writeToParcel
	 * emitted it, starting with recommendedprice and ending with pviid.
	 */
	protected MenuItem(Parcel in) {
		recommendedprice = in.readDouble();
		shortDescription = in.readString();
		metadescription = in.readString();
		menutype = in.readString();
		colorcode = in.readString();
		description = in.readString();
		extras = in.readInt();
		pid = in.readInt();
		biid = in.readInt();
		vid = in.readInt();
		// A fresh list gives readList a target, so menutypes is a non-null list here even when the
		// sender's field was null.
		menutypes = new ArrayList<com.WelreVio.model.categorymenudetail.MenutypesItem>();
		// readList appends each element and uses MenutypesItem's class loader so that its
		// Parcelable creator can be found; the elements were written with writeList in
		// writeToParcel.
		in.readList(menutypes, com.WelreVio.model.categorymenudetail.MenutypesItem.class.getClassLoader());

		minprice = in.readDouble();
		metatitle = in.readString();
		pvid = in.readInt();
		productname = in.readString();
		postquantity = in.readInt();
		image = in.readString();
		menuname = in.readString();
		maxprice = in.readDouble();
		menucategoryname = in.readString();
		colorclass = in.readString();
		commissionPercentage = in.readDouble();
		mbids = in.readString();
		metakeywords = in.readString();
		availablequantity = in.readInt();
		displayprice = in.readDouble();
		categoryname = in.readString();
		vendorprice = in.readDouble();
		vendorname = in.readString();
		vendorimg = in.readString();
		cid = in.readInt();
		foodtypename = in.readString();
		productrating = in.readDouble();
		vendorrating = in.readDouble();
		pviid = in.readInt();
	}

	public double getRecommendedprice() {
		return recommendedprice;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getMetadescription() {
		return metadescription;
	}

	public String getMenutype() {
		return menutype;
	}

	public String getColorcode() {
		return colorcode;
	}

	public String getDescription() {
		return description;
	}

	public int getExtras() {
		return extras;
	}

	public int getPid() {
		return pid;
	}

	public int getBiid() {
		return biid;
	}

	public int getVid() {
		return vid;
	}

	public List<MenutypesItem> getMenutypes() {
		return menutypes;
	}

	public double getMinprice() {
		return minprice;
	}

	public String getMetatitle() {
		return metatitle;
	}

	public int getPvid() {
		return pvid;
	}

	public String getProductname() {
		return productname;
	}

	public int getPostquantity() {
		return postquantity;
	}

	public String getImage() {
		return image;
	}

	public String getMenuname() {
		return menuname;
	}

	public double getMaxprice() {
		return maxprice;
	}

	public String getMenucategoryname() {
		return menucategoryname;
	}

	public String getColorclass() {
		return colorclass;
	}

	public double getCommissionPercentage() {
		return commissionPercentage;
	}

	public String getMbids() {
		return mbids;
	}

	public String getMetakeywords() {
		return metakeywords;
	}

	public int getAvailablequantity() {
		return availablequantity;
	}

	public double getDisplayprice() {
		return displayprice;
	}

	public String getCategoryname() {
		return categoryname;
	}

	public double getVendorprice() {
		return vendorprice;
	}

	public String getVendorname() {
		return vendorname;
	}

	public String getVendorimg() {
		return vendorimg;
	}

	public int getCid() {
		return cid;
	}

	public String getFoodtypename() {
		return foodtypename;
	}

	public double getProductrating() {
		return productrating;
	}

	public double getVendorrating() {
		return vendorrating;
	}

	public int getPviid() {
		return pviid;
	}

	public int getProdimgpostion() {
		return prodimgpostion;
	}

	public void setRecommendedprice(double recommendedprice) {
		this.recommendedprice = recommendedprice;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setMetadescription(String metadescription) {
		this.metadescription = metadescription;
	}

	public void setMenutype(String menutype) {
		this.menutype = menutype;
	}

	public void setColorcode(String colorcode) {
		this.colorcode = colorcode;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExtras(int extras) {
		this.extras = extras;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setBiid(int biid) {
		this.biid = biid;
	}

	public void setVid(int vid) {
		this.vid = vid;
	}

	public void setMenutypes(List<MenutypesItem> menutypes) {
		this.menutypes = menutypes;
	}

	public void setMinprice(double minprice) {
		this.minprice = minprice;
	}

	public void setMetatitle(String metatitle) {
		this.metatitle = metatitle;
	}

	public void setPvid(int pvid) {
		this.pvid = pvid;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public void setPostquantity(int postquantity) {
		this.postquantity = postquantity;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMenuname(String menuname) {
		this.menuname = menuname;
	}

	public void setMaxprice(double maxprice) {
		this.maxprice = maxprice;
	}

	public void setMenucategoryname(String menucategoryname) {
		this.menucategoryname = menucategoryname;
	}

	public void setColorclass(String colorclass) {
		this.colorclass = colorclass;
	}

	public void setCommissionPercentage(double commissionPercentage) {
		this.commissionPercentage = commissionPercentage;
	}

	public void setMbids(String mbids) {
		this.mbids = mbids;
	}

	public void setMetakeywords(String metakeywords) {
		this.metakeywords = metakeywords;
	}

	public void setAvailablequantity(int availablequantity) {
		this.availablequantity = availablequantity;
	}

	public void setDisplayprice(double displayprice) {
		this.displayprice = displayprice;
	}

	public void setCategoryname(String categoryname) {
		this.categoryname = categoryname;
	}

	public void setVendorprice(double vendorprice) {
		this.vendorprice = vendorprice;
	}

	public void setVendorname(String vendorname) {
		this.vendorname = vendorname;
	}

	public void setVendorimg(String vendorimg) {
		this.vendorimg = vendorimg;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setFoodtypename(String foodtypename) {
		this.foodtypename = foodtypename;
	}

	public void setProductrating(double productrating) {
		this.productrating = productrating;
	}

	public void setVendorrating(double vendorrating) {
		this.vendorrating = vendorrating;
	}

	public void setPviid(int pviid) {
		this.pviid = pviid;
	}

	public void setProdimgpostion(int prodimgpostion) {
		this.prodimgpostion = prodimgpostion;
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the fields in the fixed order the Parcel constructor expects. For example, the three
	 * values after vid are menutypes, minprice and metatitle; reading them in any other order
	 * would load the wrong values.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(recommendedprice);
		dest.writeString(shortDescription);
		dest.writeString(metadescription);
		dest.writeString(menutype);
		dest.writeString(colorcode);
		dest.writeString(description);
		dest.writeInt(extras);
		dest.writeInt(pid);
		dest.writeInt(biid);
		dest.writeInt(vid);
		// writeList stores the list size and then each MenutypesItem through its own
		// writeToParcel, so that class's write and read order also has to stay matched.
		dest.writeList(menutypes);
		dest.writeDouble(minprice);
		dest.writeString(metatitle);
		dest.writeInt(pvid);
		dest.writeString(productname);
		dest.writeInt(postquantity);
		dest.writeString(image);
		dest.writeString(menuname);
		dest.writeDouble(maxprice);
		dest.writeString(menucategoryname);
		dest.writeString(colorclass);
		dest.writeDouble(commissionPercentage);
		dest.writeString(mbids);
		dest.writeString(metakeywords);
		dest.writeInt(availablequantity);
		dest.writeDouble(displayprice);
		dest.writeString(categoryname);
		dest.writeDouble(vendorprice);
		dest.writeString(vendorname);
		dest.writeString(vendorimg);
		dest.writeInt(cid);
		dest.writeString(foodtypename);
		dest.writeDouble(productrating);
		dest.writeDouble(vendorrating);
		dest.writeInt(pviid);
	}
}
