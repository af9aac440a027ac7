/*
 * Carries one credit-points record from JSON through Jackson: an amount, the coupon key "coupenid"
 * spelled as in the payload, and an id, all kept as strings with no parsing.
 */
package com.WelreVio.model.cartinfo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreditpointsItem {

	@JsonProperty("amount")
	private String amount;

	/**
	 * The annotation value must match the payload spelling exactly, or this field stays null.
	 */
	@JsonProperty("coupenid")
	private String coupenid;

	@JsonProperty("id")
	private String id;

	public String getAmount(){
		return amount;
	}

	public String getCoupenid(){
		return coupenid;
	}

	public String getId(){
		return id;
	}

	public void setAmount(String amount){
		this.amount = amount;
	}

	public void setCoupenid(String coupenid){
		this.coupenid = coupenid;
	}

	public void setId(String id){
		this.id = id;
	}

	@Override
 	public String toString(){
		return 
			"CreditpointsItem{" + 
			"amount = '" + amount + '\'' + 
			",coupenid = '" + coupenid + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
