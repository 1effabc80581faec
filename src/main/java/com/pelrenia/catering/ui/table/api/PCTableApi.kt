package com.pelrenia.catering.ui.table.api

import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.bean.PCRootDataListBean
import com.pelrenia.catering.ui.table.bean.AliveBean
import com.pelrenia.catering.ui.table.bean.AreaBean
import com.pelrenia.catering.ui.table.bean.OpenTableVTBean
import com.pelrenia.catering.ui.table.bean.PCCanUnitBTO
import com.pelrenia.catering.ui.table.bean.PCTableDataBTOBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 台桌接口 of the PC main device. "data" carries the JSON of the bean named in each comment.
 */
interface PCTableApi {

    /** 主机在线: the PC's spid and sid */
    @POST("/pc/host/getHostSyncTime")
    fun getHostSyncTime(): Call<PCRootDataBean<AliveBean>>

    /** 区域列表 (the fields of TableApi.getAreaList) */
    @FormUrlEncoded
    @POST("/pc/table/getAreaList")
    fun getAreaList(
        @Field("startindx") startindx: String,
        @Field("areaid") areaid: String,
        @Field("stopflag") stopflag: Int,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int,
        @Field("areastatus") areastatus: Int
    ): Call<PCRootDataListBean<AreaBean>>

    /** 台桌列表 (the fields of TableApi.getTableInfoList) */
    @FormUrlEncoded
    @POST("/pc/table/getTableInfoList")
    fun getTableInfoList(
        @Field("is_page") is_page: Int?,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int,
        @Field("tableid") tableid: String?,
        @Field("areaid") areaid: String?,
        @Field("tablestatus") tablestatus: String?,
        @Field("areastatus") areastatus: String?,
        @Field("stopflag") stopflag: String?,
        @Field("tabletypeid") tabletypeid: String?,
        @Field("infototalflag") infototalflag: String?
    ): Call<PCRootDataBean<PCTableDataBTOBean?>>

    /** 开台: data = TableInfoBean with its tmp filled in */
    @FormUrlEncoded
    @POST("/pc/table/beginTable")
    fun beginTable(@Field("data") data: String): Call<PCRootDataBean<OpenTableVTBean?>>

    /** 修改开台信息: data = PCTableChangeVTO */
    @FormUrlEncoded
    @POST("/pc/table/updateMasterTmp")
    fun updateMasterTmp(@Field("data") data: String): Call<PCRootDataBean<Any?>>

    /** 清台: data = TableInfoBean */
    @FormUrlEncoded
    @POST("/pc/table/clearTable")
    fun clearTable(@Field("data") data: String): Call<PCRootDataBean<Any?>>

    /** 取消开台: data = TableInfoBean */
    @FormUrlEncoded
    @POST("/pc/table/cancelTable")
    fun cancelTable(@Field("data") data: String): Call<PCRootDataListBean<Any?>>

    /** 并台/拆台: data = PCTableUnitVTO */
    @FormUrlEncoded
    @POST("/pc/table/uniTable")
    fun uniTable(@Field("data") data: String): Call<PCRootDataBean<Any?>>

    /** 可合并的台桌: data = PCCanUnitVTO */
    @FormUrlEncoded
    @POST("/pc/table/getCanUniTables")
    fun getCanUniTables(@Field("data") data: String): Call<PCRootDataBean<PCCanUnitBTO?>>
}
