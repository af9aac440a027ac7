/*
 * Maps a JSON object whose data key holds an array of ScheduleOrderDataItem and whose status key
 * holds a boolean; a missing data key leaves the list null, and a missing status leaves it false.
 */
package com.WelreVio.model.orderhistory;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ScheduleOrderHistoryResponse{

	@JsonProperty("data")
	private List<ScheduleOrderDataItem> data;

	@JsonProperty("status")
	private boolean status;

	public List<ScheduleOrderDataItem> getData(){
		return data;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(List<ScheduleOrderDataItem> data) {
		this.data = data;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"ScheduleOrderHistoryResponse{" + 
			"data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
