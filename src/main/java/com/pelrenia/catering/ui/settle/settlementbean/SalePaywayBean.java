/*
 * Holds one payment line of a sale as a plain serializable bean, one getter and setter per field
 * with no logic. A sale paid several ways has one bean per way in SaleBean's t_sale_payway list.
 * Unset strings stay null and unset numbers 0.
 */
package com.pelrenia.catering.ui.settle.settlementbean;

import java.io.Serializable;

/**
 * One payment of a settled sale, a row of t_sale_payway; for a member card also the principal
 * (capitalmoney) and gift (givemoney) parts.
 */
public class SalePaywayBean implements Serializable {
    private int spid;
    private int sid;
    private String saleid;
    private String billno;
    /**
     * payid and payname are both kept; the bean does not check that they match.
     */
    private String payid;
    private String payname;
    /**
     * All money fields are double, so sums of them can carry binary rounding error.
     */
    private double payamt;
    private double rate;
    private double rramt;
    /**
     * Change is stored on the payment line as well as on SaleMasterBean; the bean does not keep
     * the two equal.
     */
    private double changeamt;
    private String vipid;
    private String vipno;
    /**
     * The accessors follow the underscored field name: getTrade_no and setTrade_no.
     */
    private String trade_no;
    private String rrn;
    private String remark;
    /**
     * capitalmoney and givemoney stay 0 unless a caller sets them.
     */
    private double capitalmoney;
    private double givemoney;

    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getSaleid() { return saleid; }
    public void setSaleid(String saleid) { this.saleid = saleid; }
    public String getBillno() { return billno; }
    public void setBillno(String billno) { this.billno = billno; }
    public String getPayid() { return payid; }
    public void setPayid(String payid) { this.payid = payid; }
    public String getPayname() { return payname; }
    public void setPayname(String payname) { this.payname = payname; }
    public double getPayamt() { return payamt; }
    public void setPayamt(double payamt) { this.payamt = payamt; }
    public double getRate() { return rate; }
    public void setRate(double rate) { this.rate = rate; }
    public double getRramt() { return rramt; }
    public void setRramt(double rramt) { this.rramt = rramt; }
    public double getChangeamt() { return changeamt; }
    public void setChangeamt(double changeamt) { this.changeamt = changeamt; }
    public String getVipid() { return vipid; }
    public void setVipid(String vipid) { this.vipid = vipid; }
    public String getVipno() { return vipno; }
    public void setVipno(String vipno) { this.vipno = vipno; }
    public String getTrade_no() { return trade_no; }
    public void setTrade_no(String trade_no) { this.trade_no = trade_no; }
    public String getRrn() { return rrn; }
    public void setRrn(String rrn) { this.rrn = rrn; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public double getCapitalmoney() { return capitalmoney; }
    public void setCapitalmoney(double capitalmoney) { this.capitalmoney = capitalmoney; }
    public double getGivemoney() { return givemoney; }
    public void setGivemoney(double givemoney) { this.givemoney = givemoney; }
}
