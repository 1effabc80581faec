package com.pelrenia.catering.room

import android.os.Looper
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.event.ChangeDataEvent
import com.pelrenia.catering.ui.login.LoginHttpUtil
import com.pelrenia.catering.ui.login.bean.LoginBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Login and the base-data download (ChangeDataPopup's TableDownModel) against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class BaseDataDownloadTest {

    class Progress {
        val events = LinkedBlockingQueue<ChangeDataEvent>()

        @Subscribe
        fun onChangeDataEvent(event: ChangeDataEvent) {
            events.add(event)
        }
    }

    @Before
    fun backEnd() {
        StandInBackEnd.start()
    }

    private fun login(pwd: String): LoginBean? {
        var answer: Response<LoginBean>? = null
        LoginHttpUtil.login(0, "880001", "1001", pwd, object : Callback<LoginBean> {
            override fun onResponse(call: Call<LoginBean>, response: Response<LoginBean>) {
                answer = response
            }

            override fun onFailure(call: Call<LoginBean>, t: Throwable) {
                throw AssertionError(t)
            }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return answer!!.body()
    }

    /** Runs the download as ChangeDataPopup does, until it reports the end or an error. */
    private fun download(): List<ChangeDataEvent> {
        val progress = Progress()
        EventBus.getDefault().register(progress)
        TableDownModel().downTable()
        val events = ArrayList<ChangeDataEvent>()
        while (true) {
            val event = progress.events.poll(20, TimeUnit.SECONDS) ?: break
            events.add(event)
            if (event.NUM == 31 || event.code == ChangeDataEvent.CODE_404) break
        }
        EventBus.getDefault().unregister(progress)
        return events
    }

    @Test
    fun theLoginAnswerIsParsedIntoLoginBean() {
        val bean = login("123456")!!
        assertEquals(0, bean.retcode)
        assertTrue(bean.data.token.isNotEmpty())
        assertEquals("1001", bean.data.user.code)
        assertEquals(8101, bean.data.user.sid)
    }

    @Test
    fun theDownloadFillsTheLocalTablesIn31Steps() {
        assertEquals(0, login("123456")!!.retcode)
        val events = download()
        assertEquals((1..31).toList(), events.map { it.NUM })
        runBlocking(Dispatchers.IO) {
            assertEquals("鱼香肉丝", DbManager.db.productDao.queryByProductId(8001, "P002")?.name)
            assertEquals(10.0, DbManager.db.tableTypeDao.querySpidAndSid("T02", 8001, 8101)!!.serviceamt, 0.0)
        }
    }

    @Test
    fun aRefusedDownloadReachesThePopupsRetryText() {
        // Nobody has logged in: the back end refuses the first table.
        val last = download().last()
        assertEquals(ChangeDataEvent.CODE_404, last.code)
        assertEquals(0, last.NUM)
        assertTrue(last.TAG!!.contains("数据异常"))
    }
}
