/*
 * Holds a member search result decoded by Gson: a list of cards, each with identity, balance
 * split, points, price rule, coupon count, chosen coupon and a selection flag. list is null when
 * the reply has no list key. A chosen card is passed on to printing as PrintVOBean's memberBean.
 */
package com.pelrenia.catering.ui.settle.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Members found by a search.
 */
public class MemberDetailsBean {
    /**
     * Null, not empty, when the key is absent, so callers check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    /**
     * A member card: balance (principal capitalmoney plus gift givemoney, split by capitalrate and
     * giverate on payment), points, discount or member-price level (prefetype), and the coupon
     * chosen for this payment.
     */
    public static class ListBean implements Serializable {
        private String vipid;
        private String vipno;
        private String vipname;
        private String mobile;
        private String typename;
        private String password;
        /**
         * Decides between discount and member-price pricing for this card. As an int it reads 0
         * when absent.
         */
        private int prefetype;
        private int discount;
        /**
         * Primitive doubles read as 0 when a key is missing, so an absent balance looks like an
         * empty card.
         */
        private double nowmoney;
        private double capitalmoney;
        private double givemoney;
        private double capitalrate;
        private double giverate;
        private double nowpoint;
        /**
         * Kept as text as the server sends it, not as a number.
         */
        private String favcount;
        /**
         * Null until a coupon is picked for the current payment.
         */
        private VipCouponBean vipCoupon;
        /**
         * A local UI flag, set when the card is picked in a list.
         */
        private boolean select;

        public String getVipid() { return vipid; }
        public void setVipid(String vipid) { this.vipid = vipid; }
        public String getVipno() { return vipno; }
        public void setVipno(String vipno) { this.vipno = vipno; }
        public String getVipname() { return vipname; }
        public void setVipname(String vipname) { this.vipname = vipname; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getTypename() { return typename; }
        public void setTypename(String typename) { this.typename = typename; }
        public String getPassword() { return password; }
        public void setPassword(String password) { this.password = password; }
        public int getPrefetype() { return prefetype; }
        public void setPrefetype(int prefetype) { this.prefetype = prefetype; }
        public int getDiscount() { return discount; }
        public void setDiscount(int discount) { this.discount = discount; }
        public double getNowmoney() { return nowmoney; }
        public void setNowmoney(double nowmoney) { this.nowmoney = nowmoney; }
        public double getCapitalmoney() { return capitalmoney; }
        public void setCapitalmoney(double capitalmoney) { this.capitalmoney = capitalmoney; }
        public double getGivemoney() { return givemoney; }
        public void setGivemoney(double givemoney) { this.givemoney = givemoney; }
        public double getCapitalrate() { return capitalrate; }
        public void setCapitalrate(double capitalrate) { this.capitalrate = capitalrate; }
        public double getGiverate() { return giverate; }
        public void setGiverate(double giverate) { this.giverate = giverate; }
        public double getNowpoint() { return nowpoint; }
        public void setNowpoint(double nowpoint) { this.nowpoint = nowpoint; }
        public String getFavcount() { return favcount; }
        public void setFavcount(String favcount) { this.favcount = favcount; }
        public VipCouponBean getVipCoupon() { return vipCoupon; }
        public void setVipCoupon(VipCouponBean vipCoupon) { this.vipCoupon = vipCoupon; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }
    }
}
