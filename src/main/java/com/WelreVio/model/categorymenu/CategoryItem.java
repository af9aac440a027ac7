/*
 * Holds one category entry, mapping the JSON keys "icon", "categoryname" and "id" to catImg,
 * catName and catId, and is Serializable so instances can go through Java serialization.
 */
package com.WelreVio.model.categorymenu;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class CategoryItem implements Serializable {

	@JsonProperty("icon")
	private String catImg;

	@JsonProperty("categoryname")
	private String catName;

	@JsonProperty("id")
	private String catId;

	public String getCatId() {
		return catId;
	}

	public String getCatImg() {
		return catImg;
	}

	public String getCatName() {
		return catName;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public void setCatImg(String catImg) {
		this.catImg = catImg;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	/**
	 * The labels use cat_img, cat_name and cat_id, which are neither the field names nor the JSON
	 * keys.
	 */
	@Override
 	public String toString(){
		return 
			"CategoryItem{" + 
			"cat_img = '" + catImg + '\'' + 
			",cat_name = '" + catName + '\'' + 
			",cat_id = '" + catId + '\'' + 
			"}";
		}
}
