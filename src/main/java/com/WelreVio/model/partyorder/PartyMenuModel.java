/*
 * Maps a JSON object whose partylist key holds an array of PartylistItem and whose status key
 * holds a boolean; since each PartylistItem prints as its party name, toString here shows those
 * names inside the list text.
 */
package com.WelreVio.model.partyorder;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PartyMenuModel{

	@JsonProperty("partylist")
	private List<PartylistItem> partylist;

	@JsonProperty("status")
	private boolean status;

	public List<PartylistItem> getPartylist(){
		return partylist;
	}

	public boolean isStatus(){
		return status;
	}

	public void setPartylist(List<PartylistItem> partylist) {
		this.partylist = partylist;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"PartyMenuModel{" + 
			"partylist = '" + partylist + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
