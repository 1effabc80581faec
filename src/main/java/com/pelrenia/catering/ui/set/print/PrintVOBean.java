/*
 * Carries everything one printed ticket needs. Kind, order and table are set only through the
 * three-argument constructor and have no setters. The no-argument constructor leaves them null.
 * Sale, member and shift summary start null and are filled through setters, so a reader of this
 * bean must allow for null in any field the caller did not set.
 */
package com.pelrenia.catering.ui.set.print;

import com.pelrenia.catering.enu.TickerTypeEnum;
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean;
import com.pelrenia.catering.ui.set.bean.HandPageSumListBean;
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean;
import com.pelrenia.catering.ui.settle.settlementbean.SaleBean;
import com.pelrenia.catering.ui.table.bean.TableInfoBean;

/**
 * What one ticket prints: its kind, the order and table, and for a receipt the sale and the
 * member; for a handover ticket the shift summary.
 */
public class PrintVOBean {
    /**
     * Decides which of the other fields a ticket uses. It is fixed at construction because there
     * is no setter.
     */
    private TickerTypeEnum tickerType;
    private PlacedOrderBean placedOrderBean;
    private TableInfoBean tableInfoBean;
    private SaleBean saleBean;
    /**
     * The same member card type that member search returns, so a card the cashier picked can be
     * passed in directly.
     */
    private MemberDetailsBean.ListBean memberBean;
    private HandPageSumListBean handPageSumListBean;

    public PrintVOBean() {
    }

    /**
     * The usual way to build a ticket. Sale, member and shift summary stay null until their
     * setters are called.
     */
    public PrintVOBean(TickerTypeEnum tickerType, PlacedOrderBean placedOrderBean, TableInfoBean tableInfoBean) {
        this.tickerType = tickerType;
        this.placedOrderBean = placedOrderBean;
        this.tableInfoBean = tableInfoBean;
    }

    public TickerTypeEnum getTickerType() { return tickerType; }
    public PlacedOrderBean getPlacedOrderBean() { return placedOrderBean; }
    public TableInfoBean getTableInfoBean() { return tableInfoBean; }
    public SaleBean getSaleBean() { return saleBean; }
    public void setSaleBean(SaleBean saleBean) { this.saleBean = saleBean; }
    public MemberDetailsBean.ListBean getMemberBean() { return memberBean; }
    public void setMemberBean(MemberDetailsBean.ListBean memberBean) { this.memberBean = memberBean; }
    public HandPageSumListBean getHandPageSumListBean() { return handPageSumListBean; }
    public void setHandPageSumListBean(HandPageSumListBean handPageSumListBean) { this.handPageSumListBean = handPageSumListBean; }
}
