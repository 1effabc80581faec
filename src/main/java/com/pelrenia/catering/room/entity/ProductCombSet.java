/*
 * A row of table product_comb_set: one product offered inside one group of a combo, with the
 * group's id, name, repeatflag and selectqty repeated on every row. CombSetDao groups these rows
 * by groupid to list a combo's groups and then reads each group's rows by groupid, and ProlistBean
 * lists the rows of each group. Fields marked @Ignore are skipped by Room but still pass through
 * Java serialization, so they travel with a serialized row yet come back as defaults after each
 * database read.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.pelrenia.catering.room.bean.SpecProductBean;
import java.io.Serializable;

/**
 * 套餐明细: one product of a combo group; combproductid is the combo product. The fields
 * marked @Ignore are the selection state of the set meal popup and are not stored.
 */
@Entity(tableName = "product_comb_set")
public class ProductCombSet implements Serializable {
    @PrimaryKey private int id;
    private int spid;
    private int sid;
    private String combproductid;
    private String groupid;
    /**
     * Each row copies the group fields, so if rows of one group disagree on them, the values shown
     * for the group depend on which row SQLite picks for GROUP BY groupid.
     */
    private String groupname;
    private int repeatflag;
    private int selectqty;
    private String productid;
    private String productname;
    private int qty;
    /**
     * price is stored on each row, so the same product in two groups or combos can carry different
     * prices.
     */
    private double price;
    private String size;
    private int defflag;
    private String unit;
    private String barcode;
    private String typeid;
    private String typename;
    private int cookflag;
    private int specflag;
    private int sellclearflag;
    private double stockqty;
    /**
     * After a read from the database these fields start as false, 0 or null, and a selection made
     * in the popup lives only in the object that holds it.
     */
    @Ignore private boolean check;
    @Ignore private boolean showAddMinus;
    /**
     * selectSetMealNum is a separate int from qty, so changing the picked count leaves the stored
     * qty untouched.
     */
    @Ignore private int selectSetMealNum;
    @Ignore private int parentPos;
    @Ignore private int childParentPos;
    /**
     * ptypt1Price and ptypt2Price are plain doubles with no logic here and read 0.0 until set.
     */
    @Ignore private double ptypt1Price;
    @Ignore private double ptypt2Price;
    /**
     * Java serialization follows this reference, so a combo row can be serialized only as far as
     * SpecProductBean and its lists can.
     */
    @Ignore private SpecProductBean specBean;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getCombproductid() { return combproductid; }
    public void setCombproductid(String combproductid) { this.combproductid = combproductid; }
    public String getGroupid() { return groupid; }
    public void setGroupid(String groupid) { this.groupid = groupid; }
    public String getGroupname() { return groupname; }
    public void setGroupname(String groupname) { this.groupname = groupname; }
    public int getRepeatflag() { return repeatflag; }
    public void setRepeatflag(int repeatflag) { this.repeatflag = repeatflag; }
    public int getSelectqty() { return selectqty; }
    public void setSelectqty(int selectqty) { this.selectqty = selectqty; }
    public String getProductid() { return productid; }
    public void setProductid(String productid) { this.productid = productid; }
    public String getProductname() { return productname; }
    public void setProductname(String productname) { this.productname = productname; }
    public int getQty() { return qty; }
    public void setQty(int qty) { this.qty = qty; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public int getDefflag() { return defflag; }
    public void setDefflag(int defflag) { this.defflag = defflag; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getBarcode() { return barcode; }
    public void setBarcode(String barcode) { this.barcode = barcode; }
    public String getTypeid() { return typeid; }
    public void setTypeid(String typeid) { this.typeid = typeid; }
    public String getTypename() { return typename; }
    public void setTypename(String typename) { this.typename = typename; }
    public int getCookflag() { return cookflag; }
    public void setCookflag(int cookflag) { this.cookflag = cookflag; }
    public int getSpecflag() { return specflag; }
    public void setSpecflag(int specflag) { this.specflag = specflag; }
    public int getSellclearflag() { return sellclearflag; }
    public void setSellclearflag(int sellclearflag) { this.sellclearflag = sellclearflag; }
    public double getStockqty() { return stockqty; }
    public void setStockqty(double stockqty) { this.stockqty = stockqty; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public boolean isShowAddMinus() { return showAddMinus; }
    public void setShowAddMinus(boolean showAddMinus) { this.showAddMinus = showAddMinus; }
    public int getSelectSetMealNum() { return selectSetMealNum; }
    public void setSelectSetMealNum(int selectSetMealNum) { this.selectSetMealNum = selectSetMealNum; }
    public int getParentPos() { return parentPos; }
    public void setParentPos(int parentPos) { this.parentPos = parentPos; }
    public int getChildParentPos() { return childParentPos; }
    public void setChildParentPos(int childParentPos) { this.childParentPos = childParentPos; }
    public double getPtypt1Price() { return ptypt1Price; }
    public void setPtypt1Price(double ptypt1Price) { this.ptypt1Price = ptypt1Price; }
    public double getPtypt2Price() { return ptypt2Price; }
    public void setPtypt2Price(double ptypt2Price) { this.ptypt2Price = ptypt2Price; }
    public SpecProductBean getSpecBean() { return specBean; }
    public void setSpecBean(SpecProductBean specBean) { this.specBean = specBean; }
}
