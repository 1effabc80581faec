package com.pelrenia.catering.ui.dishes.bean;

import com.pelrenia.catering.ui.table.bean.TableDetailBean;
import java.util.List;

/**
 * Order as the PC main device takes it: header, lines, and the table's open sale.
 */
public class PCMasterBean {
    private MasterBean tableMaster;
    private List<DetailListBean> detailList;
    private TableDetailBean tmp;

    public MasterBean getTableMaster() { return tableMaster; }
    public void setTableMaster(MasterBean tableMaster) { this.tableMaster = tableMaster; }
    public List<DetailListBean> getDetailList() { return detailList; }
    public void setDetailList(List<DetailListBean> detailList) { this.detailList = detailList; }
    public TableDetailBean getTmp() { return tmp; }
    public void setTmp(TableDetailBean tmp) { this.tmp = tmp; }
}
