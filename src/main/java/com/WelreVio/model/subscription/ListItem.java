/*
 * Models one menu entry that Jackson reads from JSON: time strings, bookkeeping fields and a
 * nested list of ProductsItem. Getters and setters only copy references, so getProducts returns
 * the very list that was stored.
 */
package com.WelreVio.model.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * It does not implement Serializable, unlike BusinessTimings, so Java serialization of it throws
 * NotSerializableException.
 */
public class ListItem{

	@JsonProperty("cdate")
	private String cdate;

	@JsonProperty("dels")
	private String dels;

	@JsonProperty("description")
	private String description;

	@JsonProperty("dysorting")
	private String dysorting;

	/**
	 * Here and at u_by the Java name differs from the JSON key. Jackson matches the annotation
	 * string, not the field name.
	 */
	@JsonProperty("fk_franchiseinfo_id")
	private String fkFranchiseinfoId;

	@JsonProperty("fromtime")
	private String fromtime;

	@JsonProperty("id")
	private String id;

	@JsonProperty("mdate")
	private String mdate;

	@JsonProperty("menuname")
	private String menuname;

	/**
	 * Stays null when the JSON has no products key, while an empty array gives an empty list.
	 */
	@JsonProperty("products")
	private List<ProductsItem> products;

	/**
	 * sorting and dysorting are Strings, so ordering them as text puts "10" before "9" unless they
	 * are parsed to numbers first.
	 */
	@JsonProperty("sorting")
	private String sorting;

	@JsonProperty("status")
	private String status;

	@JsonProperty("totime")
	private String totime;

	@JsonProperty("u_by")
	private String uBy;

	public String getCdate(){
		return cdate;
	}

	public String getDels(){
		return dels;
	}

	public String getDescription(){
		return description;
	}

	public String getDysorting(){
		return dysorting;
	}

	public String getFkFranchiseinfoId(){
		return fkFranchiseinfoId;
	}

	public String getFromtime(){
		return fromtime;
	}

	public String getId(){
		return id;
	}

	public String getMdate(){
		return mdate;
	}

	public String getMenuname(){
		return menuname;
	}

	public List<ProductsItem> getProducts(){
		return products;
	}

	public String getSorting(){
		return sorting;
	}

	public String getStatus(){
		return status;
	}

	public String getTotime(){
		return totime;
	}

	public String getUBy(){
		return uBy;
	}

	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public void setDels(String dels){
		this.dels = dels;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public void setDysorting(String dysorting){
		this.dysorting = dysorting;
	}

	public void setFkFranchiseinfoId(String fkFranchiseinfoId){
		this.fkFranchiseinfoId = fkFranchiseinfoId;
	}

	public void setFromtime(String fromtime){
		this.fromtime = fromtime;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setMdate(String mdate){
		this.mdate = mdate;
	}

	public void setMenuname(String menuname){
		this.menuname = menuname;
	}

	public void setProducts(List<ProductsItem> products){
		this.products = products;
	}

	public void setSorting(String sorting){
		this.sorting = sorting;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public void setTotime(String totime){
		this.totime = totime;
	}

	public void setUBy(String uBy){
		this.uBy = uBy;
	}

	@Override
	public String toString(){
		// Prints the fields in a fixed order that differs from declaration order, each in quotes.
		// A null prints as 'null', and products uses the list's own toString, for example
		// "ListItem{menuname = 'Lunch',dels = 'null',...".
		return 
			"ListItem{" + 
			"menuname = '" + menuname + '\'' + 
			",dels = '" + dels + '\'' + 
			",description = '" + description + '\'' + 
			",fromtime = '" + fromtime + '\'' + 
			",totime = '" + totime + '\'' + 
			",products = '" + products + '\'' + 
			",dysorting = '" + dysorting + '\'' + 
			",cdate = '" + cdate + '\'' + 
			",mdate = '" + mdate + '\'' + 
			",sorting = '" + sorting + '\'' + 
			",u_by = '" + uBy + '\'' + 
			",fk_franchiseinfo_id = '" + fkFranchiseinfoId + '\'' + 
			",id = '" + id + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
