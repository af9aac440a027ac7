/*
 * Jackson-mapped record of one accessory line: a name, an int quantity and a double sales_price,
 * with plain getters and setters.
 */
package com.WelreVio.model.accessories;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccessoriesHistoryItem {

    @JsonProperty("accessoriesname")
    private String accessoriesname;

    /**
     * When the quantity or sales_price key is missing, the primitive keeps its default of 0 or 0.0
     * rather than null.
     */
    @JsonProperty("quantity")
    private int quantity;

    @JsonProperty("sales_price")
    private double sales_price;

    public String getAccessoriesname() {
        return accessoriesname;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getSales_price() {
        return sales_price;
    }

    public void setAccessoriesname(String accessoriesname) {
        this.accessoriesname = accessoriesname;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSales_price(double sales_price) {
        this.sales_price = sales_price;
    }
}
