package com.pelrenia.catering.ui.table.bean;

import java.util.List;

/**
 * Tables as the PC main device lists them.
 */
public class PCTableDataBTOBean {
    private List<TableInfoBean> tableMasterTmpList;

    public List<TableInfoBean> getTableMasterTmpList() { return tableMasterTmpList; }
    public void setTableMasterTmpList(List<TableInfoBean> tableMasterTmpList) { this.tableMasterTmpList = tableMasterTmpList; }
}
