/*
 * Jackson fills location from the "location" key. It stays null when that key is absent from the
 * reply.
 */
package com.WelreVio.model.secondexternaladdressmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Geometry{

	@JsonProperty("location")
	private Location location;

	public Location getLocation(){
		return location;
	}

	public void setLocation(Location location){
		this.location = location;
	}

	@Override
 	public String toString(){
		return 
			"Geometry{" + 
			"location = '" + location + '\'' + 
			"}";
		}
}
