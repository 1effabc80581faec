/*
 * Replaces the host of a plain-HTTP request with an IP address from the HttpDns service before
 * passing the request down the OkHttp chain.
 */
package com.pelrenia.catering.http.net.interceptor

import android.content.Context

import com.alibaba.sdk.android.httpdns.HttpDns

import okhttp3.Interceptor
import okhttp3.Response

class HTTPDNSInterceptor(private var context: Context?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        //获取请求url
        val oldUrl = request.url.toString()
        val oldHost = request.url.host
        //获取ip地址
        val newUrl = HttpDns.getService(context).getIpByHostAsync(oldHost)
        var newRequest = request.newBuilder()
        //有ip地址替换
        if (newUrl != null && !request.isHttps) {
            val url = oldUrl.replaceFirst(oldHost, newUrl)
            newRequest = newRequest.url(url)
            newRequest.header("host", oldHost)
        }
        return chain.proceed(newRequest.build())
    }

}
