/*
 * Bundles eight values, two strings, four doubles, an int and an Integer list, into one
 * Serializable holder filled by the constructor and read or replaced through plain accessors.
 */
package com.WelreVio.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PromoCodeModel implements Serializable {

    private String cashbackmsg, cashbacktype;
    /**
     * Money values are doubles, so 0.1 + 0.2 yields 0.30000000000000004; round before showing or
     * comparing them.
     */
    private double discount, finalprice, amount;
    private int offertype;
    private double percentage;
    /**
     * Stored by reference: later changes to the ArrayList passed in show through getList, and
     * serialization writes it with the rest since ArrayList and Integer are Serializable.
     */
    private ArrayList<Integer> list;

    /**
     * Parameter order differs from field order; the doubles come as discount, finalprice, then
     * percentage and amount after offertype, so check positions when calling.
     */
    public PromoCodeModel(String cashbackmsg, double discount, double finalprice, String cashbacktype, ArrayList<Integer> list, int offertype, double percentage, double amount) {
        this.cashbackmsg = cashbackmsg;
        this.discount = discount;
        this.finalprice = finalprice;
        this.cashbacktype = cashbacktype;
        this.list = list;
        this.offertype = offertype;
        this.percentage = percentage;
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public String getCashbackmsg() {
        return cashbackmsg;
    }

    public String getCashbacktype() {
        return cashbacktype;
    }

    public double getDiscount() {
        return discount;
    }

    public double getFinalprice() {
        return finalprice;
    }

    public ArrayList<Integer> getList() {
        return list;
    }

    public int getOffertype() {
        return offertype;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCashbackmsg(String cashbackmsg) {
        this.cashbackmsg = cashbackmsg;
    }

    public void setCashbacktype(String cashbacktype) {
        this.cashbacktype = cashbacktype;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setFinalprice(double finalprice) {
        this.finalprice = finalprice;
    }

    public void setList(ArrayList<Integer> list) {
        this.list = list;
    }

    public void setOffertype(int offertype) {
        this.offertype = offertype;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }
}
