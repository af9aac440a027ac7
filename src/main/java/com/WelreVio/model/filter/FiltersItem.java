/*
 * Groups a named filter, its "keyid" and its list of FilterItemsItem options, all read by Jackson
 * from the keys "name", "keyid" and "items".
 */
package com.WelreVio.model.filter;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FiltersItem{

	@JsonProperty("name")
	private String filterName;

	@JsonProperty("keyid")
	private String keyid;

	@JsonProperty("items")
	private List<FilterItemsItem> filterItems;


	/**
	 * Default constructor.
	 */
	public FiltersItem() {
		// Jackson needs this no-argument constructor to create the object before it fills the
		// annotated fields.
		super();
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getFilterItems.
	 */
	public FiltersItem(String filterName, String keyid, List<FilterItemsItem> filterItems) {
		this.filterName = filterName;
		this.keyid = keyid;
		this.filterItems = filterItems;
	}

	public List<FilterItemsItem> getFilterItems(){
		return filterItems;
	}

	public String getFilterName(){
		return filterName;
	}

	public String getKeyid() {
		return keyid;
	}

	public void setFilterItems(List<FilterItemsItem> filterItems){
		this.filterItems = filterItems;
	}

	public void setFilterName(String filterName){
		this.filterName = filterName;
	}

	public void setKeyid(String keyid) {
		this.keyid = keyid;
	}

	@Override
 	public String toString(){
		// keyid is left out of this text.
		return 
			"FiltersItem{" + 
			"filter_name = '" + filterName + '\'' + 
			",filter_items = '" + filterItems + '\'' + 
			"}";
		}
}
