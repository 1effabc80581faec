/*
 * One locally stored payment record of a sale, kept in table pay_flow: cashier, bill, amount,
 * member, pay name, store ids and several flags. The time is held twice, as the number createTime
 * and as the text createTimeStr. The flags are strings, so any check on them must compare text
 * values, not numbers.
 */
package com.pelrenia.catering.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 支付流水. The row is written before the sale is uploaded; hasUploadFlag "0" marks it as
 * not yet uploaded and "1" as uploaded. createTimeStr is kept in the column uptime, which the
 * DAO's date filter and newest-first order read.
 */
@Entity(tableName = "pay_flow")
public class PayFlow {
    /**
     * With autoGenerate, inserting a row whose id is 0 lets SQLite assign the next id, so new rows
     * are left at 0.
     */
    @PrimaryKey(autoGenerate = true) private int id;
    /**
     * createTime and createTimeStr are set separately and nothing here keeps them describing the
     * same moment, so a writer must set both.
     */
    private long createTime;
    @ColumnInfo(name = "uptime") private String createTimeStr;
    private String data;
    private String cashMan;
    private String cashId;
    private String saleId;
    private String billno;
    private String saleFlag;
    /**
     * amt is a double, so sums over many rows can carry binary rounding error.
     */
    private double amt;
    private String memberName;
    private String memberCardNum;
    private String memberId;
    private String phone;
    private String canReturnFlag;
    /**
     * hasUploadFlag is a String, so a row saved without it holds null, which matches neither
     * upload value.
     */
    private String hasUploadFlag;
    private String statusid;
    /**
     * spid and sid are ints and default to 0 when a writer leaves them unset.
     */
    private int spid;
    private int sid;
    private String payName;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public String getCreateTimeStr() { return createTimeStr; }
    public void setCreateTimeStr(String createTimeStr) { this.createTimeStr = createTimeStr; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getCashMan() { return cashMan; }
    public void setCashMan(String cashMan) { this.cashMan = cashMan; }
    public String getCashId() { return cashId; }
    public void setCashId(String cashId) { this.cashId = cashId; }
    public String getSaleId() { return saleId; }
    public void setSaleId(String saleId) { this.saleId = saleId; }
    public String getBillno() { return billno; }
    public void setBillno(String billno) { this.billno = billno; }
    public String getSaleFlag() { return saleFlag; }
    public void setSaleFlag(String saleFlag) { this.saleFlag = saleFlag; }
    public double getAmt() { return amt; }
    public void setAmt(double amt) { this.amt = amt; }
    public String getMemberName() { return memberName; }
    public void setMemberName(String memberName) { this.memberName = memberName; }
    public String getMemberCardNum() { return memberCardNum; }
    public void setMemberCardNum(String memberCardNum) { this.memberCardNum = memberCardNum; }
    public String getMemberId() { return memberId; }
    public void setMemberId(String memberId) { this.memberId = memberId; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getCanReturnFlag() { return canReturnFlag; }
    public void setCanReturnFlag(String canReturnFlag) { this.canReturnFlag = canReturnFlag; }
    public String getHasUploadFlag() { return hasUploadFlag; }
    public void setHasUploadFlag(String hasUploadFlag) { this.hasUploadFlag = hasUploadFlag; }
    public String getStatusid() { return statusid; }
    public void setStatusid(String statusid) { this.statusid = statusid; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getPayName() { return payName; }
    public void setPayName(String payName) { this.payName = payName; }
}
