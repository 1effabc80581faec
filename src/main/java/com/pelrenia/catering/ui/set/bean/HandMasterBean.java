package com.pelrenia.catering.ui.set.bean;

/**
 * Head of a shift handover as sent to the server (master of addShifthandover); every value is
 * text.
 */
public class HandMasterBean {
    private String salecnt;
    private String returncnt;
    private String returnamt;
    private String halfdraw;
    private String saleamt;
    private String payableamt;
    private String payamt;
    private String remark;
    private String dutyamt;
    private String discountamt;
    private String presentqty;
    private String presentamt;
    private String logintime;
    private String logouttime;
    private String flowno;

    public String getSalecnt() { return salecnt; }
    public String getReturncnt() { return returncnt; }
    public String getReturnamt() { return returnamt; }
    public String getHalfdraw() { return halfdraw; }
    public String getSaleamt() { return saleamt; }
    public String getPayableamt() { return payableamt; }
    public String getPayamt() { return payamt; }
    public String getRemark() { return remark; }
    public String getDutyamt() { return dutyamt; }
    public String getDiscountamt() { return discountamt; }
    public String getPresentqty() { return presentqty; }
    public String getPresentamt() { return presentamt; }
    public String getLogintime() { return logintime; }
    public String getLogouttime() { return logouttime; }
    public String getFlowno() { return flowno; }

    public static final class HandMasterBeanBuilder {
        private final HandMasterBean bean = new HandMasterBean();

        public HandMasterBeanBuilder withSalecnt(String salecnt) { bean.salecnt = salecnt; return this; }
        public HandMasterBeanBuilder withReturncnt(String returncnt) { bean.returncnt = returncnt; return this; }
        public HandMasterBeanBuilder withReturnamt(String returnamt) { bean.returnamt = returnamt; return this; }
        public HandMasterBeanBuilder withHalfdraw(String halfdraw) { bean.halfdraw = halfdraw; return this; }
        public HandMasterBeanBuilder withSaleamt(String saleamt) { bean.saleamt = saleamt; return this; }
        public HandMasterBeanBuilder withPayableamt(String payableamt) { bean.payableamt = payableamt; return this; }
        public HandMasterBeanBuilder withPayamt(String payamt) { bean.payamt = payamt; return this; }
        public HandMasterBeanBuilder withRemark(String remark) { bean.remark = remark; return this; }
        public HandMasterBeanBuilder withDutyamt(String dutyamt) { bean.dutyamt = dutyamt; return this; }
        public HandMasterBeanBuilder withDiscountamt(String discountamt) { bean.discountamt = discountamt; return this; }
        public HandMasterBeanBuilder withPresentqty(String presentqty) { bean.presentqty = presentqty; return this; }
        public HandMasterBeanBuilder withPresentamt(String presentamt) { bean.presentamt = presentamt; return this; }
        public HandMasterBeanBuilder withLogintime(String logintime) { bean.logintime = logintime; return this; }
        public HandMasterBeanBuilder withLogouttime(String logouttime) { bean.logouttime = logouttime; return this; }
        public HandMasterBeanBuilder withFlowno(String flowno) { bean.flowno = flowno; return this; }

        public HandMasterBean build() { return bean; }
    }
}
