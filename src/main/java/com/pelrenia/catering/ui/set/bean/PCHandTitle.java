package com.pelrenia.catering.ui.set.bean;

/**
 * Head of the handover ticket the PC main device prints.
 */
public class PCHandTitle {
    private String storeName;
    private String machno;
    private String logintime;
    private String logouttime;
    private String opername;
    private String billnum;
    private String amt;

    public String getStoreName() { return storeName; }
    public void setStoreName(String storeName) { this.storeName = storeName; }
    public String getMachno() { return machno; }
    public void setMachno(String machno) { this.machno = machno; }
    public String getLogintime() { return logintime; }
    public void setLogintime(String logintime) { this.logintime = logintime; }
    public String getLogouttime() { return logouttime; }
    public void setLogouttime(String logouttime) { this.logouttime = logouttime; }
    public String getOpername() { return opername; }
    public void setOpername(String opername) { this.opername = opername; }
    public String getBillnum() { return billnum; }
    public void setBillnum(String billnum) { this.billnum = billnum; }
    public String getAmt() { return amt; }
    public void setAmt(String amt) { this.amt = amt; }
}
