/*
 * Holds a JSON response that Jackson fills from a list array of ListItem entries and a boolean
 * status; when those keys are absent, list stays null and status stays false.
 */
package com.WelreVio.model.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class ScheduleMenuList{

	@JsonProperty("list")
	private List<ListItem> list;

	@JsonProperty("status")
	private boolean status;

	public List<ListItem> getList(){
		return list;
	}

	public boolean isStatus(){
		return status;
	}

	public void setList(List<ListItem> list){
		this.list = list;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"ScheduleMenuList{" + 
			"list = '" + list + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
