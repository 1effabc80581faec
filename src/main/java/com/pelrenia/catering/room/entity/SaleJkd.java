/*
 * Maps one row of the sale_jkd table through Room. Apart from the NOT NULL integers id, spid and
 * sid, every column is nullable TEXT, including logouttime and hasUploadFlag, so times and flags
 * are kept as strings.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 交款单.
 */
@Entity(tableName = "sale_jkd")
public class SaleJkd {
    @PrimaryKey private int id;
    private int spid;
    private int sid;
    private String flowid;
    private String cashierid;
    private String machno;
    /**
     * Stored as text rather than a number or date type, so any ordering or comparison on it
     * follows the string format of whatever code writes it.
     */
    private String logouttime;
    private String statusid;
    private String hasUploadFlag;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getFlowid() { return flowid; }
    public void setFlowid(String flowid) { this.flowid = flowid; }
    public String getCashierid() { return cashierid; }
    public void setCashierid(String cashierid) { this.cashierid = cashierid; }
    public String getMachno() { return machno; }
    public void setMachno(String machno) { this.machno = machno; }
    public String getLogouttime() { return logouttime; }
    public void setLogouttime(String logouttime) { this.logouttime = logouttime; }
    public String getStatusid() { return statusid; }
    public void setStatusid(String statusid) { this.statusid = statusid; }
    public String getHasUploadFlag() { return hasUploadFlag; }
    public void setHasUploadFlag(String hasUploadFlag) { this.hasUploadFlag = hasUploadFlag; }
}
