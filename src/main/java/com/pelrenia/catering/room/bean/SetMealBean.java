/*
 * Keeps one combo product for the set meal picker: the fields of its own product row plus prolist,
 * the ProlistBean groups that each list their ProductCombSet choices. The class only stores values
 * and computes nothing, so combOPrice and combMPrice stay 0.0 until a caller sets them. Because it
 * is Serializable, serializing an instance also serializes the whole tree of groups and rows.
 */
package com.pelrenia.catering.room.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 套餐: the groups of a combo product, with the combo's own product fields. combOPrice and
 * combMPrice are the prices worked out for the current picks.
 */
public class SetMealBean implements Serializable {
    /**
     * id, spid and the other int and double fields are primitives, so a bean built without them
     * reads 0 or 0.0 rather than null.
     */
    private int id;
    private int spid;
    private String productid;
    private String barcode;
    private String name;
    private String typeid;
    private String typename;
    private String imageurl;
    private double sellprice;
    private double mprice1;
    private double mprice2;
    private double mprice3;
    private int combflag;
    private int combtype;
    private int combsource;
    private int stopflag;
    /**
     * begindate and enddate are plain strings; no format is checked here, and nothing checks that
     * one comes before the other.
     */
    private String begindate;
    private String enddate;
    private double combOPrice;
    private double combMPrice;
    /**
     * prolist is null until setProlist is called, so callers that walk the groups must handle
     * that; the setter keeps the given list itself, so later changes to that list show through
     * getProlist.
     */
    private List<ProlistBean> prolist;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public String getProductid() { return productid; }
    public void setProductid(String productid) { this.productid = productid; }
    public String getBarcode() { return barcode; }
    public void setBarcode(String barcode) { this.barcode = barcode; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTypeid() { return typeid; }
    public void setTypeid(String typeid) { this.typeid = typeid; }
    public String getTypename() { return typename; }
    public void setTypename(String typename) { this.typename = typename; }
    public String getImageurl() { return imageurl; }
    public void setImageurl(String imageurl) { this.imageurl = imageurl; }
    public double getSellprice() { return sellprice; }
    public void setSellprice(double sellprice) { this.sellprice = sellprice; }
    public double getMprice1() { return mprice1; }
    public void setMprice1(double mprice1) { this.mprice1 = mprice1; }
    public double getMprice2() { return mprice2; }
    public void setMprice2(double mprice2) { this.mprice2 = mprice2; }
    public double getMprice3() { return mprice3; }
    public void setMprice3(double mprice3) { this.mprice3 = mprice3; }
    public int getCombflag() { return combflag; }
    public void setCombflag(int combflag) { this.combflag = combflag; }
    public int getCombtype() { return combtype; }
    public void setCombtype(int combtype) { this.combtype = combtype; }
    public int getCombsource() { return combsource; }
    public void setCombsource(int combsource) { this.combsource = combsource; }
    public int getStopflag() { return stopflag; }
    public void setStopflag(int stopflag) { this.stopflag = stopflag; }
    public String getBegindate() { return begindate; }
    public void setBegindate(String begindate) { this.begindate = begindate; }
    public String getEnddate() { return enddate; }
    public void setEnddate(String enddate) { this.enddate = enddate; }
    /**
     * combOPrice and combMPrice are separate from sellprice and mprice1 to mprice3, so setting
     * them leaves the stored product prices untouched.
     */
    public double getCombOPrice() { return combOPrice; }
    public void setCombOPrice(double combOPrice) { this.combOPrice = combOPrice; }
    public double getCombMPrice() { return combMPrice; }
    public void setCombMPrice(double combMPrice) { this.combMPrice = combMPrice; }
    public List<ProlistBean> getProlist() { return prolist; }
    public void setProlist(List<ProlistBean> prolist) { this.prolist = prolist; }
}
