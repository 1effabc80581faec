/*
 * Logs each failed OkHttp call through XLog with the numeric tag, the request URL and the
 * exception.
 */
package com.pelrenia.catering.http

import com.elvishew.xlog.XLog
import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException

/**
 * 记录失败的请求，tag 标明来源
 */
class GlobalEventListener(private val tag: Int) : EventListener() {
    override fun callFailed(call: Call, ioe: IOException) {
        XLog.e("[$tag] ${call.request().url} 请求失败: $ioe")
    }
}
