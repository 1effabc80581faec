/*
 * Static wrappers that send error and debug messages to XLog.
 */
package com.pelrenia.catering.util

import com.elvishew.xlog.XLog

/**
 * 日志，写到 XLog
 */
object LogUtils {
    @JvmStatic
    fun e(msg: String?) {
        XLog.e(msg)
    }

    @JvmStatic
    fun d(msg: String?) {
        XLog.d(msg)
    }
}
