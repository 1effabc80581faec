/*
 * Builds promotion requests from a sale id, amount, quantity and detail strings, then sends them
 * one of two ways depending on SpUtils.getNetMode(): to MpService on an IO coroutine, or through
 * DishesHttpUtil with a Retrofit Callback. Both paths report to the caller's OnResultListener. The
 * coroutine path switches back to the main dispatcher before calling onResult or onFailure. The
 * Retrofit path calls the listener directly inside its callback. The MpService path returns
 * untyped values, so lists are serialized with fastjson and parsed back with GsonUtil into the
 * same bean types the HTTP path yields. Three helpers work on a fetched PrometionBean.DataBean
 * list: two filter it by billtype, and one attaches matching shopping cart items.
 */
package com.pelrenia.catering.ui.dishes.model

import com.alibaba.fastjson.JSON
import com.pelrenia.catering.room.entity.ProductBean
import com.pelrenia.catering.ui.dishes.DishesHttpUtil
import com.pelrenia.catering.ui.dishes.bean.BilliType6Bean
import com.pelrenia.catering.ui.dishes.bean.DetailListBean
import com.pelrenia.catering.ui.dishes.bean.PrometionBean
import com.pelrenia.catering.ui.dishes.bean.PrometionProductBean
import com.pelrenia.catering.ui.dishes.service.MpService
import com.pelrenia.catering.util.GsonUtil
import com.pelrenia.catering.util.OnResultListener
import com.pelrenia.catering.util.ShoppingCartUtil
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.elvishew.xlog.XLog
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PrometionModel {

    companion object {

        /**
         * 获得促销活动列表
         */
        @JvmStatic
        fun getSalesPromotionList(
            saleid: String,
            amt: Double,
            qty: String = "",
            details: String = "",
            promoflag: Int = 0,
            listener: OnResultListener<PrometionBean>
        ) {
            // LinkedHashMap keeps the parameters in insertion order. Every key is always present,
            // even when qty and details keep their empty defaults. Double.toString renders amt
            // 10.0 as "10.0" and 12.5 as "12.5".
            val map: MutableMap<String, String> = LinkedHashMap()
            map["saleid"] = saleid
            map["amt"] = amt.toString()
            map["qty"] = qty
            map["details"] = details
            map["promoflag"] = promoflag.toString()

            // Any mode value other than 2 uses the MpService coroutine path. Only 2 goes through
            // the HTTP callback path.
            if (SpUtils.getNetMode() != 2) {
                // A new MainScope is created on each call and the launched job is not returned, so
                // the caller gets no handle to it.
                MainScope().launch(Dispatchers.IO) {
                    try {
                        // toMap() passes a read-only copy of the request map to the service.
                        val promotionStr = MpService.getInstance().getSalesPromotionList(map.toMap())
                        // The service result is turned back into JSON text and re-parsed as a
                        // list. A result that is not a JSON array makes the parse throw, which
                        // lands in the catch below.
                        val dataBeans: List<PrometionBean.DataBean> =
                            GsonUtil.parseString2List(
                                JSON.toJSONString(promotionStr),
                                PrometionBean.DataBean::class.java
                            )
                        XLog.e("活动json = " + dataBeans.size)
                        val bean = PrometionBean()
                        bean.data = dataBeans

                        // onResult runs on the main dispatcher, so listeners here can touch UI
                        // state.
                        withContext(Dispatchers.Main) {
                            listener.onResult(bean)
                        }
                    } catch (e: Throwable) {
                        // Only this method records the error log. The request map is serialized
                        // into it so the failing parameters can be seen.
                        WriteErrorLogUtils.writeErrorLog(
                            e,
                            "",
                            JSON.toJSONString(map),
                            "MpServiceImpl.getInstance().getSalesPromotionList"
                        )
                        withContext(Dispatchers.Main) {
                            // The message carries the exception text. An exception without a
                            // message produces "失败：null".
                            listener.onFailure(text = "失败：${e.message}")
                        }
                    }

                }
            } else {
                DishesHttpUtil.getSalesPromotionList(
                    map,
                    object : Callback<PrometionBean> {
                        override fun onResponse(
                            call: Call<PrometionBean>,
                            response: Response<PrometionBean>
                        ) {
                            // A non-null body triggers exactly one listener call: onResult when
                            // retcode is 0 and data is present, otherwise a toast of retmsg and a
                            // bare onFailure().
                            response.body()?. let{
                                if (it.retcode == 0 && it.data != null) {
                                    listener.onResult(it)
                                } else {
                                    Toaster.show(it.retmsg)
                                    listener.onFailure()
                                }
                            }
                            // This check and the let block above are mutually exclusive, so the
                            // listener is called once per response. For example, an empty 500
                            // response reports code 500 with text "失败：500".
                            if (response.body() == null) listener.onFailure(response.code(), "失败：${response.code()}")

                        }

                        // On a transport failure, the listener is notified before the toast is
                        // shown.
                        override fun onFailure(call: Call<PrometionBean>, t: Throwable) {
                            listener.onFailure()
                            Toaster.show("失败：${t.message}")
                        }
                    })
            }
        }

        /**
         * 获取所有活动折后列表
         */
        @JvmStatic
        fun getAmountAfterDiscountBilidType5(
            billid: String,
            saleid: String,
            amt: Double,
            qty: String = "",
            details: String = "",
            listener: OnResultListener<PrometionProductBean>
        ) {
            // The value types are nullable so the map can go straight to
            // MpService.amountAfterDiscount without a copy. Unlike the promotion list request,
            // billid is included and promoflag is not.
            val map: MutableMap<String?, String?> = LinkedHashMap()
            map["billid"] = billid
            map["saleid"] = saleid
            map["amt"] = amt.toString()
            map["qty"] = qty
            map["details"] = details

            if (SpUtils.getNetMode() != 2) {
                MainScope().launch(Dispatchers.IO) {
                    try {
                    // This is the same service call as the type 6 and generic variants. Only the
                    // parsing below differs: here it produces DetailListBean rows.
                    val any: Any? = MpService.getInstance().amountAfterDiscount(map)
                    val dataBeans: List<DetailListBean> =
                        GsonUtil.parseString2List(
                            JSON.toJSONString(any),
                            DetailListBean::class.java
                        )
                    // This branch and the loop below only write logs and do not change the result.
                    if (dataBeans.isNotEmpty()) {
                        XLog.e("离线模式满折活动详情 = " + dataBeans.size)
                    } else {
                        XLog.e("离线模式满折活动详情 = null")
                    }
                    val bean = PrometionProductBean()
                    bean.data = dataBeans

                    dataBeans.forEach {
                        XLog.e("离线模式满折活动详情 = name = " + it.productname +  "  dis = " + it.discount)
                    }

                    withContext(Dispatchers.Main) {
                        listener.onResult(bean)
                    }
                    } catch (e: Throwable) {
                        withContext(Dispatchers.Main) {
                            listener.onFailure()
                        }
                    }
                }
            } else {
                DishesHttpUtil.getAmountAfterDiscountBilidType5(
                    map,
                    object : Callback<PrometionProductBean> {
                        override fun onResponse(
                            call: Call<PrometionProductBean>,
                            response: Response<PrometionProductBean>
                        ) {
                            // Success needs retcode 0 and non-null data. Each returned row is
                            // logged before onResult receives the whole body.
                            response.body()?. let{
                                if (it.retcode == 0 && it.data != null) {
                                    // The inner it shadows the outer body, so productname and
                                    // discount are read from each DetailListBean row.
                                    it.data?.forEach {
                                        XLog.e("在线模式满折活动详情 = name = " + it.productname +  "  dis = " + it.discount)
                                    }
                                    listener.onResult(it)
                                } else {
                                    Toaster.show(it.retmsg)
                                    listener.onFailure()
                                }
                            }
                            // A missing body reports a bare onFailure() without the HTTP code.
                            if (response.body() == null) listener.onFailure()

                        }

                        override fun onFailure(call: Call<PrometionProductBean>, t: Throwable) {
                            listener.onFailure()
                            Toaster.show("失败：${t.message}")
                        }
                    })
            }
        }

        /**
         * 获取所有活动折后列表
         */
        @JvmStatic
        fun getAmountAfterDiscountBilidType6(
            billid: String,
            saleid: String,
            amt: Double,
            qty: String = "",
            details: String = "",
            listener: OnResultListener<BilliType6Bean>
        ) {
            val map: MutableMap<String?, String?> = LinkedHashMap()
            map["billid"] = billid
            map["saleid"] = saleid
            map["amt"] = amt.toString()
            map["qty"] = qty
            map["details"] = details

            if (SpUtils.getNetMode() != 2) {
                MainScope().launch(Dispatchers.IO) {
                    try {
                   // The service result here is expected to be a single number rather than a list.
                   val dataBeans: Any? = MpService.getInstance().amountAfterDiscount(map)
                    val bean = BilliType6Bean()
                    bean.data = (dataBeans.toString()).toDouble()
                    withContext(Dispatchers.Main) {
                        listener.onResult(bean)
                    }
                    } catch (e: Throwable) {
                        withContext(Dispatchers.Main) {
                            listener.onFailure()
                        }
                    }
                }
            } else {
                DishesHttpUtil.getAmountAfterDiscountBilidType6(
                    map,
                    object : Callback<BilliType6Bean> {
                        override fun onResponse(
                            call: Call<BilliType6Bean>,
                            response: Response<BilliType6Bean>
                        ) {
                            val body = response.body()
                            // Success here needs only a non-null body with retcode 0. The data
                            // field is not checked, unlike the list-returning variants.
                            if (body != null && body.retcode == 0) {
                                listener.onResult(response.body())
                            } else {
                                // The string template uses a safe call, so a missing body still
                                // shows a toast rather than throwing.
                                Toaster.show("${body?.retmsg}")
                                listener.onFailure()
                            }

                        }

                        override fun onFailure(call: Call<BilliType6Bean>, t: Throwable) {
                            listener.onFailure()
                            Toaster.show("失败：${t.message}")
                        }
                    })
            }
        }

        /**
         * 获取所有活动折后列表
         */
        @JvmStatic
        fun getAmountAfterDiscount(
            billid: String,
            saleid: String,
            amt: Double,
            qty: String = "",
            details: String = "",
            listener: OnResultListener<PrometionBean>
        ) {
            val map: MutableMap<String?, String?> = LinkedHashMap()
            map["billid"] = billid
            map["saleid"] = saleid
            map["amt"] = amt.toString()
            map["qty"] = qty
            map["details"] = details

            if (SpUtils.getNetMode() != 2) {
                MainScope().launch(Dispatchers.IO) {
                    try {
                    // The same amountAfterDiscount call as the type 5 variant, but the result is
                    // parsed as PrometionBean.DataBean so callers get the promotion list type.
                    val any: Any? = MpService.getInstance().amountAfterDiscount(map)
                    val dataBeans: List<PrometionBean.DataBean> =
                        GsonUtil.parseString2List(
                            JSON.toJSONString(any),
                            PrometionBean.DataBean::class.java
                        )
                    val bean = PrometionBean()
                    bean.data = dataBeans
                    withContext(Dispatchers.Main) {
                        listener.onResult(bean)
                    }
                    } catch (e: Throwable) {
                        withContext(Dispatchers.Main) {
                            listener.onFailure()
                        }
                    }
                }
            } else {
                DishesHttpUtil.getAmountAfterDiscount(
                    map,
                    object : Callback<PrometionBean> {
                        override fun onResponse(
                            call: Call<PrometionBean>,
                            response: Response<PrometionBean>
                        ) {
                            // Same rule as the promotion list request: retcode 0 with non-null
                            // data succeeds, and anything else toasts retmsg and fails.
                            response.body()?. let{
                                if (it.retcode == 0 && it.data != null) {
                                    listener.onResult(it)
                                } else {
                                    Toaster.show(it.retmsg)
                                    listener.onFailure()
                                }
                            }
                            // Only reached when the body is null, so the listener is still called
                            // exactly once per response.
                            if (response.body() == null) listener.onFailure()

                        }

                        override fun onFailure(call: Call<PrometionBean>, t: Throwable) {
                            listener.onFailure()
                            Toaster.show("失败：${t.message}")
                        }
                    })
            }
        }

        /**
         * 获取满赠活动列表
         */
        @JvmStatic
        fun getBillType4List(list: List<PrometionBean.DataBean>): MutableList<PrometionBean.DataBean> {
            // Returns a new list and leaves the input untouched. Input order is kept. Given
            // entries with billtype 4 and two prolsit items, billtype 4 with a null prolsit, and
            // billtype 5, only the first is kept.
            val dataBeans: MutableList<PrometionBean.DataBean> = ArrayList()
            for (i in list.indices) {
                if (list[i]!!.billtype == 4) {
                    // A null prolsit counts as size 0, so it is dropped exactly like an empty one.
                    val size: Int = if (list[i]!!.prolsit != null) {
                        list[i]!!.prolsit !!.size
                    } else {
                        0
                    }
                    if (size > 0) dataBeans.add(list[i]!!)
                }
            }
            return dataBeans
        }

        //5678
        @JvmStatic
        fun getBillType5678List(list: List<PrometionBean.DataBean>): MutableList<PrometionBean.DataBean> {
            // Keeps billtypes 5, 6, 7 and 8 in input order and drops all others. The returned list
            // shares the same DataBean objects as the input.
            val dataBeans: MutableList<PrometionBean.DataBean> = ArrayList<PrometionBean.DataBean>()
            for (i in list.indices) {
                if (list[i]!!.billtype == 5
                    || list[i]!!.billtype == 6
                    || list[i]!!.billtype == 7
                    || list[i]!!.billtype == 8
                ) {
                    dataBeans.add(list[i]!!)
                }
            }
            return dataBeans
        }
        /**
         * 给活动份数列表
         */
        @JvmStatic
        fun getCuList(list: List<PrometionBean.DataBean>): List<PrometionBean.DataBean> {
            // The cart is read once before the loop. The method mutates each DataBean in place and
            // returns the same list instance it received.
            val productBeans = ShoppingCartUtil.getShoppingCartList()
            for (i in list.indices) {
                val data = list[i]
                // only replace the send list when the cart holds matching items
                val sendProducts: MutableList<ProductBean> = ArrayList()
                // This scans the whole cart for every promotion, so cost grows with promotions
                // times cart items.
                for (j in productBeans.indices) {
                    val product: ProductBean = productBeans[j]
                    // A cart product qualifies when its cxmbillid equals the promotion's billid
                    // and its bxxpxxflag is 1. For billid "A" with two "A" products flagged 1 and
                    // 0, only the first is added.
                    if (data.billid == product.cxmbillid) {
                        if (product.bxxpxxflag == 1) sendProducts.add(product)
                    }

                }
                // When nothing matches, an existing sendList from an earlier call is left as it
                // was, so repeated calls never clear it.
                if (sendProducts.size > 0) {
                    data.sendList = sendProducts
                }
            }
            return list
        }

    }
}
