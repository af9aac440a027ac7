/*
 * Holds one line of a scheduled order as mapped from JSON, with @JsonProperty tying each
 * snake_case or lowercase key to a field and plain getters and setters around them. Only acctotal
 * is a double; every other value, including prices, totals and foreign-key ids, is kept as text,
 * so any arithmetic happens elsewhere after parsing. A list of these items sits under the data key
 * of ScheduleOrderHistoryResponse.
 */
package com.WelreVio.model.orderhistory;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ScheduleOrderDataItem{

	/**
	 * The one numeric field: Jackson fills it from a JSON number, and when the key is absent it
	 * stays at the default 0.0, so a zero here cannot tell a missing total from a real zero.
	 */
	@JsonProperty("acctotal")
	private double acctotal;

	/**
	 * Ids of related records stay strings and are never parsed in this class, so comparing two of
	 * them is a text comparison in which "7" and "07" differ.
	 */
	@JsonProperty("fk_menutypes_id")
	private String fkMenutypesId;

	/**
	 * Money, percentage and quantity values are stored as String; a caller summing them must parse
	 * each one and decide what to do with null, empty or non-numeric text, since this class does
	 * no checking.
	 */
	@JsonProperty("total")
	private String total;

	@JsonProperty("price")
	private String price;

	@JsonProperty("percentage")
	private String percentage;

	/**
	 * Kept as the raw string, with no date parsing or time zone handling in this class.
	 */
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

	@JsonProperty("quantity")
	private String quantity;

	@JsonProperty("menuname")
	private String menuname;

	/**
	 * The JSON key and the Java name differ here (commission_amount against commissionAmount); the
	 * annotation alone ties them, so renaming the field keeps the binding, while editing the
	 * annotation string changes which key is read.
	 */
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

	@JsonProperty("recommendedprice")
	private String recommendedprice;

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
	 * Item-level status is text, separate from the boolean status on ScheduleOrderHistoryResponse
	 * that sits beside the data list.
	 */
	@JsonProperty("status")
	private String status;

	/**
	 * totalamount and the five fields after it are bound and have accessors like the rest, but
	 * toString does not print them.
	 */
	@JsonProperty("totalamount")
	private String totalamount;

	@JsonProperty("deliveryfee")
	private String deliveryfee;


	@JsonProperty("subtotal")
	private String subtotal;

	@JsonProperty("tax_amount")
	private String taxAmount;

	@JsonProperty("total_discount")
	private String totalDiscount;

	@JsonProperty("coupon_amount")
	private String couponAmount;

	/**
	 * Getters return the stored value as is, with no parsing or defaulting, so any key missing
	 * from the JSON comes back as null, or 0.0 for getAcctotal.
	 */
	public double getAcctotal() {
		return acctotal;
	}

	public String getBusinesstimename() {
		return businesstimename;
	}

	public String getCommissionAmount() {
		return commissionAmount;
	}

	public String getCommissionPercentage() {
		return commissionPercentage;
	}

	public String getCouponAmount() {
		return couponAmount;
	}

	public String getDeliveryfee() {
		return deliveryfee;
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

	public String getFkMenutypesId() {
		return fkMenutypesId;
	}

	public String getFkOrdersId() {
		return fkOrdersId;
	}

	public String getFkProductsId() {
		return fkProductsId;
	}

	public String getFkTaxId() {
		return fkTaxId;
	}

	public String getFkVendorinfoId() {
		return fkVendorinfoId;
	}

	public String getFkZonesId() {
		return fkZonesId;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getInvoicenumber() {
		return invoicenumber;
	}

	public String getMenuname() {
		return menuname;
	}

	public String getOrderdatetime() {
		return orderdatetime;
	}

	public String getPercentage() {
		return percentage;
	}

	public String getPrice() {
		return price;
	}

	public String getProductname() {
		return productname;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getRecommendedprice() {
		return recommendedprice;
	}

	public String getStatus() {
		return status;
	}

	public String getSubtotal() {
		return subtotal;
	}

	public String getTaxAmount() {
		return taxAmount;
	}

	public String getTotal() {
		return total;
	}

	public String getTotalDiscount() {
		return totalDiscount;
	}

	public String getTotalamount() {
		return totalamount;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public String getVendorname() {
		return vendorname;
	}

	public String getVendorprice() {
		return vendorprice;
	}

	/**
	 * Setters only assign; nothing recomputes or validates related values, so setting price leaves
	 * total and totalprice unchanged.
	 */
	public void setAcctotal(double acctotal) {
		this.acctotal = acctotal;
	}

	public void setBusinesstimename(String businesstimename) {
		this.businesstimename = businesstimename;
	}

	public void setCommissionAmount(String commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public void setCommissionPercentage(String commissionPercentage) {
		this.commissionPercentage = commissionPercentage;
	}

	public void setCouponAmount(String couponAmount) {
		this.couponAmount = couponAmount;
	}

	public void setDeliveryfee(String deliveryfee) {
		this.deliveryfee = deliveryfee;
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

	public void setFkMenutypesId(String fkMenutypesId) {
		this.fkMenutypesId = fkMenutypesId;
	}

	public void setFkOrdersId(String fkOrdersId) {
		this.fkOrdersId = fkOrdersId;
	}

	public void setFkProductsId(String fkProductsId) {
		this.fkProductsId = fkProductsId;
	}

	public void setFkTaxId(String fkTaxId) {
		this.fkTaxId = fkTaxId;
	}

	public void setFkVendorinfoId(String fkVendorinfoId) {
		this.fkVendorinfoId = fkVendorinfoId;
	}

	public void setFkZonesId(String fkZonesId) {
		this.fkZonesId = fkZonesId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setInvoicenumber(String invoicenumber) {
		this.invoicenumber = invoicenumber;
	}

	public void setMenuname(String menuname) {
		this.menuname = menuname;
	}

	public void setOrderdatetime(String orderdatetime) {
		this.orderdatetime = orderdatetime;
	}

	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setRecommendedprice(String recommendedprice) {
		this.recommendedprice = recommendedprice;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubtotal(String subtotal) {
		this.subtotal = subtotal;
	}

	public void setTaxAmount(String taxAmount) {
		this.taxAmount = taxAmount;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setTotalDiscount(String totalDiscount) {
		this.totalDiscount = totalDiscount;
	}

	public void setTotalamount(String totalamount) {
		this.totalamount = totalamount;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public void setVendorname(String vendorname) {
		this.vendorname = vendorname;
	}

	public void setVendorprice(String vendorprice) {
		this.vendorprice = vendorprice;
	}

	@Override
 	public String toString(){
		// Uses the JSON key spellings and quotes every value, the double included, so an acctotal
		// of 12.5 prints as acctotal = '12.5' and a null field prints as 'null'.
		return 
			"ScheduleOrderDataItem{" + 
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
