/*
 * Top-level account response as Jackson binds it: a status flag plus a nested Paymentdata holding
 * the user and address lists. A missing status key leaves the flag false, and a missing
 * paymentdata key leaves it null.
 */
package com.WelreVio.model.myaccount;

import com.fasterxml.jackson.annotation.JsonProperty;

public class MyAccountInfo{

	@JsonProperty("paymentdata")
	private Paymentdata paymentdata;

	@JsonProperty("status")
	private boolean status;

	public Paymentdata getPaymentdata(){
		return paymentdata;
	}

	public boolean isStatus(){
		return status;
	}

	public void setPaymentdata(Paymentdata paymentdata){
		this.paymentdata = paymentdata;
	}

	public void setStatus(boolean status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"MyAccountInfo{" + 
			"paymentdata = '" + paymentdata + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
