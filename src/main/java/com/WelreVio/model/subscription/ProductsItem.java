/*
 * Carries one product record as Jackson reads it from and writes it to JSON, each annotated field
 * bound to the key named in its annotation and every such value kept as a String, including
 * prices, quantities, percentages and dates. The int qty is the only field with no key annotation
 * and is set by the caller. cloneList copies a whole list through the Cloneable contract, so a
 * caller can change the copies, for example their qty, without touching the source objects.
 * toString builds a log line from most of the fields.
 */
package com.WelreVio.model.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Cloneable is what lets the inherited Object.clone used in cloneList return a copy;
 * that copy is field-by-field, which is enough here because every field is either an immutable
 * String or an int. Serializable works without extra code because every field has a serializable
 * type.
 */
public class ProductsItem implements Serializable ,Cloneable {

    /**
     * Any key missing from the incoming JSON leaves its field null, so getters in this class can
     * return null and callers must check before use; the same holds for every String field below.
     */
    @JsonProperty("audience")
    private String audience;

    @JsonProperty("availablequantity")
    private String availablequantity;

    @JsonProperty("businesstimename")
    private String businesstimename;

    @JsonProperty("businesstype")
    private String businesstype;

    @JsonProperty("cdate")
    private String cdate;

    @JsonProperty("comments")
    private String comments;

    /**
     * The JSON key uses an underscore while the Java name is camel case; the annotation is what
     * joins them, so renaming the field alone keeps the mapping, but editing the annotation
     * changes the wire key.
     */
    @JsonProperty("commission_percentage")
    private String commissionPercentage;

    @JsonProperty("dels")
    private String dels;

    @JsonProperty("description")
    private String description;

    /**
     * Prices such as this one arrive as text, so a value like "120.50" has to be parsed by the
     * caller before any arithmetic, and a non-numeric or null value fails at that parse, not here.
     */
    @JsonProperty("displayprice")
    private String displayprice;

    @JsonProperty("extras")
    private String extras;

    /**
     * Like the other keys prefixed fk_, this value is kept as a String, so comparing two of them
     * needs equals rather than ==.
     */
    @JsonProperty("fk_businesstimings_id")
    private String fkBusinesstimingsId;

    @JsonProperty("fk_categories_id")
    private String fkCategoriesId;

    @JsonProperty("fk_franchiseinfo_id")
    private String fkFranchiseinfoId;

    @JsonProperty("fk_measurements_id")
    private String fkMeasurementsId;

    @JsonProperty("fk_menucategories_id")
    private String fkMenucategoriesId;

    @JsonProperty("fk_menutypes_id")
    private String fkMenutypesId;

    @JsonProperty("fk_ordercategories_id")
    private String fkOrdercategoriesId;

    @JsonProperty("fk_products_id")
    private String fkProductsId;

    @JsonProperty("fk_tax_id")
    private String fkTaxId;

    @JsonProperty("fk_users_id")
    private String fkUsersId;

    @JsonProperty("fk_vendorinfo_id")
    private String fkVendorinfoId;

    @JsonProperty("fk_zones_id")
    private String fkZonesId;

    /**
     * Dates such as fromdate, todate, cdate and mdate are kept as unparsed text in whatever format
     * the JSON sends, so comparing them as strings only follows time order if that format is
     * fixed-width from the year down.
     */
    @JsonProperty("fromdate")
    private String fromdate;

    @JsonProperty("grouptax")
    private String grouptax;

    @JsonProperty("icon")
    private String icon;

    @JsonProperty("id")
    private String id;

    @JsonProperty("image")
    private String image;

    /**
     * maxprice and minprice are separate strings, and nothing in this class checks that one is not
     * below the other.
     */
    @JsonProperty("maxprice")
    private String maxprice;

    @JsonProperty("mdate")
    private String mdate;

    @JsonProperty("metadescription")
    private String metadescription;

    @JsonProperty("metakeywords")
    private String metakeywords;

    @JsonProperty("metatitle")
    private String metatitle;

    @JsonProperty("minprice")
    private String minprice;

    @JsonProperty("orderby")
    private String orderby;

    @JsonProperty("postquantity")
    private String postquantity;

    @JsonProperty("productname")
    private String productname;

    @JsonProperty("rating")
    private String rating;

    @JsonProperty("recommendedprice")
    private String recommendedprice;

