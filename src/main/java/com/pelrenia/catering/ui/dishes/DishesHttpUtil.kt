/*
 * Sends the dish-ordering requests through one Retrofit client that the init block builds the
 * first time DishesHttpUtil is used. init chains an OkHttp client with NetInterceptor and the
 * logging interceptor, binds Retrofit to NetHelpUtils.getCurrentUrl() with a Gson converter, and
 * creates the DishesApi proxy kept in api. Every method then builds a single call from api and
 * enqueues it. So each method returns at once, and the reply or failure reaches the caller's
 * Callback later, on the main thread under Retrofit's Android defaults. Nothing here retries,
 * caches or inspects a reply.
 */
package com.pelrenia.catering.ui.dishes

import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.ui.dishes.bean.BilliType6Bean
import com.pelrenia.catering.ui.dishes.bean.CheckUserDecBean
import com.pelrenia.catering.ui.dishes.bean.DishesTypeBean
import com.pelrenia.catering.ui.dishes.bean.MustBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import com.pelrenia.catering.ui.dishes.bean.ProductListBean
import com.pelrenia.catering.ui.dishes.bean.PrometionBean
import com.pelrenia.catering.ui.dishes.bean.PrometionProductBean
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object DishesHttpUtil {

    /**
     * Both are public var. The base URL is read only once, in init, so a changed server address
     * reaches these calls only if other code replaces retrofit and api together; api is a proxy
     * made from the old retrofit.
     */
    var retrofit: Retrofit
    var api: DishesApi

    init {
        // OkHttp runs application interceptors in the order they were added. NetInterceptor
        // therefore sees each request first, the logger records it as NetInterceptor left it, and
        // replies pass back through the logger before NetInterceptor.
        val client = OkHttpClient.Builder()
            .addInterceptor(NetInterceptor())
            .addInterceptor(LogInterceptor.getLogInterceptor())
            .build()
        // Retrofit rejects a base URL whose path doesn't end in a slash. An exception thrown here
        // surfaces as an ExceptionInInitializerError on the first use of DishesHttpUtil.
        retrofit = Retrofit.Builder()
            .baseUrl(NetHelpUtils.getCurrentUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        api = retrofit.create(DishesApi::class.java)
    }

    fun getTypeList(callback: Callback<DishesTypeBean>) {
        api.getTypeList().enqueue(callback)
    }

    fun getProductList(map: Map<String, String>, callback: Callback<RootResponse<ProductListBean>>) {
        api.getProductList(map).enqueue(callback)
    }

    fun getProductCookSpec(map: Map<String, String>, callback: Callback<RootResponse<SpecProductBean>>) {
        api.getProductCookSpec(map).enqueue(callback)
    }

    fun getProductComb(map: Map<String, String>, callback: Callback<RootResponse<SetMealBean>>) {
        api.getProductComb(map).enqueue(callback)
    }

    fun updateQtywarnPro(map: Map<String, String>, callback: Callback<RootDataListBean<Any>>) {
        api.updateQtywarnPro(map).enqueue(callback)
    }

    fun getVipList(map: Map<String, String>, callback: Callback<RootResponse<MemberDetailsBean>>) {
        api.getVipList(map).enqueue(callback)
    }

    /**
     * Callers declare the reply with or without nullable type arguments; it is always a
     * RootDataBean<CheckUserDecBean>.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : RootDataBean<*>?> checkUserDec(map: Map<String, String>, callback: Callback<T>) {
        // Generic types are erased, so this cast checks nothing at run time. A caller whose T is
        // not a supertype of the parsed reply still compiles, and only fails with
        // ClassCastException where it uses the body as T.
        api.checkUserDec(map).enqueue(callback as Callback<RootDataBean<CheckUserDecBean>>)
    }

    /**
     * The reply is always a RootResponse<ReasonList>, whatever nullability the caller declares.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : RootResponse<*>?> getReasonList(map: Map<String, String>, callback: Callback<T>) {
        api.getReasonList(map).enqueue(callback as Callback<RootResponse<ReasonList>>)
    }

    fun postTableInfo(map: Map<String, String>, callback: Callback<RootResponse<PlacedOrderBean>>) {
        api.postTableInfo(map).enqueue(callback)
    }

    fun getTableInfo(map: Map<String, String>, callback: Callback<RootResponse<PlacedOrderBean>>) {
        api.getTableInfo(map).enqueue(callback)
    }

    fun updateMasterTmp(map: Map<String, String>, callback: Callback<RootResponse<Any>>) {
        api.updateMasterTmp(map).enqueue(callback)
    }

    /**
     * data is the server's text; callers read it as String or as Any.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : RootResponse<*>> updateDetailSign(map: Map<String, String>, callback: Callback<T>) {
        // The same erased cast applies here: T only changes how the caller views the body, while
        // the call itself was cast to take RootResponse<String>.
        api.updateDetailSign(map).enqueue(callback as Callback<RootResponse<String>>)
    }

    fun updateAllDetailSign(map: Map<String, String>, callback: Callback<RootResponse<Any>>) {
        api.updateAllDetailSign(map).enqueue(callback)
    }

    fun postTableLock(map: Map<String, String>, callback: Callback<RootResponse<PlacedOrderBean>>) {
        api.postTableLock(map).enqueue(callback)
    }

    fun getLockStatus(map: Map<String, String>, callback: Callback<RootResponse<PlacedOrderBean>>) {
        api.getLockStatus(map).enqueue(callback)
    }

    fun yxMust(areaid: String, type: String, callback: Callback<RootDataListBean<MustBean>>) {
        api.yxMust(areaid, type).enqueue(callback)
    }

    fun getSalesPromotionList(map: Map<String, String>, callback: Callback<PrometionBean>) {
        api.getSalesPromotionList(map).enqueue(callback)
    }

    fun getAmountAfterDiscount(map: Map<String?, String?>, callback: Callback<PrometionBean>) {
        api.getAmountAfterDiscount(map).enqueue(callback)
    }

    fun getAmountAfterDiscountBilidType5(map: Map<String?, String?>, callback: Callback<PrometionProductBean>) {
        api.getAmountAfterDiscountBilidType5(map).enqueue(callback)
    }

    fun getAmountAfterDiscountBilidType6(map: Map<String?, String?>, callback: Callback<BilliType6Bean>) {
        api.getAmountAfterDiscountBilidType6(map).enqueue(callback)
    }
}
