package com.pelrenia.catering.ui.settle.bean;

/**
 * Result of uploading one sale; retcode 0 means stored.
 */
public class SaleflowBen {
    private int retcode;
    private String retmsg;

    public int getRetcode() { return retcode; }
    public void setRetcode(int retcode) { this.retcode = retcode; }
    public String getRetmsg() { return retmsg; }
    public void setRetmsg(String retmsg) { this.retmsg = retmsg; }
}
