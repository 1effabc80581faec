package com.pelrenia.catering

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.server.StandInPrinter
import com.pelrenia.catering.interf.SOrFBack
import com.pelrenia.catering.ui.login.LoginModel
import com.pelrenia.catering.ui.table.bean.OpenTableVTBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dao.TableDao
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.OnResultListener
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.io.File
import java.nio.charset.Charset

/** The steps the table and order job tests share, each through the app's own code. */
object TableJobs {
    /** DbManager keeps one database for the run: a test that counts the local sales starts empty. */
    fun emptyDatabase() = runBlocking(Dispatchers.IO) {
        DbManager.db.clearAllTables()
        listOf("t_sale_master", "t_sale_detail", "t_sale_payway", "t_sale_jkd", "t_sale_jkd_detail")
            .forEach { DbManager.db.openHelper.writableDatabase.execSQL("DELETE FROM $it") }
    }


    /** Idles the main looper, where the HTTP callbacks arrive, until [value] gives something. */
    fun <T : Any> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer in time")
    }

    private fun views(root: View, out: MutableList<View> = mutableListOf()): List<View> {
        if (root.isShown) {
            out += root
            if (root is ViewGroup) for (i in 0 until root.childCount) views(root.getChildAt(i), out)
        }
        return out
    }

    fun roots(activity: Activity) =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter(Dialog::isShowing).map { it.window!!.decorView }

    /** The shown view with [text] (on this screen or its dialogs), once it appears. */
    fun text(activity: Activity, text: String): View = await {
        AppLauncher.idle(50)
        roots(activity).flatMap { views(it) }.lastOrNull { it is TextView && it.text.toString() == text }
    }

    fun texts(activity: Activity) = roots(activity).flatMap { AppLauncher.visibleTexts(it) }

    /** Taps [label] (or the nearest parent that takes taps), as the user does. */
    fun click(activity: Activity, label: String) {
        var v = text(activity, label)
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        AppLauncher.idle(100)
    }

    /** Taps the + of dish [name] on the menu. */
    fun add(menu: Activity, name: String) {
        var v = text(menu, name)
        while (v.findViewById<View>(R.id.img_add) == null) v = v.parent as View
        v.findViewById<View>(R.id.img_add).performClick()
        AppLauncher.idle(100)
    }

    /** A stand-in network printer (网口打印) that writes to [paper], set as the app's printer. */
    fun networkPrinter(paper: File): StandInPrinter = StandInPrinter.start(0, paper.toPath()).also {
        MMKVUtil.get().encode("PRITER_TYPE", "网口打印")
        MMKVUtil.get().encode("IP_ADDRESS", "127.0.0.1:${it.port()}")
    }

    /** What the stand-in printer has written to [paper] so far, as the app encodes tickets (GBK). */
    fun printed(paper: File) = String(paper.readBytes(), Charset.forName("GBK"))

    /** Logs employee [code] of business 880001 in, as the waiter switch does (token, spid, sid...). */
    fun login(code: String) {
        MMKVUtil.get().encode("ycy_businessnumber", "880001")
        var result: Int? = null
        LoginModel().changebLogin(code, "123456", object : OnResultListener<Int> {
            override fun onResult(t: Int?) {
                result = t
            }

            override fun onFailure(code: Int, text: String) {
                result = code
            }
        })
        assertEquals(200, await { result })
    }

    /** The table as the grid shows it now (TableDao.getTableList, as TableInfoActivity asks). */
    fun table(tableid: String): TableInfoBean {
        var tables: List<TableInfoBean>? = null
        TableDao.getTableList(1, 1, 18, tableid, "", "", "1", "0", "", "1", object : SOrFBack<List<TableInfoBean>> {
            override fun success(table: List<TableInfoBean>?) {
                tables = table
            }

            override fun failure(throwable: Throwable) {
                throw AssertionError(throwable)
            }
        })
        return await { tables }.single()
    }

    /** Opens the table as TableOpenBottomV2Dialog does, with no member; null when refused. */
    fun open(table: TableInfoBean, personnum: String): OpenTableVTBean? {
        var answer: Any? = null
        TableDao.beginTable(table, table.tableid, "1", personnum, table.code, "", "", "", "",
            "u8101002", "李娜", "", object : Callback<OpenTableVTBean?> {
                override fun onResponse(call: Call<OpenTableVTBean?>?, response: Response<OpenTableVTBean?>) {
                    answer = response.body()
                }

                override fun onFailure(call: Call<OpenTableVTBean?>?, t: Throwable) {
                    answer = t
                }
            })
        return await { answer } as? OpenTableVTBean
    }
}
