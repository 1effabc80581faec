/*
 * Holds a sold-out list as the data of a PCRootDataBean. Each DataBean row is plain fields with
 * getters and setters and computes nothing, so every quantity is exactly what the reply carried.
 */
package com.pelrenia.catering.ui.dishes.bean;

import com.pelrenia.catering.bean.PCRootDataBean;
import java.util.List;

/**
 * Sold-out (沽清) list from the PC main device.
 */
public class GuQingBean extends PCRootDataBean<List<GuQingBean.DataBean>> {
    /**
     * Stock of one product (and spec): warned, sold and left quantities.
     */
    public static class DataBean {
        private int id;
        private int spid;
        private int sid;
        private String productid;
        /**
         * Rows carry both productid and specid; nothing here merges or rejects rows that repeat a
         * pair.
         */
        private String specid;
        private String specname;
        private double warnqty;
        private double saleqty;
        /**
         * leftqty is stored, not derived. Example: warnqty 10 and saleqty 4 read leftqty 6 only if
         * the reply said 6.
         */
        private double leftqty;
        /**
         * status is an int with no fixed set of values here.
         */
        private int status;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getSpid() { return spid; }
        public void setSpid(int spid) { this.spid = spid; }
        public int getSid() { return sid; }
        public void setSid(int sid) { this.sid = sid; }
        public String getProductid() { return productid; }
        public void setProductid(String productid) { this.productid = productid; }
        public String getSpecid() { return specid; }
        public void setSpecid(String specid) { this.specid = specid; }
        public String getSpecname() { return specname; }
        public void setSpecname(String specname) { this.specname = specname; }
        public double getWarnqty() { return warnqty; }
        public void setWarnqty(double warnqty) { this.warnqty = warnqty; }
        public double getSaleqty() { return saleqty; }
        public void setSaleqty(double saleqty) { this.saleqty = saleqty; }
        public double getLeftqty() { return leftqty; }
        public void setLeftqty(double leftqty) { this.leftqty = leftqty; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
