package com.pelrenia.catering.room.bean;

import com.pelrenia.catering.room.entity.ProductCombSet;
import java.io.Serializable;
import java.util.List;

/**
 * 套餐分组: one group of a combo and the products to choose from. repeatflag 1 lets a product
 * be picked more than once; selectqty is how many picks the group needs.
 */
public class ProlistBean implements Serializable {
    private String groupid;
    private String groupname;
    private int repeatflag;
    private int selectqty;
    private List<ProductCombSet> list;

    public String getGroupid() { return groupid; }
    public void setGroupid(String groupid) { this.groupid = groupid; }
    public String getGroupname() { return groupname; }
    public void setGroupname(String groupname) { this.groupname = groupname; }
    public int getRepeatflag() { return repeatflag; }
    public void setRepeatflag(int repeatflag) { this.repeatflag = repeatflag; }
    public int getSelectqty() { return selectqty; }
    public void setSelectqty(int selectqty) { this.selectqty = selectqty; }
    public List<ProductCombSet> getList() { return list; }
    public void setList(List<ProductCombSet> list) { this.list = list; }
}
