/*
 * Maps a JSON object carrying three lists, menucategories, occasionperiod and otherservices,
 * alongside a boolean status; any list whose key is absent stays null.
 */
package com.WelreVio.model.partyorder;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PartyProducts{

	@JsonProperty("menucategories")
	private List<MenucategoriesItem> menucategories;

	@JsonProperty("occasionperiod")
	private List<OccasionperiodItem> occasionperiod;

	/**
	 * isChecked is not among the annotated keys of OtherservicesItem, so entries read here start
	 * unchecked unless a caller sets them.
	 */
	@JsonProperty("otherservices")
	private List<OtherservicesItem> otherservices;

	@JsonProperty("status")
	private boolean status;

	public List<MenucategoriesItem> getMenucategories(){
		return menucategories;
	}

	public List<OccasionperiodItem> getOccasionperiod(){
		return occasionperiod;
	}

	public List<OtherservicesItem> getOtherservices(){
		return otherservices;
	}

	public boolean isStatus(){
		return status;
	}

	public void setMenucategories(List<MenucategoriesItem> menucategories) {
		this.menucategories = menucategories;
	}

	public void setOccasionperiod(List<OccasionperiodItem> occasionperiod) {
		this.occasionperiod = occasionperiod;
	}

	public void setOtherservices(List<OtherservicesItem> otherservices) {
		this.otherservices = otherservices;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		// Prints menucategories, occasionperiod and status, but not otherservices.
		return 
			"PartyProducts{" + 
			"menucategories = '" + menucategories + '\'' + 
			",occasionperiod = '" + occasionperiod + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
