/*
 * Holds one line item of a party order decoded from JSON by Jackson, with each field bound to its
 * key by @JsonProperty. The item mixes order-level values such as invoice number and totals with
 * product-level ones such as price, quantity, vendor and commission. Jackson fills it through the
 * implicit no-argument constructor, and the getters and setters pass values straight through with
 * no checks. PartyOrderHistoryResponse holds a list of these under its data key. toString prints
 * the fields it lists under their JSON keys, with the label "DataItem".
 */
package com.WelreVio.model.orderhistory;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PartyOrderDataItem{

	/**
	 * A primitive double: under Jackson's defaults a missing key or a JSON null leaves it at 0.0,
	 * while every other total here stays text.
	 */
	@JsonProperty("acctotal")
	private double acctotal;

	/**
	 * Typed as Object, so it holds whatever JSON shape arrives: a String, a number, a Map, a List
	 * or null.
	 */
	@JsonProperty("businesstimename")
	private Object businesstimename;

	/**
	 * Commission amount and percentage are separate strings, and nothing here derives one from the
	 * other. For example, percentage "10" on price "200" does not produce "20".
	 */
	@JsonProperty("commission_amount")
	private String commissionAmount;

	@JsonProperty("commission_percentage")
	private String commissionPercentage;

	@JsonProperty("coupon_amount")
	private String couponAmount;

	@JsonProperty("deliveryfee")
	private String deliveryfee;

	/**
	 * Every foreign-key id in this class is text, so comparisons must use equals on strings, and
	 * "5" and "05" do not match.
	 */
	@JsonProperty("fk_businesstimings_id")
	private String fkBusinesstimingsId;

	@JsonProperty("fk_categories_id")
	private String fkCategoriesId;

	@JsonProperty("fk_measurements_id")
	private String fkMeasurementsId;

	@JsonProperty("fk_menutypes_id")
	private String fkMenutypesId;

	@JsonProperty("fk_orders_id")
	private String fkOrdersId;

	@JsonProperty("fk_products_id")
	private String fkProductsId;

	@JsonProperty("fk_tax_id")
	private String fkTaxId;

	@JsonProperty("fk_vendorinfo_id")
	private String fkVendorinfoId;

	@JsonProperty("fk_zones_id")
	private String fkZonesId;

	@JsonProperty("id")
	private String id;

	/**
	 * Stored exactly as received; this class does not resolve or load it.
	 */
	@JsonProperty("image")
	private String image;

	@JsonProperty("invoicenumber")
	private String invoicenumber;

	/**
	 * Object here, unlike OrderlistItem where menuname is a String, so the same key can give a
	 * non-String value from this class.
	 */
	@JsonProperty("menuname")
	private Object menuname;

	@JsonProperty("orderdatetime")
	private String orderdatetime;

	@JsonProperty("partyname")
	private String partyname;

	/**
	 * Stored independently of commission_percentage and the tax fields, and read as sent.
	 */
	@JsonProperty("percentage")
	private String percentage;

	/**
	 * price, recommendedprice, vendorprice and totalprice are separate strings, and quantity is
	 * text too. Because of this, totalprice is not computed here: a price "50" with quantity "3"
	 * is never multiplied into "150".
	 */
	@JsonProperty("price")
	private String price;

	@JsonProperty("productname")
	private String productname;

	@JsonProperty("quantity")
	private String quantity;

	@JsonProperty("recommendedprice")
	private String recommendedprice;

	/**
	 * A free-text status per item, distinct from the boolean status on PartyOrderHistoryResponse.
	 */
	@JsonProperty("status")
	private String status;

	@JsonProperty("subtotal")
	private String subtotal;

	@JsonProperty("tax_amount")
	private String taxAmount;

	@JsonProperty("total")
	private String total;

	@JsonProperty("total_discount")
	private String totalDiscount;

	@JsonProperty("totalamount")
	private String totalamount;

	@JsonProperty("totalprice")
	private String totalprice;

	@JsonProperty("vendorname")
	private String vendorname;

	@JsonProperty("vendorprice")
	private String vendorprice;

	/**
	 * Getters return stored references with no defaults, so any absent String or Object key yields
	 * null. The exception is getAcctotal, which yields 0.0.
	 */
	public double getAcctotal(){
		return acctotal;
	}

	public Object getBusinesstimename(){
		return businesstimename;
	}

	public String getCommissionAmount(){
		return commissionAmount;
	}

	public String getCommissionPercentage(){
		return commissionPercentage;
	}

	public String getCouponAmount(){
		return couponAmount;
	}

	public String getDeliveryfee(){
		return deliveryfee;
	}

	public String getFkBusinesstimingsId(){
		return fkBusinesstimingsId;
	}

	public String getFkCategoriesId(){
		return fkCategoriesId;
	}

	public String getFkMeasurementsId(){
		return fkMeasurementsId;
	}

	public String getFkMenutypesId(){
		return fkMenutypesId;
	}

	public String getFkOrdersId(){
		return fkOrdersId;
	}

	public String getFkProductsId(){
		return fkProductsId;
	}

	public String getFkTaxId(){
		return fkTaxId;
	}

	public String getFkVendorinfoId(){
		return fkVendorinfoId;
	}

	public String getFkZonesId(){
		return fkZonesId;
	}

	public String getId(){
		return id;
	}

	public String getImage(){
		return image;
	}

	public String getInvoicenumber(){
		return invoicenumber;
	}

	public Object getMenuname(){
		return menuname;
	}

	public String getOrderdatetime(){
		return orderdatetime;
	}

	public String getPartyname(){
		return partyname;
	}

	public String getPercentage(){
		return percentage;
	}

	public String getPrice(){
		return price;
	}

	public String getProductname(){
		return productname;
	}

	public String getQuantity(){
		return quantity;
	}

	public String getRecommendedprice(){
		return recommendedprice;
	}

	public String getStatus(){
		return status;
	}

	public String getSubtotal(){
		return subtotal;
	}

	public String getTaxAmount(){
		return taxAmount;
	}

	public String getTotal(){
		return total;
	}

	public String getTotalDiscount(){
		return totalDiscount;
	}

	public String getTotalamount(){
		return totalamount;
	}

	public String getTotalprice(){
		return totalprice;
	}

	public String getVendorname(){
		return vendorname;
	}

	public String getVendorprice(){
		return vendorprice;
	}

	/**
	 * Setters overwrite the field as given, null included, with no parsing or validation.
	 * setAcctotal takes a primitive and so cannot store null.
	 */
	public void setAcctotal(double acctotal){
		this.acctotal = acctotal;
	}

	public void setBusinesstimename(Object businesstimename){
		this.businesstimename = businesstimename;
	}

	public void setCommissionAmount(String commissionAmount){
		this.commissionAmount = commissionAmount;
	}

	public void setCommissionPercentage(String commissionPercentage){
		this.commissionPercentage = commissionPercentage;
	}

	public void setCouponAmount(String couponAmount){
		this.couponAmount = couponAmount;
	}

	public void setDeliveryfee(String deliveryfee){
		this.deliveryfee = deliveryfee;
	}

	public void setFkBusinesstimingsId(String fkBusinesstimingsId){
		this.fkBusinesstimingsId = fkBusinesstimingsId;
	}

	public void setFkCategoriesId(String fkCategoriesId){
		this.fkCategoriesId = fkCategoriesId;
	}

	public void setFkMeasurementsId(String fkMeasurementsId){
		this.fkMeasurementsId = fkMeasurementsId;
	}

	public void setFkMenutypesId(String fkMenutypesId){
		this.fkMenutypesId = fkMenutypesId;
	}

	public void setFkOrdersId(String fkOrdersId){
		this.fkOrdersId = fkOrdersId;
	}

	public void setFkProductsId(String fkProductsId){
		this.fkProductsId = fkProductsId;
	}

	public void setFkTaxId(String fkTaxId){
		this.fkTaxId = fkTaxId;
	}

	public void setFkVendorinfoId(String fkVendorinfoId){
		this.fkVendorinfoId = fkVendorinfoId;
	}

	public void setFkZonesId(String fkZonesId){
		this.fkZonesId = fkZonesId;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setImage(String image){
		this.image = image;
	}

	public void setInvoicenumber(String invoicenumber){
		this.invoicenumber = invoicenumber;
	}

	public void setMenuname(Object menuname){
		this.menuname = menuname;
	}

	public void setOrderdatetime(String orderdatetime){
		this.orderdatetime = orderdatetime;
	}

	public void setPartyname(String partyname){
		this.partyname = partyname;
	}

	public void setPercentage(String percentage){
		this.percentage = percentage;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public void setProductname(String productname){
		this.productname = productname;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public void setRecommendedprice(String recommendedprice){
		this.recommendedprice = recommendedprice;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public void setSubtotal(String subtotal){
		this.subtotal = subtotal;
	}

	public void setTaxAmount(String taxAmount){
		this.taxAmount = taxAmount;
	}

	public void setTotal(String total){
		this.total = total;
	}

	public void setTotalDiscount(String totalDiscount){
		this.totalDiscount = totalDiscount;
	}

	public void setTotalamount(String totalamount){
		this.totalamount = totalamount;
	}

	public void setTotalprice(String totalprice){
		this.totalprice = totalprice;
	}

	public void setVendorname(String vendorname){
		this.vendorname = vendorname;
	}

	public void setVendorprice(String vendorprice){
		this.vendorprice = vendorprice;
	}

	@Override
 	public String toString(){
		// Values appear inside single quotes after their JSON keys, nulls print as 'null', and
		// acctotal prints as double text such as '0.0'. Object fields use their own toString.
		return 
			"DataItem{" + 
			"recommendedprice = '" + recommendedprice + '\'' + 
			",acctotal = '" + acctotal + '\'' + 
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
			",partyname = '" + partyname + '\'' + 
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
}
