/*
 * Holds one tax entry with group name, group percentage and percentage as strings, an amount as a
 * double, and a taxName set only through its setter; getClone returns a copy of the whole entry.
 */
package com.WelreVio.model.accessories;

import java.io.Serializable;

public class TaxBean implements Serializable, Cloneable {

    /**
     * taxName is not a constructor argument, so it stays null until setTaxName is called.
     */
    private String taxgroupname, taxgrouppercentage, taxName;
    private double taxamount;

    private String taxpercentage;

    public TaxBean(String taxgroupname, String taxgrouppercentage, double taxamount, String taxpercentage) {
        this.taxgroupname = taxgroupname;
        this.taxgrouppercentage = taxgrouppercentage;
        this.taxamount = taxamount;
        this.taxpercentage = taxpercentage;
    }

    public TaxBean getClone() {

        try {
            // Object.clone copies each field; all are Strings or a double, so setters on the copy
            // leave the original unchanged.
            return (TaxBean) clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Reached only if clone throws, which Cloneable prevents here.
        return null;


    }

    public String getTaxName() {
        return taxName;
    }

    public double getTaxamount() {
        return taxamount;
    }

    public String getTaxgroupname() {
        return taxgroupname;
    }

    public String getTaxgrouppercentage() {
        return taxgrouppercentage;
    }

    public String getTaxpercentage() {
        return taxpercentage;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setTaxamount(double taxamount) {
        this.taxamount = taxamount;
    }

    public void setTaxgroupname(String taxgroupname) {
        this.taxgroupname = taxgroupname;
    }

    public void setTaxgrouppercentage(String taxgrouppercentage) {
        this.taxgrouppercentage = taxgrouppercentage;
    }

    public void setTaxpercentage(String taxpercentage) {
        this.taxpercentage = taxpercentage;
    }
}
