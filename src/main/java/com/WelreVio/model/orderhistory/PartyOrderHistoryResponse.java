/*
 * Wraps a party order history reply in which Jackson fills a boolean status and the list of
 * PartyOrderDataItem entries under "data".
 */
package com.WelreVio.model.orderhistory;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PartyOrderHistoryResponse{

	/**
	 * A missing key leaves this null rather than empty, so callers must check for null before
	 * iterating it.
	 */
	@JsonProperty("data")
	private List<PartyOrderDataItem> data;

	@JsonProperty("status")
	private boolean status;

	public List<PartyOrderDataItem> getData(){
		return data;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(List<PartyOrderDataItem> data){
		this.data = data;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"PartyOrderHistoryResponse{" + 
			"data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
