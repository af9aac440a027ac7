package com.WelreVio.model.firstexternaladdressmodel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Reply of the Places autocomplete call. status is "OK" when there are predictions; predictions
 * stays null when the key is absent.
 */
public class FirstAddressResponse{

	@JsonProperty("predictions")
	private List<PredictionsItem> predictions;

	@JsonProperty("status")
	private String status;

	public List<PredictionsItem> getPredictions(){
		return predictions;
	}

	public String getStatus(){
		return status;
	}

	public void setPredictions(List<PredictionsItem> predictions){
		this.predictions = predictions;
	}

	public void setStatus(String status){
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"FirstAddressResponse{" + 
			"predictions = '" + predictions + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
