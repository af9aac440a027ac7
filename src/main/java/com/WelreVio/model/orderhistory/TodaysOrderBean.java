/*
 * Holds a list of OrderlistItem and a boolean status with no JSON annotations, so any mapping
 * depends on the accessor names orderlist and status; an unset list stays null and an unset status
 * false.
 */
package com.WelreVio.model.orderhistory;

import java.util.List;

public class TodaysOrderBean{
	private List<OrderlistItem> orderlist;
	private boolean status;

	public List<OrderlistItem> getOrderlist(){
		return orderlist;
	}

	public boolean isStatus(){
		return status;
	}

	public void setOrderlist(List<OrderlistItem> orderlist) {
		this.orderlist = orderlist;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"TodaysOrderBean{" + 
			"status = '" + status + '\'' + 
			",orderlist = '" + orderlist + '\'' + 
			"}";
		}
}
