/*
 * Defines sixteen distinct int codes, 11 through 26, that let code tell view kinds apart; since no
 * two codes repeat, a switch over them can map each code to exactly one layout.
 */
package com.WelreVio.utils.typeDefs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FeastooAdapterType {

    int ITEM_VIEW_TYPE_TODAYS_OFFER = 11;
    int ITEM_VIEW_TYPE_NOTIFICATIONS = 12;
    int ITEM_VIEW_TYPE_SHOPPING_CART = 13;
    int ITEM_VIEW_TYPE_ITEM_ROW = 14;
    int ITEM_VIEW_CATEGORIES_GRID = 15;
    int ITEM_VIEW_TODAYS_SPL = 16;
    int ITEM_RECIPE_ROWS = 17;
    int ITEM_VIEW_MY_ORDERS = 18;
    int ITEM_VIEW_TYPE_ORDER_HISTORY_LIST = 19;
    int ITEM_VIEW_ORDER_HISTORY = 20;
    int ITEM_VIEW_ORGANIC_CATEGORIES_GRID = 21;
    int ITEM_VIEW_ORGANIC_NEW_ARRIVALS = 22;
    int ITEM_VIEW_ORGANIC_FARMER = 23;
    int ITEM_VIEW_ORGANIC_RECIPES = 24;
    int ITEM_VIEW_ORGANIC_ORDER_HISTORY = 25;
    /**
     * A new code should take the next unused value, 27, so that every code stays distinct.
     */
    int ITEM_VIEW_NOTIFICATION = 26;

}
