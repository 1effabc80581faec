/*
 * Plain getter/setter holder for one role: two double amounts, two int discounts, and a list of
 * MenuListBean entries that each carry only a name. Nothing here validates or sets defaults, so
 * the numbers start at Java's zero.
 */
package com.pelrenia.catering.ui.login.bean;

import java.util.List;

/**
 * A role's discount limits and the menus (permissions) it opens.
 */
public class RoleBean {
    private double monthdiscountamt;
    private int prodiscount;
    private int orderdiscount;
    private double progiveamt;
    /**
     * Stays null until setMenuList is called, so anything reading getMenuList has to handle null.
     */
    private List<MenuListBean> menuList;

    public double getMonthdiscountamt() { return monthdiscountamt; }
    public void setMonthdiscountamt(double monthdiscountamt) { this.monthdiscountamt = monthdiscountamt; }
    public int getProdiscount() { return prodiscount; }
    public void setProdiscount(int prodiscount) { this.prodiscount = prodiscount; }
    public int getOrderdiscount() { return orderdiscount; }
    public void setOrderdiscount(int orderdiscount) { this.orderdiscount = orderdiscount; }
    public double getProgiveamt() { return progiveamt; }
    public void setProgiveamt(double progiveamt) { this.progiveamt = progiveamt; }
    public List<MenuListBean> getMenuList() { return menuList; }
    public void setMenuList(List<MenuListBean> menuList) { this.menuList = menuList; }

    /**
     * One permission, by name.
     */
    public static class MenuListBean {
        private String name;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
