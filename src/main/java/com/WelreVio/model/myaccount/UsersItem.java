/*
 * Describes one user record from the account response, bound by Jackson from the users array
 * inside Paymentdata. Every field keeps the raw JSON text, dates, coordinates, balances and status
 * codes included, and the setters do no parsing or checks. The getters and setters map one to one
 * onto the fields. toString prints the fields under their JSON key names and replaces four secret
 * values with a fixed mask. Unlike the menu classes, it is not Parcelable.
 */
package com.WelreVio.model.myaccount;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson creates it through the implicit no-argument constructor and sets only the fields whose
 * keys appear; the others stay null.
 */
public class UsersItem{

	@JsonProperty("activate_info")
	private String activateInfo;

	@JsonProperty("activationstatus")
	private String activationstatus;

	@JsonProperty("address")
	private String address;

	/**
	 * alatlng and latlng are separate text fields from separate keys; this class does not split
	 * either into latitude and longitude.
	 */
	@JsonProperty("alatlng")
	private String alatlng;

	/**
	 * balance and creditamount are separate text fields read from the keys balance and
	 * creditsbalance; neither is converted to a number here.
	 */
	@JsonProperty("balance")
	private String balance;

	@JsonProperty("cdate")
	private String cdate;

	@JsonProperty("country")
	private String country;

	/**
	 * The JSON key creditsbalance differs from the field and accessor name creditamount; only this
	 * annotation ties them together, so a search for the key will not find the accessors.
	 */
	@JsonProperty("creditsbalance")
	private String creditamount;

	@JsonProperty("deliverypin")
	private String deliverypin;

	@JsonProperty("dels")
	private String dels;

	@JsonProperty("email")
	private String email;

	@JsonProperty("fk_franchiseinfo_id")
	private String fkFranchiseinfoId;

	@JsonProperty("fk_users_id")
	private String fkUsersId;

	@JsonProperty("fk_usersrole_id")
	private String fkUsersroleId;

	@JsonProperty("fk_usertype_id")
	private String fkUsertypeId;

	@JsonProperty("fullname")
	private String fullname;

	/**
	 * id and fkUsersId come from the distinct keys id and fk_users_id; nothing in this class
	 * relates one to the other.
	 */
	@JsonProperty("id")
	private String id;

	@JsonProperty("img")
	private String img;

	@JsonProperty("ladate")
	private String ladate;

	@JsonProperty("language_code")
	private String languageCode;

	@JsonProperty("lastname")
	private String lastname;

	@JsonProperty("latlng")
	private String latlng;

	@JsonProperty("mdate")
	private String mdate;

	/**
	 * otp, passcode, password and resttoken hold secret values as plain strings; toString prints
	 * the literal *** for each of them instead of the value.
	 */
	@JsonProperty("otp")
	private String otp;

	@JsonProperty("passcode")
	private String passcode;

	@JsonProperty("password")
	private String password;

	@JsonProperty("phone")
	private String phone;

	@JsonProperty("phonecode")
	private String phonecode;

	@JsonProperty("pwdresetdate")
	private String pwdresetdate;

	/**
	 * Unlike resttoken, reststring is printed in full by toString.
	 */
	@JsonProperty("reststring")
	private String reststring;

	@JsonProperty("resttoken")
	private String resttoken;

	@JsonProperty("status")
	private String status;

	@JsonProperty("u_by")
	private String uBy;

	@JsonProperty("username")
	private String username;

	@JsonProperty("zipcode")
	private String zipcode;

	public String getActivateInfo(){
		return activateInfo;
	}

	public String getActivationstatus(){
		return activationstatus;
	}

	public String getAddress(){
		return address;
	}

	public String getAlatlng(){
		return alatlng;
	}

	public String getBalance(){
		return balance;
	}

	public String getCdate(){
		return cdate;
	}

	public String getCountry(){
		return country;
	}

	/**
	 * Returns the value read from the creditsbalance key, not from a key named creditamount.
	 */
	public String getCreditamount(){
		return creditamount;
	}

	public String getDeliverypin(){
		return deliverypin;
	}

	public String getDels(){
		return dels;
	}

	public String getEmail(){
		return email;
	}

	public String getFkFranchiseinfoId(){
		return fkFranchiseinfoId;
	}

	public String getFkUsersId(){
		return fkUsersId;
	}

	public String getFkUsersroleId(){
		return fkUsersroleId;
	}

	public String getFkUsertypeId(){
		return fkUsertypeId;
	}

	public String getFullname(){
		return fullname;
	}

	public String getId(){
		return id;
	}

	public String getImg(){
		return img;
	}

	public String getLadate(){
		return ladate;
	}

	public String getLanguageCode(){
		return languageCode;
	}

	public String getLastname(){
		return lastname;
	}

	public String getLatlng(){
		return latlng;
	}

	public String getMdate(){
		return mdate;
	}

	public String getOtp(){
		return otp;
	}

	public String getPasscode(){
		return passcode;
	}

	public String getPassword(){
		return password;
	}

	public String getPhone(){
		return phone;
	}

