/*
 * Jackson fills lat and lng from their JSON keys. A missing key leaves 0.0, not null, so an absent
 * coordinate looks the same as a real zero.
 */
package com.WelreVio.model.secondexternaladdressmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Coordinates of a place in decimal degrees.
 */
public class Location{

	@JsonProperty("lat")
	private double lat;

	@JsonProperty("lng")
	private double lng;

	public double getLat(){
		return lat;
	}

	public double getLng(){
		return lng;
	}

	public void setLat(double lat){
		this.lat = lat;
	}

	public void setLng(double lng){
		this.lng = lng;
	}

	@Override
 	public String toString(){
		return 
			"Location{" + 
			"lat = '" + lat + '\'' + 
			",lng = '" + lng + '\'' + 
			"}";
		}
}
