package com.pelrenia.catering.ui.settle.api

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SettleHttpUtil {
    var retrofit: Retrofit

    /** Read as SettleHttpUtil.api and as SettleHttpUtil.getApi(). */
    @JvmField
    var api: SettleApi

    init {
        val client = OkHttpClient.Builder()
            .addInterceptor(NetInterceptor())
            .addInterceptor(LogInterceptor.getLogInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(NetHelpUtils.getCurrentUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        api = retrofit.create(SettleApi::class.java)
    }

    fun getApi(): SettleApi = api

    /**
     * Runs block on the owner's main-thread scope, cancelled with it. A failed call (network, a
     * refused answer: ApiException, PCApiException, PCNetworkException) ends the block with a
     * toast of its message.
     */
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
            XLog.e("结账请求失败", e)
            Toaster.show(e.message)
        }, block = block)
}
