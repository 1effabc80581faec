/*
 * Holds one product's stock change as plain fields with no checks: the int id, string productid,
 * product name, spec id and a double qty, all stored and returned exactly as set.
 */
package com.pelrenia.catering.ui.dishes.bean;

/**
 * A stock change of a sold-out product; a negative qty gives stock back.
 */
public class WarnProductBean {
    private int id;
    private String productid;
    private String productname;
    private String specid;
    private double qty;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getProductid() { return productid; }
    public void setProductid(String productid) { this.productid = productid; }
    public String getProductname() { return productname; }
    public void setProductname(String productname) { this.productname = productname; }
    public String getSpecid() { return specid; }
    public void setSpecid(String specid) { this.specid = specid; }
    public double getQty() { return qty; }
    public void setQty(double qty) { this.qty = qty; }
}
