/*
 * Maps one row of the table_type table through Room. tabletypeid is the only text column and is
 * nullable, while the flags, types and the two amounts are primitives stored as NOT NULL columns.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 桌子类型: the minimum charge and service fee settings of a table type.
 */
@Entity(tableName = "table_type")
public class TableType {
    @PrimaryKey private int id;
    private int spid;
    private int sid;
    private String tabletypeid;
    /**
     * Like the other settings, this flag is a primitive, so a value never set reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int minsalesamtflag;
    /**
     * lowamt and serviceamt are doubles, so an amount such as 12.5 keeps its fraction in a REAL
     * column.
     */
    private double lowamt;
    private int lowtype;
    private int servicetype;
    private double serviceamt;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getTabletypeid() { return tabletypeid; }
    public void setTabletypeid(String tabletypeid) { this.tabletypeid = tabletypeid; }
    public int getMinsalesamtflag() { return minsalesamtflag; }
    public void setMinsalesamtflag(int minsalesamtflag) { this.minsalesamtflag = minsalesamtflag; }
    public double getLowamt() { return lowamt; }
    public void setLowamt(double lowamt) { this.lowamt = lowamt; }
    public int getLowtype() { return lowtype; }
    public void setLowtype(int lowtype) { this.lowtype = lowtype; }
    public int getServicetype() { return servicetype; }
    public void setServicetype(int servicetype) { this.servicetype = servicetype; }
    public double getServiceamt() { return serviceamt; }
    public void setServiceamt(double serviceamt) { this.serviceamt = serviceamt; }
}
