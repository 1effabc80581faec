package com.pelrenia.catering.ui.settle.bean;

import java.util.List;

/**
 * A member's coupons usable on this bill.
 */
public class VipCouponListBean {
    private List<VipCouponBean> list;

    public List<VipCouponBean> getList() { return list; }
    public void setList(List<VipCouponBean> list) { this.list = list; }
}
