/*
 * Holds a JSON response with three lists of menu data and a boolean status, each filled by Jackson
 * from the key in its annotation; any absent list stays null and status stays false.
 */
package com.WelreVio.model.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class SubscriptionMenu{

	/**
	 * The key is read exactly as bussineestimimings, which differs from the field name; toString
	 * leaves this list out, so it never shows in log output.
	 */
	@JsonProperty("bussineestimimings")
	private List<BusinessTimings> businessTimings;

	@JsonProperty("menucategories")
	private List<MenucategoriesItem> menucategories;

	@JsonProperty("menutypes")
	private List<MenutypesItem> menutypes;

	@JsonProperty("status")
	private boolean status;

	public List<BusinessTimings> getBusinessTimings(){
		return businessTimings;
	}

	public List<MenucategoriesItem> getMenucategories(){
		return menucategories;
	}

	public List<MenutypesItem> getMenutypes(){
		return menutypes;
	}

	public boolean isStatus(){
		return status;
	}

	public void setBusinessTimings(List<BusinessTimings> businessTimings){
		this.businessTimings = businessTimings;
	}

	public void setMenucategories(List<MenucategoriesItem> menucategories){
		this.menucategories = menucategories;
	}

	public void setMenutypes(List<MenutypesItem> menutypes){
		this.menutypes = menutypes;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"SubscriptionMenu{" + 
			"menutypes = '" + menutypes + '\'' + 
			",menucategories = '" + menucategories + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
