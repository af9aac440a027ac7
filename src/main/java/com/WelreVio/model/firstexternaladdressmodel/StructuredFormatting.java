/*
 * Carries a display text split into a main string and a secondary string, with the main string's
 * matched substrings as a list of MainTextMatchedSubstringsItem; Jackson fills all three from
 * snake_case keys.
 */
package com.WelreVio.model.firstexternaladdressmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class StructuredFormatting{

	@JsonProperty("main_text")
	private String mainText;

	/**
	 * Stays null when the JSON has no "main_text_matched_substrings" key, so any caller that
	 * iterates it needs a null check.
	 */
	@JsonProperty("main_text_matched_substrings")
	private List<MainTextMatchedSubstringsItem> mainTextMatchedSubstrings;

	@JsonProperty("secondary_text")
	private String secondaryText;

	public String getMainText(){
		return mainText;
	}

	public List<MainTextMatchedSubstringsItem> getMainTextMatchedSubstrings(){
		return mainTextMatchedSubstrings;
	}

	public String getSecondaryText(){
		return secondaryText;
	}

	public void setMainText(String mainText){
		this.mainText = mainText;
	}

	public void setMainTextMatchedSubstrings(List<MainTextMatchedSubstringsItem> mainTextMatchedSubstrings){
		this.mainTextMatchedSubstrings = mainTextMatchedSubstrings;
	}

	public void setSecondaryText(String secondaryText){
		this.secondaryText = secondaryText;
	}

	@Override
 	public String toString(){
		// Fields print in a different order from their declaration, starting with the matched
		// substrings.
		return 
			"StructuredFormatting{" + 
			"main_text_matched_substrings = '" + mainTextMatchedSubstrings + '\'' + 
			",secondary_text = '" + secondaryText + '\'' + 
			",main_text = '" + mainText + '\'' + 
			"}";
		}
}
