/*
 * Holds one cook entry as plain fields with getters and setters. Nothing is checked or derived, so
 * a fresh instance reads 0 for numbers and null for strings until they are set. It is
 * Serializable, so it can travel inside DetailListBean's cooklist when that line is serialized.
 */
package com.pelrenia.catering.ui.dishes.bean;

import java.io.Serializable;

/**
 * One cook (做法) or the bag surcharge of an ordered line; onlyid is the line's onlyid.
 */
public class DetailCookBean implements Serializable {
    private int spid;
    private int sid;
    private String saleid;
    private String code;
    private String name;
    /**
     * price is stored as given; nothing here multiplies it by qty.
     */
    private double price;
    /**
     * qty is an int while DetailListBean.qty is a double, so copying a line's quantity here
     * truncates it: 1.5 becomes 1.
     */
    private int qty;
    private int ptype;
    /**
     * cookonlyid and onlyid are separate fields. Setting one leaves the other untouched, and
     * nothing here makes cookonlyid unique.
     */
    private String cookonlyid;
    private String onlyid;
    private String cooktext;
    private int combflag;
    private String combgroupid;
    private String combid;

    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getSaleid() { return saleid; }
    public void setSaleid(String saleid) { this.saleid = saleid; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getQty() { return qty; }
    public void setQty(int qty) { this.qty = qty; }
    public int getPtype() { return ptype; }
    public void setPtype(int ptype) { this.ptype = ptype; }
    public String getCookonlyid() { return cookonlyid; }
    public void setCookonlyid(String cookonlyid) { this.cookonlyid = cookonlyid; }
    public String getOnlyid() { return onlyid; }
    public void setOnlyid(String onlyid) { this.onlyid = onlyid; }
    public String getCooktext() { return cooktext; }
    public void setCooktext(String cooktext) { this.cooktext = cooktext; }
    public int getCombflag() { return combflag; }
    public void setCombflag(int combflag) { this.combflag = combflag; }
    public String getCombgroupid() { return combgroupid; }
    public void setCombgroupid(String combgroupid) { this.combgroupid = combgroupid; }
    public String getCombid() { return combid; }
    public void setCombid(String combid) { this.combid = combid; }
}
