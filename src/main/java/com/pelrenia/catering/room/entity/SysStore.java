/*
 * Maps one store row of the sys_store table through Room, giving each stored column a private
 * field with a getter and setter, which Room uses to reach it. The int fields spid, sid and
 * miniverflag become NOT NULL INTEGER columns, while the thirteen String fields become nullable
 * TEXT columns.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 门店. Rows are also read as the login's store beans, so the store fields the login keeps are
 * columns here.
 */
@Entity(tableName = "sys_store")
public class SysStore {
    /**
     * Primary key taken from the data, since autoGenerate is off; a new SysStore left at id 0
     * shares that key with any other row stored with 0.
     */
    @PrimaryKey private int id;
    private int spid;
    private int sid;
    /**
     * storename and name are separate columns; nothing here copies one into the other, so each
     * holds whatever its setter was given.
     */
    private String storename;
    private String name;
    private String code;
    private String account;
    private String imgurl;
    private String linkman;
    private String linkmobile;
    /**
     * Primitive int, so the column is NOT NULL and a new object starts with 0.
     */
    private int miniverflag;
    private String paytype;
    private String vendorcode;
    private String terminalkey;
    private String terminalsn;
    private String invitecode;
    private String acctype;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getStorename() { return storename; }
    public void setStorename(String storename) { this.storename = storename; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getImgurl() { return imgurl; }
    public void setImgurl(String imgurl) { this.imgurl = imgurl; }
    public String getLinkman() { return linkman; }
    public void setLinkman(String linkman) { this.linkman = linkman; }
    public String getLinkmobile() { return linkmobile; }
    public void setLinkmobile(String linkmobile) { this.linkmobile = linkmobile; }
    public int getMiniverflag() { return miniverflag; }
    public void setMiniverflag(int miniverflag) { this.miniverflag = miniverflag; }
    public String getPaytype() { return paytype; }
    public void setPaytype(String paytype) { this.paytype = paytype; }
    public String getVendorcode() { return vendorcode; }
    public void setVendorcode(String vendorcode) { this.vendorcode = vendorcode; }
    public String getTerminalkey() { return terminalkey; }
    public void setTerminalkey(String terminalkey) { this.terminalkey = terminalkey; }
    public String getTerminalsn() { return terminalsn; }
    public void setTerminalsn(String terminalsn) { this.terminalsn = terminalsn; }
    public String getInvitecode() { return invitecode; }
    public void setInvitecode(String invitecode) { this.invitecode = invitecode; }
    public String getAcctype() { return acctype; }
    public void setAcctype(String acctype) { this.acctype = acctype; }
}
