/*
 * Holds one open sale of a table as the servers send it. It is the base of OpenTableVTBean, the
 * reply to beginTable, and the type of the tmp field in TableInfoBean. None of the fields carries
 * an annotation, so Gson fills it by matching JSON keys to these field names. The getters and
 * setters only read and write the fields. Being Serializable, it can be passed whole inside an
 * Intent or Bundle.
 */
package com.pelrenia.catering.ui.table.bean;

import java.io.Serializable;

/**
 * The open sale of a table: bill, people, waiter, member, amounts; tablestatus 0 free, 1 opened,
 * 2/3 ordered, 4 to clean; lockflag 1 locked by the front desk.
 */
public class TableDetailBean implements Serializable {
    /**
     * Gson creates the object with the implicit no-argument constructor. A key missing from the
     * reply therefore leaves an int at 0, a double at 0.0 and a String at null, so a missing
     * tablestatus reads as 0.
     */
    private int id;
    private int spid;
    private int sid;
    /**
     * The sale and table identifiers are Strings, while id, spid and sid are ints. Renaming any
     * field breaks its mapping to the JSON key of the same name.
     */
    private String saleid;
    private String billno;
    private String billdate;
    private int billtype;
    private String tableid;
    private String tablecode;
    private String tablename;
    private int tablestatus;
    /**
     * personnum is an int here, TableInfoBean.person is a double, and TableApi sends personnum as
     * a String. A head count therefore needs converting at each of these boundaries; for example,
     * String.valueOf(4) gives "4" for the form.
     */
    private int personnum;
    private String remark;
    private String serverid;
    private String servername;
    private String vipid;
    private String vipno;
    private String vipname;
    private String vipmobile;
    /**
     * The amounts are doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004. Round them
     * before display or comparison.
     */
    private double amt;
    private double retailamt;
    private double serviceamt;
    /**
     * TableInfoBean also has a unitableid field, and unitableid is one of the fields that
     * TableApi.updateMasterTmp can send.
     */
    private String unitableid;
    private int lockflag;
    private int printkdflag;
    private int printcpdflag;
    private int dataiflag;
    private String createtime;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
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
    public String getTableid() { return tableid; }
    public void setTableid(String tableid) { this.tableid = tableid; }
    public String getTablecode() { return tablecode; }
    public void setTablecode(String tablecode) { this.tablecode = tablecode; }
    public String getTablename() { return tablename; }
    public void setTablename(String tablename) { this.tablename = tablename; }
    public int getTablestatus() { return tablestatus; }
    public void setTablestatus(int tablestatus) { this.tablestatus = tablestatus; }
    public int getPersonnum() { return personnum; }
    public void setPersonnum(int personnum) { this.personnum = personnum; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getServerid() { return serverid; }
    public void setServerid(String serverid) { this.serverid = serverid; }
    public String getServername() { return servername; }
    public void setServername(String servername) { this.servername = servername; }
    public String getVipid() { return vipid; }
    public void setVipid(String vipid) { this.vipid = vipid; }
    public String getVipno() { return vipno; }
    public void setVipno(String vipno) { this.vipno = vipno; }
    public String getVipname() { return vipname; }
    public void setVipname(String vipname) { this.vipname = vipname; }
    public String getVipmobile() { return vipmobile; }
    public void setVipmobile(String vipmobile) { this.vipmobile = vipmobile; }
    public double getAmt() { return amt; }
    public void setAmt(double amt) { this.amt = amt; }
    public double getRetailamt() { return retailamt; }
    public void setRetailamt(double retailamt) { this.retailamt = retailamt; }
    public double getServiceamt() { return serviceamt; }
    public void setServiceamt(double serviceamt) { this.serviceamt = serviceamt; }
    public String getUnitableid() { return unitableid; }
    public void setUnitableid(String unitableid) { this.unitableid = unitableid; }
    public int getLockflag() { return lockflag; }
    public void setLockflag(int lockflag) { this.lockflag = lockflag; }
    public int getPrintkdflag() { return printkdflag; }
    public void setPrintkdflag(int printkdflag) { this.printkdflag = printkdflag; }
    public int getPrintcpdflag() { return printcpdflag; }
    public void setPrintcpdflag(int printcpdflag) { this.printcpdflag = printcpdflag; }
    public int getDataiflag() { return dataiflag; }
    public void setDataiflag(int dataiflag) { this.dataiflag = dataiflag; }
    public String getCreatetime() { return createtime; }
    public void setCreatetime(String createtime) { this.createtime = createtime; }
}
