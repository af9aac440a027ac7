/*
 * A serializable holder for one menu: its name, an amount, and its products grouped under string
 * keys. The constructor sets all three fields, and the setters replace them.
 */
package com.WelreVio.subscription;

import com.WelreVio.model.subscription.ProductsItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SubscriptionOutputMapping implements Serializable {

    private double amount;
    private String menu_name;
    /**
     * Java serialization of this object also writes the map and its lists, so each ProductsItem
     * inside them must be serializable, or writing fails.
     */
    private HashMap<String, List<ProductsItem>> list;

    public SubscriptionOutputMapping(String menu_name, double amount, HashMap<String, List<ProductsItem>> list) {
        this.menu_name = menu_name;
        this.amount = amount;
        this.list = list;
    }

    public double getAmount() {
        return amount;
    }

    public HashMap<String, List<ProductsItem>> getList() {
        return list;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setList(HashMap<String, List<ProductsItem>> list) {
        this.list = list;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }
}
