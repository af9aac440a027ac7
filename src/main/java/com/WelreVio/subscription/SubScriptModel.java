/*
 * Groups the food items chosen for one date by meal type, remembers the last meal type added, and
 * sums their costs into a price.
 */
package com.WelreVio.subscription;

import com.WelreVio.utils.CommonUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SubScriptModel {
Date dateinfo;
String date;
/**
 * Keyed by meal type, so there is at most one item per meal type.
 */
HashMap<String,FoodItemModel> foodItemmodel = new HashMap<String,FoodItemModel>();

String orderType = "";

private boolean isAvailableForTomorrow =false;

public Date getDateinfo() {
	return dateinfo;
}

public void setDateinfo(Date dateinfo) {
	this.dateinfo = dateinfo;
}
public HashMap<String, FoodItemModel> getFoodItemmodel() {
	return foodItemmodel;
}
public void setFoodItemmodel(HashMap<String, FoodItemModel> foodItemmodel) {
	this.foodItemmodel = foodItemmodel;
}

/**
 * Counts the map passed in, not this object's own map.
 */
public String getCount(HashMap<String,FoodItemModel> item){

	String items = String.valueOf(item.size());
	return items;
}

/**
 * Adding a meal type that is already present replaces its item, and orderType always takes the
 * most recent meal type.
 */
public void addFoodItem(String mealtype,FoodItemModel model){
	if (foodItemmodel != null) {
		orderType = mealtype;
		foodItemmodel.put(mealtype, model);
	}
}

public String getOrderType() {
	return orderType;
}

/**
 * orderType is cleared on any removal, even when other meal types remain in the map.
 */
public void removeFoodItem(String mealtype) {
	if (foodItemmodel != null) {
		orderType = "";
		foodItemmodel.remove(mealtype);
	}
}


/**
 * Adds up each item's cost with CommonUtils.parseDouble, for example items costing 120 and 80.5
 * give 200.5. A null or empty map gives 0.0.
 */
public double price(){

	double price = 0.00;
	if ( foodItemmodel != null){
		if (foodItemmodel.size() > 0) {

			for (Map.Entry<String, FoodItemModel> entry : foodItemmodel.entrySet()) {
				String mealtype = entry.getKey();
				price = price + CommonUtils.parseDouble(entry.getValue().getCost());
			}
		}
	}
	return price;
}

public boolean isAvailableForTomorrow() {
	return isAvailableForTomorrow;
}

public void setAvailableForTomorrow() {
}

public void setDate(String date) {
	this.date = date;
}

public String getDate() {
	return date;
}

}
