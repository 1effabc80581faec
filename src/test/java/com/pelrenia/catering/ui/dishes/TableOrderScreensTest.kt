package com.pelrenia.catering.ui.dishes

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.descendants
import com.pelrenia.catering.AppLauncher
import com.pelrenia.catering.R
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.add
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.TableJobs.click
import com.pelrenia.catering.TableJobs.roots
import com.pelrenia.catering.TableJobs.text
import com.pelrenia.catering.TableJobs.texts
import com.pelrenia.catering.server.StandInServer
import com.pelrenia.catering.ui.dishes.activity.DishesHomeAct
import com.pelrenia.catering.ui.dishes.activity.OrderDetailActivity
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.rabbitmq.client.ConnectionFactory
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Collections

/** Jobs 8, 9, 13, 16, 17, 18 and 24 through their screens: table grid, open, menu, cart, order, detail, settlement promotions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class TableOrderScreensTest {

    private lateinit var server: StandInServer

    @Before
    fun loggedIn() {
        server = StandInBackEnd.start()
        TableJobs.login("1001")
        SpUtils.putWaiterLogin(true)
    }

    @After
    fun emptyCart() = ShoppingCartUtil.clearCart()

    /**
     * Jobs 8 and 9: the grid shows areas and tables, and follows a table another device opens through
     * the back end; a free table opened with its default people goes to the menu.
     */
    private fun openTableToMenu(): DishesHomeAct {
        val grid = Robolectric.buildActivity(TableInfoActivity::class.java).setup().get()
        text(grid, "大厅2")
        await { texts(grid).takeIf { it.containsAll(listOf("全部(6)", "大厅(4)", "包间(2)", "空闲(6)", "包间1")) } }
        // Once the grid listens to the store's messages (1 s after it starts, RabbitMqUtil hands them to it and
        // its device queue is there), another device opens 包间1.
        AppLauncher.idle(1500)
        val queue = "catering.${SpUtils.getSPID}.${SpUtils.getSID}.${SpUtils.getMachNo}"
        val broker = ConnectionFactory().apply { port = SpUtils.getRabbitPort() }
        await { runCatching { broker.newConnection().use { it.createChannel().queueDeclarePassive(queue) } }.getOrNull() }
        val open = FormBody.Builder().add("tableid", "T2001").add("personnum", "2").build()
        OkHttpClient().newCall(Request.Builder().url(server.url() + "YttSvr/app/table/beginTable").post(open).build()).execute().close()
        text(grid, "待下单(1)")
        click(grid, "大厅2")
        // Logged in as 张明, the table is opened for 李娜, picked in the dialog's waiter list.
        roots(grid).firstNotNullOf { it.findViewById<View>(R.id.tv_waiter) }.performClick()
        click(grid, "李娜")
        click(grid, "开台")
        text(grid, "待下单(2)")
        val tmp = TableJobs.table("T1002").tmp
        assertEquals(listOf(4, "u8101002", "李娜"), listOf(tmp.personnum, tmp.serverid, tmp.servername))
        // The opened table's menu: 点菜.
        click(grid, "大厅2")
        click(grid, "点菜")
        val menu = AppLauncher.start(shadowOf(grid).nextStartedActivity) as DishesHomeAct
        text(menu, "餐桌:大厅2")
        return menu
    }

    @Test
    fun aFreeTableIsOpenedAndGoesToItsMenu() {
        val menu = openTableToMenu()
        // Job 13: a category lists all its dishes with prices; the must-order rice (one each) is already in the cart.
        click(menu, "热菜")
        text(menu, "宫保鸡丁")
        assertTrue(texts(menu).containsAll(listOf("鱼香肉丝", "清蒸鲈鱼", "38.0", "会员:34.2", "选规格")))
        assertEquals("4", cartNum(menu))

        // A dish with cooking options, picked with a spec and a cooking option; the combtype-1 set meal as a plain dish.
        click(menu, "选规格")
        click(menu, "大份38.0")
        click(menu, "中辣")
        menu.findViewById<View>(R.id.tv_add_cart).performClick()
        AppLauncher.idle(100)
        click(menu, "套餐")
        click(menu, "选套餐")
        assertEquals("6", cartNum(menu))
        // In the cart the fixed must-order rice cannot go below its count.
        menu.findViewById<View>(R.id.rl_cart).performClick()
        AppLauncher.idle(100)
        var row = text(menu, "米饭")
        while (row.findViewById<View>(R.id.img_minus) == null) row = row.parent as View
        row.findViewById<View>(R.id.img_minus).performClick()
        AppLauncher.idle(100)
        assertEquals("当前菜品是固定必点菜，数量不能少于4.0", ShadowToast.getTextOfLatestToast())
        assertTrue(texts(menu).containsAll(listOf("米饭", "宫保鸡丁", "大份、中辣+0.0", "双人套餐")))
        assertEquals("6", cartNum(menu))
    }

    @Test
    fun anOrderPlacedWithTheCustomerTicketTickedEmptiesTheCartAndGoesBackToTheTables() {
        val paper = File.createTempFile("printer", ".bin")
        val printer = TableJobs.networkPrinter(paper)
        MMKVUtil.get().encode("SAVE_PRINT_INQUIRY_KD", 1)
        try {
            val menu = openTableToMenu()
            click(menu, "热菜")
            add(menu, "鱼香肉丝")
            // 清蒸鲈鱼 is weighed (68 a jin): 选重量 1.5. The combtype-1 双人套餐 goes into the cart as a plain dish.
            click(menu, "选重量")
            listOf(R.id.bt_1, R.id.bt_dian, R.id.bt_5, R.id.bt_ok).forEach { id -> roots(menu).firstNotNullOf { it.findViewById<View>(id) }.performClick() }
            click(menu, "套餐")
            click(menu, "选套餐")
            click(menu, "去下单")
            val order = AppLauncher.start(await { shadowOf(menu).nextStartedActivity })
            text(order, "打印客单")
            order.findViewById<View>(R.id.cb_print_kd).performClick()
            click(order, "下单")

            val next = await { shadowOf(order).nextStartedActivity }
            assertEquals(TableInfoActivity::class.java.name, next.component!!.className)
            assertTrue(order.isFinishing)
            assertTrue(ShoppingCartUtil.getShoppingCartList().isEmpty())
            // The ticket, the order detail and the table's amount count the weighed fish at 1.5 × 68 and the set meal.
            // The cart is a HashMap: the lines come in no set order.
            val total = Regex("合计: +240.00\\s+优惠: +3.84\\s+应付: +236.16")
            val ticket = await { TableJobs.printed(paper).takeIf { it.contains("客单") && total.containsMatchIn(it) } }
            assertTrue(Regex("双人套餐 +1 +98.00").containsMatchIn(ticket))
            val table = TableJobs.table("T1002")
            assertEquals(236.16, table.tmp.amt, 0.001)
            val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("tableInfo", table)).setup().get()
            text(detail, "双人套餐")
            val shown = texts(detail)
            for (row in listOf(listOf("清蒸鲈鱼", "x 1.5", "102.00"), listOf("双人套餐", "x 1.0", "98.00"))) assertTrue(Collections.indexOfSubList(shown, row) >= 0)
            assertEquals("¥236.16", detail.findViewById<TextView>(R.id.tv_gathering_price).text.toString())
            // 催菜 on 鱼香肉丝 posts the order back with the set meal still on it.
            click(detail, "鱼香肉丝")
            click(detail, "催菜")
            val lines = await { server.get("sales").asJsonArray.map { it.asJsonObject }.single { it["tableid"].asString == "T1002" }["detailList"].asJsonArray.map { it.asJsonObject }.takeIf { l -> l.any { it["urgeflag"].asInt == 1 } } }
            assertEquals(listOf("双人套餐", "清蒸鲈鱼", "米饭", "鱼香肉丝"), lines.map { it["productname"].asString }.sorted())
            // 退菜 on the four rice: one tap on − returns three, for a typed reason; the return is worth three rice, not four.
            click(detail, "米饭")
            click(detail, "退菜")
            roots(detail).firstNotNullOf { it.findViewById<View>(R.id.img_minus) }.performClick()
            roots(detail).firstNotNullOf { it.findViewById<View>(R.id.et_info) }.performClick()
            (detail.window.decorView as ViewGroup).descendants.filterIsInstance<EditText>().single { it.hint == "请输入退菜原因" }.setText("上错菜")
            click(detail, "确定")
            click(detail, "确定")
            val back = await { server.get("sales").asJsonArray.map { it.asJsonObject }.single { it["tableid"].asString == "T1002" }["detailList"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["opertype"].asInt == 2 } }
            assertEquals(listOf("米饭", -3.0, 6.0, "上错菜"), listOf(back["productname"].asString, back["qty"].asDouble, back["operamt"].asDouble, back["operremark"].asString))
        } finally {
            printer.stop()
            paper.delete()
        }
    }

    @Test
    fun aSetMealInTheCartOpensInItsPopupToBeChanged() {
        val menu = openTableToMenu()
        // The combtype-1 双人套餐 is in the cart as a plain dish, without its set meal; 修改 loads it from the back end.
        click(menu, "套餐")
        click(menu, "选套餐")
        click(menu, "去下单")
        val order = AppLauncher.start(await { shadowOf(menu).nextStartedActivity })
        click(order, "编辑")
        // The cart's rows are laid out as on the tablet's screen.
        val rows = order.findViewById<RecyclerView>(R.id.rv_await)
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 800, 600)
        (0 until rows.childCount).map { rows.getChildAt(it) }.single { row -> row.findViewById<TextView>(R.id.tv_name).text.toString() == "双人套餐" }
            .findViewById<View>(R.id.tv_change).performClick()
        text(order, "确认修改")
    }

    @Test
    fun anOrderFromTheMenuShowsItsOpenTimeAndSettlesWithItsOrderPromotions() {
        val menu = openTableToMenu()
        click(menu, "热菜")
        add(menu, "鱼香肉丝")
        click(menu, "酒水饮料")
        add(menu, "酸梅汤")
        add(menu, "酸梅汤")
        click(menu, "去下单")
        val confirm = AppLauncher.start(await { shadowOf(menu).nextStartedActivity })
        val opened = Regex("开台时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")
        assertTrue(texts(confirm).any { opened.matches(it) })
        click(confirm, "下单")
        await { shadowOf(confirm).nextStartedActivity }

        // 鱼香肉丝88折 is a dish promotion (billtype 2): the menu already priced it, 32.00 at 88% is 28.16.
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, Intent().putExtra("tableInfo", TableJobs.table("T1002"))).setup().get()
        text(detail, "28.16")
        assertTrue(texts(detail).containsAll(listOf("鱼香肉丝", "折", "¥32.00")))
        // Settling offers the order promotions the order reaches: two drinks, not yet 200 for 满200减30.
        click(detail, "结账")
        text(detail, "选择促销活动")
        assertTrue(texts(detail).contains("酒水饮料两件九折") && !texts(detail).contains("满200减30"))
    }

    private fun cartNum(menu: Activity) = menu.findViewById<TextView>(R.id.tv_cart_num).text.toString()
}
