/*
 * Settles an ordered table through OrderDetailActivity's settlement panel and checks what each
 * payment leaves behind: the sale row and its uploaded pay flow, the member card's balances, a
 * coupon's effect, printed receipts, and a deposit refund. Before each test, orderedTable starts
 * the back end, logs in as 1001, orders two dishes on T1001, points a network printer at the temp
 * file paper, and resets two settings. Each test then opens the screen through detail, which
 * returns only once the total and the four pay tiles show. From there, tapTile picks a tile the
 * way the cashier does. Afterwards, stop empties the cart, stops the printer and deletes paper.
 */
package com.pelrenia.catering.ui.settle

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pelrenia.catering.R
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.server.StandInPrinter
import com.pelrenia.catering.server.StandInServer
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.activity.OrderDetailActivity
import com.pelrenia.catering.ui.dishes.model.OrderModel
import com.pelrenia.catering.ui.settle.activity.SettleFinishActivity
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.settle.api.SettleHttpUtil
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SqlActuatorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/** Jobs 24–27 and 19: an ordered table settled through OrderDetailActivity's settlement panel (cash, member card); its pre-bill. */
@RunWith(RobolectricTestRunner::class)
class SettleJobTest {
    /**
     * JUnit builds a new instance for each test, so every test writes to its own temp file, and
     * stop deletes it.
     */
    private val paper = File.createTempFile("printer", ".bin")
    /**
     * Assigned in orderedTable only after the order is placed, so the order itself is not printed
     * to paper.
     */
    private lateinit var printer: StandInPrinter
    /**
     * Kept so tests can seed and read the back end's data, such as the coupons list and the
     * paytrades refunded by the deposit test.
     */
    private lateinit var server: StandInServer

    @Before
    fun orderedTable() {
        // The back end must be running before login and ordering, which both call it.
        server = StandInBackEnd.start()
        // Every call in order and detail runs as employee 1001.
        TableJobs.login("1001")
        // Leaves T1001 with 56 due, the total that detail waits for by default.
        order("T1001")
        printer = TableJobs.networkPrinter(paper)
        // SETTLE_DY starts false, so the cash test can assert that nothing reaches paper. Only the
        // receipt test taps ll_dy before paying.
        MMKVUtil.get().encode("SETTLE_DY", false)
        // Kept at 0 here, which the receipt test relies on to see the 是否打印结账单？ question. The
        // pre-bill test overwrites it with 1 before opening the screen.
        MMKVUtil.get().encode("SAVE_PRINT_INQUIRY_JZ", 0)
    }

    @After
    fun stop() {
        // The cart belongs to ShoppingCartUtil rather than to this instance, so without clearing
        // it the dishes added by order would carry into the next test.
        ShoppingCartUtil.clearCart()
        printer.stop()
        paper.delete()
    }

    /** Opens the table for 2 of its seats; two 鱼香肉丝 placed as OrderConfirmationActivity does in cloud mode: 56 due. */
    private fun order(tableid: String) {
        // A second open of a table already open returns null (see TableOperationsTest), so the !!
        // fails the test if the table was not free.
        TableJobs.open(TableJobs.table(tableid), "2")!!
        val model = OrderModel()
        val table = TableJobs.table(tableid)
        // 2 × 28 = 56, the amount the cash test pays. The bean is added straight to the cart so
        // the next lines can build the order from it.
        ShoppingCartUtil.addProduct(ProductBean(productid = "P002", name = "鱼香肉丝", typeid = "T01", sellprice = 28.0).apply { selectNum = 2.0 })
        // The master and the order lines are serialized from the table and the current cart. The
        // cart must therefore be filled before this call.
        model.postTableInfo(Gson().toJson(model.getMasterBean(table, doubleArrayOf(0.0, 0.0, 0.0, 0.0))), Gson().toJson(model.getDownOrderBean(table, null)), "3", 1)
        // model.bean stays null until the order has been posted, so the test continues only once
        // the back end holds the sale.
        await { model.bean.value }
    }

