/*
 * Maps one row of the product_spec table through Room and adds the check flag, which @Ignore keeps
 * out of the table and which every loaded row starts as false. Because the class is Serializable,
 * a spec can be passed whole, check included, since that field is not transient.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 商品规格. check is the selection state of the ordering popup and is not stored.
 */
@Entity(tableName = "product_spec")
public class ProductSpec implements Serializable {
    /**
     * Primary key supplied by the data, since autoGenerate is not set.
     */
    @PrimaryKey private int id;
    private int spid;
    private int sid;
    private String productid;
    private String specid;
    private String specname;
    /**
     * The three prices are primitive doubles, so each is a NOT NULL REAL column and reads as 0.0
     * rather than null on a new object where it was never set.
     */
    private double sellprice;
    private double mprice1;
    private double rrprice;
    private int specpriceflag;
    private int status;
    /**
     * Stock quantity is a double, so fractional amounts such as 2.5 are kept as they are.
     */
    private double stockqty;
    @Ignore private boolean check;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getProductid() { return productid; }
    public void setProductid(String productid) { this.productid = productid; }
    public String getSpecid() { return specid; }
    public void setSpecid(String specid) { this.specid = specid; }
    public String getSpecname() { return specname; }
    public void setSpecname(String specname) { this.specname = specname; }
    public double getSellprice() { return sellprice; }
    public void setSellprice(double sellprice) { this.sellprice = sellprice; }
    public double getMprice1() { return mprice1; }
    public void setMprice1(double mprice1) { this.mprice1 = mprice1; }
    public double getRrprice() { return rrprice; }
    public void setRrprice(double rrprice) { this.rrprice = rrprice; }
    public int getSpecpriceflag() { return specpriceflag; }
    public void setSpecpriceflag(int specpriceflag) { this.specpriceflag = specpriceflag; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public double getStockqty() { return stockqty; }
    public void setStockqty(double stockqty) { this.stockqty = stockqty; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
}
