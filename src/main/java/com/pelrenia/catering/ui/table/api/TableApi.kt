package com.pelrenia.catering.ui.table.api

import com.pelrenia.catering.bean.PageListBean
import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.bean.AreaBean
import com.pelrenia.catering.ui.table.bean.OpenTableVTBean
import com.pelrenia.catering.ui.table.bean.ReserveBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.bean.TableUnityBean
import com.pelrenia.catering.ui.table.bean.WaiterBean
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 台桌接口 (cloud). A null argument leaves its field out of the form.
 */
interface TableApi {

    /** 区域列表 */
    @FormUrlEncoded
    @POST("/YttSvr/app/table/getAreaList")
    fun getAreaList(
        @Field("startindx") startindx: String,
        @Field("areaid") areaid: String,
        @Field("stopflag") stopflag: Int,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int,
        @Field("areastatus") areastatus: Int
    ): Call<RootDataBean<PageListBean<AreaBean>>>

    /** 台桌列表, each with its open sale in tmp */
    @FormUrlEncoded
    @POST("/YttSvr/app/table/getTableInfoList")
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
    ): Call<RootDataBean<PageListBean<TableInfoBean>?>>

    /** 开台 */
    @FormUrlEncoded
    @POST("/YttSvr/app/table/beginTable")
    fun beginTable(
        @Field("tableid") tableid: String?,
        @Field("billtype") billtype: String?,
        @Field("personnum") personnum: String?,
        @Field("tablecode") tablecode: String?,
        @Field("vipid") vipid: String?,
        @Field("vipno") vipno: String?,
        @Field("vipname") vipname: String?,
        @Field("vipmobile") vipmobile: String?,
        @Field("serverid") serverid: String?,
        @Field("servername") servername: String?,
        @Field("remark") remark: String?
    ): Call<RootDataBean<OpenTableVTBean?>>

    /** 修改开台信息 (the same path as DishesApi.updateMasterTmp) */
    @FormUrlEncoded
    @POST("/YttSvr/app/sale/updateMasterTmp")
    fun updateMasterTmp(
        @Field("saleid") saleid: String?,
        @Field("remark") remark: String?,
        @Field("personnum") personnum: String?,
        @Field("tableid") tableid: String?,
        @Field("tablecode") tablecode: String?,
        @Field("unitableid") unitableid: String?,
        @Field("serverid") serverid: String?,
        @Field("servername") servername: String?
    ): Call<RootDataBean<Any?>>

    /** 清台 */
    @FormUrlEncoded
    @POST("/YttSvr/app/table/clearTable")
    fun clearTable(@Field("tableid") tableid: String?, @Field("tablecode") tablecode: String?): Call<RootDataBean<Any?>>

    /** 取消开台 */
    @FormUrlEncoded
    @POST("/YttSvr/app/table/cancelTable")
    fun cancelTable(@Field("tableid") tableid: String?): Call<RootDataListBean<Any?>>

    /** 并台/拆台: ids and codes comma separated */
    @FormUrlEncoded
    @POST("/YttSvr/app/table/uniTable")
    fun uniTable(
        @Field("tableid") tableid: String,
        @Field("unitableids") unitableids: String?,
        @Field("unitablecodes") unitablecodes: String?,
        @Field("cleartabeids") cleartabeids: String?,
        @Field("cleartabecodes") cleartabecodes: String?
    ): Call<RootDataBean<Any?>>

    /** 可合并的台桌 */
    @FormUrlEncoded
    @POST("/YttSvr/app/table/getCanUniTables")
    fun getCanUniTables(
        @Field("is_page") is_page: Int,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int,
        @Field("tableid") tableid: String
    ): Call<RootDataBean<PageListBean<TableUnityBean>?>>

    /** 预订列表 */
    @POST("/YttSvr/app/reserve/reserveList")
    fun reserveList(): Call<RootDataBean<PageListBean<ReserveBean>?>>

    /** 服务员列表 */
    @FormUrlEncoded
    @POST("/YttSvr/app/user/getUserList")
    fun getUserList(
        @Field("is_page") is_page: Int,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int,
        @Field("type") type: String,
        @Field("field") field: String,
        @Field("stopflag") stopflag: String,
        @Field("cond") cond: String
    ): Call<RootDataBean<PageListBean<WaiterBean>>>

    /** 会员列表 (the same path as DishesApi.getVipList) */
    @FormUrlEncoded
    @POST("/YttSvr/app/vip/getList")
    fun getVipList(
        @Field("cardstatus") cardstatus: String,
        @Field("cond") cond: String,
        @Field("sids") sids: String
    ): Call<RootDataBean<MemberDetailsBean>>

    /** 上传本地表: data = json [{tablename, data: [row, ...]}] */
    @FormUrlEncoded
    @POST("/YttSvr/app/update/tablesupdate")
    fun tablesupdate(@Field("data") data: String): Call<RootDataBean<Any>>
}
