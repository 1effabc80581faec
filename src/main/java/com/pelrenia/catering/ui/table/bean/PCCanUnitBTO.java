package com.pelrenia.catering.ui.table.bean;

import java.util.List;

/**
 * Tables that can be joined, as the PC main device lists them.
 */
public class PCCanUnitBTO {
    private List<TableUnityBean> tableMasterTmpList;

    public List<TableUnityBean> getTableMasterTmpList() { return tableMasterTmpList; }
    public void setTableMasterTmpList(List<TableUnityBean> tableMasterTmpList) { this.tableMasterTmpList = tableMasterTmpList; }
}
