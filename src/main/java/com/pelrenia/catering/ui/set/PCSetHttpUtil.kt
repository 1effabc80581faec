/*
 * Builds one Retrofit client for the print handover endpoint and forwards calls to it
 * asynchronously. The client is created once, on first access to the object, and every call shares
 * it.
 */
package com.pelrenia.catering.ui.set

import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PCSetHttpUtil {
    var retrofit: Retrofit
    var api: PCSetApi

    /**
     * Queues the request, so the result or failure arrives only through the callback.
     */
    fun printHandOver(data: String, callback: Callback<PCRootDataBean<Any>>) {
        api.printHandOver(data).enqueue(callback)
    }

    /**
     * The base URL comes from getCurrentUrl2, not getCurrentUrl, and is read only once here.
     */
    init {
        val client = OkHttpClient.Builder()
            .addInterceptor(NetInterceptor())
            .addInterceptor(LogInterceptor.getLogInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(NetHelpUtils.getCurrentUrl2())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        api = retrofit.create(PCSetApi::class.java)
    }
}
