/*
 * Carries a result string and two lists, users and their addresses, as Jackson reads them from the
 * paymentdata object that MyAccountInfo holds.
 */
package com.WelreVio.model.myaccount;

import com.WelreVio.model.customeraddress.AddressItem;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class Paymentdata{

	@JsonProperty("result")
	private String result;

	/**
	 * Each list stays null, not empty, when its key is absent from the JSON, so iterating needs a
	 * null check.
	 */
	@JsonProperty("users")
	private List<UsersItem> users;

	@JsonProperty("usersaddress")
	private List<AddressItem> usersaddress;

	public String getResult(){
		return result;
	}

	public List<UsersItem> getUsers(){
		return users;
	}

	public List<AddressItem> getUsersaddress(){
		return usersaddress;
	}

	public void setResult(String result){
		this.result = result;
	}

	public void setUsers(List<UsersItem> users){
		this.users = users;
	}

	public void setUsersaddress(List<AddressItem> usersaddress){
		this.usersaddress = usersaddress;
	}

	@Override
 	public String toString(){
		return 
			"Paymentdata{" + 
			"result = '" + result + '\'' + 
			",usersaddress = '" + usersaddress + '\'' + 
			",users = '" + users + '\'' + 
			"}";
		}
}
