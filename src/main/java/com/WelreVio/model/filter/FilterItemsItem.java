/*
 * Holds one selectable filter option that Jackson fills from the JSON keys "name" and "id", plus a
 * local flag that records whether the option is selected.
 */
package com.WelreVio.model.filter;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FilterItemsItem{

	@JsonProperty("name")
	private String filterName;
	@JsonProperty("id")
	private String id;
	/**
	 * Not among the annotated JSON keys; it starts false, and toString leaves it out.
	 */
	private boolean isSelected=false;

	public String getFilterName(){
		return filterName;
	}

	public String getId(){
		return id;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setFilterName(String filterName){
		this.filterName = filterName;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	@Override
 	public String toString(){
		return 
			"FilterItemsItem{" + 
			"filter_name = '" + filterName + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
