/*
 * Tests the scan-pay path of PayDetailsLayout. The settling helper starts the back end, logs in
 * and stores the provider's pay type in MMKV. It then opens a table, posts an order of two dishes
 * at 28 through OrderModel, reads that order back and binds it to a PayDetailsLayout inside a bare
 * BaseActivity. Each test passes a pay code to disposeWxAliScanPay and checks the pay list, the
 * amount still due, a deposit's status, the refund the back end records, or the YJbackFailureEvent
 * posted on EventBus. depositTrade makes the trade that a refund later draws on. The last test
 * draws a QR code into a PNG and reads it back through MipcaActivityCapture.
 */
package com.pelrenia.catering.ui.settle

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.event.YJbackFailureEvent
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.server.StandInServer
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.set.zxing.MipcaActivityCapture
import com.pelrenia.catering.ui.settle.api.SettleHttpUtil
import com.pelrenia.catering.ui.settle.bean.DepositListBean
import com.pelrenia.catering.ui.settle.dialog.ReceiveMoneyPayDialog
import com.pelrenia.catering.ui.settle.view.PayDetailsLayout
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Job 25, scan pay: the settlement panel's payment through a provider, the deposit refund and the scanner. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanPayTest {
    /**
     * A plain BaseActivity that hosts the layout and its dialogs.
     */
    class Host : BaseActivity()

    /**
     * Built lazily, on first use within each test.
     */
    private val host by lazy { Robolectric.buildActivity(Host::class.java).setup().get() }
    private lateinit var server: StandInServer

    @After
    fun emptyCart() {
        ShoppingCartUtil.clearCart()
    }

    /** Logged in with pay type [paytype]; the table's order of two 鱼香肉丝 as the settlement panel holds it (56 due). */
    private fun settling(paytype: String, tableid: String): Pair<PayDetailsLayout, PlacedOrderBean> {
        // Kept so the refund test can read the trades stored at the back end.
        server = StandInBackEnd.start()
        TableJobs.login("1001")
        // Login stores the store's pay type; the provider is chosen here.
        MMKVUtil.get().encode("paytype", paytype)
        TableJobs.open(TableJobs.table(tableid), "2")!!
        val table = TableJobs.table(tableid)
        val model = OrderModel()
        // 2 × 28 = 56, the amount due.
        ShoppingCartUtil.addProduct(ProductBean(productid = "P002", name = "鱼香肉丝", typeid = "T01", sellprice = 28.0).apply { selectNum = 2.0 })
        model.postTableInfo(Gson().toJson(model.getMasterBean(table, doubleArrayOf(0.0, 0.0, 0.0, 0.0))), Gson().toJson(model.getDownOrderBean(table, null)), "3", 1)
        // A value here means the order post has finished.
        await { model.bean.value }
        model.getTableInfo(table.tmp.saleid)
        // Sets the due and payable amounts to 56 and copies detailList into newList for the panel.
        val order = await { model.tableInfo.value }.apply { newList = detailList; payMoney = 56.0; dsMoney = 56.0 }
        val layout = PayDetailsLayout(host)
        // The table is fetched again because opening it and posting the order changed it.
        layout.setTableid(TableJobs.table(tableid))
        layout.updateAmtDate(order, null)
        return layout to order
    }

    /** A trade of [yuan] the provider records, as a deposit taken by WeChat would be. */
    private fun depositTrade(yuan: Double): String {
        var trade: String? = null
        // Only a successful payment sets the trade; the wait below blocks until one does.
        ReceiveMoneyPayDialog(host, yuan, "YJ", "09", false, "134567890123456789") { t, ok, _, _ -> if (ok) trade = t }.show()
        return await { trade }
    }

    @Test
    fun aScannedCodePaysTheRestAndAnUnknownCodeIsRefused() {
        val (layout, order) = settling("4", "T1001")
        var finished = false
        // Stays true once any callback reports true.
        layout.setPayFinish { finished = finished || it }

        // As SettleFragment.setScan hands the code on: a code no channel accepts goes as WeChat.
        layout.disposeWxAliScanPay("912345678901234567", "09")
        // The refused code leaves the pay list empty.
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("付款码无效") } }
        assertTrue(layout.getSaleList().isEmpty())

        // One row pays all 56 and carries the trade number and rrn returned by the back end;
        // nothing is left due.
        layout.disposeWxAliScanPay("284567890123456789", "08")
        await { if (finished) true else null }
        val row = layout.getSaleList().single()
        assertEquals(listOf("08", 56.0, "BY00000002", "000000000002"), listOf(row.payid, row.payamt, row.trade_no, row.rrn))
        assertEquals(0.0, order.dsMoney, 0.0)
    }

    @Test
    fun aMiLeYunScanRecordsItsTradeAndRrn() {
        val (layout, order) = settling("3", "T1001")
        // Login stores the store's MiLeYun account; only 10105 pays through MiLeYun.
        MMKVUtil.get().encode("mi_le_yun_account", "10105")
        var finished = false
        layout.setPayFinish { finished = finished || it }

        layout.disposeWxAliScanPay("284567890123456789", "08")
        await { if (finished) true else null }
        val row = layout.getSaleList().single()
        assertEquals(listOf("08", 56.0, "MI00000002", "000000000002"), listOf(row.payid, row.payamt, row.trade_no, row.rrn))
        assertEquals(0.0, order.dsMoney, 0.0)
    }

    @Test
    fun theDepositRemainderIsRefundedFromItsTrade() {
        // T2001's reservation brings a deposit of 200; it is counted here as taken by WeChat.
        val (layout, order) = settling("1", "T2001")
        // The back end's single deposit is marked as WeChat, with a trade of 200 and 49.8 of it
        // used.
        val deposit = SettleHttpUtil.api.getDepositList(order.saleid).execute().body()!!.data.list.single().apply {
            payid = "09"; payname = "微信"; third_order_no = depositTrade(200.0); useMoney = 49.8
        }
        layout.setUseYjList(arrayListOf(deposit), true)
        // 6.2 is still due, and the scanned code pays it.
        order.dsMoney = 6.2

        layout.disposeWxAliScanPay("134567890123456780", "09")
        // Polls until the deposit's status reads 4.
        val saved = await {
            SettleHttpUtil.api.getDepositList(order.saleid).execute().body()!!.data.list.single().takeIf { it.status == 4 }
        }
        assertEquals(4, saved.status)
        // 150.20 is refunded to the cent.
        val trade = server.get("paytrades").asJsonArray.map { it.asJsonObject }.single { it["trade_no"].asString == deposit.third_order_no }
        // 200 − 49.8 = 150.20, recorded in cents as 15020.
        assertEquals(15020, trade["refunded"].asInt)
    }

    /**
     * Counts the failure events EventBus delivers.
     */
    class Failures {
        var count = 0

        @Subscribe
        fun on(event: YJbackFailureEvent) {
            count++
        }
    }

    @Test
    fun aRefundOfMoreThanWasPaidIsRefused() {
        val (layout, order) = settling("2", "T1001")
        val deposit = DepositListBean().apply {
            onlyid = "D1"; saleid = order.saleid; status = 1; payid = "09"; payname = "微信"
            // 300 − 50 = 250 would have to be refunded, but the trade behind it holds only 100.
            payamt = 300.0; rramt = 300.0; useMoney = 50.0; third_order_no = depositTrade(100.0)
        }
        layout.setUseYjList(arrayListOf(deposit), true)
        order.dsMoney = 6.0
        val failures = Failures()
        // Unregistered in the finally block, so later tests do not deliver events to it.
        EventBus.getDefault().register(failures)
        try {
            layout.disposeWxAliScanPay("134567890123456780", "09")
            await { if (failures.count == 1) true else null }
        } finally {
            EventBus.getDefault().unregister(failures)
        }
    }

    @Test
    fun theScannerReadsThePayCodeFromAnImage() {
        val matrix = QRCodeWriter().encode("134567890123456789", BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // matrix[x, y] tells whether a pixel is a dark module, which gives a black-on-white code.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File.createTempFile("paycode", ".png")
        file.writeBytes(ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())

        // The "image" extra hands the scanner the PNG file instead of a camera frame.
        val intent = Intent().putExtra("payid", "smzf").putExtra("image", file.path)
        val capture = Robolectric.buildActivity(MipcaActivityCapture::class.java, intent).setup().get()
        // The scanner finishes with result code 3 and returns both the decoded code and the payid
        // it was given.
        assertEquals(3, shadowOf(capture).resultCode)
        val result = shadowOf(capture).resultIntent
        assertEquals("134567890123456789" to "smzf", result.getStringExtra("SCAN_RESULT") to result.getStringExtra("payid"))
    }
}
