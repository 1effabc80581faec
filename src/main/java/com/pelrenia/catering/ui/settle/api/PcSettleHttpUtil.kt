/*
 * Builds the Retrofit client for the PC main device's settle endpoints. It adds the network and
 * logging interceptors to OkHttp and exposes the generated PcSettleApi.
 */
package com.pelrenia.catering.ui.settle.api

import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A Kotlin object, so init runs once when it is first accessed. The base URL is read only then,
 * and a later change of PC address does not reach this client.
 */
object PcSettleHttpUtil {
    var retrofit: Retrofit
    var api: PcSettleApi

    /**
     * Built on first use, on the PC address that the login stored.
     */
    init {
        // Interceptors run in the order added: NetInterceptor first, then logging.
        val client = OkHttpClient.Builder()
            .addInterceptor(NetInterceptor())
            .addInterceptor(LogInterceptor.getLogInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(NetHelpUtils.getCurrentUrl2())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        api = retrofit.create(PcSettleApi::class.java)
    }
}
