/*
 * Wraps the order-history list reply: Jackson fills orderlist from the "orderlist" array of
 * OrderHistoryListItem rows and status from the boolean "status" key, which stays false when
 * absent.
 */
package com.WelreVio.model.orderhistory;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class OrderHistoryModel {

	@JsonProperty("orderlist")
	private List<OrderHistoryListItem> orderlist;

	@JsonProperty("status")
	private boolean status;

	public List<OrderHistoryListItem> getOrderlist(){
		return orderlist;
	}

	public boolean isStatus(){
		return status;
	}

	public void setOrderlist(List<OrderHistoryListItem> orderlist){
		this.orderlist = orderlist;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	/**
	 * Prints status first, then every row through that row's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"OrderHistoryModel{" + 
			"status = '" + status + '\'' + 
			",orderlist = '" + orderlist + '\'' + 
			"}";
		}
}
