/*
 * Checks that the settlement receipt from CommPrintUtils.printSellBill reaches a network printer,
 * and that its callback always answers. Before each test, TableJobs.networkPrinter writes what the
 * printer receives into a temp file, and MMKV gets an ask setting of 1 and a copy count of 2;
 * after each test the printer stops and the file is deleted. Each test builds the same bill
 * through printSellBill, waits for the callback's answer, and reads the file through printed().
 * The tests change one MMKV key each: the ask setting, the printer type, or an address where
 * nothing listens.
 */
package com.pelrenia.catering.ui.set

import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.enu.TickerTypeEnum
import com.pelrenia.catering.server.StandInPrinter
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.set.print.CommPrintUtils
import com.pelrenia.catering.ui.set.print.PrintCallBack
import com.pelrenia.catering.ui.set.print.PrintVOBean
import com.pelrenia.catering.ui.settle.settlementbean.SaleBean
import com.pelrenia.catering.ui.settle.settlementbean.SalePaywayBean
import com.pelrenia.catering.ui.table.bean.TableDetailBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.util.MMKVUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.ServerSocket
import java.nio.charset.Charset

/** Job 27: the settlement receipt printed as SettleFragment asks for it, on a network printer. */
@RunWith(RobolectricTestRunner::class)
class PrintJobTest {
    /**
     * Line widths are counted in GBK bytes, so a Chinese character counts as two, as the 32-byte
     * check below needs.
     */
    private val GBK = Charset.forName("GBK")
    /**
     * Receives the bytes the printer gets; an empty file means nothing was printed.
     */
    private val paper = File.createTempFile("printer", ".bin")
    private lateinit var printer: StandInPrinter

    @Before
    fun networkPrinter() {
        printer = TableJobs.networkPrinter(paper)
        // Set to 1 here; the test that needs the asking dialog stores 0 instead.
        MMKVUtil.get().encode("SAVE_PRINT_INQUIRY_JZ", 1)
        // Two copies, so the receipt's heading and dish appear twice in the file.
        MMKVUtil.get().encode("SAVE_PRINT_NUM_JZ", 2)
    }

    @After
    fun stop() {
        printer.stop()
        paper.delete()
    }

    /** Table 大厅1's bill, two 鱼香肉丝, paid 60 in cash; the answer the callback gives, after [ask] if the store asks first. */
    private fun printSellBill(ask: () -> Unit = {}): String {
        val order = PlacedOrderBean().apply {
            billno = "B0001"
            detailList = listOf(DetailListBean().apply { productname = "鱼香肉丝"; qty = 2.0; rramt = 56.0 })
            allPrice = 56.0
            payMoney = 56.0
        }
        // 2 guests at 大厅1; 2 × 28 gives the 56 that is due.
        val bean = PrintVOBean(TickerTypeEnum.TICKER_JS, order, TableInfoBean().apply { name = "大厅1"; tmp = TableDetailBean().apply { personnum = 2 } })
        // The cash payment is 60 against 56 due, which leaves the 4 of change.
        bean.saleBean = SaleBean(mutableListOf(), mutableListOf(SalePaywayBean().apply { payname = "现金"; payamt = 60.0; changeamt = 4.0 }),
            mutableListOf(), mutableListOf(), "B0001", null, 0.0)
        // The callback sets this, and the helper returns only once await sees it set.
        var answer: String? = null
        CommPrintUtils.getInstance(RuntimeEnvironment.getApplication()).printSellBill(bean, object : PrintCallBack {
            override fun sure() { answer = "sure" }
            override fun cancel() { answer = "cancel" }
        })
        // Runs after the print call, so a dialog the call shows can be answered before the wait
        // starts.
        ask()
        return await { answer }
    }

    private fun printed() = TableJobs.printed(paper)

    @Test
    fun theReceiptReachesTheNetworkPrinterInTheStoredCopies() {
        assertEquals("sure", printSellBill())
        // Splitting on 结账单 gives 3 pieces only when the heading is there twice, so this waits for
        // both copies.
        await { if (printed().split("结账单").size == 3) true else null }
        val text = printed()
        // One dish line per copy: 3 pieces minus 1 gives 2.
        assertEquals(2, text.split("鱼香肉丝").size - 1)
        assertTrue(text.contains("大厅1") && text.contains("B0001") && text.contains("现金") && text.contains("60.00"))
        // 58mm paper: 32 characters a line (a Chinese one takes two), the dish's amount at its right edge.
        assertTrue(text.lines().any { it.toByteArray(GBK).size == 32 && it.startsWith("鱼香肉丝") && it.endsWith("56.00") })
        // A rule of 32 dashes fills one whole line of 58mm paper.
        assertTrue(text.lines().contains("-".repeat(32)))
    }

    @Test
    fun aTapOutsideTheAskingDialogAnswersSoSettlementGoesOn() {
        MMKVUtil.get().encode("SAVE_PRINT_INQUIRY_JZ", 0)
        // A tap outside the dialog cancels it, as Dialog does for a touch outside its window.
        assertEquals("cancel", printSellBill { ShadowDialog.getLatestDialog().cancel() })
        // A cancelled dialog means no byte reaches the printer.
        assertEquals(0L, paper.length())
    }

    @Test
    fun cloudPrintingLeavesTheTicketToTheBackEnd() {
        MMKVUtil.get().encode("PRITER_TYPE", "云打印")
        assertEquals("sure", printSellBill())
        // Leaves time for any bytes to arrive before the file is checked for being empty.
        Thread.sleep(300)
        assertEquals(0L, paper.length())
    }

    @Test
    fun aRefusedConnectionStillAnswersSoSettlementFinishes() {
        // Port 0 gets a free port, and closing the socket leaves nothing listening there, so the
        // connection is refused.
        val closed = ServerSocket(0).use { it.localPort }
        MMKVUtil.get().encode("IP_ADDRESS", "127.0.0.1:$closed")
        assertEquals("cancel", printSellBill())
    }
}
