package com.WelreVio.model.secondexternaladdressmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One place found by the text search; only its geometry is read.
 */
public class ResultsItem{

	@JsonProperty("geometry")
	private Geometry geometry;

	public Geometry getGeometry(){
		return geometry;
	}

	public void setGeometry(Geometry geometry){
		this.geometry = geometry;
	}

	@Override
 	public String toString(){
		return 
			"ResultsItem{" + 
			"geometry = '" + geometry + '\'' + 
			"}";
		}
}
