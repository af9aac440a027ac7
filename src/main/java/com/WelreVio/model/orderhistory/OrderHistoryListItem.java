/*
 * Maps one row of the order-history list JSON onto fields through Jackson, each field bound by its
 * @JsonProperty key, so snake_case keys such as "fk_orders_id" need no matching Java names.
 * Amounts, quantities, ids and dates arrive as strings for callers to parse, while acctotal is a
 * double, percentage and fkTaxId are untyped Objects, and status is a string. Rows are carried in
 * OrderHistoryModel's "orderlist" list, and the getters and setters do no conversion or checking.
 */
package com.WelreVio.model.orderhistory;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrderHistoryListItem {

	/**
	 * Prices such as recommendedprice, price, vendorprice and totalprice stay the strings the
	 * reply sends, so "12.50" remains text until a caller parses it.
	 */
	@JsonProperty("recommendedprice")
	private String recommendedprice;

	@JsonProperty("fk_menutypes_id")
	private String fkMenutypesId;

	@JsonProperty("total")
	private String total;

	@JsonProperty("price")
	private String price;

	/**
	 * Declared as Object so any JSON value type fits: a number, a string or null arrives as
	 * whichever Java type Jackson builds for it, so callers must test its type before use.
	 */
	@JsonProperty("percentage")
	private Object percentage;

	@JsonProperty("orderdatetime")
	private String orderdatetime;

	@JsonProperty("productname")
	private String productname;

	@JsonProperty("businesstimename")
	private String businesstimename;

	@JsonProperty("id")
	private String id;

	@JsonProperty("fk_zones_id")
	private String fkZonesId;

	@JsonProperty("invoicenumber")
	private String invoicenumber;

	@JsonProperty("image")
	private String image;

	/**
	 * Kept as text, unlike the int reorderqty in OrderHistorydetailsItem; a caller doing
	 * arithmetic must parse it first.
	 */
	@JsonProperty("quantity")
	private String quantity;

	@JsonProperty("menuname")
	private String menuname;

	@JsonProperty("commission_amount")
	private String commissionAmount;

	@JsonProperty("totalprice")
	private String totalprice;

	@JsonProperty("commission_percentage")
	private String commissionPercentage;

	@JsonProperty("fk_orders_id")
	private String fkOrdersId;

	@JsonProperty("fk_products_id")
	private String fkProductsId;

	@JsonProperty("fk_vendorinfo_id")
	private String fkVendorinfoId;

	@JsonProperty("fk_measurements_id")
	private String fkMeasurementsId;

	/**
	 * Typed as Object like percentage, while every other foreign-key id here is a String; callers
	 * get back whatever Jackson built, for example null when the key holds null.
	 */
	@JsonProperty("fk_tax_id")
	private Object fkTaxId;

	@JsonProperty("vendorprice")
	private String vendorprice;

	@JsonProperty("fk_businesstimings_id")
	private String fkBusinesstimingsId;

	@JsonProperty("vendorname")
	private String vendorname;

	@JsonProperty("fk_categories_id")
	private String fkCategoriesId;

	/**
	 * Reads the numeric acctotal declared below, which stays 0.0 when the reply has no "acctotal"
	 * key.
	 */
	public double getAcctotal() {
		return acctotal;
	}

	public void setAcctotal(double acctotal) {
		this.acctotal = acctotal;
	}

	/**
	 * A double rather than a string, so Jackson must read a number here; a non-numeric value such
	 * as "abc" under this key makes deserializing the whole row fail.
	 */
	@JsonProperty("acctotal")
	private double acctotal;

	@JsonProperty("deliveryfee")
	private String deliveryFee;

	@JsonProperty("subtotal")
	private String subTotal;

	/**
	 * Like the other amounts from deliveryfee to totalamount, tax_amount is left as text, and none
	 * of these is summed or checked against total in this class.
	 */
	@JsonProperty("tax_amount")
	private String taxAmount;

	@JsonProperty("total_discount")
	private String totalDiscount;

	@JsonProperty("coupon_amount")
	private String couponAmount;

	/**
	 * Only a getter exists for totalamount; Jackson still fills it through this annotated field,
	 * but Java code cannot set it.
	 */
	@JsonProperty("totalamount")
	private String totalamount;

	public String getTotalamount() {
		return totalamount;
	}

	public String getDeliveryfee() {
		return deliveryFee;
	}

	public void setDeliveryfee(String deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public String getSubtotal() {
		return subTotal;
	}

	public void setSubtotal(String subTotal) {
		this.subTotal = subTotal;
	}

	public String getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}

	public String getTotalDiscount() {
		return totalDiscount;
	}

	public void setTotalDiscount(String totalDiscount) {
		this.totalDiscount = totalDiscount;
	}

	public String getCouponAmount() {
		return couponAmount;
	}

	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}

	public String getRecommendedprice(){
		return recommendedprice;
	}

	public String getFkMenutypesId(){
		return fkMenutypesId;
	}

	public String getTotal(){
		return total;
	}

	public String getPrice(){
		return price;
	}

	/**
	 * Returns the raw Object, so a cast to String fails when Jackson produced a number for this
	 * key.
	 */
	public Object getPercentage(){
		return percentage;
	}

	public String getOrderdatetime(){
		return orderdatetime;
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

	public String getFkZonesId(){
		return fkZonesId;
	}

	public String getInvoicenumber(){
		return invoicenumber;
	}

	public String getImage(){
		return image;
	}

	public String getQuantity(){
		return quantity;
	}

	public String getMenuname(){
		return menuname;
	}

	public String getCommissionAmount(){
		return commissionAmount;
	}

	public String getTotalprice(){
		return totalprice;
	}

	public String getCommissionPercentage(){
		return commissionPercentage;
	}

	public String getFkOrdersId(){
		return fkOrdersId;
	}

	public String getFkProductsId(){
		return fkProductsId;
	}

	public String getFkVendorinfoId(){
		return fkVendorinfoId;
	}

	public String getFkMeasurementsId(){
		return fkMeasurementsId;
	}

	public Object getFkTaxId(){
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

	public void setRecommendedprice(String recommendedprice){
		this.recommendedprice = recommendedprice;
	}

	public void setFkMenutypesId(String fkMenutypesId){
		this.fkMenutypesId = fkMenutypesId;
	}

	public void setTotal(String total){
		this.total = total;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public void setPercentage(Object percentage){
		this.percentage = percentage;
	}

	public void setOrderdatetime(String orderdatetime){
		this.orderdatetime = orderdatetime;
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

	public void setFkZonesId(String fkZonesId){
		this.fkZonesId = fkZonesId;
	}

	public void setInvoicenumber(String invoicenumber){
		this.invoicenumber = invoicenumber;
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

	public void setCommissionAmount(String commissionAmount){
		this.commissionAmount = commissionAmount;
	}

	public void setTotalprice(String totalprice){
		this.totalprice = totalprice;
	}

	public void setCommissionPercentage(String commissionPercentage){
		this.commissionPercentage = commissionPercentage;
	}

	public void setFkOrdersId(String fkOrdersId){
		this.fkOrdersId = fkOrdersId;
	}

	public void setFkProductsId(String fkProductsId){
		this.fkProductsId = fkProductsId;
	}

	public void setFkVendorinfoId(String fkVendorinfoId){
		this.fkVendorinfoId = fkVendorinfoId;
	}

	public void setFkMeasurementsId(String fkMeasurementsId){
		this.fkMeasurementsId = fkMeasurementsId;
	}

	public void setFkTaxId(Object fkTaxId){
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
	 * Labels the output "OrderlistItem" and prints status, but leaves out acctotal, deliveryFee,
	 * subTotal, taxAmount, totalDiscount, couponAmount and totalamount, so log lines show only
	 * part of a row.
	 */
	@Override
 	public String toString(){
		return 
			"OrderlistItem{" + 
			"recommendedprice = '" + recommendedprice + '\'' + 
			",fk_menutypes_id = '" + fkMenutypesId + '\'' + 
			",total = '" + total + '\'' + 
			",price = '" + price + '\'' + 
			",percentage = '" + percentage + '\'' +
			",orderdatetime = '" + orderdatetime + '\'' + 
			",productname = '" + productname + '\'' + 
			",businesstimename = '" + businesstimename + '\'' + 
			",id = '" + id + '\'' + 
			",fk_zones_id = '" + fkZonesId + '\'' + 
			",invoicenumber = '" + invoicenumber + '\'' + 
			",image = '" + image + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",menuname = '" + menuname + '\'' + 
			",commission_amount = '" + commissionAmount + '\'' + 
			",totalprice = '" + totalprice + '\'' + 
			",commission_percentage = '" + commissionPercentage + '\'' + 
			",fk_orders_id = '" + fkOrdersId + '\'' + 
			",fk_products_id = '" + fkProductsId + '\'' + 
			",fk_vendorinfo_id = '" + fkVendorinfoId + '\'' + 
			",fk_measurements_id = '" + fkMeasurementsId + '\'' + 
			",fk_tax_id = '" + fkTaxId + '\'' + 
			",vendorprice = '" + vendorprice + '\'' + 
			",fk_businesstimings_id = '" + fkBusinesstimingsId + '\'' + 
			",vendorname = '" + vendorname + '\'' + 
			",fk_categories_id = '" + fkCategoriesId + '\'' +
					",status = '" + status + '\'' +

					"}";
		}
				/**
				 * Declared after toString yet still read there; here status is a string, while the
				 * enclosing OrderHistoryModel reply carries a boolean status.
				 */
				@JsonProperty("status")
				private String status;

/**
 * Returns the raw status text as received, with no mapping to true or false.
 */
public String getStatus() {
	return status;
}

	public void setStatus(String status) {
		this.status = status;
	}
}
