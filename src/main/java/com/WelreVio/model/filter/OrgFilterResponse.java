/*
 * Top-level reply holding the filters: Jackson reads "msg" into eRRORMESSAGE, "filters" into a
 * list of FiltersItem and "status" into a boolean.
 */
package com.WelreVio.model.filter;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OrgFilterResponse{

	@JsonProperty("msg")
	private String eRRORMESSAGE;

	@JsonProperty("filters")
	private List<FiltersItem> filters;

	/**
	 * If the "status" key is missing, this stays false, the default for a boolean field.
	 */
	@JsonProperty("status")
	private boolean status;

	public String getERRORMESSAGE(){
		return eRRORMESSAGE;
	}

	public List<FiltersItem> getFilters(){
		return filters;
	}

	public boolean isStatus() {
		return status;
	}

	public void setERRORMESSAGE(String eRRORMESSAGE){
		this.eRRORMESSAGE = eRRORMESSAGE;
	}

	public void setFilters(List<FiltersItem> filters){
		this.filters = filters;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		// The boolean status is printed under the label errorcode, not status.
		return 
			"OrgFilterResponse{" + 
			"eRRORMESSAGE = '" + eRRORMESSAGE + '\'' + 
			",filters = '" + filters + '\'' + 
			",errorcode = '" + status + '\'' +
			"}";
		}
}
