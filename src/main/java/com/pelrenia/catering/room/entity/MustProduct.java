/*
 * One required product of a must-order rule, tied to the rule by billid;
 * MustProductDao.queryByBillid reads a rule's rows by that key.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 必点菜商品: a product, with its spec, that a must-order rule (billid) requires.
 */
@Entity(tableName = "t_must_product")
public class MustProduct {
    @PrimaryKey private int id;
    private String billid;
    private String productid;
    private String specid;
    private String specname;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getBillid() { return billid; }
    public void setBillid(String billid) { this.billid = billid; }
    public String getProductid() { return productid; }
    public void setProductid(String productid) { this.productid = productid; }
    public String getSpecid() { return specid; }
    public void setSpecid(String specid) { this.specid = specid; }
    public String getSpecname() { return specname; }
    public void setSpecname(String specname) { this.specname = specname; }
}