    @JsonProperty("short_description")
    private String shortDescription;

    @JsonProperty("slugurl")
    private String slugurl;

    @JsonProperty("status")
    private String status;

    @JsonProperty("u_by")
    private String uBy;

    @JsonProperty("vendorprice")
    private String vendorprice;

    @JsonProperty("vendorname")
    private String vendorname;

    /**
     * The wire key is taxgroup while the field and its accessors use taxgroupname, so code
     * searching the JSON for taxgroupname will not find it.
     */
    @JsonProperty("taxgroup")
    private String taxgroupname;

    @JsonProperty("taxgrouppercentage")
    private String taxgrouppercentage;

    /**
     * This and the next three fields map keys of the same spelling; their accessors are named
     * getbiid, setvid and so on, with a lowercase letter after get or set, which callers must use
     * as written.
     */
    @JsonProperty("biid")
    private String biid;

    @JsonProperty("vid")
    private String vid;

    @JsonProperty("pviid")
    private String pviid;

    @JsonProperty("pid")
    private String pid;

    @JsonProperty("taxname")
    private String taxname;

    @JsonProperty("taxpercentage")
    private String taxpercentage;

    @JsonProperty("todate")
    private String todate;

    /**
     * Has no JSON annotation and starts at 0; under Jackson's default detection of public getters
     * and setters it is still read and written under the name qty. It is the one number this class
     * stores as an int, so it can be incremented directly.
     */
    private int qty;

