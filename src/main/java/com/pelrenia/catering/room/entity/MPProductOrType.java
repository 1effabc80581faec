package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 促销活动对象: a product or a category a promotion applies to. saletype 1 marks the objects
 * that count towards the rule, 2 the ones given or sold at the promotion price. billType,
 * tempPrice and tempDiscount are worked out while pricing the menu and are not stored.
 */
@Entity(tableName = "t_mp_pt_product_or_type")
public class MPProductOrType implements Serializable {
    @PrimaryKey private int id;
    private int spid;
    private String billid;
    private String ruleid;
    private int saletype;
    private String typeid;
    private String productid;
    private double discount;
    private double price;
    @Ignore private int billType;
    @Ignore private double tempPrice;
    @Ignore private double tempDiscount;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public String getBillid() { return billid; }
    public void setBillid(String billid) { this.billid = billid; }
    public String getRuleid() { return ruleid; }
    public void setRuleid(String ruleid) { this.ruleid = ruleid; }
    public int getSaletype() { return saletype; }
    public void setSaletype(int saletype) { this.saletype = saletype; }
    public String getTypeid() { return typeid; }
    public void setTypeid(String typeid) { this.typeid = typeid; }
    public String getProductid() { return productid; }
    public void setProductid(String productid) { this.productid = productid; }
    public double getDiscount() { return discount; }
    public void setDiscount(double discount) { this.discount = discount; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getBillType() { return billType; }
    public void setBillType(int billType) { this.billType = billType; }
    public double getTempPrice() { return tempPrice; }
    public void setTempPrice(double tempPrice) { this.tempPrice = tempPrice; }
    public double getTempDiscount() { return tempDiscount; }
    public void setTempDiscount(double tempDiscount) { this.tempDiscount = tempDiscount; }
}
