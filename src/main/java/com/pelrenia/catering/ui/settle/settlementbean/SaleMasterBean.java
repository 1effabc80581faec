/*
 * Carries the head of one sale as a plain serializable bean, with one getter and setter per field
 * and no logic. Nothing here ties amt, payment, changeamt and operamt together; whoever fills the
 * bean keeps them consistent. Unset strings stay null and unset numbers 0. Being Serializable lets
 * it travel in the t_sale_master list of SaleBean.
 */
package com.pelrenia.catering.ui.settle.settlementbean;

import java.io.Serializable;

/**
 * Head of a settled sale, a row of t_sale_master: bill, table, member, waiter, amounts
 * (amt receivable, payment received, changeamt), and the reduction (opertype 5) if any.
 */
public class SaleMasterBean implements Serializable {
    /**
     * spid and sid are ints, while saleid, billno and tableid are strings.
     */
    private int spid;
    private int sid;
    private String saleid;
    private String billno;
    private String billdate;
    /**
     * billtype and billflag are plain ints; the bean does not limit their values.
     */
    private int billtype;
    private int billflag;
    /**
     * returnbillno stays null unless a caller sets it.
     */
    private String returnbillno;
    private String tableid;
    private String vipid;
    private String vipno;
    private String vipname;
    private String serverid;
    private String servername;
    private String cashid;
    private String machno;
    /**
     * All amounts are double, so sums of them can carry binary rounding error, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double amt;
    private double retailamt;
    private double payment;
    private double changeamt;
    private String memo;
    /**
     * opertype is a String, so a reduction is marked with the text "5", not the number 5.
     */
    private String opertype;
    private String operremark;
    /**
     * Stays 0 when no reduction is set; the bean does not check it against opertype.
     */
    private double operamt;

    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getSaleid() { return saleid; }
    public void setSaleid(String saleid) { this.saleid = saleid; }
    public String getBillno() { return billno; }
    public void setBillno(String billno) { this.billno = billno; }
    public String getBilldate() { return billdate; }
    public void setBilldate(String billdate) { this.billdate = billdate; }
    public int getBilltype() { return billtype; }
    public void setBilltype(int billtype) { this.billtype = billtype; }
    public int getBillflag() { return billflag; }
    public void setBillflag(int billflag) { this.billflag = billflag; }
    public String getReturnbillno() { return returnbillno; }
    public void setReturnbillno(String returnbillno) { this.returnbillno = returnbillno; }
    public String getTableid() { return tableid; }
    public void setTableid(String tableid) { this.tableid = tableid; }
    public String getVipid() { return vipid; }
    public void setVipid(String vipid) { this.vipid = vipid; }
    public String getVipno() { return vipno; }
    public void setVipno(String vipno) { this.vipno = vipno; }
    public String getVipname() { return vipname; }
    public void setVipname(String vipname) { this.vipname = vipname; }
    public String getServerid() { return serverid; }
    public void setServerid(String serverid) { this.serverid = serverid; }
    public String getServername() { return servername; }
    public void setServername(String servername) { this.servername = servername; }
    public String getCashid() { return cashid; }
    public void setCashid(String cashid) { this.cashid = cashid; }
    public String getMachno() { return machno; }
    public void setMachno(String machno) { this.machno = machno; }
    public double getAmt() { return amt; }
    public void setAmt(double amt) { this.amt = amt; }
    public double getRetailamt() { return retailamt; }
    public void setRetailamt(double retailamt) { this.retailamt = retailamt; }
    public double getPayment() { return payment; }
    public void setPayment(double payment) { this.payment = payment; }
    public double getChangeamt() { return changeamt; }
    public void setChangeamt(double changeamt) { this.changeamt = changeamt; }
    public String getMemo() { return memo; }
    public void setMemo(String memo) { this.memo = memo; }
    public String getOpertype() { return opertype; }
    public void setOpertype(String opertype) { this.opertype = opertype; }
    public String getOperremark() { return operremark; }
    public void setOperremark(String operremark) { this.operremark = operremark; }
    public double getOperamt() { return operamt; }
    public void setOperamt(double operamt) { this.operamt = operamt; }
}
