package com.WelreVio.model.firstexternaladdressmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One autocomplete prediction: the full description, and the same text split into a main and a
 * secondary part under structured_formatting.
 */
public class PredictionsItem{

	@JsonProperty("description")
	private String description;

	@JsonProperty("structured_formatting")
	private StructuredFormatting structuredFormatting;

	public String getDescription(){
		return description;
	}

	public StructuredFormatting getStructuredFormatting(){
		return structuredFormatting;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public void setStructuredFormatting(StructuredFormatting structuredFormatting){
		this.structuredFormatting = structuredFormatting;
	}

	@Override
 	public String toString(){
		return 
			"PredictionsItem{" + 
			"description = '" + description + '\'' + 
			",structured_formatting = '" + structuredFormatting + '\'' + 
			"}";
		}
}
