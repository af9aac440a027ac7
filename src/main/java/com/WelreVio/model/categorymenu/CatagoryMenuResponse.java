/*
 * Wraps the category-menu reply: a status flag, a list of banner images and a list of categories,
 * each bound by Jackson from its annotated key.
 */
package com.WelreVio.model.categorymenu;

import com.WelreVio.model.BannerimageItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CatagoryMenuResponse {

	@JsonProperty("bannerimage")
	private List<BannerimageItem> bannerimage;

	/**
	 * The JSON key is "categorylist" while the field and its accessors are named category; the
	 * annotation, not the name, decides the binding.
	 */
	@JsonProperty("categorylist")
	private List<CategoryItem> category;

	@JsonProperty("status")
	private boolean status;

	public List<BannerimageItem> getBannerimage(){
		return bannerimage;
	}

	public List<CategoryItem> getCategory(){
		return category;
	}

	public boolean isStatus(){
		return status;
	}

	public void setBannerimage(List<BannerimageItem> bannerimage){
		this.bannerimage = bannerimage;
	}

	public void setCategory(List<CategoryItem> category){
		this.category = category;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	/**
	 * Only the category list is printed; the banners and status are not.
	 */
	@Override
 	public String toString(){
		return 
			"CatagoryMenuResponse{" + 
			",category = '" + category + '\'' + 
			"}";
		}
}
