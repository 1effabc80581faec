package com.pelrenia.catering.ui.dishes.bean;

import androidx.room.Ignore;

import java.util.List;

/**
 * Remark or reason texts of one kind (typeid 01 order remark, 02 return, 03 discount, 04 gift,
 * 06 dish remark).
 */
public class ReasonList {
    private List<ListBean> list;

    public int getSize() { return list == null ? 0 : list.size(); }

    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    /**
     * One reason; also a row of reason_info.
     */
    public static class ListBean {
        private String value;
        // The popups' selection, not a column of reason_info.
        @Ignore
        private boolean check;

        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
