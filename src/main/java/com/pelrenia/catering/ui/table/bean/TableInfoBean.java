/*
 * Describes one table of the grid as either server lists it. It carries the table's identity,
 * area, type and state, its fee settings, a selection flag and, once opened, the nested open sale.
 * The cloud returns these inside a PageListBean from TableApi.getTableInfoList. The PC main device
 * returns them in PCTableDataBTOBean.tableMasterTmpList. In both cases Gson fills the fields by
 * name. The accessors only read and write fields, so nothing here keeps status, tablestatus and
 * tmp consistent with each other.
 */
package com.pelrenia.catering.ui.table.bean;

import com.pelrenia.catering.bean.BaseBean;

/**
 * A table of the grid, with its service-fee and minimum-charge rules and, once opened, its open
 * sale (tmp). tablestatus is the text form of tmp's status.
 */
public class TableInfoBean extends BaseBean<TableInfoBean> {
    /**
     * id is an int, while tableid is a String. The TableApi requests that name a table take the
     * String tableid.
     */
    private int id;
    private String tableid;
    private String code;
    private String name;
    private String areaid;
    private String areaname;
    /**
     * person is a double, so a JSON 4 is read as 4.0. It must be converted before it is compared
     * with, or copied into, the int TableDetailBean.personnum.
     */
    private double person;
    private int isort;
    private int sid;
    private int spid;
    private int status;
    /**
     * stopflag is an int here, but TableApi.getTableInfoList filters on a String stopflag and
     * getAreaList on an Int one.
     */
    private int stopflag;
    /**
     * This is a String, unlike the int tablestatus in tmp. Gson turns a JSON number into its text,
     * so this field must be compared with "1", not 1. The tablestatus filter of getTableInfoList
     * uses the same text form.
     */
    private String tablestatus;
    private String tabletypeid;
    private String tabletypename;
    private int trueflag;
    private int reservationflag;
    private String unitableid;
    private String createid;
    private String createname;
    private String createtime;
    private String updatetime;
    private String operid;
    private String opername;
    private int servicetype;
    /**
     * Both this class and tmp carry a serviceamt. This one sits with the table's fee settings and
     * tmp's belongs to the open sale, so they are read from different objects and need not match.
     */
    private double serviceamt;
    private int excesstime;
    private int lowtype;
    private double lowamt;
    private int minsalesamtflag;
    /**
     * select is false after parsing unless the reply sets it. A list can set it to mark a table
     * the user picked, and setting it leaves tmp untouched.
     */
    private boolean select;
    /**
     * tmp is null for a table without an open sale, so check it before reading tmp.getSaleid() or
     * the amounts.
     */
    private TableDetailBean tmp;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTableid() { return tableid; }
    public void setTableid(String tableid) { this.tableid = tableid; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAreaid() { return areaid; }
    public void setAreaid(String areaid) { this.areaid = areaid; }
    public String getAreaname() { return areaname; }
    public void setAreaname(String areaname) { this.areaname = areaname; }
    public double getPerson() { return person; }
    public void setPerson(double person) { this.person = person; }
    public int getIsort() { return isort; }
    public void setIsort(int isort) { this.isort = isort; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getStopflag() { return stopflag; }
    public void setStopflag(int stopflag) { this.stopflag = stopflag; }
    public String getTablestatus() { return tablestatus; }
    public void setTablestatus(String tablestatus) { this.tablestatus = tablestatus; }
    public String getTabletypeid() { return tabletypeid; }
    public void setTabletypeid(String tabletypeid) { this.tabletypeid = tabletypeid; }
    public String getTabletypename() { return tabletypename; }
    public void setTabletypename(String tabletypename) { this.tabletypename = tabletypename; }
    public int getTrueflag() { return trueflag; }
    public void setTrueflag(int trueflag) { this.trueflag = trueflag; }
    public int getReservationflag() { return reservationflag; }
    public void setReservationflag(int reservationflag) { this.reservationflag = reservationflag; }
    public String getUnitableid() { return unitableid; }
    public void setUnitableid(String unitableid) { this.unitableid = unitableid; }
    public String getCreateid() { return createid; }
    public void setCreateid(String createid) { this.createid = createid; }
    public String getCreatename() { return createname; }
    public void setCreatename(String createname) { this.createname = createname; }
    public String getCreatetime() { return createtime; }
    public void setCreatetime(String createtime) { this.createtime = createtime; }
    public String getUpdatetime() { return updatetime; }
    public void setUpdatetime(String updatetime) { this.updatetime = updatetime; }
    public String getOperid() { return operid; }
    public void setOperid(String operid) { this.operid = operid; }
    public String getOpername() { return opername; }
    public void setOpername(String opername) { this.opername = opername; }
    public int getServicetype() { return servicetype; }
    public void setServicetype(int servicetype) { this.servicetype = servicetype; }
    public double getServiceamt() { return serviceamt; }
    public void setServiceamt(double serviceamt) { this.serviceamt = serviceamt; }
    public int getExcesstime() { return excesstime; }
    public void setExcesstime(int excesstime) { this.excesstime = excesstime; }
    public int getLowtype() { return lowtype; }
    public void setLowtype(int lowtype) { this.lowtype = lowtype; }
    public double getLowamt() { return lowamt; }
    public void setLowamt(double lowamt) { this.lowamt = lowamt; }
    public int getMinsalesamtflag() { return minsalesamtflag; }
    public void setMinsalesamtflag(int minsalesamtflag) { this.minsalesamtflag = minsalesamtflag; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
    public TableDetailBean getTmp() { return tmp; }
    public void setTmp(TableDetailBean tmp) { this.tmp = tmp; }
}
