/*
 * Holds a decoded notifications response: Jackson maps the data array to a list of DetailsItem and
 * the boolean status flag, and callers read both through the getters.
 */
package com.WelreVio.model.notification;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GetNotificationModel{

	@JsonProperty("data")
	private List<DetailsItem> data;

	@JsonProperty("status")
	private boolean status;

	public List<DetailsItem> getData(){
		return data;
	}

	public boolean isStatus(){
		return status;
	}

	public void setData(List<DetailsItem> data){
		this.data=data;
	}

	public void setStatus(boolean status){
		this.status=status;
	}

	@Override
	public String toString(){
		return 
			"GetNotificationModel{" + 
			"data = '" + data + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
