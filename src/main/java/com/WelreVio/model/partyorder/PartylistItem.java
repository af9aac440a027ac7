/*
 * Holds one party entry's id and name from JSON; toString returns the partyname field itself, so
 * any display that relies on toString shows just the name, and null when it is unset.
 */
package com.WelreVio.model.partyorder;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PartylistItem{

	@JsonProperty("id")
	private String id;

	@JsonProperty("partyname")
	private String partyname;

	public String getId(){
		return id;
	}

	public String getPartyname(){
		return partyname;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPartyname(String partyname) {
		this.partyname = partyname;
	}

	@Override
 	public String toString(){
		return
			partyname;
		}
}
