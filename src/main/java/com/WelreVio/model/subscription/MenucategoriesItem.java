/*
 * Holds one menu category that Jackson reads from JSON, plus a local boolean flag that no
 * annotation ties to a JSON key. toString yields only the category name, so turning an item into
 * text shows just that name.
 */
package com.WelreVio.model.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MenucategoriesItem {

	@JsonProperty("cdate")
	private String cdate;

	@JsonProperty("colorclass")
	private String colorclass;

	/**
	 * colorclass and colorcode are kept as raw Strings, and nothing here checks or converts them.
	 */
	@JsonProperty("colorcode")
	private String colorcode;

	@JsonProperty("dels")
	private String dels;

	@JsonProperty("description")
	private String description;

	/**
	 * As with u_by below, the Java name differs from the JSON key, and Jackson takes the key from
	 * the annotation.
	 */
	@JsonProperty("fk_franchiseinfo_id")
	private String fkFranchiseinfoId;

	@JsonProperty("id")
	private String id;

	@JsonProperty("mdate")
	private String mdate;

	@JsonProperty("menucategoryname")
	private String menucategoryname;

	/**
	 * sorting is a String, so text ordering places "10" before "9".
	 */
	@JsonProperty("sorting")
	private String sorting;

	@JsonProperty("status")
	private String status;

	@JsonProperty("u_by")
	private String uBy;

	private boolean isChecked = false;

	public String getCdate() {
		return cdate;
	}

	public String getColorclass() {
		return colorclass;
	}

	public String getColorcode() {
		return colorcode;
	}

	public String getDels() {
		return dels;
	}

	public String getDescription() {
		return description;
	}

	public String getFkFranchiseinfoId() {
		return fkFranchiseinfoId;
	}

	public String getId() {
		return id;
	}

	public String getMdate() {
		return mdate;
	}

	public String getMenucategoryname() {
		return menucategoryname;
	}

	public String getSorting() {
		return sorting;
	}

	public String getStatus() {
		return status;
	}

	public String getUBy() {
		return uBy;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setCdate(String cdate) {
		this.cdate = cdate;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public void setColorclass(String colorclass) {
		this.colorclass = colorclass;
	}

	public void setColorcode(String colorcode) {
		this.colorcode = colorcode;
	}

	public void setDels(String dels) {
		this.dels = dels;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFkFranchiseinfoId(String fkFranchiseinfoId) {
		this.fkFranchiseinfoId = fkFranchiseinfoId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMdate(String mdate) {
		this.mdate = mdate;
	}

	public void setMenucategoryname(String menucategoryname) {
		this.menucategoryname = menucategoryname;
	}

	public void setSorting(String sorting) {
		this.sorting = sorting;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUBy(String uBy) {
		this.uBy = uBy;
	}

	@Override
	public String toString() {
		// Returns only menucategoryname, so a category without a name gives a null result rather
		// than the text "null".
		return menucategoryname;
	}
}
