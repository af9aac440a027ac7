/*
 * Pairs a menu, by int id and name, with the products chosen for it and a quantity, and keeps a
 * total that the constructor fills by summing each product's vendor price once.
 */
package com.WelreVio.model.partyorder;

import java.io.Serializable;
import java.util.List;

public class PartyOrderTypeMapping implements Serializable{
    private  int id;
    private List<ProductsItem> list;
    private  int qty;
    private double total;
    private  String menuName;

    public PartyOrderTypeMapping(int id, List<ProductsItem> list, int qty, String menuName) {
        this.id = id;
        this.list = list;
        this.qty = qty;
        this.menuName = menuName;
        getTotalPerPack();
    }

    public int getId() {
        return id;
    }

    public List<ProductsItem> getList() {
        return list;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getQty() {
        return qty;
    }

    public double getTotal() {
        return total;
    }
    /**
     * Despite its get prefix this returns nothing; it sets total to the sum of getVendorprice()
     * over list without multiplying by qty, so vendor prices 40 and 60 with qty 3 give 100. An
     * empty list gives 0, and a null list throws NullPointerException at the loop. setList and
     * setQty do not call it, so total keeps its old value until this runs again.
     */
    public void getTotalPerPack()
    {
        double  alltotal = 0;
        for(ProductsItem model : list)
        {
            alltotal += model.getVendorprice();
        }
        this.total = alltotal;

    }
    public void setId(int id) {
        this.id = id;
    }

    public void setList(List<ProductsItem> list) {
        this.list = list;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
