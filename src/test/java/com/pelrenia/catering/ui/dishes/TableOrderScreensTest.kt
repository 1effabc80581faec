package com.pelrenia.catering.ui.dishes

import android.widget.TextView
import com.pelrenia.catering.AppLauncher
import com.pelrenia.catering.R
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.click
import com.pelrenia.catering.TableJobs.text
import com.pelrenia.catering.TableJobs.texts
import com.pelrenia.catering.ui.dishes.activity.DishesHomeAct
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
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

/** Jobs 8, 9, 13, 16, 17 and 18 through their screens: table grid, open, menu, cart, order, detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class TableOrderScreensTest {

    @Before
    fun loggedIn() {
        StandInBackEnd.start()
        TableJobs.login("1001")
        SpUtils.putWaiterLogin(true)
    }

    @After
    fun emptyCart() = ShoppingCartUtil.clearCart()

    /** Jobs 8 and 9: the grid shows areas and tables; a free table opened with its default people goes to the menu. */
    private fun openTableToMenu(): DishesHomeAct {
        val grid = Robolectric.buildActivity(TableInfoActivity::class.java).setup().get()
        text(grid, "大厅2")
        assertTrue(texts(grid).containsAll(listOf("全部(6)", "大厅(4)", "包间(2)", "空闲(6)", "包间1")))
        click(grid, "大厅2")
        click(grid, "开台")
        text(grid, "待下单(1)")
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
        // Job 13: a category lists its dishes with prices; the must-order rice (one each) is already in the cart.
        click(menu, "热菜")
        text(menu, "宫保鸡丁")
        assertTrue(texts(menu).containsAll(listOf("38.0", "会员:34.2", "选规格")))
        assertEquals("4", (text(menu, "¥8.00").rootView.findViewById<TextView>(R.id.tv_cart_num)).text.toString())
    }
}
