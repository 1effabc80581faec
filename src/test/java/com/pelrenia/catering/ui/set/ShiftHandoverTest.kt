package com.pelrenia.catering.ui.set

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.set.bean.HandMasterBean
import com.pelrenia.catering.ui.set.bean.HandPageSumListBean
import com.pelrenia.catering.ui.set.service.CashReconService
import com.pelrenia.catering.ui.settle.service.SaleflowService
import com.pelrenia.catering.ui.settle.settlementbean.SaleBean
import com.pelrenia.catering.util.DateUtils
import com.pelrenia.catering.util.DealSaleBeanUtil
import com.pelrenia.catering.util.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 29: the shift summary and handover from the local sale tables, as HandWordActivity asks for them. */
@RunWith(RobolectricTestRunner::class)
class ShiftHandoverTest {

    private fun line(saleid: String, name: String, type: String, qty: Double, price: Double, gift: Boolean) = DetailListBean().apply {
        this.saleid = saleid; productid = "P$name"; productname = name; typeid = "T$type"; typename = type
        this.qty = qty; sellprice = price; rramt = if (gift) 0.0 else qty * price; presentflag = if (gift) 1 else 0
    }

    /** A sale stored as PayDetailsLayout stores it: DealSaleBeanUtil beans through SaleflowService. */
    private fun sell(saleid: String, billdate: String, amt: Double, payid: String, payname: String, paid: Double, vararg lines: DetailListBean) {
        val master = DealSaleBeanUtil.getSaleMasterBean(saleid, "B$saleid", null, amt, 0.0, paid, paid, paid - amt, 0.0, "", 0.0,
            null, null).also { it.billdate = billdate }
        val way = DealSaleBeanUtil.getPayWayBean(saleid, payid, payname, paid, 1.0, paid, 0.0, null, "", "", "", "", "", "", "", "", 0.0, 0.0)
        val sale = SaleBean(mutableListOf(master), mutableListOf(way), lines.toMutableList(), mutableListOf(), master.billno, "", 0.0)
        SaleflowService.getInstance().saleflow(Gson().toJson(listOf(sale)), "-1", "-1", 1)
    }

    /** The map HandWordActivity.getChangeWordList sends, converted as its onSuccess does. */
    private fun summary(logintime: String): HandPageSumListBean {
        val map = mapOf<String, Any>("cashid" to SpUtils.getUserId, "logintime" to logintime,
            "logouttime" to DateUtils.getNowDateMMddHHmmss(), "proflag" to 1, "typeflag" to 0, "retirefla" to 1)
        val info = CashReconService.getInstance().reportOnShiftByMachno(map)
        return JSON.parseObject(JSON.toJSONString(info), HandPageSumListBean::class.java)
    }

    private fun rows(list: List<Map<String, Any>>, key: String) = list.associate { it[key] to listOf(it["billnum"], it["billprice"]).map { n -> (n as Number).toDouble() } }

    @Test
    fun theSummaryCoversTheCashiersSalesSinceTheLastHandover() {
        StandInBackEnd.start()
        TableJobs.login("1001")
        // HandWordActivity calls the service on an Rx io thread; Room refuses the main thread.
        runBlocking(Dispatchers.IO) { handOver() }
    }

    private fun handOver() {
        sell("S1", "2024-01-01 09:00:00", 50.0, "01", "现金", 60.0,
            line("S1", "鱼香肉丝", "热菜", 2.0, 20.0, false), line("S1", "拍黄瓜", "凉菜", 1.0, 8.0, true), line("S1", "米饭", "主食", 5.0, 2.0, false))
        sell("S2", "2024-01-01 10:00:00", 20.0, "08", "微信", 20.0, line("S2", "鱼香肉丝", "热菜", 1.0, 20.0, false))
        // Never handed over: the shift starts at the cashier's first sale.
        val start = CashReconService.getInstance().getMaxLogoutTime()
        assertEquals("2024-01-01 09:00:00", start)

        val bean = summary(start)
        val sum = bean.sumdata
        assertEquals(listOf(2.0, 70.0, 70.0, 1.0, 8.0), listOf(sum.salecnt, sum.saleamt, sum.payableamt, sum.presentqty, sum.presentamt))
        assertEquals(mapOf("现金" to listOf(1.0, 60.0), "微信" to listOf(1.0, 20.0)), rows(bean.list, "payname"))
        assertEquals(mapOf("鱼香肉丝" to listOf(3.0, 60.0), "拍黄瓜" to listOf(1.0, 0.0), "米饭" to listOf(5.0, 10.0)), rows(sum.prolist, "productname"))
        assertEquals(listOf(3.0, 60.0), rows(sum.protypelist, "typename")["热菜"])

        // The handover as HandWordActivity.reprotChangeHand submits it; its logout time starts the next shift.
        val logout = DateUtils.getNowDateMMddHHmmss()
        val master = HandMasterBean.HandMasterBeanBuilder().withSalecnt("2").withLogintime(start).withLogouttime(logout)
            .withFlowno(sum.flowno).build()
        val flowid = CashReconService.getInstance().addShifthandover(mapOf("master" to JSON.toJSONString(master),
            "details" to JSON.toJSONString(bean.list), "printtype" to "-1"))
        assertEquals(sum.flowno, flowid)
        assertEquals(logout, CashReconService.getInstance().getMaxLogoutTime())
        assertEquals(0.0, summary(logout).sumdata.salecnt, 0.0)
    }
}
