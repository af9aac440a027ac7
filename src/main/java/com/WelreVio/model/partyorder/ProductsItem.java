/*
 * Holds one product row as Jackson reads it from JSON: each @JsonProperty ties a lowercase or
 * snake_case key to a field, and the getters and setters only store and return values without
 * checking them. Every value arrives as a String, prices and quantities included, except
 * vendorprice, which is bound as a double, so callers must parse the other numeric fields
 * themselves. A separate isChecked flag has no JSON key and sits beside the server data as
 * selection state. Because the class is Serializable, an instance and its flag can travel through
 * Java serialization together.
 */
package com.WelreVio.model.partyorder;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Every field is non-final and the class has the implicit public no-argument constructor, which
 * lets Jackson build an instance and then fill fields one at a time; a key absent from the JSON
 * leaves its field at null, or at 0.0 or false for the two primitives.
 */
public class ProductsItem implements Serializable {

    /**
     * Quantities are kept as the text received, so an empty or non-numeric value is stored without
     * complaint and only fails later, where a caller parses it.
     */
    @JsonProperty("availablequantity")
    private String availablequantity;

    @JsonProperty("biid")
    private String biid;

    @JsonProperty("categoryname")
    private String categoryname;

    @JsonProperty("cid")
    private String cid;

    @JsonProperty("colorclass")
    private String colorclass;

    @JsonProperty("colorcode")
    private String colorcode;

    /**
     * The Java name is camel case while the JSON key keeps its underscore; the annotation links
     * the two, so renaming the field leaves the wire key unchanged.
     */
    @JsonProperty("commission_percentage")
    private String commissionPercentage;

    @JsonProperty("description")
    private String description;

    @JsonProperty("displayprice")
    private String displayprice;

    @JsonProperty("extras")
    private String extras;

    /**
     * Keys prefixed fk_ hold ids of other records as strings; this class only carries them and
     * resolves none of them.
     */
    @JsonProperty("fk_businesstimings_id")
    private String fkBusinesstimingsId;

    @JsonProperty("fk_measurements_id")
    private String fkMeasurementsId;

    @JsonProperty("fk_tax_id")
    private String fkTaxId;

    @JsonProperty("fk_zones_id")
    private String fkZonesId;

    @JsonProperty("image")
    private String image;

    /**
     * minprice, maxprice, displayprice and recommendedprice are all strings, and comparing them as
     * text orders "100" before "20", so they must be parsed to numbers before any comparison or
     * arithmetic.
     */
    @JsonProperty("maxprice")
    private String maxprice;

    @JsonProperty("mbids")
    private String mbids;

    @JsonProperty("menucategoryid")
    private String menucategoryid;

    @JsonProperty("menucategoryname")
    private String menucategoryname;

    @JsonProperty("menuname")
    private String menuname;

    @JsonProperty("menutype")
    private String menutype;

    @JsonProperty("metadescription")
    private String metadescription;

    @JsonProperty("metakeywords")
    private String metakeywords;

    @JsonProperty("metatitle")
    private String metatitle;

    @JsonProperty("minprice")
    private String minprice;

    @JsonProperty("pid")
    private String pid;

    @JsonProperty("postquantity")
    private String postquantity;

    @JsonProperty("productname")
    private String productname;

    @JsonProperty("pvid")
    private String pvid;

    @JsonProperty("recommendedprice")
    private String recommendedprice;

    @JsonProperty("short_description")
    private String shortDescription;

    @JsonProperty("size")
    private String size;

    @JsonProperty("taxgroupname")
    private String taxgroupname;

    @JsonProperty("taxgrouppercentage")
    private String taxgrouppercentage;

    @JsonProperty("taxname")
    private String taxname;

    @JsonProperty("taxpercentage")
    private String taxpercentage;

    @JsonProperty("vendorimg")
    private String vendorimg;

    @JsonProperty("vendorname")
    private String vendorname;

    /**
     * vendorprice is the only numeric field; when the key is missing it stays 0.0, which cannot be
     * told apart from a real zero price.
     */
    @JsonProperty("vendorprice")
    private double vendorprice;

    @JsonProperty("vid")
    private String vid;



    private boolean isChecked;



    /**
     * The accessors below contain no logic; Jackson may use them together with the annotated
     * fields, and every setter accepts null or any text unchanged.
     */
    public String getAvailablequantity() {
        return availablequantity;
    }

