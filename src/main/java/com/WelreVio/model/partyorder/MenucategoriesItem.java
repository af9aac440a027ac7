package com.WelreVio.model.partyorder;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A menu category offered for party orders. Its id keys the second level of the "products"
 * object of the same reply.
 */
public class MenucategoriesItem{

	@JsonProperty("id")
	private int id;

	@JsonProperty("menucategory")
	private String menucategory;

	/**
	 * Local selection flag with no JSON key annotation; every item starts unchecked.
	 */
	private boolean isChecked;

	public int getId(){
		return id;
	}

	public String getMenucategory(){
		return menucategory;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setMenucategory(String menucategory){
		this.menucategory = menucategory;
	}

	@Override
 	public String toString(){
		return 
			"MenucategoriesItem{" + 
			"id = '" + id + '\'' + 
			",menucategory = '" + menucategory + '\'' + 
			"}";
		}
}
