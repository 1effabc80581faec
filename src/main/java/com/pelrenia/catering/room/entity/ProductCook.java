/*
 * Maps one row of the product_cook table through Room and also carries selection state that Room
 * skips, because those three fields are marked @Ignore. Room builds each row with the implicit
 * no-argument constructor and fills the stored columns through the setters. A loaded row therefore
 * always starts with check false, selectCookNum 0 and parentPos 0. The class is Serializable, and
 * the ignored fields are not transient, so the selection travels with a serialized copy.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 商品做法. check, selectCookNum and parentPos are the selection state of the ordering popup
 * and are not stored.
 */
@Entity(tableName = "product_cook")
public class ProductCook implements Serializable {
    /**
     * Primary key without autoGenerate, so the id must come with the data; two new objects that
     * both keep the default 0 share one key.
     */
    @PrimaryKey private int id;
    private int spid;
    private int sid;
    private String productid;
    private String groupid;
    private String groupname;
    private String cookcode;
    private String cookname;
    private double price;
    private int ptype;
    private int editqtyflag;
    private int mandatoryflag;
    private int mandatoryqty;
    private int maximumflag;
    /**
     * Boxed Integer, so unlike the primitive int flags around it this column accepts NULL and
     * getMaximum can return null; unboxing it into an int without a check would throw
     * NullPointerException.
     */
    private Integer maximum;
    private int defrecommend;
    private int status;
    @Ignore private boolean check;
    /**
     * Initialised to 0 rather than left null, so callers can unbox it at once on a new or loaded
     * object; setSelectCookNum(null) still puts null back.
     */
    @Ignore private Integer selectCookNum = 0;
    @Ignore private int parentPos;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getProductid() { return productid; }
    public void setProductid(String productid) { this.productid = productid; }
    public String getGroupid() { return groupid; }
    public void setGroupid(String groupid) { this.groupid = groupid; }
    public String getGroupname() { return groupname; }
    public void setGroupname(String groupname) { this.groupname = groupname; }
    public String getCookcode() { return cookcode; }
    public void setCookcode(String cookcode) { this.cookcode = cookcode; }
    public String getCookname() { return cookname; }
    public void setCookname(String cookname) { this.cookname = cookname; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public int getPtype() { return ptype; }
    public void setPtype(int ptype) { this.ptype = ptype; }
    public int getEditqtyflag() { return editqtyflag; }
    public void setEditqtyflag(int editqtyflag) { this.editqtyflag = editqtyflag; }
    public int getMandatoryflag() { return mandatoryflag; }
    public void setMandatoryflag(int mandatoryflag) { this.mandatoryflag = mandatoryflag; }
    public int getMandatoryqty() { return mandatoryqty; }
    public void setMandatoryqty(int mandatoryqty) { this.mandatoryqty = mandatoryqty; }
    public int getMaximumflag() { return maximumflag; }
    public void setMaximumflag(int maximumflag) { this.maximumflag = maximumflag; }
    public Integer getMaximum() { return maximum; }
    public void setMaximum(Integer maximum) { this.maximum = maximum; }
    public int getDefrecommend() { return defrecommend; }
    public void setDefrecommend(int defrecommend) { this.defrecommend = defrecommend; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public Integer getSelectCookNum() { return selectCookNum; }
    public void setSelectCookNum(Integer selectCookNum) { this.selectCookNum = selectCookNum; }
    public int getParentPos() { return parentPos; }
    public void setParentPos(int parentPos) { this.parentPos = parentPos; }
}
