/*
 * One deposit as decoded by Gson from a deposit list reply. Field names match the JSON keys as
 * written, which is why third_order_no and trade_no keep underscores. Numbers are primitives, so a
 * missing key reads as 0.
 */
package com.pelrenia.catering.ui.settle.bean;

/**
 * One deposit of a sale: status 1 is still available; useMoney is the part this bill uses.
 */
public class DepositListBean {
    private String onlyid;
    private String saleid;
    private String tableid;
    private String tablename;
    /**
     * As an int, a missing status reads as 0, which is not the available value 1.
     */
    private int status;
    private String payid;
    private String payname;
    /**
     * payamt, rate and rramt are copied as they stand into a DepositBeanDate when the deposit's
     * new state is sent.
     */
    private double payamt;
    private double rate;
    private double rramt;
    /**
     * Filled in while settling. It is kept with the other fields but is not a field of
     * DepositBeanDate.
     */
    private double useMoney;
    /**
     * Third-party order and trade numbers of the original deposit payment. Refunds use the back_
     * fields of DepositBeanDate instead.
     */
    private String third_order_no;
    private String trade_no;

    public String getOnlyid() { return onlyid; }
    public void setOnlyid(String onlyid) { this.onlyid = onlyid; }
    public String getSaleid() { return saleid; }
    public void setSaleid(String saleid) { this.saleid = saleid; }
    public String getTableid() { return tableid; }
    public void setTableid(String tableid) { this.tableid = tableid; }
    public String getTablename() { return tablename; }
    public void setTablename(String tablename) { this.tablename = tablename; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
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
    public double getUseMoney() { return useMoney; }
    public void setUseMoney(double useMoney) { this.useMoney = useMoney; }
    public String getThird_order_no() { return third_order_no; }
    public void setThird_order_no(String third_order_no) { this.third_order_no = third_order_no; }
    public String getTrade_no() { return trade_no; }
    public void setTrade_no(String trade_no) { this.trade_no = trade_no; }
}
