package com.pelrenia.catering.room

import android.os.Looper
import com.pelrenia.catering.StandInBackEnd
import com.pelrenia.catering.event.ChangeDataEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The base-data download (ChangeDataPopup's TableDownModel) refused by the stand-in back end; the full download is in ui/login/LoginJobTest. */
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
        // Screens of earlier tests still listen on the main thread: EventBus's main poster, its message
        // dropped with the test's looper, would hold every later main-thread event in the run.
        shadowOf(Looper.getMainLooper()).idle()
        return events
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
