package com.pelrenia.catering.ui.settle.bean;

import java.util.List;

/**
 * Deposits (押金) taken for a sale.
 */
public class DepositBean {
    private List<DepositListBean> list;

    public List<DepositListBean> getList() { return list; }
    public void setList(List<DepositListBean> list) { this.list = list; }
}
