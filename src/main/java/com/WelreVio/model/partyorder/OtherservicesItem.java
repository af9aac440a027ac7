/*
 * Represents one extra service with an id and a name bound from JSON, plus an isChecked flag that
 * no annotation binds and that starts false, so selection is set through setChecked. Being
 * Serializable, the flag travels with the object under Java serialization, while toString prints
 * only the name and id.
 */
package com.WelreVio.model.partyorder;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class OtherservicesItem implements Serializable{

	@JsonProperty("otherservicesname")
	private String otherservicesname;

	@JsonProperty("id")
	private String id;

	private  boolean isChecked;

	public String getId() {
		return id;
	}

	public String getOtherservicesname() {
		return otherservicesname;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOtherservicesname(String otherservicesname) {
		this.otherservicesname = otherservicesname;
	}

	@Override
 	public String toString(){
		return 
			"OtherservicesItem{" + 
			"otherservicesname = '" + otherservicesname + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
