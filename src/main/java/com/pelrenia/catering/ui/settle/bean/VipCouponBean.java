package com.pelrenia.catering.ui.settle.bean;

import java.io.Serializable;

/**
 * A member's coupon: face value, minimum bill (favbaseamt), validity, the products it applies to
 * (pronames, proflag), how many the member holds (count), and the quantity and amount used on this
 * bill. select is public because
 * Kotlin reads it as select.
 */
public class VipCouponBean implements Serializable {
    private String fid;
    private String name;
    private double faceamt;
    private double favbaseamt;
    private String validstart;
    private String validend;
    private String pronames;
    private String proflag;
    private double count;
    private double qty;
    private double userAmt;
    public boolean select;

    public String getFid() { return fid; }
    public void setFid(String fid) { this.fid = fid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public double getFaceamt() { return faceamt; }
    public void setFaceamt(double faceamt) { this.faceamt = faceamt; }
    public double getFavbaseamt() { return favbaseamt; }
    public void setFavbaseamt(double favbaseamt) { this.favbaseamt = favbaseamt; }
    public String getValidstart() { return validstart; }
    public void setValidstart(String validstart) { this.validstart = validstart; }
    public String getValidend() { return validend; }
    public void setValidend(String validend) { this.validend = validend; }
    public String getPronames() { return pronames; }
    public void setPronames(String pronames) { this.pronames = pronames; }
    public String getProflag() { return proflag; }
    public void setProflag(String proflag) { this.proflag = proflag; }
    public double getCount() { return count; }
    public void setCount(double count) { this.count = count; }
    public double getQty() { return qty; }
    public void setQty(double qty) { this.qty = qty; }
    public double getUserAmt() { return userAmt; }
    public void setUserAmt(double userAmt) { this.userAmt = userAmt; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
