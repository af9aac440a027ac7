/*
 * Models the cart details response as received from JSON. Jackson binds the product, credit point,
 * accessory and delivery fee lists, a status flag and the cart id to fields by their @JsonProperty
 * names. Callers read the parts through getters. The lists are kept by reference, so changes made
 * through a getter or to a setter argument show in this object.
 */
package com.WelreVio.model.cartinfo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CartDetailsResponse{

    public void setCartproductlist(List<CartproductlistItem> cartproductlist) {
        this.cartproductlist = cartproductlist;
    }

    public void setCreditpoints(List<CreditpointsItem> creditpoints) {
        this.creditpoints = creditpoints;
    }

    public void setAccessorieslist(List<AccessorieslistItem> accessorieslist) {
        this.accessorieslist = accessorieslist;
    }

    /**
     * The elements are untyped Object, so Jackson fills them with its generic forms: maps for JSON
     * objects and strings or numbers for scalars. Callers must cast them.
     */
    public void setDeliveryfees(List<Object> deliveryfees) {
        this.deliveryfees = deliveryfees;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    @JsonProperty("cartproductlist")
    private List<CartproductlistItem> cartproductlist;

    @JsonProperty("creditpoints")
    private List<CreditpointsItem> creditpoints;

    @JsonProperty("accessorieslist")
    private List<AccessorieslistItem> accessorieslist;

    @JsonProperty("deliveryfees")
    private List<Object> deliveryfees;

    /**
     * This is a primitive boolean, so a response without a status key reads as false rather than
     * null.
     */
    @JsonProperty("status")
    private boolean status;

    @JsonProperty("cartid")
    private String cartid;

    public List<CartproductlistItem> getCartproductlist(){
        return cartproductlist;
    }

    public List<CreditpointsItem> getCreditpoints(){
        return creditpoints;
    }

    public List<AccessorieslistItem> getAccessorieslist(){
        return accessorieslist;
    }

    public List<Object> getDeliveryfees(){
        return deliveryfees;
    }

    public boolean isStatus(){
        return status;
    }

    public String getCartid(){
        return cartid;
    }

    /**
     * cartid is not part of the printed text.
     */
    @Override
    public String toString(){
        return
                "CartDetailsResponse{" +
                        "cartproductlist = '" + cartproductlist + '\'' +
                        ",creditpoints = '" + creditpoints + '\'' +
                        ",accessorieslist = '" + accessorieslist + '\'' +
                        ",deliveryfees = '" + deliveryfees + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
