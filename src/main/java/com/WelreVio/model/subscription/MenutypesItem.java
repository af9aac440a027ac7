/*
 * Holds one menu type row that Jackson reads from JSON: fk_ values, date and time ranges, sort
 * keys, status strings and a local boolean flag. Every JSON-bound field is a String, ids and dates
 * included, so callers parse values themselves, and getters and setters only read and write
 * fields. toString returns menuname alone, so text built from an item shows just that name.
 */
package com.WelreVio.model.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MenutypesItem {

	/**
	 * businesstimename and businesstype are free Strings, and no check here ties them to a fixed
	 * set of values.
	 */
	@JsonProperty("businesstimename")
	private String businesstimename;

	@JsonProperty("businesstype")
	private String businesstype;

	@JsonProperty("cdate")
	private String cdate;

	@JsonProperty("dels")
	private String dels;

	@JsonProperty("description")
	private String description;

	@JsonProperty("dysorting")
	private String dysorting;

	/**
	 * The fk_ values are kept exactly as received, as Strings, and nothing here resolves them.
	 */
	@JsonProperty("fk_franchiseinfo_id")
	private String fkFranchiseinfoId;

	/**
	 * fk_menutypes_id and menutype_id are separate JSON keys held in separate fields, so setting
	 * one leaves the other unchanged.
	 */
	@JsonProperty("fk_menutypes_id")
	private String fkMenutypesId;

	@JsonProperty("fk_products_id")
	private String fkProductsId;

	@JsonProperty("fk_vendorinfo_id")
	private String fkVendorinfoId;

	@JsonProperty("fk_zones_id")
	private String fkZonesId;

	/**
	 * fromdate/todate and fromtime/totime are unparsed Strings, and nothing here checks that the
	 * start comes before the end.
	 */
	@JsonProperty("fromdate")
	private String fromdate;

	@JsonProperty("fromtime")
	private String fromtime;

	@JsonProperty("id")
	private String id;

	@JsonProperty("mdate")
	private String mdate;

	@JsonProperty("menuname")
	private String menuname;

	@JsonProperty("menutype_id")
	private String menutypeId;

	/**
	 * sorting and dysorting are Strings, so comparing them as text places "10" before "9" unless
	 * they are parsed first.
	 */
	@JsonProperty("sorting")
	private String sorting;

	@JsonProperty("status")
	private String status;

	@JsonProperty("todate")
	private String todate;

	@JsonProperty("totime")
	private String totime;

	/**
	 * u_by maps to uBy only through this annotation, so renaming the field keeps the JSON key.
	 */
	@JsonProperty("u_by")
	private String uBy;

	private boolean isChecked = false;

	public String getBusinesstimename() {
		return businesstimename;
	}

	public String getBusinesstype() {
		return businesstype;
	}

	public String getCdate() {
		return cdate;
	}

	public String getDels() {
		return dels;
	}

	public String getDescription() {
		return description;
	}

	public String getDysorting() {
		return dysorting;
	}

	public String getFkFranchiseinfoId() {
		return fkFranchiseinfoId;
	}

	public String getFkMenutypesId() {
		return fkMenutypesId;
	}

	public String getFkProductsId() {
		return fkProductsId;
	}

	public String getFkVendorinfoId() {
		return fkVendorinfoId;
	}

	public String getFkZonesId() {
		return fkZonesId;
	}

	public String getFromdate() {
		return fromdate;
	}

	public String getFromtime() {
		return fromtime;
	}

	public String getId() {
		return id;
	}

	public String getMdate() {
		return mdate;
	}

	public String getMenuname() {
		return menuname;
	}

	public String getMenutypeId() {
		return menutypeId;
	}

	public String getSorting() {
		return sorting;
	}

	public String getStatus() {
		return status;
	}

	public String getTodate() {
		return todate;
	}

	public String getTotime() {
		return totime;
	}

	public String getUBy() {
		return uBy;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setBusinesstimename(String businesstimename) {
		this.businesstimename = businesstimename;
	}

	public void setBusinesstype(String businesstype) {
		this.businesstype = businesstype;
	}

	public void setCdate(String cdate) {
		this.cdate = cdate;
	}

	/**
	 * Sets the flag that isChecked reports, and nothing else in this class reads it.
	 */
	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public void setDels(String dels) {
		this.dels = dels;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDysorting(String dysorting) {
		this.dysorting = dysorting;
	}

	public void setFkFranchiseinfoId(String fkFranchiseinfoId) {
		this.fkFranchiseinfoId = fkFranchiseinfoId;
	}

	public void setFkMenutypesId(String fkMenutypesId) {
		this.fkMenutypesId = fkMenutypesId;
	}

	public void setFkProductsId(String fkProductsId) {
		this.fkProductsId = fkProductsId;
	}

	public void setFkVendorinfoId(String fkVendorinfoId) {
		this.fkVendorinfoId = fkVendorinfoId;
	}

	public void setFkZonesId(String fkZonesId) {
		this.fkZonesId = fkZonesId;
	}

	public void setFromdate(String fromdate) {
		this.fromdate = fromdate;
	}

	public void setFromtime(String fromtime) {
		this.fromtime = fromtime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMdate(String mdate) {
		this.mdate = mdate;
	}

	public void setMenuname(String menuname) {
		this.menuname = menuname;
	}

	public void setMenutypeId(String menutypeId) {
		this.menutypeId = menutypeId;
	}

	public void setSorting(String sorting) {
		this.sorting = sorting;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTodate(String todate) {
		this.todate = todate;
	}

	public void setTotime(String totime) {
		this.totime = totime;
	}

	public void setUBy(String uBy) {
		this.uBy = uBy;
	}

	@Override
	public String toString() {
		// Returns only menuname, which is null when the JSON lacked that key.
		return menuname;
	}

}
