/*
 * Models one accessory line in the cart details response. Jackson binds the snake_case and
 * lowercase JSON keys to private fields through @JsonProperty, and the getters and setters expose
 * them. It has no Parcel support. Prices, stock and tax values are held as strings, so any
 * arithmetic has to parse them first.
 */
package com.WelreVio.model.cartinfo;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AccessorieslistItem{

    public String getAccessoriesname() {
        return accessoriesname;
    }

    /**
     * A numeric check against qty needs this string parsed first; Integer.parseInt("5") gives 5,
     * while a null or non-numeric value makes it throw.
     */
    public String getAvailablequantity() {
        return availablequantity;
    }


    public String getFkTaxId() {
        return fkTaxId;
    }

    public String getId() {
        return id;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public int getQty() {
        return qty;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public String getTaxgroupname() {
        return taxgroupname;
    }

    public String getTaxgrouppercentage() {
        return taxgrouppercentage;
    }

    public String getTaxname() {
        return taxname;
    }

    public String getTaxpercentage() {
        return taxpercentage;
    }

    public void setAccessoriesname(String accessoriesname) {
        this.accessoriesname = accessoriesname;
    }

    public void setAvailablequantity(String availablequantity) {
        this.availablequantity = availablequantity;
    }

    public void setFkTaxId(String fkTaxId) {
        this.fkTaxId = fkTaxId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setTaxgroupname(String taxgroupname) {
        this.taxgroupname = taxgroupname;
    }

    public void setTaxgrouppercentage(String taxgrouppercentage) {
        this.taxgrouppercentage = taxgrouppercentage;
    }

    public void setTaxname(String taxname) {
        this.taxname = taxname;
    }

    public void setTaxpercentage(String taxpercentage) {
        this.taxpercentage = taxpercentage;
    }

    /**
     * Prints six fields only; the four tax fields and qty do not appear in the output.
     */
    @Override
    public String toString(){
        return
                "AccessorieslistItem{" +
                        "purchase_price = '" + purchasePrice + '\'' +
                        ",sales_price = '" + salesPrice + '\'' +
                        ",fk_tax_id = '" + fkTaxId + '\'' +
                        ",id = '" + id + '\'' +
                        ",accessoriesname = '" + accessoriesname + '\'' +
                        ",availablequantity = '" + availablequantity + '\'' +
                        "}";
    }

    /**
     * The key purchase_price maps to purchasePrice; a key missing from the JSON leaves its field
     * null, so any getter here can return null.
     */
    @JsonProperty("purchase_price")
    private String purchasePrice;

    @JsonProperty("sales_price")
    private String salesPrice;

    @JsonProperty("fk_tax_id")
    private String fkTaxId;

    @JsonProperty("id")
    private String id;

    @JsonProperty("accessoriesname")
    private String accessoriesname;

    @JsonProperty("availablequantity")
    private String availablequantity;

    @JsonProperty("taxgroupname")
    private String taxgroupname;

    @JsonProperty("taxgrouppercentage")
    private String taxgrouppercentage;

    @JsonProperty("taxname")
    private String taxname;

    @JsonProperty("taxpercentage")
    private String taxpercentage;

    /**
     * A plain int with no JSON name, unlike every other field; it holds the default 0 until setQty
     * assigns a count.
     */
    private int qty;



}
