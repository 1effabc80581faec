/*
 * Checks that RunningWaterModel.uploadingRunningWater uploads pending settled sales and a shift
 * handover and marks them as sent. The payFlow helper builds a PayFlow row that wraps a SaleBean
 * as JSON with hasUploadFlag "0". The test stores two of these, one for an opened table and one
 * with no table. It also stores rows in sale_jkd, t_sale_jkd and t_sale_jkd_detail that share
 * flowid F1. After the upload it polls until both flags read "1" and upflag reads 1. It then
 * checks the paid table's status.
 */
package com.pelrenia.catering.ui.settle

import com.google.gson.Gson
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.PayFlow
import com.pelrenia.catering.ui.settle.settlementbean.SaleBean
import com.pelrenia.catering.ui.settle.settlementbean.SaleMasterBean
import com.pelrenia.catering.ui.settle.settlementbean.SalePaywayBean
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.SqlActuatorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 28: the table screen's background upload of settled sales and shift handovers. */
@RunWith(RobolectricTestRunner::class)
class BackgroundUploadTest {

    /** A settled sale as PayDetailsLayout keeps it in pay_flow, not yet uploaded. */
    private fun payFlow(saleid: String, tableid: String?) = PayFlow().apply {
        // spid 8001 and sid 8101 match the PayFlow fields and the handover rows inserted below.
        val master = SaleMasterBean().also {
            it.spid = 8001; it.sid = 8101; it.saleid = saleid; it.billno = "8101-01-$saleid"; it.tableid = tableid
            // 30 paid against 28 due leaves 2 of change.
            it.amt = 28.0; it.payment = 30.0; it.changeamt = 2.0
        }
        val cash = SalePaywayBean().also { it.saleid = saleid; it.payid = "01"; it.payname = "现金"; it.payamt = 30.0 }
        data = Gson().toJson(SaleBean(mutableListOf(master), mutableListOf(cash), mutableListOf(), mutableListOf(), master.billno, "", 0.0))
        saleId = saleid
        billno = master.billno
        // Taken from the logged-in user, so login has to come before this helper is called.
        cashId = SpUtils.getUserId
        createTimeStr = "2030-06-01 12:00:00"
        // "0" marks the row as not uploaded; the test waits for "1".
        hasUploadFlag = "0"
        statusid = "0"
        spid = 8001
        sid = 8101
    }

    @Test
    fun pendingSalesAndHandoversAreUploadedAndMarked() {
        TableJobs.emptyDatabase()
        StandInBackEnd.start()
        TableJobs.login("1001")
        // Opens T1001 for 2 guests, so the first flow belongs to a real table sale.
        val sale = TableJobs.open(TableJobs.table("T1001"), "2")!!.saleid
        runBlocking(Dispatchers.IO) {
            // The second flow has no table and an unknown saleid, so it is a sale without a table.
            DbManager.db.payFlowDao.addPayFlow(payFlow(sale, "T1001"), payFlow("fast0001", null))
            val sql = SqlActuatorUtils.getInstance()
            sql.insert("sale_jkd", mapOf("spid" to 8001, "sid" to 8101, "flowid" to "F1", "statusid" to "0", "hasUploadFlag" to ""))
            // upflag starts at 0; the wait below ends only when it reads 1.
            sql.insert("t_sale_jkd", mapOf("spid" to 8001, "sid" to 8101, "flowid" to "F1", "upflag" to 0))
            sql.insert("t_sale_jkd_detail", mapOf("spid" to 8001, "sid" to 8101, "flowid" to "F1"))
        }

        RunningWaterModel().uploadingRunningWater()

        // Room refuses the main thread, so each poll reads on Dispatchers.IO.
        await {
            runBlocking(Dispatchers.IO) {
                val flags = DbManager.db.payFlowDao.queryAllPayFlow().map { it.hasUploadFlag }
                // The query gives the number as a Long, so it is compared with 1L.
                val upflag = SqlActuatorUtils.getInstance().queryBysql("SELECT upflag FROM t_sale_jkd", null)["upflag"]
                if (flags == listOf("1", "1") && upflag == 1L) true else null
            }
        }
        // The store waits for tables to be cleaned (TableWaitClearStatus 1): the paid table is 待清台.
        assertEquals(4, TableJobs.table("T1001").tmp.tablestatus)
    }
}
