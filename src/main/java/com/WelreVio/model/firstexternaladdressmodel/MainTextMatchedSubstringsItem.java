package com.WelreVio.model.firstexternaladdressmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A part of main_text that matched the typed input, as a character offset and length.
 */
public class MainTextMatchedSubstringsItem{

	@JsonProperty("length")
	private int length;

	@JsonProperty("offset")
	private int offset;

	public int getLength(){
		return length;
	}

	public int getOffset(){
		return offset;
	}

	public void setLength(int length){
		this.length = length;
	}

	public void setOffset(int offset){
		this.offset = offset;
	}

	@Override
 	public String toString(){
		return 
			"MainTextMatchedSubstringsItem{" + 
			"length = '" + length + '\'' + 
			",offset = '" + offset + '\'' + 
			"}";
		}
}
