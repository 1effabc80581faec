package com.pelrenia.catering.ui.set.bean;

/**
 * The shift summary shown, printed and handed over, with the print switches and the PC ticket
 * title.
 */
public class HandPageSumListBean extends MyPageInfo {
    private int isprintpro;
    private int isprinttype;
    private PCHandTitle title;

    public int getIsprintpro() { return isprintpro; }
    public void setIsprintpro(int isprintpro) { this.isprintpro = isprintpro; }
    public int getIsprinttype() { return isprinttype; }
    public void setIsprinttype(int isprinttype) { this.isprinttype = isprinttype; }
    public PCHandTitle getTitle() { return title; }
    public void setTitle(PCHandTitle title) { this.title = title; }
}
