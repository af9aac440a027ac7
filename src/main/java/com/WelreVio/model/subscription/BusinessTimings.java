/*
 * Holds one set of delivery times with a menu id and name, filled by Jackson from the JSON keys
 * named in each @JsonProperty. Every value, the times included, stays a String and is not parsed
 * here.
 */
package com.WelreVio.model.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Because it is Serializable and all four fields are Strings, an instance can be written with Java
 * serialization as it stands.
 */
public class BusinessTimings implements Serializable {

	@JsonProperty("delivery_cutoff_time")
	private String delivery_cutoff_time;

	@JsonProperty("delivery_strat_time")
	private String delivery_strat_time;

	@JsonProperty("menuid")
	private String menuid;

	@JsonProperty("menuname")
	private String menuname;

	public String getDelivery_cutoff_time() {
		return delivery_cutoff_time;
	}

	public String getDelivery_strat_time() {
		return delivery_strat_time;
	}

	public String getMenuid() {
		return menuid;
	}

	public String getMenuname() {
		return menuname;
	}

	public void setDelivery_cutoff_time(String delivery_cutoff_time) {
		this.delivery_cutoff_time = delivery_cutoff_time;
	}

	public void setDelivery_strat_time(String delivery_strat_time) {
		this.delivery_strat_time = delivery_strat_time;
	}

	public void setMenuid(String menuid) {
		this.menuid = menuid;
	}

	public void setMenuname(String menuname) {
		this.menuname = menuname;
	}
}
