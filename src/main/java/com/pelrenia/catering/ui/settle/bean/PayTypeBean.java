/*
 * Wraps one list of PayWayInfo records behind a getter and setter; the list stays null until set.
 */
package com.pelrenia.catering.ui.settle.bean;

import com.pelrenia.catering.room.entity.PayWayInfo;
import java.util.List;

/**
 * The store's payment methods.
 */
public class PayTypeBean {
    private List<PayWayInfo> list;

    public List<PayWayInfo> getList() { return list; }
    public void setList(List<PayWayInfo> list) { this.list = list; }
}
