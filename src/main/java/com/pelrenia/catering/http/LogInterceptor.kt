/*
 * Builds an OkHttp interceptor that writes each request and response, headers and bodies included,
 * to the XLog debug log.
 */
package com.pelrenia.catering.http

import com.elvishew.xlog.XLog
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

object LogInterceptor {
    /** 请求与响应（含内容）写到 XLog */
    fun getLogInterceptor(): Interceptor =
        HttpLoggingInterceptor { message -> XLog.d(message) }.apply { level = HttpLoggingInterceptor.Level.BODY }
}
