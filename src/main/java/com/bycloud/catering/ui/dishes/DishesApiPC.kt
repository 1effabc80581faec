package com.bycloud.catering.ui.dishes

import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.ui.dishes.bean.GuQingBean
import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 点菜接口 of the PC main device. The maps hold the form fields named in each comment.
 */
interface DishesApiPC {

    /** 沽清列表: warnfind (json {productid, specid, page, pagesize, status, createtime, updatetime, opertime}) */
    @FormUrlEncoded
    @POST("/pc/product/getProductWarnList")
    fun getProductWarnList(@FieldMap map: Map<String, String>): Call<GuQingBean>

    /** 更新沽清: productwarnlist (json) */
    @FormUrlEncoded
    @POST("/pc/product/replaceProductWarnList")
    fun replaceProductWarnList(@FieldMap map: Map<String, String>): Call<PCRootDataBean<String>>

    /** 下单: tablemaster (json PCMasterBean) */
    @FormUrlEncoded
    @POST("/pc/table/upSaleMasterTmp")
    fun postTableInfo(@FieldMap map: Map<String, String>): Call<PCRootDataBean<PlacedOrderBean>>

    /** 台桌订单: tablemaster (the saleid) */
    @FormUrlEncoded
    @POST("/pc/table/getTableInfo")
    fun getTableInfo(@FieldMap map: Map<String, String>): Call<PCRootDataBean<PlacedOrderBean>>

    /** 修改开台信息: data (json PCTableChangeVTO) */
    @FormUrlEncoded
    @POST("/pc/table/updateMasterTmp")
    fun updateMasterTmp(@Field("data") data: String): Call<PCRootDataBean<Any>>

    /** 预打单: tablemaster (json PCMasterBean) */
    @FormUrlEncoded
    @POST("/api/print/RePrint")
    fun rePrint(@FieldMap map: Map<String, String>): Call<PCRootDataBean<Any>>
}
