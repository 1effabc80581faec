/*
 * Fills the sale master record and its payment-method rows from the arguments plus the store,
 * device and cashier values kept in SpUtils. It also turns ordered items into JSON for a payment
 * request. The master and each payway row carry the saleid that is passed in, and the master's
 * billdate is taken when the record is built.
 */
package com.pelrenia.catering.util

import com.google.gson.Gson
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.settle.settlementbean.SaleMasterBean
import com.pelrenia.catering.ui.settle.settlementbean.SalePaywayBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean

/**
 * 结账数据：销售主单、支付方式行
 */
object DealSaleBeanUtil {

    /**
     * 销售主单。amt 应收，payment 实收，changeamt 找零（实收 - 应收）；
     * 调用处在 d0、d1、d2、payment2、s 的位置传 0.00 / ""，这里不用
     */
    @Suppress("UNUSED_PARAMETER")
    fun getSaleMasterBean(
        saleid: String?, billno: String?, member: MemberDetailsBean.ListBean?,
        amt: Double, d0: Double, payment: Double, payment2: Double, changeamt: Double,
        d1: Double, s: String, d2: Double, table: TableInfoBean?, order: PlacedOrderBean?
    ): SaleMasterBean = SaleMasterBean().apply {
        this.spid = SpUtils.getSPID
        this.sid = SpUtils.getSID
        this.saleid = saleid
        this.billno = billno
        // Stamped at build time from the clock, not from the order, so it records when checkout
        // built this master.
        this.billdate = DateUtils.getNowDateMMddHHmmss()
        this.billflag = 1
        this.machno = SpUtils.getMachNo
        this.cashid = SpUtils.getUserId()
        this.tableid = table?.tableid
        // The server fields come from the table's tmp part; without a table or tmp they stay null.
        this.serverid = table?.tmp?.serverid
        this.servername = table?.tmp?.servername
        this.vipid = member?.vipid
        this.vipno = member?.vipno
        this.vipname = member?.vipname
        // With an order, retailamt takes its allPrice. Without one it equals amt, so amt 88.00
        // also gives retailamt 88.00.
        this.retailamt = order?.allPrice ?: amt
        this.amt = amt
        this.payment = payment
        this.changeamt = changeamt
        this.memo = order?.remark
    }

    /**
     * 支付方式行。rramt = payamt × rate；s2 第三方交易号，s5 单号，s6 参考号，s8 备注；
     * capitalamt、giveamt 是会员卡支付中的本金、赠送金额。s1、s3、s4、s7 调用处传 "" 或重复的参考号，这里不用
     */
    @Suppress("UNUSED_PARAMETER")
    fun getPayWayBean(
        saleid: String?, payid: String?, payname: String?, payamt: Double, rate: Double, rramt: Double,
        changeamt: Double, member: MemberDetailsBean.ListBean?, s1: String, s2: String, s3: String,
        s4: String, s5: String, s6: String, s7: String, s8: String, capitalamt: Double, giveamt: Double
    ): SalePaywayBean = SalePaywayBean().apply {
        this.spid = SpUtils.getSPID
        this.sid = SpUtils.getSID
        this.saleid = saleid
        // The row's bill number comes from s5. In the same way, s2 fills trade_no and s6 fills
        // rrn.
        this.billno = s5
        this.payid = payid
        this.payname = payname
        this.payamt = payamt
        this.rate = rate
        // rramt is stored as passed and is not recomputed here from payamt and rate.
        this.rramt = rramt
        this.changeamt = changeamt
        this.vipid = member?.vipid
        this.vipno = member?.vipno
        this.trade_no = s2
        this.rrn = s6
        this.remark = s8
        this.capitalmoney = capitalamt
        this.givemoney = giveamt
    }

    /** 米乐云支付的商品明细 json */
    fun getMiLeProductRetailJson(list: ArrayList<DetailListBean>): String = Gson().toJson(list.map {
        // Each item becomes a map with five keys; price and amt are taken from rrprice and rramt
        // rather than from other price fields.
        mapOf(
            "productid" to it.productid, "productname" to it.productname,
            "qty" to it.qty, "price" to it.rrprice, "amt" to it.rramt
        )
    })
}
