/*
 * Carries one table's bill between screens as a plain holder: the sale's ids and remark, two line
 * lists and a set of money fields. Every value is stored and returned exactly as set, and no total
 * is computed from the lines. After a caller changes detailList or newList, the money fields keep
 * their old values until someone sets them again. Java serialization of a bill works only if every
 * DetailListBean in both lists is serializable as well.
 */
package com.pelrenia.catering.ui.dishes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A table's bill: the lines already ordered (newList), the lines being sent (detailList) and
 * the totals worked out for settlement. print is public because Kotlin reads it as print and
 * isPrint.
 */
public class PlacedOrderBean implements Serializable {
    private String saleid;
    private String billno;
    private String remark;
    /**
     * Both lists are null on a new bill and are returned as the same list objects, not copies, so
     * a caller editing them edits this bill.
     */
    private List<DetailListBean> detailList;
    private List<DetailListBean> newList;
    /**
     * The money fields start at 0.0 and are independent doubles. Nothing here keeps, for example,
     * payMoney equal to allPrice less disMoney, so whichever code sets them owns those sums.
     */
    private double allPrice;
    private double disMoney;
    private double payMoney;
    private double dishesPrice;
    private double serviceMoney;
    private double minSalemoney;
    private double dsMoney;
    private double hasMoney;
    private double maxOutMoney;
    private double coupon;
    private double yhAllMoney;
    /**
     * A plain int code, 0 on a new bill.
     */
    private int payStatus;
    /**
     * Code can change this field directly without going through setPrint; both paths write the
     * same field, so neither one can add checks the other skips.
     */
    public boolean print;

    public String getSaleid() { return saleid; }
    public void setSaleid(String saleid) { this.saleid = saleid; }
    public String getBillno() { return billno; }
    public void setBillno(String billno) { this.billno = billno; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public List<DetailListBean> getDetailList() { return detailList; }
    public void setDetailList(List<DetailListBean> detailList) { this.detailList = detailList; }
    public List<DetailListBean> getNewList() { return newList; }
    public void setNewList(List<DetailListBean> newList) { this.newList = newList; }
    public double getAllPrice() { return allPrice; }
    public void setAllPrice(double allPrice) { this.allPrice = allPrice; }
    public double getDisMoney() { return disMoney; }
    public void setDisMoney(double disMoney) { this.disMoney = disMoney; }
    public double getPayMoney() { return payMoney; }
    public void setPayMoney(double payMoney) { this.payMoney = payMoney; }
    public double getDishesPrice() { return dishesPrice; }
    public void setDishesPrice(double dishesPrice) { this.dishesPrice = dishesPrice; }
    public double getServiceMoney() { return serviceMoney; }
    public void setServiceMoney(double serviceMoney) { this.serviceMoney = serviceMoney; }
    public double getMinSalemoney() { return minSalemoney; }
    public void setMinSalemoney(double minSalemoney) { this.minSalemoney = minSalemoney; }
    public double getDsMoney() { return dsMoney; }
    public void setDsMoney(double dsMoney) { this.dsMoney = dsMoney; }
    public double getHasMoney() { return hasMoney; }
    public void setHasMoney(double hasMoney) { this.hasMoney = hasMoney; }
    public double getMaxOutMoney() { return maxOutMoney; }
    public void setMaxOutMoney(double maxOutMoney) { this.maxOutMoney = maxOutMoney; }
    public double getCoupon() { return coupon; }
    public void setCoupon(double coupon) { this.coupon = coupon; }
    public double getYhAllMoney() { return yhAllMoney; }
    public void setYhAllMoney(double yhAllMoney) { this.yhAllMoney = yhAllMoney; }
    public int getPayStatus() { return payStatus; }
    public void setPayStatus(int payStatus) { this.payStatus = payStatus; }
    public boolean isPrint() { return print; }
    public void setPrint(boolean print) { this.print = print; }
}
