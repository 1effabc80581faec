package com.pelrenia.catering.ui.dishes

import android.content.Intent
import android.widget.TextView
import com.pelrenia.catering.AppLauncher
import com.pelrenia.catering.R
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.add
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.TableJobs.click
import com.pelrenia.catering.TableJobs.text
import com.pelrenia.catering.TableJobs.texts
import com.pelrenia.catering.server.StandInServer
import com.pelrenia.catering.ui.dishes.activity.DishesHomeAct
import com.pelrenia.catering.ui.dishes.activity.OrderDetailActivity
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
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
        assertTrue(texts(grid).containsAll(listOf("全部(6)", "大厅(4)", "包间(2)", "空闲(6)", "包间1")))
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
        click(grid, "开台")
        text(grid, "待下单(2)")
        assertEquals(4, TableJobs.table("T1002").tmp.personnum)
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
        assertEquals("4", (text(menu, "¥8.00").rootView.findViewById<TextView>(R.id.tv_cart_num)).text.toString())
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
}
