/*
 * Holds one offer record from the offers response, and MyOfferModule keeps a list of these.
 * Jackson builds each one through the implicit no-argument constructor, and an explicit
 * @JsonProperty binds each JSON key to a field. Values are stored exactly as received, with no
 * parsing, range checks or defaults, so a key absent from the JSON leaves its field null. toString
 * prints every field under its JSON key name.
 */
package com.WelreVio.model.myoffers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Keys in the JSON with no matching field are skipped instead of making deserialization fail.
 * Serializable lets the whole object travel through Java serialization only as long as the
 * Object-typed level also holds a serializable value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfferdetailsItem implements Serializable {

	@JsonProperty("promoname")
	private String promoname;

	@JsonProperty("code")
	private String code;

	/**
	 * Limits, amounts and percentages below are text even when they look numeric: Jackson writes a
	 * JSON number into a String field as its decimal text, so 10 arrives as "10" and any
	 * arithmetic must parse it first.
	 */
	@JsonProperty("usagelimit")
	private String usagelimit;

	@JsonProperty("cashbacktype")
	private String cashbacktype;

	/**
	 * Dates and times such as startdate, enddate, cdate and mdate are kept as the raw strings
	 * sent, with no format assumed here.
	 */
	@JsonProperty("startdate")
	private String startdate;

	/**
	 * The explicit annotation keeps the snake_case JSON key independent of the camelCase Java
	 * name, so renaming the field does not change which key is read.
	 */
	@JsonProperty("fk_promotionreference_id")
	private String fkPromotionreferenceId;

	/**
	 * public is a reserved Java word and cannot name a field, so that key is bound to
	 * jsonMemberPublic instead.
	 */
	@JsonProperty("public")
	private String jsonMemberPublic;

	@JsonProperty("expiryofferbalance")
	private String expiryofferbalance;

	@JsonProperty("percentage")
	private String percentage;

	@JsonProperty("u_by")
	private String uBy;

	@JsonProperty("details")
	private String details;

	@JsonProperty("fk_franchiseinfo_id")
	private String fkFranchiseinfoId;

	@JsonProperty("id")
	private String id;

	@JsonProperty("maximumlimit")
	private String maximumlimit;

	@JsonProperty("offer_type")
	private String offerType;

	@JsonProperty("minimumlimit")
	private String minimumlimit;

	@JsonProperty("amount")
	private String amount;

	@JsonProperty("buyminimumlimit")
	private String buyminimumlimit;

	/**
	 * Typed as Object so any JSON shape is accepted: Jackson stores a string as String, a number
	 * as Integer, Long or Double, an object as a Map and an array as a List, and null stays null.
	 */
	@JsonProperty("level")
	private Object level;

	@JsonProperty("dels")
	private String dels;

	@JsonProperty("cashbackmsg")
	private String cashbackmsg;

	@JsonProperty("promo_code_image")
	private String promoCodeImage;

	@JsonProperty("buymaximumlimit")
	private String buymaximumlimit;

	@JsonProperty("enddate")
	private String enddate;

	@JsonProperty("cdate")
	private String cdate;

	@JsonProperty("fk_ordercategories_id")
	private String fkOrdercategoriesId;

	@JsonProperty("deductiontime")
	private String deductiontime;

	@JsonProperty("mdate")
	private String mdate;

	@JsonProperty("offerbase_id")
	private String offerbaseId;

	@JsonProperty("buylevel")
	private String buylevel;

	@JsonProperty("fk_institute_id")
	private String fkInstituteId;

	/**
	 * Unlike the boolean status of MyOfferModule, this status is text, so compare it as a string
	 * rather than as true or false.
	 */
	@JsonProperty("status")
	private String status;

	public String getPromoname(){
		return promoname;
	}

	public String getCode(){
		return code;
	}

	public String getUsagelimit(){
		return usagelimit;
	}

	public String getCashbacktype(){
		return cashbacktype;
	}

	public String getStartdate(){
		return startdate;
	}

	public String getFkPromotionreferenceId(){
		return fkPromotionreferenceId;
	}

	public String getJsonMemberPublic(){
		return jsonMemberPublic;
	}

	public String getExpiryofferbalance(){
		return expiryofferbalance;
	}

	public String getPercentage(){
		return percentage;
	}

	/**
	 * Reads the field bound to the u_by key.
	 */
	public String getUBy(){
		return uBy;
	}

	public String getDetails(){
		return details;
	}

	public String getFkFranchiseinfoId(){
		return fkFranchiseinfoId;
	}

	public String getId(){
		return id;
	}

	public String getMaximumlimit(){
		return maximumlimit;
	}

	public String getOfferType(){
		return offerType;
	}

	public String getMinimumlimit(){
		return minimumlimit;
	}

	public String getAmount(){
		return amount;
	}

	public String getBuyminimumlimit(){
		return buyminimumlimit;
	}

	/**
	 * Returns the raw value Jackson chose, so callers must check its runtime type before casting.
	 */
	public Object getLevel(){
		return level;
	}

	public String getDels(){
		return dels;
	}

	public String getCashbackmsg(){
		return cashbackmsg;
	}

	public String getPromoCodeImage(){
		return promoCodeImage;
	}

	public String getBuymaximumlimit(){
		return buymaximumlimit;
	}

	public String getEnddate(){
		return enddate;
	}

	public String getCdate(){
		return cdate;
	}

	public String getFkOrdercategoriesId(){
		return fkOrdercategoriesId;
	}

	public String getDeductiontime(){
		return deductiontime;
	}

	public String getMdate(){
		return mdate;
	}

	public String getOfferbaseId(){
		return offerbaseId;
	}

	public String getBuylevel(){
		return buylevel;
	}

	public String getFkInstituteId(){
		return fkInstituteId;
	}

	public String getStatus(){
		return status;
	}

	public void setPromoname(String promoname){
		this.promoname=promoname;
	}

	public void setCode(String code){
		this.code=code;
	}

	public void setUsagelimit(String usagelimit){
		this.usagelimit=usagelimit;
	}

	public void setCashbacktype(String cashbacktype){
		this.cashbacktype=cashbacktype;
	}

	public void setStartdate(String startdate){
		this.startdate=startdate;
	}

	public void setFkPromotionreferenceId(String fkPromotionreferenceId){
		this.fkPromotionreferenceId=fkPromotionreferenceId;
	}

	public void setJsonMemberPublic(String jsonMemberPublic){
		this.jsonMemberPublic=jsonMemberPublic;
	}

	public void setExpiryofferbalance(String expiryofferbalance){
		this.expiryofferbalance=expiryofferbalance;
	}

	public void setPercentage(String percentage){
		this.percentage=percentage;
	}

	public void setUBy(String uBy){
		this.uBy=uBy;
	}

	public void setDetails(String details){
		this.details=details;
	}

	public void setFkFranchiseinfoId(String fkFranchiseinfoId){
		this.fkFranchiseinfoId=fkFranchiseinfoId;
	}

	public void setId(String id){
		this.id=id;
	}

	public void setMaximumlimit(String maximumlimit){
		this.maximumlimit=maximumlimit;
	}

	public void setOfferType(String offerType){
		this.offerType=offerType;
	}

	public void setMinimumlimit(String minimumlimit){
		this.minimumlimit=minimumlimit;
	}

	public void setAmount(String amount){
		this.amount=amount;
	}

	public void setBuyminimumlimit(String buyminimumlimit){
		this.buyminimumlimit=buyminimumlimit;
	}

	/**
	 * Accepts any object, so later code reading level cannot rely on one type.
	 */
	public void setLevel(Object level){
		this.level=level;
	}

	public void setDels(String dels){
		this.dels=dels;
	}

	public void setCashbackmsg(String cashbackmsg){
		this.cashbackmsg=cashbackmsg;
	}

	public void setPromoCodeImage(String promoCodeImage){
		this.promoCodeImage=promoCodeImage;
	}

	public void setBuymaximumlimit(String buymaximumlimit){
		this.buymaximumlimit=buymaximumlimit;
	}

	public void setEnddate(String enddate){
		this.enddate=enddate;
	}

	public void setCdate(String cdate){
		this.cdate=cdate;
	}

	public void setFkOrdercategoriesId(String fkOrdercategoriesId){
		this.fkOrdercategoriesId=fkOrdercategoriesId;
	}

	public void setDeductiontime(String deductiontime){
		this.deductiontime=deductiontime;
	}

	public void setMdate(String mdate){
		this.mdate=mdate;
	}

	public void setOfferbaseId(String offerbaseId){
		this.offerbaseId=offerbaseId;
	}

	public void setBuylevel(String buylevel){
		this.buylevel=buylevel;
	}

	public void setFkInstituteId(String fkInstituteId){
		this.fkInstituteId=fkInstituteId;
	}

	public void setStatus(String status){
		this.status=status;
	}

	@Override
	public String toString(){
		// Builds one line with every field as key = 'value', labelled with the JSON key names;
		// null fields print as null, and level prints through its own toString.
		return 
			"OfferlistItem{" + 
			"promoname = '" + promoname + '\'' + 
			",code = '" + code + '\'' + 
			",usagelimit = '" + usagelimit + '\'' + 
			",cashbacktype = '" + cashbacktype + '\'' + 
			",startdate = '" + startdate + '\'' + 
			",fk_promotionreference_id = '" + fkPromotionreferenceId + '\'' + 
			",public = '" + jsonMemberPublic + '\'' + 
			",expiryofferbalance = '" + expiryofferbalance + '\'' + 
			",percentage = '" + percentage + '\'' + 
			",u_by = '" + uBy + '\'' + 
			",details = '" + details + '\'' + 
			",fk_franchiseinfo_id = '" + fkFranchiseinfoId + '\'' + 
			",id = '" + id + '\'' + 
			",maximumlimit = '" + maximumlimit + '\'' + 
			",offer_type = '" + offerType + '\'' + 
			",minimumlimit = '" + minimumlimit + '\'' + 
			",amount = '" + amount + '\'' + 
			",buyminimumlimit = '" + buyminimumlimit + '\'' + 
			",level = '" + level + '\'' + 
			",dels = '" + dels + '\'' + 
			",cashbackmsg = '" + cashbackmsg + '\'' + 
			",promo_code_image = '" + promoCodeImage + '\'' + 
			",buymaximumlimit = '" + buymaximumlimit + '\'' + 
			",enddate = '" + enddate + '\'' + 
			",cdate = '" + cdate + '\'' + 
			",fk_ordercategories_id = '" + fkOrdercategoriesId + '\'' + 
			",deductiontime = '" + deductiontime + '\'' + 
			",mdate = '" + mdate + '\'' + 
			",offerbase_id = '" + offerbaseId + '\'' + 
			",buylevel = '" + buylevel + '\'' + 
			",fk_institute_id = '" + fkInstituteId + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
