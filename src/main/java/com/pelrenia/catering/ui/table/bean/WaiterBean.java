/*
 * Holds one employee who can be picked, with getters and setters for the id, code, name and pick
 * flag.
 */
package com.pelrenia.catering.ui.table.bean;

/**
 * An employee who can serve a table; select marks the one picked.
 */
public class WaiterBean {
    private String userid;
    private String code;
    private String name;
    /**
     * Starts false. The screen that shows the list sets and clears it.
     */
    private boolean select;

    public String getUserid() { return userid; }
    public void setUserid(String userid) { this.userid = userid; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
