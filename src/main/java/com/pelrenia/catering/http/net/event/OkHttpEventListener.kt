/*
 * Logs how long each OkHttp call took in milliseconds, from its start to its end or failure,
 * through XLog.
 */
package com.pelrenia.catering.http.net.event

import com.elvishew.xlog.XLog
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * 每个请求一个监听，记录请求用时
 */
class OkHttpEventListener : EventListener() {
    /**
     * One call's start time. FACTORY makes a new listener for each call; a single shared listener
     * would mix the start times of concurrent calls.
     */
    private var start = 0L

    override fun callStart(call: Call) {
        start = System.currentTimeMillis()
    }

    override fun callEnd(call: Call) {
        XLog.d("${call.request().url} 用时 ${System.currentTimeMillis() - start}ms")
    }

    override fun callFailed(call: Call, ioe: IOException) {
        XLog.e("${call.request().url} 失败 ${System.currentTimeMillis() - start}ms: $ioe")
    }

    companion object {
        @JvmField
        val FACTORY = EventListener.Factory { OkHttpEventListener() }
    }
}