    private fun printed() = TableJobs.printed(paper)

    /** The table's detail screen (with the member logged in, if any), once its settlement panel shows the total and the back end's pay tiles. */
    private fun detail(member: MemberDetailsBean.ListBean? = null, due: String = "¥56.00", tableid: String = "T1001"): OrderDetailActivity {
        // A null member still puts the memberInfo extra, which is how the cash tests open the
        // screen without a member.
        val intent = android.content.Intent().putExtra("tableInfo", TableJobs.table(tableid)).putExtra("memberInfo", member)
        // setup() takes the activity through create, start and resume, so its fragment and panel
        // exist on return.
        val activity = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        val panel = activity.fragment!!.requireView()
        // The default ¥56.00 is 2 × 28. With the member card it is ¥50.40, which is 56 × 0.9 at
        // the card's 90% rate.
        await { panel.findViewById<TextView>(R.id.tv_gathering_price).text.toString().takeIf { it == due } }
        val tiles = panel.findViewById<RecyclerView>(R.id.payType_recyclerView)
        // tapTile reads exactly four tiles, so detail does not return until the back end's pay
        // types have filled the adapter.
        await { tiles.takeIf { it.adapter!!.itemCount == 4 } }
        return activity
    }

    /** Taps pay tile [name] as the cashier does. */
    private fun tapTile(activity: OrderDetailActivity, name: String) {
        val tiles = activity.fragment!!.requireView().findViewById<RecyclerView>(R.id.payType_recyclerView)
        // Without a measure and a layout, the RecyclerView creates no child views, childCount
        // stays 0 and no tile could be clicked.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        tiles.layout(0, 0, 1280, 200)
        // Names are read in adapter order from each laid-out child. The assertion below pins that
        // order, so the indexOf lookup picks the right child.
        val names = (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.tv_payName).text.toString() }
        assertEquals(listOf("现金", "会员卡", "扫码支付", "更多支付"), names)
        // Every tile, whatever its name, is clicked through its rl_pay_cash view.
        tiles.getChildAt(names.indexOf(name)).findViewById<View>(R.id.rl_pay_cash).performClick()
    }

    @Test
    fun cashForTheWholeAmountSettlesReleasesAndUploadsTheSale() {
        val activity = detail()
        tapTile(activity, "现金")
        // PricePopup offers the amount due; 确定 takes it.
        assertEquals("56.0", activity.findViewById<TextView>(R.id.et_discount).text.toString())
        // Accepting the offered 56.0 pays the whole amount in cash.
        activity.findViewById<View>(R.id.tv_ok).performClick()

        // The block yields null until an activity has been started, so the test waits for
        // settlement to open its finish screen.
        val finish = await { shadowOf(activity).nextStartedActivity }
        assertEquals(SettleFinishActivity::class.java.name, finish.component!!.className)
        // The detail screen closes itself once it hands over to SettleFinishActivity.
        assertTrue(activity.isFinishing)
        // The store waits for cleaning (TableWaitClearStatus 1): the paid table is 待清台.
        await { if (TableJobs.table("T1001").tmp.tablestatus == 4) true else null }
        // Read only after the status reaches 4, from the same table record that holds the settled
        // sale.
        val saleid = TableJobs.table("T1001").tmp.saleid
        runBlocking(Dispatchers.IO) {
            // The sale's master row must record the full 56 paid and 现金 as its pay way.
            val master = SqlActuatorUtils.getInstance().queryBysql("SELECT amt, paywayname FROM t_sale_master WHERE saleid = ?", arrayOf(saleid))
            // amt comes back as some Number type, so it is converted to Double before comparing
            // with 56.0.
            assertEquals(listOf(56.0, "现金"), listOf((master["amt"] as Number).toDouble(), master["paywayname"]))
        }
        // The flow row may exist before it is uploaded, so the test waits until its hasUploadFlag
        // reads "1".
        await { runBlocking(Dispatchers.IO) { DbManager.db.payFlowDao.getPayFlowBySaleId(saleid)?.takeIf { it.hasUploadFlag == "1" } } }
        // An empty paper proves no receipt was printed while SETTLE_DY stays false.
        assertEquals(0L, paper.length())
    }

    /** The member's card as the app looks it up (vip/getList). */
    private fun member(vipno: String): MemberDetailsBean.ListBean {
        // Set from the Retrofit callback, and await reads it once it is no longer null.
        var found: MemberDetailsBean? = null
        // Looks the card up by vipno with cardstatus "1" and sids "0".
        DishesHttpUtil.getVipList(mapOf("cardstatus" to "1", "cond" to vipno, "sids" to "0"), object : Callback<RootResponse<MemberDetailsBean>> {
            override fun onResponse(call: Call<RootResponse<MemberDetailsBean>>, response: Response<RootResponse<MemberDetailsBean>>) {
                found = response.body()!!.data
            }

            // Rethrowing the call's failure surfaces it instead of leaving found null.
            override fun onFailure(call: Call<RootResponse<MemberDetailsBean>>, t: Throwable) = throw t
        })
        // single() fails unless the lookup returns exactly one card for the number.
        return await { found }.list.single()
    }

    @Test
    fun theMemberCardPaysInPrincipalAndGiftMoneyAtTheCardsRates() {
        // 王强's 金卡 (90% of the price): 50.40 due, paid 80% from principal and 20% from gift money.
        val activity = detail(member("6001"), "¥50.40")
        // The card tile computes the principal and gift split shown in tvBj.
        tapTile(activity, "会员卡")
        // 50.40 × 0.8 = 40.32 from principal and 50.40 × 0.2 = 10.08 from gift money.
        assertEquals("本金￥40.32,赠金10.08", activity.findViewById<TextView>(R.id.tvBj).text.toString())
        activity.findViewById<View>(R.id.tv_ok).performClick()
        // His card asks for its password.
        val ok = activity.findViewById<View>(R.id.bt_ture)
        // The password popup's root is found by climbing parents from bt_ture until a view
        // contains et_discount, the id its password field shares with PricePopup.
        var popup = ok.parent as View
        while (popup.findViewById<View>(R.id.et_discount) == null) popup = popup.parent as View
        popup.findViewById<EditText>(R.id.et_discount).setText("123456")
        ok.performClick()

        await { shadowOf(activity).nextStartedActivity }
        // The lookup is repeated until nowmoney drops below 500, so the balances are read only
        // after the payment has reached the back end.
        val card = await { member("6001").takeIf { it.nowmoney < 500 } }
        // 500 − 50.40 = 449.6 in all. Principal goes from 400 to 359.68 after the 40.32, and gift
        // money from 100 to 89.92 after the 10.08.
        assertEquals(listOf(449.6, 359.68, 89.92), listOf(card.nowmoney, card.capitalmoney, card.givemoney))
    }

    @Test
    fun aCouponForOtherDishesTakesNothingOffTheBill() {
        // 王强 also holds a 10 off coupon for 米饭 alone; the bill has only 鱼香肉丝.
        server.get("coupons").asJsonArray.add(JsonParser.parseString("""{"fid": "F002", "vipid": "V001", "name": "米饭券",
            "validstart": "2024-01-01", "validend": "2099-12-31", "faceamt": 10.0, "favbaseamt": 0.0, "count": 1, "proflag": "1",
            "pronames": "米饭"}"""))
        val activity = detail(member("6001"), "¥50.40")
        tapTile(activity, "会员卡")
        // The test waits for the one coupon, the only one the member holds here.
        val coupons = await { activity.findViewById<RecyclerView>(R.id.couponListView).takeIf { it.adapter!!.itemCount == 1 } }
        // The coupon list is measured and laid out for the same reason as the pay tiles: otherwise
        // getChildAt(0) returns null.
        coupons.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        coupons.layout(0, 0, 800, 400)
        coupons.getChildAt(0).findViewById<View>(R.id.coupon_item).performClick()
        // The coupon is selected but takes 0.0 off, since no 米饭 line is on the bill.
        assertEquals("-0.0元", activity.findViewById<TextView>(R.id.tv_userYhqNum).text.toString())
    }

    @Test
    fun withTheReceiptToggleOnTheReceiptIsPrintedBeforeTheFinishScreen() {
        val activity = detail()
        // Turning the receipt toggle on must happen before paying, since the print follows
        // settlement.
        activity.fragment!!.requireView().findViewById<View>(R.id.ll_dy).performClick()
        tapTile(activity, "现金")
        activity.findViewById<View>(R.id.tv_ok).performClick()
        // The store asks before printing (SAVE_PRINT_INQUIRY_JZ unset): 是否打印结账单？
        val ask = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals("是否打印结账单？", ask.findViewById<TextView>(R.id.tv_message).text.toString())
        // Confirming the question is what lets the receipt print. Settlement still moves on to the
        // finish screen.
        ask.findViewById<View>(R.id.bt_sure).performClick()

        val finish = await { shadowOf(activity).nextStartedActivity }
        assertEquals(SettleFinishActivity::class.java.name, finish.component!!.className)
        // The stand-in printer writes what it receives on its own thread.
        val text = await { printed().takeIf { it.contains("现金") } }
        // The receipt must carry its title, the dish, the pay way and the 56.00 paid.
        assertTrue(text.contains("结账单") && text.contains("鱼香肉丝") && text.contains("现金") && text.contains("56.00"))
    }

    @Test
    fun thePreBillGoesToTheNetworkPrinter() {
        // Written before detail opens the screen. Every other test keeps the 0 set in
        // orderedTable.
        MMKVUtil.get().encode("SAVE_PRINT_INQUIRY_JZ", 1)
        val activity = detail()
        // tv_yd asks for the pre-bill without settling the table.
        activity.findViewById<View>(R.id.tv_yd).performClick()
        // The text is polled until the pre-bill title has been written to paper.
        val text = await { printed().takeIf { it.contains("预结单") } }
        assertTrue(text.contains("鱼香肉丝") && text.contains("56.00"))
        // Opened for 2 of its 4 seats.
        assertTrue(text.contains("人数:2"))
    }

    @Test
    fun aDepositLargerThanTheBillSettlesWithNothingDueAndTheRestRefunded() {
        // 大厅3's reservation brings a deposit of 100, taken by WeChat through the store's provider (收钱吧), to its sale.
        order("T1003")
        // T1003 gets the same two dishes as T1001 from order, so detail waits for the default
        // ¥56.00 here as well.
        val activity = detail(tableid = "T1003")
        val panel = activity.fragment!!.requireView()
        // The deposit line must show before paying, so the 0.0 offered below comes from the
        // deposit covering the bill.
        await { panel.findViewById<TextView>(R.id.tv_yjamt).text.toString().takeIf { it == "押金：￥100.0" } }
        // Nothing is due: PricePopup offers 0 and takes it.
        tapTile(activity, "现金")
        assertEquals("0.0", activity.findViewById<TextView>(R.id.et_discount).text.toString())
        activity.findViewById<View>(R.id.tv_ok).performClick()

        val finish = await { shadowOf(activity).nextStartedActivity }
        assertEquals(SettleFinishActivity::class.java.name, finish.component!!.className)
        // The status is 4 once the table waits for cleaning, as in the cash test.
        await { if (TableJobs.table("T1003").tmp.tablestatus == 4) true else null }
        // The deposit pays the bill and the rest (44) is refunded from its trade (status 4).
        val saleid = TableJobs.table("T1003").tmp.saleid
        // The deposit list is polled until its single entry reaches status 4.
        await { SettleHttpUtil.api.getDepositList(saleid).execute().body()!!.data.list.single().takeIf { it.status == 4 } }
        // The refund is counted in hundredths: (100 − 56) × 100 = 4400.
        assertEquals(4400, server.get("paytrades").asJsonArray.single().asJsonObject["refunded"].asInt)
    }
}
