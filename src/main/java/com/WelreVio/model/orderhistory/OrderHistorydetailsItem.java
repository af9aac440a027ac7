/*
 * Maps one row of the "orderdetails" array in OrderHistoryDetailsResponse onto fields through
 * Jackson, each bound by its @JsonProperty key. Every value except reorderqty, prices and ids
 * included, is kept as a String, and reorderqty is an int. Getters and setters copy values with no
 * parsing or checks, and the accessor pairs for rating and oi_id sit among the field declarations
 * rather than with the others.
 */
package com.WelreVio.model.orderhistory;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrderHistorydetailsItem{

	/**
	 * Accessory name and price sit on the product row itself, and both stay null when the reply
	 * leaves those keys out.
	 */
	@JsonProperty("accessoriesname")
	private String accessoriesname;

	@JsonProperty("accessprice")
	private String accessprice;

	@JsonProperty("recommendedprice")
	private String recommendedprice;

	@JsonProperty("ordercategoryname")
	private String ordercategoryname;

	@JsonProperty("pid")
	private String pid;

	@JsonProperty("fk_menutypes_id")
	private String fkMenutypesId;

	/**
	 * orderdate is raw text in whatever format the reply uses; no date parsing happens in this
	 * class.
	 */
	@JsonProperty("orderdate")
	private String orderdate;

	@JsonProperty("fk_users_id")
	private String fkUsersId;

	@JsonProperty("price")
	private String price;

	/**
	 * A String here, whereas OrderHistoryListItem types percentage as Object, so code moving
	 * values between the two classes must convert.
	 */
	@JsonProperty("percentage")
	private String percentage;

	@JsonProperty("productname")
	private String productname;

	@JsonProperty("businesstimename")
	private String businesstimename;

	@JsonProperty("id")
	private String id;

	/**
	 * A missing "reorderqty" key leaves 0, and a value Jackson cannot read as an integer, such as
	 * "two", fails the whole row.
	 */
	@JsonProperty("reorderqty")
	private int reorderqty;

	@JsonProperty("fk_zones_id")
	private String fkZonesId;

	@JsonProperty("image")
	private String image;

	/**
	 * Quantity comes as text while reorderqty is an int; the two are separate keys and this class
	 * does not relate them.
	 */
	@JsonProperty("quantity")
	private String quantity;

	@JsonProperty("menuname")
	private String menuname;

	/**
	 * Held as a string, while the list row's acctotal is a double.
	 */
	@JsonProperty("occtotal")
	private String occtotal;

	/**
	 * commission_amount and commission_percentage arrive separately; this class never derives one
	 * from the other.
	 */
	@JsonProperty("commission_amount")
	private String commissionAmount;

	@JsonProperty("menucategoryname")
	private String menucategoryname;

	/**
	 * totalprice, price, vendorprice and recommendedprice are all text, so comparing them as
	 * strings orders "10" before "9"; parse before comparing or summing.
	 */
	@JsonProperty("totalprice")
	private String totalprice;

	@JsonProperty("commission_percentage")
	private String commissionPercentage;

	/**
	 * The status arrives both as text and as an id; the two are independent fields and nothing
	 * here keeps them consistent.
	 */
	@JsonProperty("fk_orderstatus_text")
	private String fkOrderstatusText;

	@JsonProperty("fk_products_id")
	private String fkProductsId;

	@JsonProperty("fk_orderstatus_id")
	private String fkOrderstatusId;

	/**
	 * Rating is text; a caller wanting a number must parse it and handle null when the key is
	 * absent.
	 */
	@JsonProperty("rating")
	private String rating;


	public String getoi_id() {
		return oi_id;
	}

	public void setoi_id(String oi_id) {
		this.oi_id = oi_id;
	}

	/**
	 * Declared after its accessors; like the other keys, a missing "oi_id" leaves it null.
	 */
	@JsonProperty("oi_id")
	private String oi_id;
	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}



	@JsonProperty("fk_vendorinfo_id")
	private String fkVendorinfoId;

	@JsonProperty("fk_measurements_id")
	private String fkMeasurementsId;

	@JsonProperty("fk_menucategories_id")
	private String fkMenucategoriesId;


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
	 * Getters return the stored reference as is, including null for any key the reply omitted.
	 */
	public String getAccessoriesname(){
		return accessoriesname;
	}

	public String getAccessprice(){
		return accessprice;
	}

	public String getRecommendedprice(){
		return recommendedprice;
	}

	public String getOrdercategoryname(){
		return ordercategoryname;
	}

	public String getPid(){
		return pid;
	}

	public String getFkMenutypesId(){
		return fkMenutypesId;
	}

	public String getOrderdate(){
		return orderdate;
	}

	public String getFkUsersId(){
		return fkUsersId;
	}

	public String getPrice(){
		return price;
	}

	public String getPercentage(){
		return percentage;
	}

	public String getProductname(){
		return productname;
	}

	public String getBusinesstimename(){
		return businesstimename;
	}

	public String getId(){
		return id;
	}

	/**
	 * Returns 0 both for a reply with no reorderqty and for an explicit 0, so callers cannot tell
	 * the two apart.
	 */
	public int getReorderqty(){
		return reorderqty;
	}

	public String getFkZonesId(){
		return fkZonesId;
	}

	public String getImage(){
		return image;
	}

	/**
	 * Returns quantity as text, for example "2"; Integer.parseInt throws NumberFormatException if
	 * the reply sent null or a non-number.
	 */
	public String getQuantity(){
		return quantity;
	}

	public String getMenuname(){
		return menuname;
	}

	public String getOcctotal(){
		return occtotal;
	}

	public String getCommissionAmount(){
		return commissionAmount;
	}

	public String getMenucategoryname(){
		return menucategoryname;
	}

	public String getTotalprice(){
		return totalprice;
	}

	public String getCommissionPercentage(){
		return commissionPercentage;
	}

	public String getFkOrderstatusText(){
		return fkOrderstatusText;
	}

	public String getFkProductsId(){
		return fkProductsId;
	}

	public String getFkOrderstatusId(){
		return fkOrderstatusId;
	}

	public String getFkVendorinfoId(){
		return fkVendorinfoId;
	}

	public String getFkMeasurementsId(){
		return fkMeasurementsId;
	}

	public String getFkMenucategoriesId(){
		return fkMenucategoriesId;
	}

	/**
	 * Returns the tax id as text, whereas OrderHistoryListItem reads the same key as an Object.
	 */
	public String getFkTaxId(){
		return fkTaxId;
	}

	public String getVendorprice(){
		return vendorprice;
	}

	public String getFkBusinesstimingsId(){
		return fkBusinesstimingsId;
	}

	public String getVendorname(){
		return vendorname;
	}

	public String getFkCategoriesId(){
		return fkCategoriesId;
	}

	public void setAccessoriesname(String accessoriesname){
		this.accessoriesname = accessoriesname;
	}

	public void setAccessprice(String accessprice){
		this.accessprice = accessprice;
	}

	public void setRecommendedprice(String recommendedprice){
		this.recommendedprice = recommendedprice;
	}

	public void setOrdercategoryname(String ordercategoryname){
		this.ordercategoryname = ordercategoryname;
	}

	public void setPid(String pid){
		this.pid = pid;
	}

	public void setFkMenutypesId(String fkMenutypesId){
		this.fkMenutypesId = fkMenutypesId;
	}

	public void setOrderdate(String orderdate){
		this.orderdate = orderdate;
	}

	public void setFkUsersId(String fkUsersId){
		this.fkUsersId = fkUsersId;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public void setPercentage(String percentage){
		this.percentage = percentage;
	}

	public void setProductname(String productname){
		this.productname = productname;
	}

	public void setBusinesstimename(String businesstimename){
		this.businesstimename = businesstimename;
	}

	public void setId(String id){
		this.id = id;
	}

	/**
	 * Takes an int directly, so a quantity held as text, like quantity above, must be parsed
	 * before it can be passed in.
	 */
	public void setReorderqty(int reorderqty){
		this.reorderqty = reorderqty;
	}

	public void setFkZonesId(String fkZonesId){
		this.fkZonesId = fkZonesId;
	}

	public void setImage(String image){
		this.image = image;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public void setMenuname(String menuname){
		this.menuname = menuname;
	}

	public void setOcctotal(String occtotal){
		this.occtotal = occtotal;
	}

	public void setCommissionAmount(String commissionAmount){
		this.commissionAmount = commissionAmount;
	}

	public void setMenucategoryname(String menucategoryname){
		this.menucategoryname = menucategoryname;
	}

	public void setTotalprice(String totalprice){
		this.totalprice = totalprice;
	}

	public void setCommissionPercentage(String commissionPercentage){
		this.commissionPercentage = commissionPercentage;
	}

	public void setFkOrderstatusText(String fkOrderstatusText){
		this.fkOrderstatusText = fkOrderstatusText;
	}

	public void setFkProductsId(String fkProductsId){
		this.fkProductsId = fkProductsId;
	}

	public void setFkOrderstatusId(String fkOrderstatusId){
		this.fkOrderstatusId = fkOrderstatusId;
	}

	public void setFkVendorinfoId(String fkVendorinfoId){
		this.fkVendorinfoId = fkVendorinfoId;
	}

	public void setFkMeasurementsId(String fkMeasurementsId){
		this.fkMeasurementsId = fkMeasurementsId;
	}

	public void setFkMenucategoriesId(String fkMenucategoriesId){
		this.fkMenucategoriesId = fkMenucategoriesId;
	}

	public void setFkTaxId(String fkTaxId){
		this.fkTaxId = fkTaxId;
	}

	public void setVendorprice(String vendorprice){
		this.vendorprice = vendorprice;
	}

	public void setFkBusinesstimingsId(String fkBusinesstimingsId){
		this.fkBusinesstimingsId = fkBusinesstimingsId;
	}

	public void setVendorname(String vendorname){
		this.vendorname = vendorname;
	}

	public void setFkCategoriesId(String fkCategoriesId){
		this.fkCategoriesId = fkCategoriesId;
	}

	/**
	 * Prints every field except rating and oi_id, places accessoriesname after id rather than
	 * first, and quotes reorderqty like the string fields.
	 */
	@Override
 	public String toString(){
		return 
			"OrderHistorydetailsItem{" + 
			"accessprice = '" + accessprice + '\'' + 
			",recommendedprice = '" + recommendedprice + '\'' + 
			",ordercategoryname = '" + ordercategoryname + '\'' + 
			",pid = '" + pid + '\'' + 
			",fk_menutypes_id = '" + fkMenutypesId + '\'' + 
			",orderdate = '" + orderdate + '\'' + 
			",fk_users_id = '" + fkUsersId + '\'' + 
			",price = '" + price + '\'' + 
			",percentage = '" + percentage + '\'' + 
			",productname = '" + productname + '\'' + 
			",businesstimename = '" + businesstimename + '\'' + 
			",id = '" + id + '\'' +
			",accessoriesname = '" + accessoriesname + '\'' +
			",reorderqty = '" + reorderqty + '\'' + 
			",fk_zones_id = '" + fkZonesId + '\'' + 
			",image = '" + image + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",menuname = '" + menuname + '\'' + 
			",occtotal = '" + occtotal + '\'' + 
			",commission_amount = '" + commissionAmount + '\'' + 
			",menucategoryname = '" + menucategoryname + '\'' + 
			",totalprice = '" + totalprice + '\'' + 
			",commission_percentage = '" + commissionPercentage + '\'' + 
			",fk_orderstatus_text = '" + fkOrderstatusText + '\'' + 
			",fk_products_id = '" + fkProductsId + '\'' + 
			",fk_orderstatus_id = '" + fkOrderstatusId + '\'' + 
			",fk_vendorinfo_id = '" + fkVendorinfoId + '\'' + 
			",fk_measurements_id = '" + fkMeasurementsId + '\'' + 
			",fk_menucategories_id = '" + fkMenucategoriesId + '\'' + 
			",fk_tax_id = '" + fkTaxId + '\'' + 
			",vendorprice = '" + vendorprice + '\'' + 
			",fk_businesstimings_id = '" + fkBusinesstimingsId + '\'' + 
			",vendorname = '" + vendorname + '\'' + 
			",fk_categories_id = '" + fkCategoriesId + '\'' + 
			"}";
		}
}
