/*
 * Holds one cart entry as Jackson reads it from JSON, with each field bound to the key named in
 * its annotation and the entry's menu variants nested as a list of MenutypesItem from the same
 * package. Tax values, identifiers and the color fields stay strings, while isextras and productid
 * are numeric. The class does no parsing or checking, so callers get exactly what the payload
 * held: null for an absent string and 0 for an absent int.
 */
package com.WelreVio.model.cartinfo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CartproductlistItem {

	@JsonProperty("colorclass")
	private String colorclass;

	@JsonProperty("colorcode")
	private String colorcode;

	@JsonProperty("grouptax")
	private String grouptax;

	@JsonProperty("grouptaxpercentage")
	private String grouptaxpercentage;

	@JsonProperty("id")
	private String id;

	@JsonProperty("image")
	private String image;

	/**
	 * Read as a number, so an absent key leaves it at 0.
	 */
	@JsonProperty("isextras")
	private int isextras;

	@JsonProperty("mbids")
	private String mbids;

	/**
	 * Each element is deserialized as the cartinfo version of MenutypesItem, and the list is null
	 * when the key is missing.
	 */
	@JsonProperty("menutypes")
	private List<MenutypesItem> menutypes;

	/**
	 * "product_id" and "productid" are separate keys mapped to separate fields, one text and one
	 * int, and neither is derived from the other.
	 */
	@JsonProperty("product_id")
	private String productId;

	@JsonProperty("productid")
	private int productid;

	@JsonProperty("productname")
	private String productname;

	@JsonProperty("taxname")
	private String taxname;

	@JsonProperty("taxpercentage")
	private String taxpercentage;

	public String getColorclass(){
		return colorclass;
	}

	public String getColorcode(){
		return colorcode;
	}

	public String getGrouptax(){
		return grouptax;
	}

	public String getGrouptaxpercentage(){
		return grouptaxpercentage;
	}

	public String getId(){
		return id;
	}

	public String getImage(){
		return image;
	}

	public int getIsextras(){
		return isextras;
	}

	public String getMbids(){
		return mbids;
	}

	public List<MenutypesItem> getMenutypes(){
		return menutypes;
	}

	public String getProductId(){
		return productId;
	}

	public int getProductid(){
		return productid;
	}

	public String getProductname(){
		return productname;
	}

	public String getTaxname(){
		return taxname;
	}

	public String getTaxpercentage(){
		return taxpercentage;
	}

	public void setColorclass(String colorclass){
		this.colorclass = colorclass;
	}

	public void setColorcode(String colorcode){
		this.colorcode = colorcode;
	}

	public void setGrouptax(String grouptax){
		this.grouptax = grouptax;
	}

	public void setGrouptaxpercentage(String grouptaxpercentage){
		this.grouptaxpercentage = grouptaxpercentage;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setImage(String image){
		this.image = image;
	}

	public void setIsextras(int isextras){
		this.isextras = isextras;
	}

	public void setMbids(String mbids){
		this.mbids = mbids;
	}

	public void setMenutypes(List<MenutypesItem> menutypes){
		this.menutypes = menutypes;
	}

	public void setProductId(String productId){
		this.productId = productId;
	}

	public void setProductid(int productid){
		this.productid = productid;
	}

	public void setProductname(String productname){
		this.productname = productname;
	}

	public void setTaxname(String taxname){
		this.taxname = taxname;
	}

	public void setTaxpercentage(String taxpercentage){
		this.taxpercentage = taxpercentage;
	}

	/**
	 * Builds a one-line debug string from only some of the fields; tax, extras and the numeric
	 * productid are left out, so two entries can print the same while differing in those values.
	 */
	@Override
 	public String toString(){
		return 
			"CartproductlistItem{" + 
			"image = '" + image + '\'' + 
			",menutypes = '" + menutypes + '\'' + 
			",colorclass = '" + colorclass + '\'' + 
			",product_id = '" + productId + '\'' + 
			",productname = '" + productname + '\'' + 
			",colorcode = '" + colorcode + '\'' + 
			",id = '" + id + '\'' + 
			",mbids = '" + mbids + '\'' + 
			"}";
		}
}
