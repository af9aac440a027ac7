/*
 * A serializable summary of a subscription order. It holds the person and day counts as strings,
 * the item and occurrence totals, one mapping per menu, a JSON array kept as text, a tax map and
 * an order type code. The constructor sets every field with no checks, and the setters replace
 * values one at a time.
 */
package com.WelreVio.subscription;

import com.WelreVio.model.accessories.TaxBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SubscriptionOutputModel implements Serializable {
    private String no_of_persons;

    private String no_of_days;

    /**
     * Two separate int counts declared on one line; both default to 0 if only setters are used.
     */
    private int total_no_of_times,total_items;

    private List<SubscriptionOutputMapping> list;

    /**
     * The JSON array is kept as a String, so it survives serialization without needing a JSON
     * type.
     */
    private String jsonArray;

    private int order_type;

    /**
     * Serializing this model also writes each TaxBean value, so TaxBean must be serializable.
     */
    private HashMap<String, TaxBean> taxMap;

    /**
     * The parameter order differs from the field order: taxMap comes before order_type, and
     * total_no_of_times comes before total_items. Callers can swap the two adjacent int totals
     * without a compile error.
     */
    public SubscriptionOutputModel(String no_of_persons, String no_of_days, List<SubscriptionOutputMapping> list, String jsonArray, HashMap<String, TaxBean> taxMap, int order_type, int total_no_of_times, int total_items) {
        this.no_of_persons = no_of_persons;
        this.no_of_days = no_of_days;
        this.list = list;
        this.jsonArray = jsonArray;
        this.taxMap = taxMap;
        this.order_type = order_type;
        this.total_no_of_times = total_no_of_times;
        this.total_items = total_items;
    }

    public String getJsonArray() {
        return jsonArray;
    }

    public List<SubscriptionOutputMapping> getList() {
        return list;
    }

    public String getNo_of_days() {
        return no_of_days;
    }

    public String getNo_of_persons() {
        return no_of_persons;
    }

    public int getOrder_type() {
        return order_type;
    }

    public HashMap<String, TaxBean> getTaxMap() {
        return taxMap;
    }

    public int getTotal_items() {
        return total_items;
    }

    public int getTotal_no_of_times() {
        return total_no_of_times;
    }

    public void setJsonArray(String jsonArray) {
        this.jsonArray = jsonArray;
    }

    public void setList(List<SubscriptionOutputMapping> list) {
        this.list = list;
    }

    public void setNo_of_days(String no_of_days) {
        this.no_of_days = no_of_days;
    }

    public void setNo_of_persons(String no_of_persons) {
        this.no_of_persons = no_of_persons;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setTaxMap(HashMap<String, TaxBean> taxMap) {
        this.taxMap = taxMap;
    }

    public void setTotal_items(int total_items) {
        this.total_items = total_items;
    }

    public void setTotal_no_of_times(int total_no_of_times) {
        this.total_no_of_times = total_no_of_times;
    }

}
