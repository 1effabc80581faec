/*
 * Sends the cloud side of table handling through TableApi, from listing areas and tables through
 * opening, changing, joining and clearing tables. It uses the same kind of client as
 * PCTableHttpUtil, but the base URL comes from NetHelpUtils.getCurrentUrl(). The client is built
 * once, when the object is first used. Each wrapper only passes its arguments straight to the
 * matching TableApi method and enqueues the call. Results come back later in the caller's
 * Callback, parsed by Gson into RootDataBean, with some of them wrapping a PageListBean.
 */
package com.pelrenia.catering.ui.table.api

import com.pelrenia.catering.bean.PageListBean
import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import com.pelrenia.catering.ui.settle.bean.MemberDetailsBean
import com.pelrenia.catering.ui.table.bean.AreaBean
import com.pelrenia.catering.ui.table.bean.OpenTableVTBean
import com.pelrenia.catering.ui.table.bean.ReserveBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.bean.TableUnityBean
import com.pelrenia.catering.ui.table.bean.WaiterBean
import okhttp3.OkHttpClient
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object TableHttpUtil {
    /**
     * Both are set once in init and used by every wrapper. Because they are vars, they can be
     * replaced, and calls made after that go through the new api.
     */
    var retrofit: Retrofit
    var api: TableApi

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
        api = retrofit.create(TableApi::class.java)
    }

    fun getAreaList(
        startindx: String, areaid: String, stopflag: Int, page: Int, pagesize: Int, areastatus: Int,
        callback: Callback<RootDataBean<PageListBean<AreaBean>>>
    ) {
        api.getAreaList(startindx, areaid, stopflag, page, pagesize, areastatus).enqueue(callback)
    }

    fun getTableInfoList(
        is_page: Int?, page: Int, pagesize: Int, tableid: String?, areaid: String?, tablestatus: String?,
        areastatus: String?, stopflag: String?, tabletypeid: String?, infototalflag: String?,
        callback: Callback<RootDataBean<PageListBean<TableInfoBean>?>>
    ) {
        api.getTableInfoList(
            is_page, page, pagesize, tableid, areaid, tablestatus, areastatus, stopflag, tabletypeid, infototalflag
        ).enqueue(callback)
    }

    fun beginTable(
        tableid: String?, billtype: String?, personnum: String?, tablecode: String?, vipid: String?,
        vipno: String?, vipname: String?, vipmobile: String?, serverid: String?, servername: String?,
        remark: String?, callback: Callback<RootDataBean<OpenTableVTBean?>>
    ) {
        // All eleven parameters are String? and passed by position, so swapping two of them still
        // compiles. The order must match TableApi.beginTable field by field.
        api.beginTable(
            tableid, billtype, personnum, tablecode, vipid, vipno, vipname, vipmobile, serverid, servername, remark
        ).enqueue(callback)
    }

    fun updateMasterTmp(
        saleid: String?, remark: String?, personnum: String?, tableid: String?, tablecode: String?,
        unitableid: String?, serverid: String?, servername: String?, callback: Callback<RootDataBean<Any?>>
    ) {
        // These eight nullable strings are also passed by position, so their order must follow
        // TableApi.updateMasterTmp exactly. A swap is not caught by the compiler.
        api.updateMasterTmp(saleid, remark, personnum, tableid, tablecode, unitableid, serverid, servername)
            .enqueue(callback)
    }

    fun clearTable(tableid: String?, tablecode: String?, callback: Callback<RootDataBean<Any?>>) {
        api.clearTable(tableid, tablecode).enqueue(callback)
    }

    fun cancelTable(tableid: String?, callback: Callback<RootDataListBean<Any?>>) {
        api.cancelTable(tableid).enqueue(callback)
    }

    fun uniTable(
        tableid: String, unitableids: String?, unitablecodes: String?, cleartabeids: String?,
        cleartabecodes: String?, callback: Callback<RootDataBean<Any?>>
    ) {
        api.uniTable(tableid, unitableids, unitablecodes, cleartabeids, cleartabecodes).enqueue(callback)
    }

    fun getCanUniTables(
        is_page: Int, page: Int, pagesize: Int, tableid: String,
        callback: Callback<RootDataBean<PageListBean<TableUnityBean>?>>
    ) {
        api.getCanUniTables(is_page, page, pagesize, tableid).enqueue(callback)
    }

    fun reserveList(callback: Callback<RootDataBean<PageListBean<ReserveBean>?>>) {
        // TableApi declares no fields for this request, so it is sent as a POST that carries no
        // form fields.
        api.reserveList().enqueue(callback)
    }

    fun getUserList(
        is_page: Int, page: Int, pagesize: Int, type: String, field: String, stopflag: String, cond: String,
        callback: Callback<RootDataBean<PageListBean<WaiterBean>>>
    ) {
        api.getUserList(is_page, page, pagesize, type, field, stopflag, cond).enqueue(callback)
    }

    fun getVipList(cardstatus: String, cond: String, sids: String, callback: Callback<RootDataBean<MemberDetailsBean>>) {
        api.getVipList(cardstatus, cond, sids).enqueue(callback)
    }

    /**
     * The data argument must already be JSON text. It is sent unchanged as a single form field,
     * and nothing here checks its shape.
     */
    fun tablesupdate(data: String, callback: Callback<RootDataBean<Any>>) {
        api.tablesupdate(data).enqueue(callback)
    }
}
