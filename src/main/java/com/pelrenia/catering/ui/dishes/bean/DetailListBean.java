/*
 * Stores one order line as flat private fields with plain getters and setters, plus two public
 * booleans that are read and written directly. No setter validates or derives anything, so every
 * price, amount and flag holds exactly what the last caller or parser put there. Lines can nest:
 * itemList holds child lines of this same type and cooklist holds DetailCookBean entries. Java
 * serialization walks both, so a whole line tree travels as one object. A fresh instance reads 0
 * for numbers, false for booleans and null for every string, list and bean field.
 */
package com.pelrenia.catering.ui.dishes.bean;

import com.pelrenia.catering.room.bean.SetMealBean;
import com.pelrenia.catering.room.bean.SpecProductBean;
import java.io.Serializable;
import java.util.List;

/**
 * One ordered line of a table's bill, as sent to and read back from the server (detail of
 * upSaleMasterTmp). check and changePrice are public because Kotlin reads them under both names.
 */
public class DetailListBean implements Serializable {
    /**
     * Java serialization derives this class's stream identifier from its fields and methods.
     * Adding, removing or retyping a field therefore makes copies serialized before the change
     * unreadable.
     */
    private int id;
    private int spid;
    private int sid;
    private String saleid;
    /**
     * billno and saleid are separate strings, and nothing here ties a line's billno to
     * MasterBean.billno.
     */
    private String billno;
    /**
     * seq is stored as given. Nothing here keeps it unique or in step with the line's place in a
     * list.
     */
    private int seq;
    /**
     * equals and hashCode are not overridden. Two beans with the same onlyid are still different
     * keys in a set or map, so finding a line by onlyid means comparing onlyid explicitly.
     */
    private String onlyid;
    private String productid;
    private String productcode;
    private String productno;
    private String productname;
    private String typeid;
    private String typename;
    private String unit;
    private String spec;
    private String specid;
    /**
     * qty is a double, so a fractional quantity such as 0.5 fits. A DetailCookBean's int qty would
     * hold that as 0.
     */
    private double qty;
    /**
     * The amounts are binary doubles, so sums drift: 0.1 + 0.2 gives 0.30000000000000004. Round
     * before showing or comparing totals.
     */
    private double sellprice;
    private double rrprice;
    /**
     * rramt is not computed from qty and rrprice. With qty 2 and rrprice 10, rramt keeps whatever
     * was last set until a caller stores 20.
     */
    private double rramt;
    /**
     * discount, tempDiscount and singleDiscount are three separate fields; changing one updates
     * none of the others.
     */
    private double discount;
    private double costprice;
    /**
     * The three mprice fields are independent. Each defaults to 0, which reads the same as a real
     * price of 0.
     */
    private double mprice1;
    private double mprice2;
    private double mprice3;
    /**
     * This flag and the ones below are ints, so nothing in this class limits their values; any int
     * that a parser or caller supplies is kept.
     */
    private int presentflag;
    private String presentid;
    private String presentname;
    private double presentprice;
    private int propresentflag;
    /**
     * subqty is stored apart from qty; nothing here keeps it at or below qty.
     */
    private double subqty;
    private int hangflag;
    private int callflag;
    private int urgeflag;
    private int hascallflag;
    private int hasurgeflag;
    private int opertype;
    private double operamt;
    private String operremark;
    private String opername;
    private String operid;
    private String remark;
    /**
     * bagamt and bagstatus sit beside the boolean bag. All three are set separately, and nothing
     * here keeps them consistent.
     */
    private double bagamt;
    private int bagstatus;
    /**
     * cookaddamt is not summed from cooklist. Adding a DetailCookBean with price 2 and qty 3
     * leaves cookaddamt unchanged until a caller sets it.
     */
    private double cookaddamt;
    /**
     * getCooklist returns the stored list itself, and setCooklist keeps the caller's list, so
     * changes made through either reference show up in this line. The list is null until set, so
     * callers must check before iterating.
     */
    private List<DetailCookBean> cooklist;
    /**
     * cooktext is a separate string and is not rebuilt from cooklist.
     */
    private String cooktext;
    /**
     * The same three comb fields appear on DetailCookBean; nothing here copies them down to the
     * cook entries.
     */
    private int combflag;
    private String combid;
    private String combgroupid;
    private String combproductid;
    private int specflag;
    private int cookflag;
    private int specpriceflag;
    private int minsaleflag;
    private int labelflag;
    private int printflag;
    private int dscflag;
    private int curflag;
    private int weighflag;
    /**
     * weighNum is stored apart from qty; setting one leaves the other as it was.
     */
    private double weighNum;
    private int sellclearflag;
    /**
     * stockqty does not change when qty does.
     */
    private double stockqty;
    private String salesid;
    private String salesname;
    private int productState;
    private int bxxpxxflag;
    private String cxmbillid;
    private String jcmbillid;
    private String cartKey;
    /**
     * createtime is kept as raw text; nothing here parses or formats it.
     */
    private String createtime;
    private String fornowid;
    private String skuName;
    private double ptype1Price;
    private double saleductamt;
    private double singleDiscount;
    private String tempBillid;
    /**
     * tempDiscount and tempRrprice hold their own values. Restoring discount or rrprice from them
     * takes explicit setter calls.
     */
    private double tempDiscount;
    private double tempRrprice;
    private int disType;
    /**
     * An unset parentPos reads 0, the same value as a real first position, so 0 alone doesn't show
     * whether it was set.
     */
    private int parentPos;
    /**
     * Like cooklist, itemList is returned and stored by reference and is null until set. Java
     * serialization writes every reachable child and records a repeated object once, so a cycle
     * does not recurse forever.
     */
    private List<DetailListBean> itemList;
    /**
     * Serializing a line with setMealBean or specBean set throws NotSerializableException if that
     * bean's class isn't Serializable. Both are null by default.
     */
    private SetMealBean setMealBean;
    private SpecProductBean specBean;
    /**
     * print, give and bag are read through isPrint, isGive and isBag, which Kotlin sees as
     * properties of those same names.
     */
    private boolean print;
    private boolean give;
    private boolean bag;
    /**
     * Because check and changePrice are public, they can be written without their setters. Both
     * paths change the same field, and serialization treats them like the private fields.
     */
    public boolean check;
    public boolean changePrice;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getSpid() { return spid; }
    public void setSpid(int spid) { this.spid = spid; }
    public int getSid() { return sid; }
    public void setSid(int sid) { this.sid = sid; }
    public String getSaleid() { return saleid; }
    public void setSaleid(String saleid) { this.saleid = saleid; }
    public String getBillno() { return billno; }
    public void setBillno(String billno) { this.billno = billno; }
    public int getSeq() { return seq; }
    public void setSeq(int seq) { this.seq = seq; }
    public String getOnlyid() { return onlyid; }
    public void setOnlyid(String onlyid) { this.onlyid = onlyid; }
    public String getProductid() { return productid; }
    public void setProductid(String productid) { this.productid = productid; }
    public String getProductcode() { return productcode; }
    public void setProductcode(String productcode) { this.productcode = productcode; }
    public String getProductno() { return productno; }
    public void setProductno(String productno) { this.productno = productno; }
    public String getProductname() { return productname; }
    public void setProductname(String productname) { this.productname = productname; }
    public String getTypeid() { return typeid; }
    public void setTypeid(String typeid) { this.typeid = typeid; }
    public String getTypename() { return typename; }
    public void setTypename(String typename) { this.typename = typename; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getSpec() { return spec; }
    public void setSpec(String spec) { this.spec = spec; }
    public String getSpecid() { return specid; }
    public void setSpecid(String specid) { this.specid = specid; }
    public double getQty() { return qty; }
    public void setQty(double qty) { this.qty = qty; }
    public double getSellprice() { return sellprice; }
    public void setSellprice(double sellprice) { this.sellprice = sellprice; }
    public double getRrprice() { return rrprice; }
    public void setRrprice(double rrprice) { this.rrprice = rrprice; }
    public double getRramt() { return rramt; }
    public void setRramt(double rramt) { this.rramt = rramt; }
    public double getDiscount() { return discount; }
    public void setDiscount(double discount) { this.discount = discount; }
    public double getCostprice() { return costprice; }
    public void setCostprice(double costprice) { this.costprice = costprice; }
    public double getMprice1() { return mprice1; }
    public void setMprice1(double mprice1) { this.mprice1 = mprice1; }
    public double getMprice2() { return mprice2; }
    public void setMprice2(double mprice2) { this.mprice2 = mprice2; }
    public double getMprice3() { return mprice3; }
    public void setMprice3(double mprice3) { this.mprice3 = mprice3; }
    public int getPresentflag() { return presentflag; }
    public void setPresentflag(int presentflag) { this.presentflag = presentflag; }
    public String getPresentid() { return presentid; }
    public void setPresentid(String presentid) { this.presentid = presentid; }
    public String getPresentname() { return presentname; }
    public void setPresentname(String presentname) { this.presentname = presentname; }
    public double getPresentprice() { return presentprice; }
    public void setPresentprice(double presentprice) { this.presentprice = presentprice; }
    public int getPropresentflag() { return propresentflag; }
    public void setPropresentflag(int propresentflag) { this.propresentflag = propresentflag; }
    public double getSubqty() { return subqty; }
    public void setSubqty(double subqty) { this.subqty = subqty; }
    public int getHangflag() { return hangflag; }
    public void setHangflag(int hangflag) { this.hangflag = hangflag; }
    public int getCallflag() { return callflag; }
    public void setCallflag(int callflag) { this.callflag = callflag; }
    public int getUrgeflag() { return urgeflag; }
    public void setUrgeflag(int urgeflag) { this.urgeflag = urgeflag; }
    public int getHascallflag() { return hascallflag; }
    public void setHascallflag(int hascallflag) { this.hascallflag = hascallflag; }
    public int getHasurgeflag() { return hasurgeflag; }
    public void setHasurgeflag(int hasurgeflag) { this.hasurgeflag = hasurgeflag; }
    public int getOpertype() { return opertype; }
    public void setOpertype(int opertype) { this.opertype = opertype; }
    public double getOperamt() { return operamt; }
    public void setOperamt(double operamt) { this.operamt = operamt; }
    public String getOperremark() { return operremark; }
    public void setOperremark(String operremark) { this.operremark = operremark; }
    public String getOpername() { return opername; }
    public void setOpername(String opername) { this.opername = opername; }
    public String getOperid() { return operid; }
    public void setOperid(String operid) { this.operid = operid; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public double getBagamt() { return bagamt; }
    public void setBagamt(double bagamt) { this.bagamt = bagamt; }
    public int getBagstatus() { return bagstatus; }
    public void setBagstatus(int bagstatus) { this.bagstatus = bagstatus; }
    public double getCookaddamt() { return cookaddamt; }
    public void setCookaddamt(double cookaddamt) { this.cookaddamt = cookaddamt; }
    public List<DetailCookBean> getCooklist() { return cooklist; }
    public void setCooklist(List<DetailCookBean> cooklist) { this.cooklist = cooklist; }
    public String getCooktext() { return cooktext; }
    public void setCooktext(String cooktext) { this.cooktext = cooktext; }
    public int getCombflag() { return combflag; }
    public void setCombflag(int combflag) { this.combflag = combflag; }
    public String getCombid() { return combid; }
    public void setCombid(String combid) { this.combid = combid; }
    public String getCombgroupid() { return combgroupid; }
    public void setCombgroupid(String combgroupid) { this.combgroupid = combgroupid; }
    public String getCombproductid() { return combproductid; }
    public void setCombproductid(String combproductid) { this.combproductid = combproductid; }
    public int getSpecflag() { return specflag; }
    public void setSpecflag(int specflag) { this.specflag = specflag; }
    public int getCookflag() { return cookflag; }
    public void setCookflag(int cookflag) { this.cookflag = cookflag; }
    public int getSpecpriceflag() { return specpriceflag; }
    public void setSpecpriceflag(int specpriceflag) { this.specpriceflag = specpriceflag; }
    public int getMinsaleflag() { return minsaleflag; }
    public void setMinsaleflag(int minsaleflag) { this.minsaleflag = minsaleflag; }
    public int getLabelflag() { return labelflag; }
    public void setLabelflag(int labelflag) { this.labelflag = labelflag; }
    public int getPrintflag() { return printflag; }
    public void setPrintflag(int printflag) { this.printflag = printflag; }
    public int getDscflag() { return dscflag; }
    public void setDscflag(int dscflag) { this.dscflag = dscflag; }
    public int getCurflag() { return curflag; }
    public void setCurflag(int curflag) { this.curflag = curflag; }
    public int getWeighflag() { return weighflag; }
    public void setWeighflag(int weighflag) { this.weighflag = weighflag; }
    public double getWeighNum() { return weighNum; }
    public void setWeighNum(double weighNum) { this.weighNum = weighNum; }
    public int getSellclearflag() { return sellclearflag; }
    public void setSellclearflag(int sellclearflag) { this.sellclearflag = sellclearflag; }
    public double getStockqty() { return stockqty; }
    public void setStockqty(double stockqty) { this.stockqty = stockqty; }
    public String getSalesid() { return salesid; }
    public void setSalesid(String salesid) { this.salesid = salesid; }
    public String getSalesname() { return salesname; }
    public void setSalesname(String salesname) { this.salesname = salesname; }
    public int getProductState() { return productState; }
    public void setProductState(int productState) { this.productState = productState; }
    public int getBxxpxxflag() { return bxxpxxflag; }
    public void setBxxpxxflag(int bxxpxxflag) { this.bxxpxxflag = bxxpxxflag; }
    public String getCxmbillid() { return cxmbillid; }
    public void setCxmbillid(String cxmbillid) { this.cxmbillid = cxmbillid; }
    public String getJcmbillid() { return jcmbillid; }
    public void setJcmbillid(String jcmbillid) { this.jcmbillid = jcmbillid; }
    public String getCartKey() { return cartKey; }
    public void setCartKey(String cartKey) { this.cartKey = cartKey; }
    public String getCreatetime() { return createtime; }
    public void setCreatetime(String createtime) { this.createtime = createtime; }
    public String getFornowid() { return fornowid; }
    public void setFornowid(String fornowid) { this.fornowid = fornowid; }
    public String getSkuName() { return skuName; }
    public void setSkuName(String skuName) { this.skuName = skuName; }
    public double getPtype1Price() { return ptype1Price; }
    public void setPtype1Price(double ptype1Price) { this.ptype1Price = ptype1Price; }
    public double getSaleductamt() { return saleductamt; }
    public void setSaleductamt(double saleductamt) { this.saleductamt = saleductamt; }
    public double getSingleDiscount() { return singleDiscount; }
    public void setSingleDiscount(double singleDiscount) { this.singleDiscount = singleDiscount; }
    public String getTempBillid() { return tempBillid; }
    public void setTempBillid(String tempBillid) { this.tempBillid = tempBillid; }
    public double getTempDiscount() { return tempDiscount; }
    public void setTempDiscount(double tempDiscount) { this.tempDiscount = tempDiscount; }
    public double getTempRrprice() { return tempRrprice; }
    public void setTempRrprice(double tempRrprice) { this.tempRrprice = tempRrprice; }
    public int getDisType() { return disType; }
    public void setDisType(int disType) { this.disType = disType; }
    public int getParentPos() { return parentPos; }
    public void setParentPos(int parentPos) { this.parentPos = parentPos; }
    public List<DetailListBean> getItemList() { return itemList; }
    public void setItemList(List<DetailListBean> itemList) { this.itemList = itemList; }
    public SetMealBean getSetMealBean() { return setMealBean; }
    public void setSetMealBean(SetMealBean setMealBean) { this.setMealBean = setMealBean; }
    public SpecProductBean getSpecBean() { return specBean; }
    public void setSpecBean(SpecProductBean specBean) { this.specBean = specBean; }
    public boolean isPrint() { return print; }
    public void setPrint(boolean print) { this.print = print; }
    public boolean isGive() { return give; }
    public void setGive(boolean give) { this.give = give; }
    public boolean isBag() { return bag; }
    public void setBag(boolean bag) { this.bag = bag; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public boolean isChangePrice() { return changePrice; }
    public void setChangePrice(boolean changePrice) { this.changePrice = changePrice; }
}
