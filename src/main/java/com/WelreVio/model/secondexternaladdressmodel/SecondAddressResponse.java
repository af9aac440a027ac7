package com.WelreVio.model.secondexternaladdressmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Reply of the Places text search call. status is "OK" when results holds at least one place.
 */
public class SecondAddressResponse{

	@JsonProperty("results")
	private List<ResultsItem> results;

	@JsonProperty("status")
	private String status;

	public List<ResultsItem> getResults(){
		return results;
	}

	public String getStatus(){
		return status;
	}

	public void setResults(List<ResultsItem> results){
		this.results = results;
	}

	public void setStatus(String status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"SecondAddressResponse{" + 
			"results = '" + results + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
