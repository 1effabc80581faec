package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 促销规则: one tier of a promotion. qty and amt are the quantity and amount the order must
 * reach; discount and giveqty are what the tier grants.
 */
@Entity(tableName = "t_mp_pt_rule")
public class MPRule {
    @PrimaryKey private int id;
    private int spid;
    private String billid;
    private String ruleid;
    private double qty;
    private double amt;
    private double discount;
    private double giveqty;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public String getBillid() { return billid; }
    public void setBillid(String billid) { this.billid = billid; }
    public String getRuleid() { return ruleid; }
    public void setRuleid(String ruleid) { this.ruleid = ruleid; }
    public double getQty() { return qty; }
    public void setQty(double qty) { this.qty = qty; }
    public double getAmt() { return amt; }
    public void setAmt(double amt) { this.amt = amt; }
    public double getDiscount() { return discount; }
    public void setDiscount(double discount) { this.discount = discount; }
    public double getGiveqty() { return giveqty; }
    public void setGiveqty(double giveqty) { this.giveqty = giveqty; }
}
