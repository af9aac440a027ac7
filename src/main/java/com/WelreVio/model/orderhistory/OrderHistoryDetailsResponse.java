/*
 * Holds one order-details reply decoded by Jackson: the "orderdetails" key fills a list of
 * OrderHistorydetailsItem rows, "accessories" fills a separate list of AccessoriesHistoryItem
 * rows, and "status" carries the reply flag.
 */
package com.WelreVio.model.orderhistory;

import com.WelreVio.model.accessories.AccessoriesHistoryItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OrderHistoryDetailsResponse {

	@JsonProperty("orderdetails")
	private List<OrderHistorydetailsItem> orderdetails;

	/**
	 * Bound to the JSON key "accessories", not to the field's Java name, and toString does not
	 * print this list.
	 */
	@JsonProperty("accessories")
	private List<AccessoriesHistoryItem> accessoriesHistoryItems;

	public List<AccessoriesHistoryItem> getAccessoriesHistoryItems() {
		return accessoriesHistoryItems;
	}

	/**
	 * A reply without a "status" key leaves this false.
	 */
	@JsonProperty("status")
	private boolean status;

	public List<OrderHistorydetailsItem> getOrderdetails(){
		return orderdetails;
	}

	public boolean isStatus(){
		return status;
	}

	public void setAccessoriesHistoryItems(List<AccessoriesHistoryItem> accessoriesHistoryItems) {
		this.accessoriesHistoryItems = accessoriesHistoryItems;
	}

	public void setOrderdetails(List<OrderHistorydetailsItem> orderdetails){
		this.orderdetails = orderdetails;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"OrderHistoryDetailsResponse{" + 
			"orderdetails = '" + orderdetails + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
