/*
 * Robolectric tests that drive LoginActivity and the screens it leads to against the back end from
 * StandInBackEnd. They cover the first-start agreement dialog and its privacy page, and a waiter
 * login that downloads base data into Room and reaches TableInfoActivity. They also cover the
 * switch to customer mode and back through WaiterPassPopup, logging out, an offline login from the
 * downloaded data, and a phone login that picks one of two stores. Flags live in MMKV and SpUtils,
 * so each test sets first_entry and agree_entry before building the activity. Screen changes are
 * followed through Robolectric's record of started activities, which next polls while the main
 * looper idles.
 */
package com.pelrenia.catering.ui.login

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import java.time.Duration
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.ui.dishes.activity.RecommendActivity
import com.pelrenia.catering.ui.dishes.dialog.WaiterPassPopup
import com.pelrenia.catering.ui.login.dialog.SelectStorePopup
import com.pelrenia.catering.ui.table.activity.TableInfoActivity
import com.pelrenia.catering.ui.table.dialog.TipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.pelrenia.catering.AppLauncher
import com.pelrenia.catering.R
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.ui.login.actvity.LoginActivity
import com.pelrenia.catering.ui.login.actvity.ProtocolActivity
import com.pelrenia.catering.ui.login.dialog.UserAgreementVersionDialog
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.NetworkUtils
import com.pelrenia.catering.util.PermissionUtil
import com.pelrenia.catering.util.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 2, 5, 7, 12 and 36: the first-run agreement, logging in, the base-data download, the mode switch and logging out, on the screens. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    /**
     * Depth-first search of the view tree: the root is checked first, then the children in order,
     * and the first view of the type found is returned.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        // Each child's subtree is searched fully before the next child, and the first non-null
        // result returns at once.
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * last() takes the newest agreement dialog; when a second LoginActivity shows its own dialog,
     * that is the one returned.
     */
    private fun agreement() = ShadowDialog.getShownDialogs().filterIsInstance<UserAgreementVersionDialog>().last()

    /** Idles the main looper until [activity] starts another screen, and gives that screen's intent. */
    private fun next(activity: Activity): Intent {
        // Each pass idles 100 ms through AppLauncher.idle and then checks for a started screen.
        // nextStartedActivity removes the intent it returns, so each screen is returned once.
        // After 30 s without one, the test fails.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            AppLauncher.idle(100)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        throw AssertionError("no screen started")
    }

    /** The login screen after the agreement, in [mode] (tv_waiter / tv_client) on [tab], with the form filled in. */
    private fun loginScreen(mode: Int, tab: Int, employee: String): LoginActivity {
        // first_entry false keeps the first-start agreement dialog from showing; agree_entry is
        // cleared before img_protocol is clicked.
        MMKVUtil.get().encode("first_entry", false)
        MMKVUtil.get().encode("agree_entry", false)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.img_protocol).performClick()
        // mode and tab are view ids clicked as passed, so the same helper builds both the waiter
        // login and the phone login.
        login.findViewById<View>(mode).performClick()
        login.findViewById<View>(tab).performClick()
        login.findViewById<EditText>(R.id.et_businessnumber).setText("880001")
        login.findViewById<EditText>(R.id.et_employee).setText(employee)
        login.findViewById<EditText>(R.id.et_pwd).setText("123456")
        // Ticking save-password is what the later checks rely on to find 123456 in SpUtils.getPWD
        // and in the form after logging out.
        login.findViewById<CheckBox>(R.id.cb_save_pwd).isChecked = true
        return login
    }

    @Test
    fun aWaiterLogsInDownloadsSwitchesModeAndLogsOut() {
        StandInBackEnd.start()
        val login = loginScreen(R.id.tv_waiter, R.id.tv_employee_number_login, "1001")
        login.findViewById<View>(R.id.login_btn).performClick()

        // One store: straight in, then ChangeDataPopup downloads the base data and, at 31, opens the tables.
        val tables = next(login)
        assertEquals(TableInfoActivity::class.java.name, tables.component!!.className)
        assertTrue(login.isFinishing)
        assertEquals("123456", SpUtils.getPWD)
        // The DAO reads run on Dispatchers.IO inside runBlocking, so the test waits for their
        // results before going on.
        runBlocking(Dispatchers.IO) {
            assertEquals("鱼香肉丝", DbManager.db.productDao.queryByProductId(8001, "P002")?.name)
            assertEquals(10.0, DbManager.db.tableTypeDao.querySpidAndSid("T02", 8001, 8101)!!.serviceamt, 0.0)
        }

        // TableInfoActivity is built from the intent that next returned, so it starts with
        // whatever the login passed to it.
        val table = Robolectric.buildActivity(TableInfoActivity::class.java, tables).setup().get()
        AppLauncher.idle(300)
        val model = table.findViewById<TextView>(R.id.tv_login_model)
        assertEquals("服务员模式", model.text.toString())
        // To customer mode after a confirmation; back to waiter mode with today's date on WaiterPassPopup's keypad.
        model.performClick()
        // tip() finds the TipDialog the click just showed, and tv_sure confirms the switch.
        tip().findViewById<View>(R.id.tv_sure).performClick()
        AppLauncher.idle(100)
        assertFalse(SpUtils.isWaiterLogin)
        assertEquals("客户模式", model.text.toString())
        // pause() lets 500 ms pass, so the second click on the same tv_login_model is not dropped
        // as a repeat.
        pause()
        model.performClick()
        AppLauncher.idle(100)
        val pass = find(table.window.decorView, WaiterPassPopup::class.java)!!
        // Each character of today's date in yyyyMMdd is a digit, turned into the button id
        // bt_<digit> by name, so eight keys are pressed.
        for (digit in SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())) {
            pass.findViewById<View>(table.resources.getIdentifier("bt_$digit", "id", table.packageName)).performClick()
            // The pause between keys keeps a digit pressed twice in a row from being taken as a
            // single tap.
            pause()
        }
        pass.findViewById<View>(R.id.bt_ok).performClick()
        AppLauncher.idle(100)
        assertTrue(SpUtils.isWaiterLogin)
        assertEquals("服务员模式", model.text.toString())

        // The drawer's 退出登录, confirmed, goes back to the login screen, with the password remembered.
        table.findViewById<View>(R.id.rl_logingout).performClick()
        tip().findViewById<View>(R.id.tv_sure).performClick()
        val back = next(table)
        assertEquals(LoginActivity::class.java.name, back.component!!.className)
        assertFalse(SpUtils.isAutoLogin)
        val again = Robolectric.buildActivity(LoginActivity::class.java, back).setup().get()
        assertEquals("123456", again.findViewById<EditText>(R.id.et_pwd).text.toString())

        // Offline, the waiter 1002 logs in from the downloaded data, with the menus of their role: 点菜 but not 退菜.
        val network = NetworkUtils::class.java.getDeclaredField("sCm").apply { isAccessible = true }
        val connectivity = again.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        network.set(null, connectivity)
        try {
            while (shadowOf(again).nextStartedActivity != null) continue // screens started before this login
            again.findViewById<View>(R.id.img_protocol).performClick()
            again.findViewById<EditText>(R.id.et_employee).setText("1002")
            again.findViewById<View>(R.id.login_btn).performClick()
            assertEquals(TableInfoActivity::class.java.name, next(again).component!!.className)
            assertEquals(listOf(true, false), listOf(PermissionUtil.checkPermission("点菜"), PermissionUtil.checkPermission("退菜")))
        } finally {
            // Setting sCm back to null in finally keeps the no-network manager from carrying into
            // later tests.
            network.set(null, null)
        }
    }

    @Test
    fun aMobileWithTwoStoresPicksOneAndACustomerGetsTheRecommendations() {
        StandInBackEnd.start()
        val login = loginScreen(R.id.tv_client, R.id.tv_phone_login, "13800000001")
        login.findViewById<View>(R.id.login_btn).performClick()
        // With this phone number the login shows SelectStorePopup instead of starting a screen,
        // and the idle gives the popup time to appear.
        AppLauncher.idle(1000)
        val stores = find(login.window.decorView, SelectStorePopup::class.java)!!.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, stores.adapter!!.itemCount)
        // The first laid-out row of the store list is clicked through its rootview.
        stores.getChildAt(0).findViewById<View>(R.id.rootview).performClick()
        val home = next(login)
        assertEquals(RecommendActivity::class.java.name, home.component!!.className)
        assertEquals("u8101001", MMKVUtil.get().decodeString("ycy_userId"))
    }

    /** Past the 500 ms in which onClick takes a second tap on the same view as a repeat. */
    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * last() takes the newest TipDialog, since the mode switch and the logout each show one.
     */
    private fun tip() = ShadowDialog.getShownDialogs().filterIsInstance<TipDialog>().last()

    @Test
    fun theFirstStartAsksForTheAgreementAndShowsItsPages() {
        StandInBackEnd.start()
        // With first_entry true, LoginActivity shows UserAgreementVersionDialog, which agreement()
        // finds after the idle.
        MMKVUtil.get().encode("first_entry", true)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppLauncher.idle(200)
        val dialog = agreement()
        assertTrue(dialog.isShowing)

        // The privacy link in the dialog's text opens ProtocolActivity at the privacy page.
        val text = dialog.findViewById<TextView>(R.id.tv_content).text as Spanned
        // All ClickableSpans in the dialog text are collected, and the test clicks the last one as
        // the privacy link.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        links.last().onClick(dialog.findViewById(R.id.tv_content))
        val page = shadowOf(login).nextStartedActivity
        val protocol = Robolectric.buildActivity(ProtocolActivity::class.java, page).setup().get()
        assertEquals("用户隐私政策", protocol.title)
        assertEquals("https://cloud.service.example/jsp/privacyPolicyPhone.html",
            shadowOf(find(protocol.window.decorView, WebView::class.java)!!).lastLoadedUrl)

        dialog.findViewById<View>(R.id.tv_sure).performClick()
        assertFalse(dialog.isShowing)
        // Confirming clears first_entry and sets the agreement flag, while the login screen stays
        // open.
        assertFalse(MMKVUtil.get().decodeBoolean("first_entry", true))
        assertTrue(SpUtils.isAgreeProtocol)
        assertFalse(login.isFinishing)

        // Next time no dialog; refusing on a first start closes the login screen.
        MMKVUtil.get().encode("first_entry", true)
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        AppLauncher.idle(200)
        // tv_quit refuses the agreement, which finishes this second login screen.
        agreement().findViewById<View>(R.id.tv_quit).performClick()
        assertTrue(again.isFinishing)
    }
}
