package com.pelrenia.catering

import android.os.Looper
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.interf.SOrFBack
import com.pelrenia.catering.ui.login.LoginModel
import com.pelrenia.catering.ui.table.bean.OpenTableVTBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dao.TableDao
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.OnResultListener
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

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
