/*
 * Holds a bill header as plain fields with getters and setters. No setter checks or derives
 * anything, so a fresh instance reads 0 for numbers and null for strings and tmp. Unlike
 * DetailListBean, it does not implement Serializable, so it cannot be put into an Intent or Bundle
 * as a Serializable extra.
 */
package com.pelrenia.catering.ui.dishes.bean;

import com.pelrenia.catering.ui.table.bean.TableDetailBean;

/**
 * Bill header sent with an order (master of upSaleMasterTmp); tmp is the table's open sale for
 * the PC main device.
 */
public class MasterBean {
    private int id;
    private int billtype;
    /**
     * tablestatus is a String while status and hangflag are ints, so it must be compared as text:
     * "1", not 1.
     */
    private String tablestatus;
    private String tableid;
    private String remark;
    /**
     * billdate is raw text; nothing here parses it.
     */
    private String billdate;
    private String saleid;
    private String serverid;
    private String servername;
    /**
     * billno and localbillno are separate fields; setting one never fills the other.
     */
    private String billno;
    private String localbillno;
    /**
     * The amounts are independent. Example: retailamt 100 and dscamt 10 leave amt at whatever was
     * last set, not 90, until a caller stores it.
     */
    private double amt;
    private double serviceamt;
    private double retailamt;
    private double dscamt;
    private double addamt;
    private int spid;
    private int sid;
    private String cashid;
    private String machno;
    /**
     * status and hangflag are ints, and no range is kept for them here.
     */
    private int status;
    private int hangflag;
    /**
     * tmp is a nested TableDetailBean, null by default. getTmp returns the stored object itself,
     * so changes made through it alter this header's tmp.
     */
    private TableDetailBean tmp;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getBilltype() { return billtype; }
    public void setBilltype(int billtype) { this.billtype = billtype; }
    public String getTablestatus() { return tablestatus; }
    public void setTablestatus(String tablestatus) { this.tablestatus = tablestatus; }
    public String getTableid() { return tableid; }
    public void setTableid(String tableid) { this.tableid = tableid; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getBilldate() { return billdate; }
    public void setBilldate(String billdate) { this.billdate = billdate; }
    public String getSaleid() { return saleid; }
    public void setSaleid(String saleid) { this.saleid = saleid; }
    public String getServerid() { return serverid; }
    public void setServerid(String serverid) { this.serverid = serverid; }
    public String getServername() { return servername; }
    public void setServername(String servername) { this.servername = servername; }
    public String getBillno() { return billno; }
    public void setBillno(String billno) { this.billno = billno; }
    public String getLocalbillno() { return localbillno; }
    public void setLocalbillno(String localbillno) { this.localbillno = localbillno; }
    public double getAmt() { return amt; }
    public void setAmt(double amt) { this.amt = amt; }
    public double getServiceamt() { return serviceamt; }
    public void setServiceamt(double serviceamt) { this.serviceamt = serviceamt; }
    public double getRetailamt() { return retailamt; }
    public void setRetailamt(double retailamt) { this.retailamt = retailamt; }
    public double getDscamt() { return dscamt; }
    public void setDscamt(double dscamt) { this.dscamt = dscamt; }
    public double getAddamt() { return addamt; }
    public void setAddamt(double addamt) { this.addamt = addamt; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getCashid() { return cashid; }
    public void setCashid(String cashid) { this.cashid = cashid; }
    public String getMachno() { return machno; }
    public void setMachno(String machno) { this.machno = machno; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getHangflag() { return hangflag; }
    public void setHangflag(int hangflag) { this.hangflag = hangflag; }
    public TableDetailBean getTmp() { return tmp; }
    public void setTmp(TableDetailBean tmp) { this.tmp = tmp; }
}
