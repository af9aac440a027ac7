/*
 * Holds one banner record read from JSON by Jackson, with each @JsonProperty tying a snake_case
 * key to a camelCase field. Every value, ids, sequence and dates included, is kept as a String, so
 * any numeric or date use needs parsing by the caller.
 */
package com.WelreVio.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BannerimageItem{

	/**
	 * cdate and mdate hold the date text as the JSON gives it; nothing here parses or checks its
	 * format.
	 */
	@JsonProperty("cdate")
	private String cdate;

	@JsonProperty("dels")
	private String dels;

	@JsonProperty("description")
	private String description;

	/**
	 * The four fk_ values are copied as raw strings, with no lookup or validation in this class.
	 */
	@JsonProperty("fk_bannerpage_id")
	private String fkBannerpageId;

	@JsonProperty("fk_bannerposition_id")
	private String fkBannerpositionId;

	@JsonProperty("fk_bannersource_id")
	private String fkBannersourceId;

	@JsonProperty("fk_franchiseinfo_id")
	private String fkFranchiseinfoId;

	@JsonProperty("fk_users_id")
	private String fkUsersId;

	/**
	 * id is a String, so compare ids with equals rather than ==.
	 */
	@JsonProperty("id")
	private String id;

	@JsonProperty("image")
	private String image;

	@JsonProperty("mdate")
	private String mdate;

	/**
	 * sequence is text, so sorting banners by it with String comparison puts "10" before "9";
	 * parse to an int first for numeric order.
	 */
	@JsonProperty("sequence")
	private String sequence;

	/**
	 * status is stored as sent; this class attaches no meaning to its values.
	 */
	@JsonProperty("status")
	private String status;

	@JsonProperty("title")
	private String title;

	@JsonProperty("u_by")
	private String uBy;

	@JsonProperty("url")
	private String url;

	/**
	 * The accessors below only read or write their field, with no copying, trimming or defaulting.
	 */
	public String getCdate(){
		return cdate;
	}

	public String getDels(){
		return dels;
	}

	public String getDescription(){
		return description;
	}

	public String getFkBannerpageId(){
		return fkBannerpageId;
	}

	public String getFkBannerpositionId(){
		return fkBannerpositionId;
	}

	public String getFkBannersourceId(){
		return fkBannersourceId;
	}

	public String getFkFranchiseinfoId(){
		return fkFranchiseinfoId;
	}

	public String getFkUsersId(){
		return fkUsersId;
	}

	public String getId(){
		return id;
	}

	public String getImage(){
		return image;
	}

	public String getMdate(){
		return mdate;
	}

	public String getSequence(){
		return sequence;
	}

	public String getStatus(){
		return status;
	}

	public String getTitle(){
		return title;
	}

	public String getUBy(){
		return uBy;
	}

	public String getUrl(){
		return url;
	}

	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public void setDels(String dels){
		this.dels = dels;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public void setFkBannerpageId(String fkBannerpageId){
		this.fkBannerpageId = fkBannerpageId;
	}

	public void setFkBannerpositionId(String fkBannerpositionId){
		this.fkBannerpositionId = fkBannerpositionId;
	}

	public void setFkBannersourceId(String fkBannersourceId){
		this.fkBannersourceId = fkBannersourceId;
	}

	public void setFkFranchiseinfoId(String fkFranchiseinfoId){
		this.fkFranchiseinfoId = fkFranchiseinfoId;
	}

	public void setFkUsersId(String fkUsersId){
		this.fkUsersId = fkUsersId;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setImage(String image){
		this.image = image;
	}

	public void setMdate(String mdate){
		this.mdate = mdate;
	}

	public void setSequence(String sequence){
		this.sequence = sequence;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public void setUBy(String uBy){
		this.uBy = uBy;
	}

	public void setUrl(String url){
		this.url = url;
	}

	/**
	 * Labels each value with its JSON key, not its Java field name, and lists them in an order
	 * unlike the declarations; a null field appears as 'null' inside the quotes.
	 */
	@Override
 	public String toString(){
		return 
			"BannerimageItem{" + 
			"image = '" + image + '\'' + 
			",dels = '" + dels + '\'' + 
			",fk_bannersource_id = '" + fkBannersourceId + '\'' + 
			",fk_bannerpage_id = '" + fkBannerpageId + '\'' + 
			",description = '" + description + '\'' + 
			",title = '" + title + '\'' + 
			",url = '" + url + '\'' + 
			",fk_users_id = '" + fkUsersId + '\'' + 
			",sequence = '" + sequence + '\'' + 
			",cdate = '" + cdate + '\'' + 
			",mdate = '" + mdate + '\'' + 
			",u_by = '" + uBy + '\'' + 
			",fk_bannerposition_id = '" + fkBannerpositionId + '\'' + 
			",fk_franchiseinfo_id = '" + fkFranchiseinfoId + '\'' + 
			",id = '" + id + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
