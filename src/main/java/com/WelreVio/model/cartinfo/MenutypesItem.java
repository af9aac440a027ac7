/*
 * Describes one menu variant inside a cart entry, filled by Jackson from the annotated keys and
 * reached through CartproductlistItem's menutypes list. Only availablequantity is numeric; price,
 * quantity and totalprice stay strings, so any arithmetic on them needs parsing by the caller.
 * Nothing here checks that totalprice equals price times quantity.
 */
package com.WelreVio.model.cartinfo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MenutypesItem {

	/**
	 * An int, so a missing key leaves 0 rather than null.
	 */
	@JsonProperty("availablequantity")
	private int availablequantity;

	@JsonProperty("biid")
	private String biid;

	@JsonProperty("menuname")
	private String menuname;

	@JsonProperty("menutype")
	private String menutype;

	@JsonProperty("price")
	private String price;

	/**
	 * Kept as text, such as "2", so it has to be parsed before it can be compared with
	 * availablequantity.
	 */
	@JsonProperty("quantity")
	private String quantity;

	@JsonProperty("totalprice")
	private String totalprice;

	@JsonProperty("vid")
	private String vid;

	public int getAvailablequantity(){
		return availablequantity;
	}

	public String getBiid(){
		return biid;
	}

	public String getMenuname(){
		return menuname;
	}

	public String getMenutype(){
		return menutype;
	}

	public String getPrice(){
		return price;
	}

	public String getQuantity(){
		return quantity;
	}

	public String getTotalprice(){
		return totalprice;
	}

	public String getVid(){
		return vid;
	}

	public void setAvailablequantity(int availablequantity){
		this.availablequantity = availablequantity;
	}

	public void setBiid(String biid){
		this.biid = biid;
	}

	public void setMenuname(String menuname){
		this.menuname = menuname;
	}

	public void setMenutype(String menutype){
		this.menutype = menutype;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public void setQuantity(String quantity){
		this.quantity = quantity;
	}

	public void setTotalprice(String totalprice){
		this.totalprice = totalprice;
	}

	public void setVid(String vid){
		this.vid = vid;
	}

	/**
	 * Prints every field except availablequantity, in an order unrelated to the declaration order.
	 */
	@Override
 	public String toString(){
		return 
			"MenutypesItem{" + 
			"vid = '" + vid + '\'' + 
			",quantity = '" + quantity + '\'' + 
			",menuname = '" + menuname + '\'' + 
			",price = '" + price + '\'' + 
			",totalprice = '" + totalprice + '\'' + 
			",menutype = '" + menutype + '\'' + 
			",biid = '" + biid + '\'' + 
			"}";
		}
}
