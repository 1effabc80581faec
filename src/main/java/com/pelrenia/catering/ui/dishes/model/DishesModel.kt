/*
 * View model for sold-out (沽清) product warning requests, with results reported asynchronously
 * through an OnResultListener. getProductWarnList builds a JSON filter and sends it as one string
 * under a single form key through DishesHttpUtilPC. On success it hands the data list to the
 * listener; on a bad response or a transport error it passes an error text instead.
 * replaceProductWarnList passes a caller-built map through the same helper, and only transport
 * failures reach its listener.
 */
package com.pelrenia.catering.ui.dishes.model

import com.bycloud.catering.ui.dishes.DishesHttpUtilPC
import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.room.entity.ProductType
import com.pelrenia.catering.ui.base.BaseViewModel
import com.pelrenia.catering.ui.dishes.bean.GuQingBean
import com.pelrenia.catering.util.OnResultListener
import com.elvishew.xlog.XLog
import com.kunminx.architecture.domain.message.MutableResult
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DishesModel : BaseViewModel() {
    private val typeList = MutableResult<List<ProductType>>()

    /**
     * 获取沽清数据
     */
    fun getProductWarnList(onSureListener: OnResultListener<List<GuQingBean.DataBean>>) {
        // Every filter value is sent as a string; page 1 with pagesize 5000 requests a single page
        // of up to 5000 entries.
        val jsonObject = JSONObject()
        jsonObject.put("productid", "")
        jsonObject.put("specid", "")
        jsonObject.put("page", "1")
        jsonObject.put("pagesize", "5000")
        jsonObject.put("status", "1")
        jsonObject.put("createtime", "")
        jsonObject.put("updatetime", "")
        jsonObject.put("opertime", "")

        val typeJson: MutableMap<String, String> = mutableMapOf()
        // The whole JSON object travels as one string under the warnfind key rather than as
        // separate form fields.
        typeJson["warnfind"] = jsonObject.toString()
        XLog.e("获取沽清接口参数 $typeJson")
        DishesHttpUtilPC.GetProductWarnListPC(typeJson, object : Callback<GuQingBean> {
            override fun onResponse(call: Call<GuQingBean>, response: Response<GuQingBean>) {
                val bean = response.body()
                if (null != bean && bean.isSuccess) {
                    val data = bean.data
                    // A successful response with null data calls neither onResult nor onFailure,
                    // so the listener receives no callback at all.
                    if (null != data) {
                        onSureListener.onResult(data)
                    }
                    XLog.e("获取沽清数据 成功 - ${data?.size}")
                } else {
                    onSureListener.onFailure(text = "获取沽清数据 失败")
                    XLog.e("获取沽清数据 失败")
                }
            }
            // Transport errors arrive here instead of in onResponse; the throwable's message is
            // appended to the failure text.
            override fun onFailure(call: Call<GuQingBean>, t: Throwable) {
                onSureListener.onFailure(text = "获取沽清数据 失败 = ${t.message}")
                XLog.e("获取沽清数据 失败 = ${t.message}")
            }
        })
    }


    fun replaceProductWarnList(map: Map<String, String>, onSureListener: OnResultListener<String>) {
        DishesHttpUtilPC.replaceProductWarnList(
            map,
            object : Callback<PCRootDataBean<String>> {
                override fun onResponse(
                    call: Call<PCRootDataBean<String>>,
                    response: Response<PCRootDataBean<String>>
                ) {
                    val bean = response.body()
                }

                override fun onFailure(call: Call<PCRootDataBean<String>>, t: Throwable) {
                    onSureListener.onFailure(text = "获取沽清数据 失败 = ${t.message}")
                    XLog.e("获取沽清数据 失败 = ${t.message}")
                }

            })
    }

}
