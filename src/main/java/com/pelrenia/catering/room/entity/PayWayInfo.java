package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 支付方式. Also the element type of the pay type list from the back end. amt holds the amount
 * entered for this way and select marks the chosen tile; neither is stored.
 */
@Entity(tableName = "pay_way")
public class PayWayInfo {
    @PrimaryKey private int id;
    private String payid;
    private String code;
    private String name;
    @Ignore private double amt;
    @Ignore public boolean select;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPayid() { return payid; }
    public void setPayid(String payid) { this.payid = payid; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getAmt() { return amt; }
    public void setAmt(double amt) { this.amt = amt; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