	public String getPhonecode(){
		return phonecode;
	}

	public String getPwdresetdate(){
		return pwdresetdate;
	}

	public String getReststring(){
		return reststring;
	}

	public String getResttoken(){
		return resttoken;
	}

	public String getStatus(){
		return status;
	}

	public String getUBy(){
		return uBy;
	}

	public String getUsername(){
		return username;
	}

	public String getZipcode(){
		return zipcode;
	}

	/**
	 * Each setter stores its argument as given, null or empty included; no format or length is
	 * checked.
	 */
	public void setActivateInfo(String activateInfo){
		this.activateInfo = activateInfo;
	}

	public void setActivationstatus(String activationstatus){
		this.activationstatus = activationstatus;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public void setAlatlng(String alatlng){
		this.alatlng = alatlng;
	}

	public void setBalance(String balance){
		this.balance = balance;
	}

	public void setCdate(String cdate){
		this.cdate = cdate;
	}

	public void setCountry(String country){
		this.country = country;
	}

	public void setCreditamount(String creditamount){
		this.creditamount = creditamount;
	}

	public void setDeliverypin(String deliverypin){
		this.deliverypin = deliverypin;
	}

	public void setDels(String dels){
		this.dels = dels;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public void setFkFranchiseinfoId(String fkFranchiseinfoId){
		this.fkFranchiseinfoId = fkFranchiseinfoId;
	}

	public void setFkUsersId(String fkUsersId){
		this.fkUsersId = fkUsersId;
	}

	public void setFkUsersroleId(String fkUsersroleId){
		this.fkUsersroleId = fkUsersroleId;
	}

	public void setFkUsertypeId(String fkUsertypeId){
		this.fkUsertypeId = fkUsertypeId;
	}

	public void setFullname(String fullname){
		this.fullname = fullname;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setImg(String img){
		this.img = img;
	}

	public void setLadate(String ladate){
		this.ladate = ladate;
	}

	public void setLanguageCode(String languageCode){
		this.languageCode = languageCode;
	}

	public void setLastname(String lastname){
		this.lastname = lastname;
	}

	public void setLatlng(String latlng){
		this.latlng = latlng;
	}

	public void setMdate(String mdate){
		this.mdate = mdate;
	}

	public void setOtp(String otp){
		this.otp = otp;
	}

	public void setPasscode(String passcode){
		this.passcode = passcode;
	}

	public void setPassword(String password){
		this.password = password;
	}

	public void setPhone(String phone){
		this.phone = phone;
	}

	public void setPhonecode(String phonecode){
		this.phonecode = phonecode;
	}

	public void setPwdresetdate(String pwdresetdate){
		this.pwdresetdate = pwdresetdate;
	}

	public void setReststring(String reststring){
		this.reststring = reststring;
	}

	public void setResttoken(String resttoken){
		this.resttoken = resttoken;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public void setUBy(String uBy){
		this.uBy = uBy;
	}

	public void setUsername(String username){
		this.username = username;
	}

	public void setZipcode(String zipcode){
		this.zipcode = zipcode;
	}

	/**
	 * Fields appear in a fixed order that does not follow their declaration, each under its JSON
	 * key. For password, resttoken, otp and passcode the literal *** is written whether the value
	 * is null or not, while every other null field prints as the text null.
	 */
	@Override
 	public String toString(){
		return 
			"UsersItem{" + 
			"country = '" + country + '\'' + 
			",img = '" + img + '\'' + 
			",fk_users_id = '" + fkUsersId + '\'' + 
			",language_code = '" + languageCode + '\'' + 
			",password = '***'" + 
			",alatlng = '" + alatlng + '\'' + 
			",activationstatus = '" + activationstatus + '\'' + 
			",balance = '" + balance + '\'' + 
			",u_by = '" + uBy + '\'' + 
			",fk_franchiseinfo_id = '" + fkFranchiseinfoId + '\'' + 
			",id = '" + id + '\'' + 
			",email = '" + email + '\'' + 
			",deliverypin = '" + deliverypin + '\'' + 
			",resttoken = '***'" + 
			",fk_usersrole_id = '" + fkUsersroleId + '\'' + 
			",address = '" + address + '\'' + 
			",fk_usertype_id = '" + fkUsertypeId + '\'' + 
			",dels = '" + dels + '\'' + 
			",reststring = '" + reststring + '\'' + 
			",phonecode = '" + phonecode + '\'' + 
			",otp = '***'" + 
			",lastname = '" + lastname + '\'' + 
			",zipcode = '" + zipcode + '\'' + 
			",ladate = '" + ladate + '\'' + 
			",cdate = '" + cdate + '\'' + 
			",activate_info = '" + activateInfo + '\'' + 
			",phone = '" + phone + '\'' + 
			",mdate = '" + mdate + '\'' + 
			",fullname = '" + fullname + '\'' + 
			",passcode = '***'" + 
			",latlng = '" + latlng + '\'' + 
			",username = '" + username + '\'' + 
			",status = '" + status + '\'' + 
			",pwdresetdate = '" + pwdresetdate + '\'' + 
			"}";
		}
}
