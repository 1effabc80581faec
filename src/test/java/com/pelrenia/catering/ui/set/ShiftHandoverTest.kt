/*
 * Runs a shift handover from start to finish. It empties the database, starts the back end, logs
 * in cashier 1001 and stores two sales through SaleflowService. It then opens HandWordActivity
 * from the table screen's drawer, checks the shift's totals and lists, prints the handover ticket
 * to a network printer's file, confirms the handover and ends on the login screen. The helpers
 * line and sell build DetailListBean rows and SaleBean records the way PayDetailsLayout stores
 * them. The printer and its file are released in a finally block, so a failed assertion still
 * stops the printer.
 */
package com.pelrenia.catering.ui.set

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pelrenia.catering.AppLauncher
import com.pelrenia.catering.R
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.login.actvity.LoginActivity
import com.pelrenia.catering.ui.set.activity.HandWordActivity
import com.pelrenia.catering.ui.set.service.CashReconService
import com.pelrenia.catering.ui.settle.service.SaleflowService
import com.pelrenia.catering.ui.settle.settlementbean.SaleBean
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.util.DealSaleBeanUtil
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.SqlActuatorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Job 29: the shift handover through HandWordActivity, from the drawer's "交班" to the login screen. */
@RunWith(RobolectricTestRunner::class)
class ShiftHandoverTest {

    /**
     * A gift line has rramt 0 and presentflag 1; any other line has rramt qty × price, such as 2 ×
     * 20 = 40 for the first line of S1.
     */
    private fun line(saleid: String, name: String, type: String, qty: Double, price: Double, gift: Boolean) = DetailListBean().apply {
        this.saleid = saleid; productid = "P$name"; productname = name; typeid = "T$type"; typename = type
        this.qty = qty; sellprice = price; rramt = if (gift) 0.0 else qty * price; presentflag = if (gift) 1 else 0
    }

    /** A sale stored as PayDetailsLayout stores it: DealSaleBeanUtil beans through SaleflowService. */
    private fun sell(saleid: String, billdate: String, amt: Double, payid: String, payname: String, paid: Double, vararg lines: DetailListBean) {
        // paid − amt is passed as the last money figure, which is 60 − 50 = 10 for S1; the billno
        // is "B" plus the saleid.
        val master = DealSaleBeanUtil.getSaleMasterBean(saleid, "B$saleid", null, amt, 0.0, paid, paid, paid - amt, 0.0, "", 0.0,
            null, null).also { it.billdate = billdate }
        val way = DealSaleBeanUtil.getPayWayBean(saleid, payid, payname, paid, 1.0, paid, 0.0, null, "", "", "", "", "", "", "", "", 0.0, 0.0)
        // One SaleBean holds one master, one payment way and the given lines.
        val sale = SaleBean(mutableListOf(master), mutableListOf(way), lines.toMutableList(), mutableListOf(), master.billno, "", 0.0)
        // The sale goes in as a JSON list holding this single sale.
        SaleflowService.getInstance().saleflow(Gson().toJson(listOf(sale)), "-1", "-1", 1)
    }

    private fun text(activity: HandWordActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun shownDialog(): Dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    @Test
    fun theCashierHandsOverTheShiftPrintsItAndLogsInAgain() {
        // Starts from an empty database, so no earlier sale or handover moves the start of the
        // shift.
        TableJobs.emptyDatabase()
        StandInBackEnd.start()
        TableJobs.login("1001")
        // Room refuses the main thread; the settlement stores its sales off it too.
        runBlocking(Dispatchers.IO) {
            sell("S1", "2024-01-01 09:00:00", 50.0, "01", "现金", 60.0,
                line("S1", "鱼香肉丝", "热菜", 2.0, 20.0, false), line("S1", "拍黄瓜", "凉菜", 1.0, 8.0, true), line("S1", "米饭", "主食", 5.0, 2.0, false))
            // S2 is sent again, as when its upload is repeated: the stored bill refuses it, so the shift counts it once.
            repeat(2) { sell("S2", "2024-01-01 10:00:00", 20.0, "08", "微信", 20.0, line("S2", "鱼香肉丝", "热菜", 1.0, 20.0, false)) }
            // S2 was sent twice, yet only one t_sale_master row holds it.
            val stored = SqlActuatorUtils.getInstance().queryBysql("select count(1) as n from t_sale_master where saleid=?", arrayOf("S2"))
            assertEquals(1, (stored["n"] as Number).toInt())
        }
        val paper = File.createTempFile("printer", ".bin")
        val printer = TableJobs.networkPrinter(paper)
        // 1 lets the handover print without an asking dialog standing in the way.
        MMKVUtil.get().encode("SAVE_PRINT_INQUIRY_JZ", 1)
        try {
            // The drawer of the table screen starts the handover screen.
            val tables = Robolectric.buildActivity(TableInfoActivity::class.java).setup().get()
            tables.findViewById<android.view.View>(R.id.rl_jb).performClick()
            val hand = AppLauncher.start(shadowOf(tables).nextStartedActivity) as HandWordActivity

            // Never handed over: the shift starts at the cashier's first sale and holds both sales.
            await { text(hand, R.id.allOrderNumTextView).takeIf { it == "总单数:2" } }
            // With no earlier handover, the shift begins at S1's billdate.
            assertEquals("2024-01-01 09:00:00", text(hand, R.id.startTimeTextView))
            // 50 + 20 = 70, both as the amount and as the amount handed over.
            assertEquals(listOf("70", "70"), listOf(text(hand, R.id.AmountTextView), text(hand, R.id.handTextView)))
            // 2 pay ways (现金, 微信); 3 dishes, because 鱼香肉丝 from both sales shares one row; 3
            // categories (热菜, 凉菜, 主食).
            assertEquals(listOf(2, 3, 3), listOf(R.id.payTypeAmountRecyclerView, R.id.dishRecyclerView, R.id.categoryRecyclerView)
                .map { hand.findViewById<RecyclerView>(it).adapter!!.itemCount })

            hand.findViewById<android.view.View>(R.id.printTextView).performClick()
            val ticket = await { TableJobs.printed(paper).takeIf { it.contains("交班单") } }
            // 60.00 is what S1 paid in cash.
            assertTrue(ticket.contains("现金") && ticket.contains("微信") && ticket.contains("60.00"))

            hand.findViewById<android.view.View>(R.id.hangTextView).performClick()
            // The handover takes effect only after this confirming dialog.
            shownDialog().findViewById<android.view.View>(R.id.bt_sure).performClick()
            // Waits for the dialog whose message says the handover succeeded, which is shown once
            // the handover is stored.
            val exit = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<TextView>(R.id.tv_message).text == "交班成功，请重新登录" } }
            // The handover's logout time starts the next shift.
            assertNotEquals("2024-01-01 09:00:00", runBlocking(Dispatchers.IO) { CashReconService.getInstance().getMaxLogoutTime() })

            // Confirming that dialog finishes the screen and starts LoginActivity.
            exit.findViewById<android.view.View>(R.id.bt_sure).performClick()
            assertTrue(hand.isFinishing)
            assertEquals(LoginActivity::class.java.name, shadowOf(hand).nextStartedActivity.component!!.className)
        } finally {
            printer.stop()
            paper.delete()
        }
    }
}
