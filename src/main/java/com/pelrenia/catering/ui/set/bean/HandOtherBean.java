package com.pelrenia.catering.ui.set.bean;

import java.util.List;
import java.util.Map;

/**
 * Totals of a shift: sales, payable, returns, gifts, and the dish (prolist) and dish type
 * (protypelist) summaries.
 */
public class HandOtherBean {
    private int salecnt;
    private double saleamt;
    private double payableamt;
    private int returncnt;
    private double returnamt;
    private double presentqty;
    private double presentamt;
    private String flowno;
    private String logintime;
    private List<Map<String, Object>> prolist;
    private List<Map<String, Object>> protypelist;

    public int getSalecnt() { return salecnt; }
    public void setSalecnt(int salecnt) { this.salecnt = salecnt; }
    public double getSaleamt() { return saleamt; }
    public void setSaleamt(double saleamt) { this.saleamt = saleamt; }
    public double getPayableamt() { return payableamt; }
    public void setPayableamt(double payableamt) { this.payableamt = payableamt; }
    public int getReturncnt() { return returncnt; }
    public void setReturncnt(int returncnt) { this.returncnt = returncnt; }
    public double getReturnamt() { return returnamt; }
    public void setReturnamt(double returnamt) { this.returnamt = returnamt; }
    public double getPresentqty() { return presentqty; }
    public void setPresentqty(double presentqty) { this.presentqty = presentqty; }
    public double getPresentamt() { return presentamt; }
    public void setPresentamt(double presentamt) { this.presentamt = presentamt; }
    public String getFlowno() { return flowno; }
    public void setFlowno(String flowno) { this.flowno = flowno; }
    public String getLogintime() { return logintime; }
    public void setLogintime(String logintime) { this.logintime = logintime; }
    public List<Map<String, Object>> getProlist() { return prolist; }
    public void setProlist(List<Map<String, Object>> prolist) { this.prolist = prolist; }
    public List<Map<String, Object>> getProtypelist() { return protypelist; }
    public void setProtypelist(List<Map<String, Object>> protypelist) { this.protypelist = protypelist; }
}
