/*
 * Describes the promotion list a server response carries: RootResponse supplies the wrapper, and
 * its data is a list of DataBean, one per promotion. Each DataBean only stores what it is given.
 * The gift counts and flags are not checked against each other, so givenum can go past giveqty
 * unless the calling code stops it.
 */
package com.pelrenia.catering.ui.dishes.bean;

import com.pelrenia.catering.bean.RootResponse;
import com.pelrenia.catering.room.entity.ProductBean;
import java.util.List;

/**
 * Promotions that apply to the order.
 */
public class PrometionBean extends RootResponse<List<PrometionBean.DataBean>> {
    /**
     * One promotion (billtype 1..8). prolsit (spelled as the server and MpService send it) holds the
     * gift products; giveqty/sumgiveqty cap the gifts, givenum counts those chosen. isEdita 1 marks
     * an applied promotion.
     */
    public static class DataBean {
        private String billid;
        private int billtype;
        private String name;
        /**
         * prolsit and sendList are separate lists of ProductBean, null until set and returned
         * without copying; filling one does not touch the other.
         */
        private List<ProductBean> prolsit;
        /**
         * The three gift quantities are doubles, so fractional counts fit; all start at 0.0.
         */
        private double giveqty;
        private double sumgiveqty;
        private double givenum;
        private List<ProductBean> sendList;
        /**
         * check and isEdita are separate fields, so setting one does not change the other.
         */
        private boolean check;
        private int isEdita;

        public String getBillid() { return billid; }
        public void setBillid(String billid) { this.billid = billid; }
        public int getBilltype() { return billtype; }
        public void setBilltype(int billtype) { this.billtype = billtype; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<ProductBean> getProlsit() { return prolsit; }
        public void setProlsit(List<ProductBean> prolsit) { this.prolsit = prolsit; }
        public double getGiveqty() { return giveqty; }
        public void setGiveqty(double giveqty) { this.giveqty = giveqty; }
        public double getSumgiveqty() { return sumgiveqty; }
        public void setSumgiveqty(double sumgiveqty) { this.sumgiveqty = sumgiveqty; }
        public double getGivenum() { return givenum; }
        public void setGivenum(double givenum) { this.givenum = givenum; }
        public List<ProductBean> getSendList() { return sendList; }
        public void setSendList(List<ProductBean> sendList) { this.sendList = sendList; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
        public int getIsEdita() { return isEdita; }
        public void setIsEdita(int isEdita) { this.isEdita = isEdita; }
    }
}