    public String getBiid() {
        return biid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getCid() {
        return cid;
    }

    public String getColorclass() {
        return colorclass;
    }

    public String getColorcode() {
        return colorcode;
    }

    public String getCommissionPercentage() {
        return commissionPercentage;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayprice() {
        return displayprice;
    }

    public String getExtras() {
        return extras;
    }

    public String getFkBusinesstimingsId() {
        return fkBusinesstimingsId;
    }

    public String getFkMeasurementsId() {
        return fkMeasurementsId;
    }

    public String getFkTaxId() {
        return fkTaxId;
    }

    public String getFkZonesId() {
        return fkZonesId;
    }

    public String getImage() {
        return image;
    }

    public String getMaxprice() {
        return maxprice;
    }

    public String getMbids() {
        return mbids;
    }

    public String getMenucategoryid() {
        return menucategoryid;
    }

    public String getMenucategoryname() {
        return menucategoryname;
    }

    public String getMenuname() {
        return menuname;
    }

    public String getMenutype() {
        return menutype;
    }

    public String getMetadescription() {
        return metadescription;
    }

    public String getMetakeywords() {
        return metakeywords;
    }

    public String getMetatitle() {
        return metatitle;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getPid() {
        return pid;
    }

    public String getPostquantity() {
        return postquantity;
    }

    public String getProductname() {
        return productname;
    }

    public String getPvid() {
        return pvid;
    }

    public String getRecommendedprice() {
        return recommendedprice;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSize() {
        return size;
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

    public String getVendorimg() {
        return vendorimg;
    }

    public String getVendorname() {
        return vendorname;
    }

    /**
     * Returns a primitive, so an absent price reads as 0.0, whereas the String getters return null
     * for an absent key.
     */
    public double getVendorprice() {
        return vendorprice;
    }

    public String getVid() {
        return vid;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAvailablequantity(String availablequantity) {
        this.availablequantity = availablequantity;
    }

    public void setBiid(String biid) {
        this.biid = biid;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    /**
     * The parameter is named checked while the field is isChecked, so the assignment needs no
     * this.; together with isChecked() this setter is what exposes the flag as a bean property.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setColorclass(String colorclass) {
        this.colorclass = colorclass;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }

    public void setCommissionPercentage(String commissionPercentage) {
        this.commissionPercentage = commissionPercentage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayprice(String displayprice) {
        this.displayprice = displayprice;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setFkBusinesstimingsId(String fkBusinesstimingsId) {
        this.fkBusinesstimingsId = fkBusinesstimingsId;
    }

    public void setFkMeasurementsId(String fkMeasurementsId) {
        this.fkMeasurementsId = fkMeasurementsId;
    }

    public void setFkTaxId(String fkTaxId) {
        this.fkTaxId = fkTaxId;
    }

    public void setFkZonesId(String fkZonesId) {
        this.fkZonesId = fkZonesId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }

    public void setMbids(String mbids) {
        this.mbids = mbids;
    }

    public void setMenucategoryid(String menucategoryid) {
        this.menucategoryid = menucategoryid;
    }

    public void setMenucategoryname(String menucategoryname) {
        this.menucategoryname = menucategoryname;
    }

    public void setMenuname(String menuname) {
        this.menuname = menuname;
    }

    public void setMenutype(String menutype) {
        this.menutype = menutype;
    }

    public void setMetadescription(String metadescription) {
        this.metadescription = metadescription;
    }

    public void setMetakeywords(String metakeywords) {
        this.metakeywords = metakeywords;
    }

    public void setMetatitle(String metatitle) {
        this.metatitle = metatitle;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPostquantity(String postquantity) {
        this.postquantity = postquantity;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setPvid(String pvid) {
        this.pvid = pvid;
    }

    public void setRecommendedprice(String recommendedprice) {
        this.recommendedprice = recommendedprice;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSize(String size) {
        this.size = size;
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

    public void setVendorimg(String vendorimg) {
        this.vendorimg = vendorimg;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    public void setVendorprice(double vendorprice) {
        this.vendorprice = vendorprice;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    /**
     * Labels each value with its JSON key (short_description, fk_zones_id and so on) rather than
     * the Java name, in an order unlike the declarations; a null field prints as null inside the
     * quotes, and vendorprice prints in Double's text form, for example 0.0. isChecked is left
     * out, so two items that differ only in selection print the same.
     */
    @Override
    public String toString() {
        return
                "ProductsItem{" +
                        "recommendedprice = '" + recommendedprice + '\'' +
                        ",short_description = '" + shortDescription + '\'' +
                        ",metadescription = '" + metadescription + '\'' +
                        ",menutype = '" + menutype + '\'' +
                        ",colorcode = '" + colorcode + '\'' +
                        ",description = '" + description + '\'' +
                        ",extras = '" + extras + '\'' +
                        ",pid = '" + pid + '\'' +
                        ",biid = '" + biid + '\'' +
                        ",vid = '" + vid + '\'' +
                        ",minprice = '" + minprice + '\'' +
                        ",metatitle = '" + metatitle + '\'' +
                        ",pvid = '" + pvid + '\'' +
                        ",productname = '" + productname + '\'' +
                        ",fk_zones_id = '" + fkZonesId + '\'' +
                        ",postquantity = '" + postquantity + '\'' +
                        ",image = '" + image + '\'' +
                        ",menuname = '" + menuname + '\'' +
                        ",maxprice = '" + maxprice + '\'' +
                        ",menucategoryname = '" + menucategoryname + '\'' +
                        ",colorclass = '" + colorclass + '\'' +
                        ",commission_percentage = '" + commissionPercentage + '\'' +
                        ",mbids = '" + mbids + '\'' +
                        ",metakeywords = '" + metakeywords + '\'' +
                        ",availablequantity = '" + availablequantity + '\'' +
                        ",displayprice = '" + displayprice + '\'' +
                        ",fk_measurements_id = '" + fkMeasurementsId + '\'' +
                        ",categoryname = '" + categoryname + '\'' +
                        ",menucategoryid = '" + menucategoryid + '\'' +
                        ",fk_tax_id = '" + fkTaxId + '\'' +
                        ",vendorprice = '" + vendorprice + '\'' +
                        ",vendorname = '" + vendorname + '\'' +
                        ",fk_businesstimings_id = '" + fkBusinesstimingsId + '\'' +
                        ",vendorimg = '" + vendorimg + '\'' +
                        ",cid = '" + cid + '\'' +
                        "}";
    }
}
