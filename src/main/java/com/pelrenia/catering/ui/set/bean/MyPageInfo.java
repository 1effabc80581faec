package com.pelrenia.catering.ui.set.bean;

import java.util.List;
import java.util.Map;

/**
 * A shift summary as the handover report gives it: the pay-way rows (list) and the totals
 * (sumdata).
 */
public class MyPageInfo {
    private List<Map<String, Object>> list;
    private HandOtherBean sumdata;

    public List<Map<String, Object>> getList() { return list; }
    public void setList(List<Map<String, Object>> list) { this.list = list; }
    public HandOtherBean getSumdata() { return sumdata; }
    public void setSumdata(HandOtherBean sumdata) { this.sumdata = sumdata; }
}
