/*
 * Holds one offered app version as plain fields with a getter and setter for each, ready to be
 * filled from a response and read by the update screens.
 */
package com.pelrenia.catering.ui.table.bean;

/**
 * An app version on offer: code, name, download address, size, notes, and whether it must be
 * installed (forceupdate 1).
 */
public class VersionBean {
    private String vcode;
    private String cname;
    private String downaddress;
    /**
     * Size is kept as text exactly as received, so nothing here converts it or does arithmetic on
     * it.
     */
    private String size;
    private String updateinfo;
    /**
     * An int flag. Only the value 1 is named in the class doc, and a missing value defaults to 0.
     */
    private int forceupdate;

    public String getVcode() { return vcode; }
    public void setVcode(String vcode) { this.vcode = vcode; }
    public String getCname() { return cname; }
    public void setCname(String cname) { this.cname = cname; }
    public String getDownaddress() { return downaddress; }
    public void setDownaddress(String downaddress) { this.downaddress = downaddress; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public String getUpdateinfo() { return updateinfo; }
    public void setUpdateinfo(String updateinfo) { this.updateinfo = updateinfo; }
    public int getForceupdate() { return forceupdate; }
    public void setForceupdate(int forceupdate) { this.forceupdate = forceupdate; }
}
