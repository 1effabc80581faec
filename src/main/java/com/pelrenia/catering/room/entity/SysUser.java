/*
 * Maps one user row of the sys_user table through Room, reaching each private field through its
 * getter and setter. Besides the key id, only spid, sid and logincount are primitive ints and
 * therefore NOT NULL INTEGER columns. The other sixteen fields are Strings stored as nullable
 * TEXT.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 商户用户. Rows are also read as the login's user bean, so the user fields the login keeps are
 * columns here.
 */
@Entity(tableName = "sys_user")
public class SysUser {
    /**
     * Key supplied by the data with no autoGenerate, so two users both left at id 0 would share
     * one key.
     */
    @PrimaryKey private int id;
    private String adminid;
    /**
     * mobileno and mobile are two distinct columns; nothing in this class keeps them equal.
     */
    private String mobileno;
    private String companyno;
    private String pwd;
    private int spid;
    private int sid;
    private String userid;
    private String code;
    /**
     * Same String type as SysAuth.roleid, so the two columns compare directly as text with no
     * conversion.
     */
    private String roleid;
    private String rolename;
    private String name;
    private String mobile;
    /**
     * operid and opername are separate columns from userid and name; this class does not derive
     * one pair from the other.
     */
    private String operid;
    private String opername;
    private String imgurl;
    private String client;
    private String wxopenid;
    private String emall;
    /**
     * Primitive int, so a newly built user starts with logincount 0 and the column can never hold
     * NULL.
     */
    private int logincount;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getAdminid() { return adminid; }
    public void setAdminid(String adminid) { this.adminid = adminid; }
    public String getMobileno() { return mobileno; }
    public void setMobileno(String mobileno) { this.mobileno = mobileno; }
    public String getCompanyno() { return companyno; }
    public void setCompanyno(String companyno) { this.companyno = companyno; }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getRoleid() { return roleid; }
    public void setRoleid(String roleid) { this.roleid = roleid; }
    public String getRolename() { return rolename; }
    public void setRolename(String rolename) { this.rolename = rolename; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getOperid() { return operid; }
    public void setOperid(String operid) { this.operid = operid; }
    public String getOpername() { return opername; }
    public void setOpername(String opername) { this.opername = opername; }
    public String getImgurl() { return imgurl; }
    public void setImgurl(String imgurl) { this.imgurl = imgurl; }
    public String getClient() { return client; }
    public void setClient(String client) { this.client = client; }
    public String getWxopenid() { return wxopenid; }
    public void setWxopenid(String wxopenid) { this.wxopenid = wxopenid; }
    public String getEmall() { return emall; }
    public void setEmall(String emall) { this.emall = emall; }
    public int getLogincount() { return logincount; }
    public void setLogincount(int logincount) { this.logincount = logincount; }
}
