package com.pelrenia.catering.ui.table.bean;

/**
 * The store the PC main device serves.
 */
public class AliveBean {
    private String spid;
    private String sid;

    public String getSpid() { return spid; }
    public void setSpid(String spid) { this.spid = spid; }
    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
}
