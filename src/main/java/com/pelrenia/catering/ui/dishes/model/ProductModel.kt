/*
 * Loads dish data for the ordering screens: product search, a product's cook and spec options, and
 * a product's set-meal contents. Each loader builds an ordered parameter map with some fixed flags
 * and passes it to DishesHttpUtil with a Retrofit Callback. Results land in MutableResult fields
 * that observers read through the public getters, except in getList, which hands the data to a
 * caller-supplied listener. Every callback sends HIDE_LODING first. It then shows a toast when the
 * body is null, retcode is not 0, or data is null, and in those cases stored results stay
 * unchanged.
 */
package com.pelrenia.catering.ui.dishes.model

import androidx.lifecycle.viewModelScope
import com.pelrenia.catering.R
import com.pelrenia.catering.bean.RootResponse
import com.pelrenia.catering.room.bean.SetMealBean
import com.pelrenia.catering.room.bean.SpecProductBean
import com.pelrenia.catering.ui.base.BaseViewModel
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.bean.ProductListBean
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.hjq.toast.Toaster
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductModel : BaseViewModel() {

    companion object {
        /**
         * SharedPreferences key under which getProductList saves the last requested typeid.
         */
        val temp_typeid = "temp_typeid"
    }

    /**
     * These fields are set only after a response with retcode 0 and non-null data. Each public
     * getter below returns the same instance, so observing either name gives the same values.
     */
    internal val typeList = MutableResult<ProductListBean>()
    internal val spec = MutableResult<SpecProductBean>()
    private val setMeal = MutableResult<SetMealBean>()

    val productListBean: MutableResult<ProductListBean>
        get() = typeList

    val specList: MutableResult<SpecProductBean>
        get() = spec

    val setMealList: MutableResult<SetMealBean>
        get() = setMeal

    /**
     * 搜索商品
     */
    fun getProductList(
        typeid: String = "",
        multicontent: String = "",
        recommendflag: String = "",
        cookflag: String = "",
        specflag: String = "",
        pageNum: Int = 1,
        pageSize: Int = 200
    ) {
        WriteErrorLogUtils.writeErrorLog(null, "点击搜索", "搜索内容 = $multicontent", "")
        // The typeid is saved before the request is sent, so it is kept even when the search then
        // fails.
        SpUtils.put(temp_typeid, typeid)
        // The map is built and the request is started inside viewModelScope. The data then arrives
        // later through the Callback, not as a result of this coroutine.
        viewModelScope.launch {
            // LinkedHashMap keeps insertion order, so parameters are added in the order written
            // here.
            val map = LinkedHashMap<String, String>()
            map["typeid"] = typeid
            map["multicontent"] = multicontent
            // Only typeid, multicontent, page, pagesize and recommendflag depend on the arguments;
            // the other entries are fixed. For example, getProductList() with all defaults sends
            // typeid "", page "1" and pagesize "200".
            map["proandcomb"] = "1"
            map["stopflag"] = "0"
            map["page"] = pageNum.toString()
            map["pagesize"] = pageSize.toString()
            map["scansearchflag"] = "1"
            map["smdcflag"] = "1"
            map["prosepcflag"] = "1"
            map["recommendflag"] = recommendflag
            map["sellclearflag"] = "1"
            DishesHttpUtil.getProductList(map, object : Callback<RootResponse<ProductListBean>> {
                override fun onFailure(call: Call<RootResponse<ProductListBean>>, t: Throwable) {
                    sendStatus(UIStatus.HIDE_LODING)
                    Toaster.show("获取商品失败${t.message}")
                }

                override fun onResponse(
                    call: Call<RootResponse<ProductListBean>>,
                    response: Response<RootResponse<ProductListBean>>
                ) {
                    // Loading is hidden before any check, so the early return below also clears
                    // it.
                    sendStatus(UIStatus.HIDE_LODING)
                    val response1 = response.body()
                    if (response1 == null) {
                        Toaster.show("获取商品失败")
                        return
                    }
                    // retcode 0 marks success. If data is still null, only a no-data toast appears
                    // and typeList keeps its previous value.
                    if (response1.retcode == 0) {
                        val data = response1.data
                        if (data == null) {
                            Toaster.show(getString(R.string.com_not_data))
                        } else {
                            typeList.setValue(data)
                        }
                    } else {
                        // The server's retmsg is shown as it is.
                        Toaster.show(response1.retmsg)
                    }
                }
            })
        }
    }

    /**
     * 搜索商品
     */
    fun getList(
        typeid: String = "",
        multicontent: String = "",
        recommendflag: String = "",
        cookflag: String = "",
        specflag: String = "",
        pageNum: Int = 1,
        pageSize: Int = 200,
        listener: OnResultListener<ProductListBean>
    ) {
        // getList sends the same parameters as getProductList, but it does not save typeid, does
        // not launch a coroutine, and returns the result only through the listener.
        WriteErrorLogUtils.writeErrorLog(null, "点击搜索", "搜索内容 = $multicontent", "")
        val map = LinkedHashMap<String, String>()
        map["typeid"] = typeid
        map["multicontent"] = multicontent
        map["proandcomb"] = "1"
        map["stopflag"] = "0"
        map["page"] = pageNum.toString()
        map["pagesize"] = pageSize.toString()
        map["scansearchflag"] = "1"
        map["smdcflag"] = "1"
        map["prosepcflag"] = "1"
        map["recommendflag"] = recommendflag
        map["sellclearflag"] = "1"
        DishesHttpUtil.getProductList(map, object : Callback<RootResponse<ProductListBean>> {
            override fun onFailure(call: Call<RootResponse<ProductListBean>>, t: Throwable) {
                sendStatus(UIStatus.HIDE_LODING)
                // Every failure path calls the listener with code 0 and an empty message. The
                // listener therefore cannot tell the causes apart; only the toast carries the
                // detail.
                listener.onFailure(0, "")
                Toaster.show("获取商品失败${t.message}")
            }

            override fun onResponse(
                call: Call<RootResponse<ProductListBean>>,
                response: Response<RootResponse<ProductListBean>>
            ) {
                sendStatus(UIStatus.HIDE_LODING)
                val response1 = response.body()
                if (response1 == null) {
                    // The listener gets code 0 with an empty message on this path.
                    listener.onFailure(0, "")
                    Toaster.show("获取商品失败")
                    return
                }
                if (response1.retcode == 0) {
                    val data = response1.data
                    if (data == null) {
                        // Success with no data is still reported to the listener as a failure.
                        listener.onFailure(0, "")
                        Toaster.show(getString(R.string.com_not_data))
                    } else {
                        // This is the only path that calls onResult.
                        listener.onResult(data)
                    }
                } else {
                    // A nonzero retcode also reaches the listener as (0, ""); the retmsg appears
                    // only in the toast.
                    listener.onFailure(0, "")
                    Toaster.show(response1.retmsg)
                }
            }
        })
    }

    /**
     * 获取商品规格
     */
    fun getProductCookSpec(productid: String, cookflag: String = "", specflag: String = "") {
        // cookflag and specflag are sent as given, "" by default, and smdcflag is always "1".
        viewModelScope.launch {
            val map = LinkedHashMap<String, String>()
            map["productid"] = productid
            map["cookflag"] = cookflag
            map["specflag"] = specflag
            map["smdcflag"] = "1"
            DishesHttpUtil.getProductCookSpec(
                map,
                object : Callback<RootResponse<SpecProductBean>> {
                    override fun onFailure(
                        call: Call<RootResponse<SpecProductBean>>,
                        t: Throwable
                    ) {
                        sendStatus(UIStatus.HIDE_LODING)
                        Toaster.show("获取商品失败${t.message}")
                    }

                    override fun onResponse(
                        call: Call<RootResponse<SpecProductBean>>,
                        response: Response<RootResponse<SpecProductBean>>
                    ) {
                        // The same order applies as in the product search: hide loading, then
                        // check body, retcode and data.
                        sendStatus(UIStatus.HIDE_LODING)
                        val response1 = response.body()
                        if (response1 == null) {
                            Toaster.show("获取商品失败")
                            return
                        }
                        if (response1.retcode == 0) {
                            val data = response1.data
                            if (data == null) {
                                Toaster.show(getString(R.string.com_not_data))
                            } else {
                                // Observers of specList receive the data only here.
                                spec.setValue(data)
                            }
                        } else {
                            Toaster.show(response1.retmsg)
                        }
                    }
                })
        }
    }

    /**
     * 获取商品套餐
     */
    fun getProductComb(productid: String) {
        // getProductComb sends only the product id plus sellclearflag "1". It runs directly on the
        // calling thread, without viewModelScope.
        val map = LinkedHashMap<String, String>()
        map["productid"] = productid
        map["sellclearflag"] = "1"
        DishesHttpUtil.getProductComb(map, object : Callback<RootResponse<SetMealBean>> {
            override fun onFailure(call: Call<RootResponse<SetMealBean>>, t: Throwable) {
                sendStatus(UIStatus.HIDE_LODING)
                Toaster.show("获取商品失败${t.message}")
            }

            override fun onResponse(
                call: Call<RootResponse<SetMealBean>>,
                response: Response<RootResponse<SetMealBean>>
            ) {
                // As in the other loaders, loading is hidden on every response before the body is
                // checked.
                sendStatus(UIStatus.HIDE_LODING)
                val response1 = response.body()
                if (response1 == null) {
                    Toaster.show("获取商品失败")
                    return
                }
                if (response1.retcode == 0) {
                    val data = response1.data
                    if (data == null) {
                        Toaster.show(getString(R.string.com_not_data))
                    } else {
                        // setMeal is private, so outside code reads this value only through
                        // setMealList.
                        setMeal.setValue(data)
                    }
                } else {
                    Toaster.show(response1.retmsg)
                }
            }
        })
    }

}
