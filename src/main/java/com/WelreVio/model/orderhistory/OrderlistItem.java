/*
 * Holds one order-list record decoded from JSON by Jackson, with each private field bound to its
 * JSON key by @JsonProperty. Jackson builds it through the implicit no-argument constructor and
 * fills these fields, and the getters and setters only read and write the same fields. There is
 * therefore no shared state, no validation and no required call order. Amounts, quantities, dates
 * and ids arrive and stay as text, acctotal alone is a double, and toDate is left untyped.
 * toString gives a one-line dump keyed by the JSON names.
 */
package com.WelreVio.model.orderhistory;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrderlistItem{

	/**
	 * Like the other amount fields, this keeps the tax value as the exact text received, so
	 * callers must parse it before any arithmetic. A missing key leaves it null rather than zero.
	 */
	@JsonProperty("tax_amount")
	private String taxAmount;

	@JsonProperty("note")
	private String note;

	/**
	 * Unlike the other totals this is a primitive double. Under Jackson's default settings, a
	 * missing key or a JSON null leaves it at 0.0, and a numeric string such as "12.50" is coerced
	 * to 12.5.
	 */
	@JsonProperty("acctotal")
	private double acctotal;

	@JsonProperty("total_discount")
	private String totalDiscount;

	/**
	 * Foreign-key ids are kept as strings, so matching must use equals on the text, and "7" and
	 * "07" count as different ids.
	 */
	@JsonProperty("fk_deliveryinfo_id")
	private String fkDeliveryinfoId;

	@JsonProperty("fk_paymentstatus_id")
	private String fkPaymentstatusId;

	@JsonProperty("deliverynotes")
	private String deliverynotes;

	@JsonProperty("ordercategoryname")
	private String ordercategoryname;

	@JsonProperty("fk_menutypes_id")
	private String fkMenutypesId;

	@JsonProperty("fk_users_id")
	private String fkUsersId;

	/**
	 * total, subtotal and totalamount are stored independently, and nothing in this class keeps
	 * them consistent with one another or with the discount, coupon, fee and tax fields.
	 */
	@JsonProperty("total")
	private String total;

	/**
	 * Start and cutoff times are raw strings with no format enforced, so comparing or ordering
	 * them requires parsing first.
	 */
	@JsonProperty("delivery_start_time")
	private String deliveryStartTime;

	@JsonProperty("deliveryfee")
	private String deliveryfee;

	/**
	 * Being typed as Object, this takes whatever JSON shape arrives: null stays null, a string
	 * becomes a String, a number an Integer or Double, an object a Map and an array a List.
	 * Callers must check the type before casting.
	 */
	@JsonProperty("to_date")
	private Object toDate;

	@JsonProperty("fk_party_id")
	private String fkPartyId;

	@JsonProperty("totalsaledquantity")
	private String totalsaledquantity;

	@JsonProperty("orderdatetime")
	private String orderdatetime;

	/**
	 * Bound to the key "u_by", with accessors named getUBy and setUBy after the field as it
	 * stands.
	 */
	@JsonProperty("u_by")
	private String uBy;

	@JsonProperty("totalamount")
	private String totalamount;

	@JsonProperty("productname")
	private String productname;

	@JsonProperty("fk_franchiseinfo_id")
	private String fkFranchiseinfoId;

	@JsonProperty("id")
	private String id;

	@JsonProperty("fk_areas_id")
	private String fkAreasId;

	@JsonProperty("text")
	private String text;

	@JsonProperty("fk_zones_id")
	private String fkZonesId;

	/**
	 * Kept as text, so an invoice number such as "00042" keeps its leading zeros.
	 */
	@JsonProperty("invoicenumber")
	private String invoicenumber;

	@JsonProperty("coupon_amount")
	private String couponAmount;

	@JsonProperty("delivery_cutoff_time")
	private String deliveryCutoffTime;

	@JsonProperty("fk_useraddress_id")
	private String fkUseraddressId;

	@JsonProperty("menuname")
	private String menuname;

	@JsonProperty("dels")
	private String dels;

	@JsonProperty("fk_regions_id")
	private String fkRegionsId;

	@JsonProperty("fk_orderstatus_id")
	private String fkOrderstatusId;

	/**
	 * cdate and mdate are stored exactly as sent and are never parsed here.
	 */
	@JsonProperty("cdate")
	private String cdate;

	@JsonProperty("fk_ordercategories_id")
	private String fkOrdercategoriesId;

	@JsonProperty("mdate")
	private String mdate;

	@JsonProperty("subtotal")
	private String subtotal;

	@JsonProperty("fk_menucategories_id")
	private String fkMenucategoriesId;

	/**
	 * The rate and tax_amount are both text, and neither is recomputed from the other or from
	 * subtotal.
	 */
	@JsonProperty("tax_percentage")
	private String taxPercentage;

	/**
	 * This is a string, not a boolean, so any check must compare against whatever text the server
	 * sends.
	 */
	@JsonProperty("paid")
	private String paid;

	@JsonProperty("fk_tax_id")
	private String fkTaxId;

	@JsonProperty("status")
	private String status;

	/**
	 * Each getter returns the stored reference directly with no default, so the getter for any
	 * absent String or Object key returns null.
	 */
	public String getTaxAmount(){
		return taxAmount;
	}

	public String getNote(){
		return note;
	}

	/**
	 * Returns 0.0 both when the key was absent and when it was a real zero, so the two cases
	 * cannot be told apart.
	 */
	public double getAcctotal(){
		return acctotal;
	}

	public String getTotalDiscount(){
		return totalDiscount;
	}

	public String getFkDeliveryinfoId(){
		return fkDeliveryinfoId;
	}

	public String getFkPaymentstatusId(){
		return fkPaymentstatusId;
	}

	public String getDeliverynotes(){
		return deliverynotes;
	}

	public String getOrdercategoryname(){
		return ordercategoryname;
	}

	public String getFkMenutypesId(){
		return fkMenutypesId;
	}

	public String getFkUsersId(){
		return fkUsersId;
	}

	public String getTotal(){
		return total;
	}

	public String getDeliveryStartTime(){
		return deliveryStartTime;
	}

	public String getDeliveryfee(){
		return deliveryfee;
	}

	/**
	 * The result may be any JSON-derived type or null, as described on the field.
	 */
	public Object getToDate(){
		return toDate;
	}

	public String getFkPartyId(){
		return fkPartyId;
	}

	public String getTotalsaledquantity(){
		return totalsaledquantity;
	}

	public String getOrderdatetime(){
		return orderdatetime;
	}

	public String getUBy(){
		return uBy;
	}

	public String getTotalamount(){
		return totalamount;
	}

	public String getProductname(){
		return productname;
	}

	public String getFkFranchiseinfoId(){
		return fkFranchiseinfoId;
	}

	public String getId(){
		return id;
	}

	public String getFkAreasId(){
		return fkAreasId;
	}

	public String getText(){
		return text;
	}

	public String getFkZonesId(){
		return fkZonesId;
	}

	public String getInvoicenumber(){
		return invoicenumber;
	}

	public String getCouponAmount(){
		return couponAmount;
	}

	public String getDeliveryCutoffTime(){
		return deliveryCutoffTime;
	}

	public String getFkUseraddressId(){
		return fkUseraddressId;
	}

	public String getMenuname(){
		return menuname;
	}

	public String getDels(){
		return dels;
	}

	public String getFkRegionsId(){
		return fkRegionsId;
	}

	public String getFkOrderstatusId(){
		return fkOrderstatusId;
	}

	public String getCdate(){
		return cdate;
	}

	public String getFkOrdercategoriesId(){
		return fkOrdercategoriesId;
	}

	public String getMdate(){
		return mdate;
	}

	public String getSubtotal(){
		return subtotal;
	}

	public String getFkMenucategoriesId(){
		return fkMenucategoriesId;
	}

	public String getTaxPercentage(){
		return taxPercentage;
	}

	public String getPaid(){
		return paid;
	}

	public String getFkTaxId(){
		return fkTaxId;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Each setter stores the given value as is, null included, with no parsing, trimming or
	 * validation.
	 */
	public void setTaxAmount(String taxAmount){
		this.taxAmount = taxAmount;
	}

	public void setNote(String note){
		this.note = note;
	}

	/**
	 * Takes a primitive, so this value can be reset to 0.0 but never cleared to null.
	 */
	public void setAcctotal(double acctotal){
		this.acctotal = acctotal;
	}

	public void setTotalDiscount(String totalDiscount){
		this.totalDiscount = totalDiscount;
	}

	public void setFkDeliveryinfoId(String fkDeliveryinfoId){
		this.fkDeliveryinfoId = fkDeliveryinfoId;
	}

	public void setFkPaymentstatusId(String fkPaymentstatusId){
		this.fkPaymentstatusId = fkPaymentstatusId;
	}

	public void setDeliverynotes(String deliverynotes){
		this.deliverynotes = deliverynotes;
	}

	public void setOrdercategoryname(String ordercategoryname){
		this.ordercategoryname = ordercategoryname;
	}

	public void setFkMenutypesId(String fkMenutypesId){
		this.fkMenutypesId = fkMenutypesId;
	}

	public void setFkUsersId(String fkUsersId){
		this.fkUsersId = fkUsersId;
	}

	public void setTotal(String total){
		this.total = total;
	}

	public void setDeliveryStartTime(String deliveryStartTime){
		this.deliveryStartTime = deliveryStartTime;
	}

	public void setDeliveryfee(String deliveryfee){
		this.deliveryfee = deliveryfee;
	}

	/**
	 * Accepts any object; later readers of getToDate must handle whatever type is placed here.
	 */
	public void setToDate(Object toDate){
		this.toDate = toDate;
	}

	public void setFkPartyId(String fkPartyId){
		this.fkPartyId = fkPartyId;
	}

	public void setTotalsaledquantity(String totalsaledquantity){
		this.totalsaledquantity = totalsaledquantity;
	}

	public void setOrderdatetime(String orderdatetime){
		this.orderdatetime = orderdatetime;
	}

	public void setUBy(String uBy){
		this.uBy = uBy;
	}

	public void setTotalamount(String totalamount){
		this.totalamount = totalamount;
	}

	public void setProductname(String productname){
		this.productname = productname;
	}

	public void setFkFranchiseinfoId(String fkFranchiseinfoId){
		this.fkFranchiseinfoId = fkFranchiseinfoId;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setFkAreasId(String fkAreasId){
		this.fkAreasId = fkAreasId;
	}

	public void setText(String text){
		this.text = text;
	}

	public void setFkZonesId(String fkZonesId){
		this.fkZonesId = fkZonesId;
	}

	public void setInvoicenumber(String invoicenumber){
		this.invoicenumber = invoicenumber;
	}

	public void setCouponAmount(String couponAmount){
		this.couponAmount = couponAmount;
	}

	public void setDeliveryCutoffTime(String deliveryCutoffTime){
		this.deliveryCutoffTime = deliveryCutoffTime;
	}

	public void setFkUseraddressId(String fkUseraddressId){
		this.fkUseraddressId = fkUseraddressId;
	}

	public void setMenuname(String menuname){
		this.menuname = menuname;
	}

	public void setDels(String dels){
		this.dels = dels;
	}

	public void setFkRegionsId(String fkRegionsId){
		this.fkRegionsId = fkRegionsId;
	}

	public void setFkOrderstatusId(String fkOrderstatusId){
		this.fkOrderstatusId = fkOrderstatusId;
	}

	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public void setFkOrdercategoriesId(String fkOrdercategoriesId){
		this.fkOrdercategoriesId = fkOrdercategoriesId;
	}

	public void setMdate(String mdate){
		this.mdate = mdate;
	}

	public void setSubtotal(String subtotal){
		this.subtotal = subtotal;
	}

	public void setFkMenucategoriesId(String fkMenucategoriesId){
		this.fkMenucategoriesId = fkMenucategoriesId;
	}

	public void setTaxPercentage(String taxPercentage){
		this.taxPercentage = taxPercentage;
	}

	public void setPaid(String paid){
		this.paid = paid;
	}

	public void setFkTaxId(String fkTaxId){
		this.fkTaxId = fkTaxId;
	}

	public void setStatus(String status){
		this.status = status;
	}

	@Override
 	public String toString(){
		// Each value follows its JSON key inside single quotes, a null prints as 'null', and
		// acctotal prints as Java's double text, so 0 shows as '0.0'. toDate uses its own
		// toString, so a Map prints in {key=value} form.
		return 
			"OrderlistItem{" + 
			"tax_amount = '" + taxAmount + '\'' + 
			",note = '" + note + '\'' + 
			",acctotal = '" + acctotal + '\'' + 
			",total_discount = '" + totalDiscount + '\'' + 
			",fk_deliveryinfo_id = '" + fkDeliveryinfoId + '\'' + 
			",fk_paymentstatus_id = '" + fkPaymentstatusId + '\'' + 
			",deliverynotes = '" + deliverynotes + '\'' + 
			",ordercategoryname = '" + ordercategoryname + '\'' + 
			",fk_menutypes_id = '" + fkMenutypesId + '\'' + 
			",fk_users_id = '" + fkUsersId + '\'' + 
			",total = '" + total + '\'' + 
			",delivery_start_time = '" + deliveryStartTime + '\'' + 
			",deliveryfee = '" + deliveryfee + '\'' + 
			",to_date = '" + toDate + '\'' + 
			",fk_party_id = '" + fkPartyId + '\'' + 
			",totalsaledquantity = '" + totalsaledquantity + '\'' + 
			",orderdatetime = '" + orderdatetime + '\'' + 
			",u_by = '" + uBy + '\'' + 
			",productname = '" + productname + '\'' + 
			",fk_franchiseinfo_id = '" + fkFranchiseinfoId + '\'' + 
			",id = '" + id + '\'' + 
			",fk_areas_id = '" + fkAreasId + '\'' + 
			",text = '" + text + '\'' + 
			",fk_zones_id = '" + fkZonesId + '\'' + 
			",invoicenumber = '" + invoicenumber + '\'' + 
			",coupon_amount = '" + couponAmount + '\'' + 
			",delivery_cutoff_time = '" + deliveryCutoffTime + '\'' + 
			",fk_useraddress_id = '" + fkUseraddressId + '\'' + 
			",menuname = '" + menuname + '\'' + 
			",dels = '" + dels + '\'' + 
			",fk_regions_id = '" + fkRegionsId + '\'' + 
			",fk_orderstatus_id = '" + fkOrderstatusId + '\'' + 
			",cdate = '" + cdate + '\'' + 
			",fk_ordercategories_id = '" + fkOrdercategoriesId + '\'' + 
			",mdate = '" + mdate + '\'' + 
			",subtotal = '" + subtotal + '\'' + 
			",fk_menucategories_id = '" + fkMenucategoriesId + '\'' + 
			",tax_percentage = '" + taxPercentage + '\'' + 
			",paid = '" + paid + '\'' + 
			",fk_tax_id = '" + fkTaxId + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