    /**
     * Builds a new list holding one copy of each item in the same order, e.g. three items in give
     * three new objects out, and setQty on a copy leaves the original's qty unchanged. A null list
     * throws NullPointerException at the size call, a null element throws at clone, and an empty
     * list gives an empty list. Only the fields themselves are copied, which is sufficient because
     * all of them are Strings or an int.
     */
    public static List<ProductsItem> cloneList(List<ProductsItem> locationList) {
        // Sizing the new list to the input length avoids regrowing the backing array while items
        // are appended.
        List<ProductsItem> clonedList = new ArrayList<ProductsItem>(locationList.size());
        for (ProductsItem location : locationList) {
            try {
                // clone is the protected Object method inherited by this class; it is reachable
                // here because cloneList is declared in the same class, and the cast is needed
                // because it returns Object.
                clonedList.add((ProductsItem) location.clone());
            } catch (CloneNotSupportedException e) {
                // A failing clone is only printed and that item is left out, so in that case the
                // returned list would be shorter than the input and indexes would no longer line
                // up.
                e.printStackTrace();
            }
        }
        // The result is a new ArrayList, so adding to or removing from it does not change the
        // caller's list.
        return clonedList;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public String getAudience() {
        return audience;
    }

    public void setAvailablequantity(String availablequantity) {
        this.availablequantity = availablequantity;
    }

    public String getAvailablequantity() {
        return availablequantity;
    }

    public void setBusinesstimename(String businesstimename) {
        this.businesstimename = businesstimename;
    }

    public String getBusinesstimename() {
        return businesstimename;
    }

    public void setBusinesstype(String businesstype) {
        this.businesstype = businesstype;
    }

    public String getBusinesstype() {
        return businesstype;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getCdate() {
        return cdate;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getComments() {
        return comments;
    }

    public void setCommissionPercentage(String commissionPercentage) {
        this.commissionPercentage = commissionPercentage;
    }

    public String getCommissionPercentage() {
        return commissionPercentage;
    }

    public void setDels(String dels) {
        this.dels = dels;
    }

    public String getDels() {
        return dels;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDisplayprice(String displayprice) {
        this.displayprice = displayprice;
    }

    public String getDisplayprice() {
        return displayprice;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getExtras() {
        return extras;
    }

    public void setFkBusinesstimingsId(String fkBusinesstimingsId) {
        this.fkBusinesstimingsId = fkBusinesstimingsId;
    }

    public String getFkBusinesstimingsId() {
        return fkBusinesstimingsId;
    }

    public void setFkCategoriesId(String fkCategoriesId) {
        this.fkCategoriesId = fkCategoriesId;
    }

    public String getFkCategoriesId() {
        return fkCategoriesId;
    }

    public void setFkFranchiseinfoId(String fkFranchiseinfoId) {
        this.fkFranchiseinfoId = fkFranchiseinfoId;
    }

    public String getFkFranchiseinfoId() {
        return fkFranchiseinfoId;
    }

    public void setFkMeasurementsId(String fkMeasurementsId) {
        this.fkMeasurementsId = fkMeasurementsId;
    }

    public String getFkMeasurementsId() {
        return fkMeasurementsId;
    }

    public void setFkMenucategoriesId(String fkMenucategoriesId) {
        this.fkMenucategoriesId = fkMenucategoriesId;
    }

    public String getFkMenucategoriesId() {
        return fkMenucategoriesId;
    }

    public void setFkMenutypesId(String fkMenutypesId) {
        this.fkMenutypesId = fkMenutypesId;
    }

    public String getFkMenutypesId() {
        return fkMenutypesId;
    }

    public void setFkOrdercategoriesId(String fkOrdercategoriesId) {
        this.fkOrdercategoriesId = fkOrdercategoriesId;
    }

    public String getFkOrdercategoriesId() {
        return fkOrdercategoriesId;
    }

    public void setFkProductsId(String fkProductsId) {
        this.fkProductsId = fkProductsId;
    }

    public String getFkProductsId() {
        return fkProductsId;
    }

    public void setFkTaxId(String fkTaxId) {
        this.fkTaxId = fkTaxId;
    }

    public String getFkTaxId() {
        return fkTaxId;
    }

    public void setFkUsersId(String fkUsersId) {
        this.fkUsersId = fkUsersId;
    }

    public String getFkUsersId() {
        return fkUsersId;
    }

    public void setFkVendorinfoId(String fkVendorinfoId) {
        this.fkVendorinfoId = fkVendorinfoId;
    }

    public String getFkVendorinfoId() {
        return fkVendorinfoId;
    }

    public void setFkZonesId(String fkZonesId) {
        this.fkZonesId = fkZonesId;
    }

    public String getFkZonesId() {
        return fkZonesId;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getFromdate() {
        return fromdate;
    }

    public void setGrouptax(String grouptax) {
        this.grouptax = grouptax;
    }

    public String getGrouptax() {
        return grouptax;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id is a String like every key here, so sorting by it compares characters: "10" sorts before
     * "9".
     */
    public String getId() {
        return id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }

    public String getMaxprice() {
        return maxprice;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public String getMdate() {
        return mdate;
    }

    public void setMetadescription(String metadescription) {
        this.metadescription = metadescription;
    }

    public String getMetadescription() {
        return metadescription;
    }

    public void setMetakeywords(String metakeywords) {
        this.metakeywords = metakeywords;
    }

    public String getMetakeywords() {
        return metakeywords;
    }

    public void setMetatitle(String metatitle) {
        this.metatitle = metatitle;
    }

    public String getMetatitle() {
        return metatitle;
    }

    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }

    public String getMinprice() {
        return minprice;
    }

    public void setOrderby(String orderby) {
        this.orderby = orderby;
    }

    public String getOrderby() {
        return orderby;
    }

    public void setPostquantity(String postquantity) {
        this.postquantity = postquantity;
    }

    public String getPostquantity() {
        return postquantity;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductname() {
        return productname;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRating() {
        return rating;
    }

    public void setRecommendedprice(String recommendedprice) {
        this.recommendedprice = recommendedprice;
    }

    public String getRecommendedprice() {
        return recommendedprice;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setSlugurl(String slugurl) {
        this.slugurl = slugurl;
    }

    public String getSlugurl() {
        return slugurl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setUBy(String uBy) {
        this.uBy = uBy;
    }

    public String getUBy() {
        return uBy;
    }

    public void setVendorprice(String vendorprice) {
        this.vendorprice = vendorprice;
    }

    public String getVendorprice() {
        return vendorprice;
    }

    public void setVendorname(String vendorname) {
        this.vendorname = vendorname;
    }

    public String getVendorname() {
        return vendorname;
    }

    public void setTaxgroupname(String taxgroupname) {
        this.taxgroupname = taxgroupname;
    }

    public String getTaxgroupname() {
        return taxgroupname;
    }

    public void setTaxgrouppercentage(String taxgrouppercentage) {
        this.taxgrouppercentage = taxgrouppercentage;
    }

    public String getTaxgrouppercentage() {
        return taxgrouppercentage;
    }

    public void setbiid(String biid) {
        this.biid = biid;
    }

    public String getbiid() {
        return biid;
    }

    public void setvid(String vid) {
        this.vid = vid;
    }

    public String getvid() {
        return vid;
    }

    public void setpviid(String pviid) {
        this.pviid = pviid;
    }

    public String getpviid() {
        return pviid;
    }

    public void setpid(String pid) {
        this.pid = pid;
    }

    public String getpid() {
        return pid;
    }

    public void setTaxname(String taxname) {
        this.taxname = taxname;
    }

    public String getTaxname() {
        return taxname;
    }

    public void setTaxpercentage(String taxpercentage) {
        this.taxpercentage = taxpercentage;
    }

    public String getTaxpercentage() {
        return taxpercentage;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getTodate() {
        return todate;
    }

    /**
     * Takes any int, including zero or negative values; nothing here limits the range, so checks
     * belong to the caller.
     */
    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getQty() {
        return qty;
    }

    /**
     * Lists fields in an order different from their declarations and mostly under their JSON key
     * names, so a log line can be matched against the raw response. taxpercentage appears under
     * the label percentage, and vendorname, taxgroupname, taxgrouppercentage, biid, vid, pviid and
     * pid are not printed.
     */
    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, e.g. icon = 'null', which looks
        // the same as a key sent with the literal string null; qty prints its number in quotes,
        // e.g. qty = '0' before any setQty.
        return
                "ProductsItem{" +
                        "recommendedprice = '" + recommendedprice + '\'' +
                        ",short_description = '" + shortDescription + '\'' +
                        ",metadescription = '" + metadescription + '\'' +
                        ",icon = '" + icon + '\'' +
                        ",rating = '" + rating + '\'' +
                        ",description = '" + description + '\'' +
                        ",extras = '" + extras + '\'' +
                        ",fk_menutypes_id = '" + fkMenutypesId + '\'' +
                        ",fk_users_id = '" + fkUsersId + '\'' +
                        ",fromdate = '" + fromdate + '\'' +
                        ",businesstype = '" + businesstype + '\'' +
                        ",taxname = '" + taxname + '\'' +
                        ",minprice = '" + minprice + '\'' +
                        ",metatitle = '" + metatitle + '\'' +
                        ",todate = '" + todate + '\'' +
                        ",u_by = '" + uBy + '\'' +
                        ",percentage = '" + taxpercentage + '\'' +
                        ",productname = '" + productname + '\'' +
                        ",fk_franchiseinfo_id = '" + fkFranchiseinfoId + '\'' +
                        ",businesstimename = '" + businesstimename + '\'' +
                        ",id = '" + id + '\'' +
                        ",fk_zones_id = '" + fkZonesId + '\'' +
                        ",image = '" + image + '\'' +
                        ",postquantity = '" + postquantity + '\'' +
                        ",audience = '" + audience + '\'' +
                        ",grouptax = '" + grouptax + '\'' +
                        ",comments = '" + comments + '\'' +
                        ",maxprice = '" + maxprice + '\'' +
                        ",commission_percentage = '" + commissionPercentage + '\'' +
                        ",dels = '" + dels + '\'' +
                        ",orderby = '" + orderby + '\'' +
                        ",metakeywords = '" + metakeywords + '\'' +
                        ",fk_products_id = '" + fkProductsId + '\'' +
                        ",availablequantity = '" + availablequantity + '\'' +
                        ",displayprice = '" + displayprice + '\'' +
                        ",fk_vendorinfo_id = '" + fkVendorinfoId + '\'' +
                        ",cdate = '" + cdate + '\'' +
                        ",fk_measurements_id = '" + fkMeasurementsId + '\'' +
                        ",mdate = '" + mdate + '\'' +
                        ",fk_ordercategories_id = '" + fkOrdercategoriesId + '\'' +
                        ",fk_menucategories_id = '" + fkMenucategoriesId + '\'' +
                        ",fk_tax_id = '" + fkTaxId + '\'' +
                        ",vendorprice = '" + vendorprice + '\'' +
                        ",slugurl = '" + slugurl + '\'' +
                        ",fk_businesstimings_id = '" + fkBusinesstimingsId + '\'' +
                        ",fk_categories_id = '" + fkCategoriesId + '\'' +
                        ",status = '" + status + '\'' +
                        ",qty = '" + qty + '\'' +
                        "}";
    }
}
