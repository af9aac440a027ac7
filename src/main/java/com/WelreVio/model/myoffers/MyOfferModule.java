/*
 * Holds a decoded offers response: Jackson maps the JSON keys offerlist, msg and status onto the
 * three fields, turning each offerlist array element into an OfferdetailsItem that callers read
 * back through the accessors.
 */
package com.WelreVio.model.myoffers;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class MyOfferModule{
	@JsonProperty("offerlist")
	private List<OfferdetailsItem> offerlist;

	@JsonProperty("msg")
	private String msg;

	@JsonProperty("status")
	private boolean status;

	public List<OfferdetailsItem> getOfferlist(){
		return offerlist;
	}

	/**
	 * Despite the is prefix, this returns the msg text, not a boolean.
	 */
	public String isMsg(){
		return msg;
	}

	public boolean isStatus(){
		return status;
	}

	public void setMsg(String msg){
		this.msg=msg;
	}

	public void setOfferlist(List<OfferdetailsItem> offerlist){
		this.offerlist=offerlist;
	}

	public void setStatus(boolean status){
		this.status=status;
	}

	@Override
	public String toString(){
		return 
			"Response{" + 
			"offerlist = '" + offerlist + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
