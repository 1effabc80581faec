/*
 * Sends the PC main device's ordering requests without blocking the caller. On first use, the
 * object builds one OkHttp client with NetInterceptor and the log interceptor, then a Retrofit
 * instance that converts JSON with Gson against NetHelpUtils.getCurrentUrl2(), then the
 * DishesApiPC proxy. Each method creates the matching call and enqueues it, so the caller's
 * Callback receives either the parsed reply or the failure. The base URL is read only once, while
 * the object is being set up.
 */
package com.bycloud.catering.ui.dishes

import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import com.pelrenia.catering.ui.dishes.bean.GuQingBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DishesHttpUtilPC {
    var retrofit: Retrofit
    var api: DishesApiPC

    /**
     * Built on first use, on the PC address that the login stored.
     */
    init {
        // Interceptors run in the order they are added, so the log interceptor sees the request
        // after NetInterceptor has changed it.
        val client = OkHttpClient.Builder()
            .addInterceptor(NetInterceptor())
            .addInterceptor(LogInterceptor.getLogInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(NetHelpUtils.getCurrentUrl2())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        // api is created from the retrofit built just above, so assigning a new retrofit later
        // leaves api on the old base URL and client.
        api = retrofit.create(DishesApiPC::class.java)
    }

    /**
     * enqueue returns at once, and Retrofit hands the result to callback; on Android that happens
     * on the main thread.
     */
    fun GetProductWarnListPC(map: Map<String, String>, callback: Callback<GuQingBean>) {
        api.getProductWarnList(map).enqueue(callback)
    }

    fun replaceProductWarnList(map: Map<String, String>, callback: Callback<PCRootDataBean<String>>) {
        api.replaceProductWarnList(map).enqueue(callback)
    }

    fun postTableInfo(map: Map<String, String>, callback: Callback<PCRootDataBean<PlacedOrderBean>>) {
        api.postTableInfo(map).enqueue(callback)
    }

    fun getTableInfoPC(map: Map<String, String>, callback: Callback<PCRootDataBean<PlacedOrderBean>>) {
        api.getTableInfo(map).enqueue(callback)
    }

    /**
     * json goes out as the single form field data, while the other methods send each entry of
     * their map as its own field.
     */
    fun updateMasterTmpPC(json: String, callback: Callback<PCRootDataBean<Any>>) {
        api.updateMasterTmp(json).enqueue(callback)
    }

    fun rePrint(map: Map<String, String>, callback: Callback<PCRootDataBean<Any>>) {
        api.rePrint(map).enqueue(callback)
    }
}
