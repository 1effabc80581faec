/*
 * Holds one must-order rule as plain data: a name, an id, two int codes and the products the rule
 * offers. Each product carries its catalogue data plus two fields for the user's pick. Both
 * classes only store and return values, and nothing here validates, derives or links one field to
 * another. Both implement Serializable, so a whole rule can go through Java serialization, list
 * included. That works only if every object in mustproductlist is serializable, as
 * MustproductlistBean is. Neither class declares a serialVersionUID, so Java computes one from the
 * class's shape. Adding, removing or retyping a field changes it, and data serialized before the
 * change can no longer be read back.
 */
package com.pelrenia.catering.ui.dishes.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A must-order rule (必点菜) of an area with the products it offers.
 */
public class MustBean implements Serializable {
    /**
     * The class does not override equals, so two rules compare by identity; a caller matching
     * rules has to compare billid by value.
     */
    private String billid;
    private String name;
    /**
     * A new instance holds 0 in mustrule and musttype until a setter or deserializer writes them,
     * so 0 also means never set.
     */
    private int mustrule;
    private int musttype;
    /**
     * Null until set, so a rule without products may give either null or an empty list, and
     * callers must handle both.
     */
    private List<MustproductlistBean> mustproductlist;

    /**
     * Every accessor here is plain field access with no checks, so a setter accepts null, negative
     * or empty values unchanged.
     */
    public String getBillid() { return billid; }
    public void setBillid(String billid) { this.billid = billid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getMustrule() { return mustrule; }
    public void setMustrule(int mustrule) { this.mustrule = mustrule; }
    public int getMusttype() { return musttype; }
    public void setMusttype(int musttype) { this.musttype = musttype; }
    /**
     * Returns the stored list itself, not a copy, so adding, removing or editing products through
     * it changes this rule.
     */
    public List<MustproductlistBean> getMustproductlist() { return mustproductlist; }
    /**
     * Keeps the caller's list object, so later changes the caller makes to that list show up here
     * as well.
     */
    public void setMustproductlist(List<MustproductlistBean> mustproductlist) { this.mustproductlist = mustproductlist; }

    /**
     * A product of a must-order rule; check and selectNum hold the choice made in the popup.
     */
    public static class MustproductlistBean implements Serializable {
        /**
         * id and spid are ints and productid is a string; none of them is tied to another in this
         * class, so each must be set on its own.
         */
        private int id;
        private int spid;
        private String productid;
        private String barcode;
        /**
         * barcode, code and helpcode are separate strings stored as given; nothing here keeps them
         * in step with each other or with productid.
         */
        private String code;
        private String name;
        private String typeid;
        private String typeid1;
        private String parenttypeid;
        private String typename;
        private String helpcode;
        /**
         * unit, specid and specname are independent strings, so setting specid does not update
         * specname.
         */
        private String unit;
        private String specid;
        private String specname;
        /**
         * The five prices are doubles that stay exactly as set; no price is worked out from
         * another, so changing sellprice leaves mprice1 to mprice3 untouched.
         */
        private double sellprice;
        private double inprice;
        private double mprice1;
        private double mprice2;
        private double mprice3;
        private int isort;
        /**
         * Each flag from here on is an int stored as received and 0 on a new instance; what each
         * value means is decided by the code that reads it, not here.
         */
        private int dscflag;
        private int printflag;
        private int labelflag;
        private int pointflag;
        private int minsaleflag;
        private int presentflag;
        private int curflag;
        private int stockflag;
        private int eatinstoreflag;
        private int bagflag;
        private int recommendflag;
        private int pcshowflag;
        private int scanshowflag;
        private int padshowflag;
        private int mobileshowflag;
        private int saledateflag;
        private int stopflag;
        private int cookflag;
        private int specflag;
        private int combflag;
        private int weighflag;
        private int rawflag;
        private int status;
        /**
         * stockqty is an int while saleqty and selectNum are doubles, so comparing them widens the
         * int. For example, a stockqty of 3 against a selectNum of 2.5 compares 3.0 with 2.5.
         */
        private int stockqty;
        private int datetype;
        private int cycletype;
        private int timetype;
        private int deductvalue;
        private int deducttype;
        private double saleqty;
        /**
         * The date and time fields are raw strings with no parsing or format check. Any ordering
         * or range test has to parse them first, since string order matches time order only when
         * every value uses the same fixed-width format.
         */
        private String begindate;
        private String enddate;
        private String salemonth;
        private String saletime;
        private String imageurl;
        private String createtime;
        private String updatetime;
        private String operid;
        private String opername;
        /**
         * selectNum and check start at 0.0 and false and are plain object state. One product
         * object shared by two lists or popups therefore carries the same pick in both.
         */
        private double selectNum;
        private boolean check;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getSpid() { return spid; }
        public void setSpid(int spid) { this.spid = spid; }
        public String getProductid() { return productid; }
        public void setProductid(String productid) { this.productid = productid; }
        public String getBarcode() { return barcode; }
        public void setBarcode(String barcode) { this.barcode = barcode; }
        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getTypeid() { return typeid; }
        public void setTypeid(String typeid) { this.typeid = typeid; }
        public String getTypeid1() { return typeid1; }
        public void setTypeid1(String typeid1) { this.typeid1 = typeid1; }
        public String getParenttypeid() { return parenttypeid; }
        public void setParenttypeid(String parenttypeid) { this.parenttypeid = parenttypeid; }
        public String getTypename() { return typename; }
        public void setTypename(String typename) { this.typename = typename; }
        public String getHelpcode() { return helpcode; }
        public void setHelpcode(String helpcode) { this.helpcode = helpcode; }
        public String getUnit() { return unit; }
        public void setUnit(String unit) { this.unit = unit; }
        public String getSpecid() { return specid; }
        public void setSpecid(String specid) { this.specid = specid; }
        public String getSpecname() { return specname; }
        public void setSpecname(String specname) { this.specname = specname; }
        public double getSellprice() { return sellprice; }
        public void setSellprice(double sellprice) { this.sellprice = sellprice; }
        public double getInprice() { return inprice; }
        public void setInprice(double inprice) { this.inprice = inprice; }
        public double getMprice1() { return mprice1; }
        public void setMprice1(double mprice1) { this.mprice1 = mprice1; }
        public double getMprice2() { return mprice2; }
        public void setMprice2(double mprice2) { this.mprice2 = mprice2; }
        public double getMprice3() { return mprice3; }
        public void setMprice3(double mprice3) { this.mprice3 = mprice3; }
        public int getIsort() { return isort; }
        public void setIsort(int isort) { this.isort = isort; }
        public int getDscflag() { return dscflag; }
        public void setDscflag(int dscflag) { this.dscflag = dscflag; }
        public int getPrintflag() { return printflag; }
        public void setPrintflag(int printflag) { this.printflag = printflag; }
        public int getLabelflag() { return labelflag; }
        public void setLabelflag(int labelflag) { this.labelflag = labelflag; }
        public int getPointflag() { return pointflag; }
        public void setPointflag(int pointflag) { this.pointflag = pointflag; }
        public int getMinsaleflag() { return minsaleflag; }
        public void setMinsaleflag(int minsaleflag) { this.minsaleflag = minsaleflag; }
        public int getPresentflag() { return presentflag; }
        public void setPresentflag(int presentflag) { this.presentflag = presentflag; }
        public int getCurflag() { return curflag; }
        public void setCurflag(int curflag) { this.curflag = curflag; }
        public int getStockflag() { return stockflag; }
        public void setStockflag(int stockflag) { this.stockflag = stockflag; }
        public int getEatinstoreflag() { return eatinstoreflag; }
        public void setEatinstoreflag(int eatinstoreflag) { this.eatinstoreflag = eatinstoreflag; }
        public int getBagflag() { return bagflag; }
        public void setBagflag(int bagflag) { this.bagflag = bagflag; }
        public int getRecommendflag() { return recommendflag; }
        public void setRecommendflag(int recommendflag) { this.recommendflag = recommendflag; }
        public int getPcshowflag() { return pcshowflag; }
        public void setPcshowflag(int pcshowflag) { this.pcshowflag = pcshowflag; }
        public int getScanshowflag() { return scanshowflag; }
        public void setScanshowflag(int scanshowflag) { this.scanshowflag = scanshowflag; }
        public int getPadshowflag() { return padshowflag; }
        public void setPadshowflag(int padshowflag) { this.padshowflag = padshowflag; }
        public int getMobileshowflag() { return mobileshowflag; }
        public void setMobileshowflag(int mobileshowflag) { this.mobileshowflag = mobileshowflag; }
        public int getSaledateflag() { return saledateflag; }
        public void setSaledateflag(int saledateflag) { this.saledateflag = saledateflag; }
        public int getStopflag() { return stopflag; }
        public void setStopflag(int stopflag) { this.stopflag = stopflag; }
        public int getCookflag() { return cookflag; }
        public void setCookflag(int cookflag) { this.cookflag = cookflag; }
        public int getSpecflag() { return specflag; }
        public void setSpecflag(int specflag) { this.specflag = specflag; }
        public int getCombflag() { return combflag; }
        public void setCombflag(int combflag) { this.combflag = combflag; }
        public int getWeighflag() { return weighflag; }
        public void setWeighflag(int weighflag) { this.weighflag = weighflag; }
        public int getRawflag() { return rawflag; }
        public void setRawflag(int rawflag) { this.rawflag = rawflag; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
        public int getStockqty() { return stockqty; }
        public void setStockqty(int stockqty) { this.stockqty = stockqty; }
        public int getDatetype() { return datetype; }
        public void setDatetype(int datetype) { this.datetype = datetype; }
        public int getCycletype() { return cycletype; }
        public void setCycletype(int cycletype) { this.cycletype = cycletype; }
        public int getTimetype() { return timetype; }
        public void setTimetype(int timetype) { this.timetype = timetype; }
        public int getDeductvalue() { return deductvalue; }
        public void setDeductvalue(int deductvalue) { this.deductvalue = deductvalue; }
        public int getDeducttype() { return deducttype; }
        public void setDeducttype(int deducttype) { this.deducttype = deducttype; }
        public double getSaleqty() { return saleqty; }
        public void setSaleqty(double saleqty) { this.saleqty = saleqty; }
        public String getBegindate() { return begindate; }
        public void setBegindate(String begindate) { this.begindate = begindate; }
        public String getEnddate() { return enddate; }
        public void setEnddate(String enddate) { this.enddate = enddate; }
        public String getSalemonth() { return salemonth; }
        public void setSalemonth(String salemonth) { this.salemonth = salemonth; }
        public String getSaletime() { return saletime; }
        public void setSaletime(String saletime) { this.saletime = saletime; }
        public String getImageurl() { return imageurl; }
        public void setImageurl(String imageurl) { this.imageurl = imageurl; }
        public String getCreatetime() { return createtime; }
        public void setCreatetime(String createtime) { this.createtime = createtime; }
        public String getUpdatetime() { return updatetime; }
        public void setUpdatetime(String updatetime) { this.updatetime = updatetime; }
        public String getOperid() { return operid; }
        public void setOperid(String operid) { this.operid = operid; }
        public String getOpername() { return opername; }
        public void setOpername(String opername) { this.opername = opername; }
        /**
         * Returns the stored double as it is; nothing here limits it to zero or above or to
         * stockqty.
         */
        public double getSelectNum() { return selectNum; }
        public void setSelectNum(double selectNum) { this.selectNum = selectNum; }
        /**
         * Named isCheck rather than getCheck, following the JavaBeans rule for boolean properties,
         * so bean tools see the property as check.
         */
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
