/*
 * Adds the token, spid and sid that SpUtils holds to each request that passes through the OkHttp
 * chain.
 */
package com.pelrenia.catering.http

import com.pelrenia.catering.util.SpUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 每个请求带上登录保存的 token 与企业、门店 id，服务端据此识别调用方
 */
class NetInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The values are read again for each request, so a new login applies to the next call;
        // header() replaces any same-named header already set.
        val request = chain.request().newBuilder()
            .header("token", SpUtils.getToken)
            .header("spid", SpUtils.getSPID.toString())
            .header("sid", SpUtils.getSID.toString())
            .build()
        return chain.proceed(request)
    }
}
