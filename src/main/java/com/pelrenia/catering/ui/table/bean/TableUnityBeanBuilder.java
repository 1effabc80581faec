/*
 * Builds a TableUnityBean by setting one field per chained call on a single bean that is created
 * with the builder. Each with method calls the matching setter and returns the builder, so calls
 * can go in any order, and any field left unset keeps the bean's default. Start with
 * aTableUnityBean() and finish with build().
 */
package com.pelrenia.catering.ui.table.bean;

/**
 * Builds a TableUnityBean field by field.
 */
public final class TableUnityBeanBuilder {
    /**
     * The only bean this builder ever makes. build() returns this same object every time, so any
     * with call made after build() also changes a bean that has already been handed out.
     */
    private final TableUnityBean bean = new TableUnityBean();

    /**
     * Private, so aTableUnityBean() is the only way to get a builder, and each builder gets its
     * own fresh bean.
     */
    private TableUnityBeanBuilder() {
    }

    public static TableUnityBeanBuilder aTableUnityBean() {
        return new TableUnityBeanBuilder();
    }

    public TableUnityBeanBuilder withAreaid(String areaid) { bean.setAreaid(areaid); return this; }
    public TableUnityBeanBuilder withAreaname(String areaname) { bean.setAreaname(areaname); return this; }
    public TableUnityBeanBuilder withCode(String code) { bean.setCode(code); return this; }
    public TableUnityBeanBuilder withCreateid(String createid) { bean.setCreateid(createid); return this; }
    public TableUnityBeanBuilder withCreatename(String createname) { bean.setCreatename(createname); return this; }
    public TableUnityBeanBuilder withCreatetime(String createtime) { bean.setCreatetime(createtime); return this; }
    public TableUnityBeanBuilder withId(int id) { bean.setId(id); return this; }
    public TableUnityBeanBuilder withIsort(int isort) { bean.setIsort(isort); return this; }
    public TableUnityBeanBuilder withName(String name) { bean.setName(name); return this; }
    public TableUnityBeanBuilder withOperid(String operid) { bean.setOperid(operid); return this; }
    public TableUnityBeanBuilder withOpername(String opername) { bean.setOpername(opername); return this; }
    /**
     * The person count is a double here, while id, sort and flag fields are ints and the remaining
     * fields are strings.
     */
    public TableUnityBeanBuilder withPerson(double person) { bean.setPerson(person); return this; }
    public TableUnityBeanBuilder withSelect(boolean select) { bean.setSelect(select); return this; }
    public TableUnityBeanBuilder withReservationflag(int reservationflag) { bean.setReservationflag(reservationflag); return this; }
    public TableUnityBeanBuilder withSid(int sid) { bean.setSid(sid); return this; }
    public TableUnityBeanBuilder withSpid(int spid) { bean.setSpid(spid); return this; }
    public TableUnityBeanBuilder withStatus(int status) { bean.setStatus(status); return this; }
    public TableUnityBeanBuilder withStopflag(int stopflag) { bean.setStopflag(stopflag); return this; }
    public TableUnityBeanBuilder withTableid(String tableid) { bean.setTableid(tableid); return this; }
    public TableUnityBeanBuilder withTablestatus(String tablestatus) { bean.setTablestatus(tablestatus); return this; }
    public TableUnityBeanBuilder withTabletypeid(String tabletypeid) { bean.setTabletypeid(tabletypeid); return this; }
    public TableUnityBeanBuilder withTabletypename(String tabletypename) { bean.setTabletypename(tabletypename); return this; }
    public TableUnityBeanBuilder withTrueflag(int trueflag) { bean.setTrueflag(trueflag); return this; }
    public TableUnityBeanBuilder withUnitableid(String unitableid) { bean.setUnitableid(unitableid); return this; }
    public TableUnityBeanBuilder withUpdatetime(String updatetime) { bean.setUpdatetime(updatetime); return this; }

    /**
     * Returns the live bean rather than a copy. To get a second independent bean, use a new
     * builder.
     */
    public TableUnityBean build() { return bean; }
}
