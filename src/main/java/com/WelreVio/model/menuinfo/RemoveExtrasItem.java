/*
 * Mutable holder for an entered quantity, two positions, and the product, vendor and biid values
 * passed to its constructor; it has no JSON mapping or Parcel support and checks none of its
 * values.
 */
package com.WelreVio.model.menuinfo;

public class RemoveExtrasItem {
    private int enteredQty;
    private int pos;
    private int menuTypePos;

    public String getProductId() {
        return productId;
    }

    private String productId;
    private String fkVendorId;
    private int biid;

    /**
     * The parameters interleave ints and Strings in a different order from the fields; pos and
     * menuTypePos are adjacent ints, so swapping them still compiles and fails silently.
     */
    public RemoveExtrasItem(int enteredQty, String productId, String fkVendorId, int biid, int pos, int menuTypePos) {
        this.enteredQty = enteredQty;
        this.productId = productId;
        this.fkVendorId = fkVendorId;
        this.biid = biid;
        this.pos = pos;
        this.menuTypePos = menuTypePos;
    }

    public int getBiid() {
        return biid;
    }

    public int getEnteredQty() {
        return enteredQty;
    }

    public String getFkVendorId() {
        return fkVendorId;
    }

    public int getMenuTypePos() {
        return menuTypePos;
    }

    public int getPos() {
        return pos;
    }

    public void setBiid(int biid) {
        this.biid = biid;
    }

    public void setEnteredQty(int enteredQty) {
        this.enteredQty = enteredQty;
    }

    public void setFkVendorId(String fkVendorId) {
        this.fkVendorId = fkVendorId;
    }

    public void setMenuTypePos(int menuTypePos) {
        this.menuTypePos = menuTypePos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
