/*
 * A mutable holder for one food entry, kept as strings, that getJsonObject converts into the JSON
 * form used elsewhere.
 */
package com.WelreVio.subscription;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodItemModel {
String id;
String menutype;
String food;
String date;
String cost;

public String getCost() {
	return cost;
}

public String getDate() {
	return date;
}

public String getFood() {
	return food;
}

public String getId() {
	return id;
}

/**
 * The JSON keys differ from the field names: cost is written as "price" and menutype as
 * "menu_type". If put throws JSONException, it is printed and the partly filled object is still
 * returned.
 */
public JSONObject getJsonObject(){
	JSONObject obj = new JSONObject();
	try {
		obj.put("food", food);
		obj.put("date", date);
		obj.put("id", id);
		obj.put("price", cost);
		obj.put("menu_type", menutype);
	} catch (JSONException e) {
		e.printStackTrace();
	}
	return obj;
}

public String getMenutype() {
	return menutype;
}

public void setCost(String cost) {
	this.cost = cost;
}

public void setDate(String date) {
	this.date = date;
}

public void setFood(String food) {
	this.food = food;
}

public void setId(String id) {
	this.id = id;
}

public void setMenutype(String menutype) {
	this.menutype = menutype;
}





}
