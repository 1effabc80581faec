package com.pelrenia.catering.ui.table.bean;

/**
 * A reservation of a table.
 */
public class ReserveBean {
    private String tableid;

    public String getTableid() { return tableid; }
    public void setTableid(String tableid) { this.tableid = tableid; }
}
