package com.WelreVio.model.partyorder;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An occasion period (menu type) of a party order. Its id keys the first level of the "products"
 * object of the same reply and is sent as fk_menutypes_id.
 */
public class OccasionperiodItem{

	@JsonProperty("id")
	private int id;

	@JsonProperty("menuname")
	private String menuname;

	public int getId(){
		return id;
	}

	public String getMenuname(){
		return menuname;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setMenuname(String menuname){
		this.menuname = menuname;
	}

	/**
	 * Returns only menuname, so the period spinner and the section titles show the name alone.
	 */
	@Override
 	public String toString(){
		return
			menuname;
		}
}
