/*
 * Carries the spec and cooking choices of one product: specdata lists the specs, and cookdata
 * lists named cook groups that each hold ProductCook rows, beside four prices that callers set.
 * ProductCombSet keeps one of these as specBean, so serializing a combo row also serializes this
 * bean and its nested groups.
 */
package com.pelrenia.catering.room.bean;

import com.pelrenia.catering.room.entity.ProductCook;
import com.pelrenia.catering.room.entity.ProductSpec;
import java.io.Serializable;
import java.util.List;

/**
 * 多规格多做法: the specs of a product and its cooking methods grouped by cookdata. The single
 * and sepc prices are worked out for the current picks.
 */
public class SpecProductBean implements Serializable {
    private List<ProductSpec> specdata;
    private List<CookdataBean> cookdata;
    /**
     * The four prices are plain doubles with no logic here; each reads 0.0 until it is set.
     */
    private double singleOPrice;
    private double singleMPrice;
    private double sepcOPrice;
    private double sepcMPrice;

    public List<ProductSpec> getSpecdata() { return specdata; }
    public void setSpecdata(List<ProductSpec> specdata) { this.specdata = specdata; }
    public List<CookdataBean> getCookdata() { return cookdata; }
    public void setCookdata(List<CookdataBean> cookdata) { this.cookdata = cookdata; }
    public double getSingleOPrice() { return singleOPrice; }
    public void setSingleOPrice(double singleOPrice) { this.singleOPrice = singleOPrice; }
    public double getSingleMPrice() { return singleMPrice; }
    public void setSingleMPrice(double singleMPrice) { this.singleMPrice = singleMPrice; }
    public double getSepcOPrice() { return sepcOPrice; }
    public void setSepcOPrice(double sepcOPrice) { this.sepcOPrice = sepcOPrice; }
    public double getSepcMPrice() { return sepcMPrice; }
    public void setSepcMPrice(double sepcMPrice) { this.sepcMPrice = sepcMPrice; }

    /**
     * 做法分组.
     */
    public static class CookdataBean implements Serializable {
        /**
         * The group class is static so it can be built without an outer instance, and Serializable
         * so it goes along when SpecProductBean is serialized.
         */
        private String groupname;
        private List<ProductCook> cooklist;

        public String getGroupname() { return groupname; }
        public void setGroupname(String groupname) { this.groupname = groupname; }
        public List<ProductCook> getCooklist() { return cooklist; }
        public void setCooklist(List<ProductCook> cooklist) { this.cooklist = cooklist; }
    }
}
