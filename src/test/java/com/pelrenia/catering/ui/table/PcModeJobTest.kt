/*
 * Runs the app in PC mode from login to handover and checks that its work goes through a PC main
 * device started for 8101. The cloud back end records the prints, so the pre-bill (printtype "8")
 * and the handover (printtype "10") are checked there. Screens are reached one from another: next
 * waits for the intent each step starts, which AppLauncher.start or Robolectric then opens. After
 * the PC stops, a freshly built table screen must offer to log in again. cloudModeAgain resets the
 * global PC flag, local host, printer type and cart so later tests run in cloud mode.
 */
package com.pelrenia.catering.ui.table

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.pelrenia.catering.AppLauncher
import com.pelrenia.catering.R
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.TableJobs
import com.pelrenia.catering.TableJobs.add
import com.pelrenia.catering.TableJobs.await
import com.pelrenia.catering.TableJobs.click
import com.pelrenia.catering.TableJobs.text
import com.pelrenia.catering.TableJobs.texts
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.ui.dishes.activity.DishesHomeAct
import com.pelrenia.catering.ui.dishes.activity.OrderConfirmationActivity
import com.pelrenia.catering.ui.dishes.activity.OrderDetailActivity
import com.pelrenia.catering.ui.login.actvity.LoginActivity
import com.pelrenia.catering.ui.set.activity.HandWordActivity
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The app's PC mode: a store whose PC main device answers works through it, and offers to log in again when it goes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class PcModeJobTest {

    /**
     * These values live in YCYApplication, SpUtils, MMKV and ShoppingCartUtil rather than in this
     * instance, so they outlast the test unless reset here.
     */
    @After
    fun cloudModeAgain() {
        YCYApplication.pcAlive = false
        SpUtils.putLocalHost("")
        MMKVUtil.get().removeKey("PRITER_TYPE")
        ShoppingCartUtil.clearCart()
    }

    /**
     * Each attempt idles AppLauncher before asking the shadow for the next started activity. The
     * block stays null until that activity has been launched.
     */
    private fun next(activity: Activity): Intent = await { AppLauncher.idle(50); shadowOf(activity).nextStartedActivity }

    @Test
    fun aStoreWithItsPcOpensOrdersPreBillsAndHandsOverThroughIt() {
        // The cloud back end is kept because the prints reach it, not the PC.
        val cloud = StandInBackEnd.start()
        // The database is emptied before the PC starts.
        TableJobs.emptyDatabase()
        val pc = StandInBackEnd.startPc("8101")
        // The PC is stopped in finally even when a step fails, and only then is the relogin screen
        // built.
        try {
            MMKVUtil.get().encode("first_entry", false)
            MMKVUtil.get().encode("agree_entry", false)
            // PC打印 selects printing through the PC, which the handover's 'PC打印发送成功!' toast
            // confirms.
            MMKVUtil.get().encode("PRITER_TYPE", "PC打印")
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            // The protocol box is ticked first, then waiter and employee-number login are chosen
            // before the fields are filled.
            login.findViewById<View>(R.id.img_protocol).performClick()
            login.findViewById<View>(R.id.tv_waiter).performClick()
            login.findViewById<View>(R.id.tv_employee_number_login).performClick()
            login.findViewById<EditText>(R.id.et_businessnumber).setText("880001")
            login.findViewById<EditText>(R.id.et_employee).setText("1001")
            login.findViewById<EditText>(R.id.et_pwd).setText("123456")
            login.findViewById<View>(R.id.login_btn).performClick()
            // The controller is kept so the grid can be paused and resumed after ordering.
            val screen = Robolectric.buildActivity(TableInfoActivity::class.java, next(login)).setup()
            val grid = screen.get()
            // The login must have found the PC answering and put the app into PC mode.
            assertTrue(YCYApplication.pcAlive)

            // The grid comes from the PC; the title's connection button names it.
            text(grid, "大厅2")
            // 全部(6) and 空闲(6) show all six tables free before any table is opened.
            await { texts(grid).takeIf { it.containsAll(listOf("全部(6)", "空闲(6)", "包间1")) } }
            grid.findViewById<View>(R.id.ib_connection).performClick()
            text(grid, "主设备模式：" + pc.url())

            click(grid, "大厅2")
            // Opening 大厅2 moves it into the 待下单 chip, which counts one table.
            click(grid, "开台")
            text(grid, "待下单(1)")
            click(grid, "大厅2")
            click(grid, "点菜")
            // The cast fails the test if the tap started any other screen.
            val menu = AppLauncher.start(next(grid)) as DishesHomeAct
            click(menu, "酒水饮料")
            add(menu, "酸梅汤")
            click(menu, "去下单")
            val confirm = AppLauncher.start(next(menu)) as OrderConfirmationActivity
            // 下单 places the order and returns to the grid, as the next assertion checks.
            click(confirm, "下单")

            // Back on the grid, the PC holds the order: the table's detail screen loads it from there, and its pre-bill goes there.
            assertEquals(TableInfoActivity::class.java.name, next(confirm).component!!.className)
            // The grid goes through onPause and onResume before the 已下单(1) chip is checked.
            screen.pause().resume()
            text(grid, "已下单(1)")
            click(grid, "大厅2")
            val detail = AppLauncher.start(next(grid)) as OrderDetailActivity
            text(detail, "酸梅汤")
            text(detail, "米饭")
            detail.findViewById<View>(R.id.tv_yd).performClick()
            // The test waits until the pre-bill has moved T1002 to status 3.
            await { TableJobs.table("T1002").tmp.takeIf { it.tablestatus == 3 } }
            // The lambda is true when any print recorded by the cloud back end has the given
            // printtype.
            val printed = { type: String -> cloud.get("prints").asJsonArray.any { it.asJsonObject["printtype"].asString == type } }
            assertTrue(printed("8"))

            // The handover printed by the PC.
            grid.findViewById<View>(R.id.rl_jb).performClick()
            val hand = AppLauncher.start(next(grid)) as HandWordActivity
            // No sale has been settled, so the handover counts 0 bills.
            text(hand, "总单数:0")
            hand.findViewById<View>(R.id.printTextView).performClick()
            await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "PC打印发送成功!" } }
            assertTrue(printed("10"))
            // Handing over asks for confirmation, and then the screen tells the user to log in
            // again.
            hand.findViewById<View>(R.id.hangTextView).performClick()
            click(hand, "确定")
            text(hand, "交班成功，请重新登录")
        } finally {
            pc.stop()
        }
        // With the PC gone, the table screen offers to log in again.
        val tables = Robolectric.buildActivity(TableInfoActivity::class.java).setup().get()
        // The PC was stopped in finally, so this new table screen can no longer reach it.
        text(tables, "主设备连接失败,是否重新登录？")
    }
}
