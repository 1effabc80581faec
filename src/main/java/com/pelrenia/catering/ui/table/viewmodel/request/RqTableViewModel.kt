/*
 * Loads area, table and reservation lists and exposes each result through an observable field that
 * the UI reads. getAreaList chooses one of two HTTP clients by YCYApplication.pcAlive and maps
 * each client's response shape onto the same areaList. Table and reservation lists come from
 * TableDao through SOrFBack callbacks. Only getAreaList sends SHOW_LODING, every failure path
 * sends HIDE_LODING, and successful loads send no status from here.
 */
package com.pelrenia.catering.ui.table.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.bean.PCRootDataListBean
import com.pelrenia.catering.bean.PageListBean
import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.interf.SOrFBack
import com.pelrenia.catering.ui.base.BaseViewModel
import com.pelrenia.catering.ui.base.UIStatus
import com.pelrenia.catering.ui.table.api.PCTableHttpUtil
import com.pelrenia.catering.ui.table.api.TableHttpUtil
import com.pelrenia.catering.ui.table.bean.AreaBean
import com.pelrenia.catering.ui.table.bean.ReserveBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.dao.TableDao
import com.kunminx.architecture.domain.message.MutableResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RqTableViewModel : BaseViewModel(){

    //区域列表
    val areaList: MutableResult<List<AreaBean>> = MutableResult()

    //店内 台号列表
    val tableList: MutableResult<List<TableInfoBean>> = MutableResult()

    /**
     * This is plain LiveData, unlike the two MutableResult fields above; reservelist() fills it.
     */
    val reservelist = MutableLiveData<List<ReserveBean>>()

    /**
     * 获取区域列表
     */
    fun getAreaList(name:String) {
        sendStatus(UIStatus.SHOW_LODING)
        //areaid：区域ID
        //areastatus：区域状态 1正常状态
        //stopflag：区域停用标志 1可用
        if (! YCYApplication.pcAlive){
            TableHttpUtil
                .getAreaList(startindx ="0",
                    areaid = name,
                    stopflag = 2,
                    page = 1,
                    pagesize = 99,
                    areastatus = 1,
                    object : Callback<RootDataBean<PageListBean<AreaBean>>> {
                        override fun onResponse(
                            call: Call<RootDataBean<PageListBean<AreaBean>>>,
                            response: Response<RootDataBean<PageListBean<AreaBean>>>
                        ) {
                            // The paged wrapper nests the items as data.list. A missing body or
                            // data is handled like a failure: it only hides the loading status and
                            // leaves areaList unchanged.
                            if (response.body()?.data != null) {
                                areaList.value = response.body()!!.data!!.list
                            } else {
                                sendStatus(UIStatus.HIDE_LODING)
                            }
                        }
                        override fun onFailure(
                            call: Call<RootDataBean<PageListBean<AreaBean>>>,
                            t: Throwable
                        ) {
                            sendStatus(UIStatus.HIDE_LODING)
                        }
                    })
        }else{
            PCTableHttpUtil
                .getAreaList(startindx = "0",
                    areaid = name,
                    stopflag = 2,
                    page = 1,
                    pagesize = 99,
                    areastatus = 1,
                    object : Callback<PCRootDataListBean<AreaBean>> {
                        override fun onResponse(
                            call: Call<PCRootDataListBean<AreaBean>>,
                            response: Response<PCRootDataListBean<AreaBean>>
                        ) {
                            if (response.body()?.data != null) {
                                // Here data is already the list, so there is no page object to
                                // unwrap.
                                areaList.value = response.body()!!.data
                            } else {
                                sendStatus(UIStatus.HIDE_LODING)
                            }
                        }
                        override fun onFailure(
                            call: Call<PCRootDataListBean<AreaBean>>,
                            t: Throwable
                        ) {
                            sendStatus(UIStatus.HIDE_LODING)
                        }
                    })
        }

    }

    /**
     * 店内 台号列表
     */
    fun getTableList(
        is_page: Int?,
        page: Int,
        pagesize: Int,
        tableid: String,
        areaid: String,
        tablestatus: String,
        areastatus: String,
        stopflag: String,
        tabletypeid: String,
        infototalflag: String
    ) {
        // Passes every filter straight to TableDao in the same order. Many adjacent parameters are
        // Strings, so a swapped argument still compiles.
        TableDao.getTableList(is_page,page,pagesize,tableid,areaid,tablestatus,areastatus,stopflag,tabletypeid,infototalflag, object :
            SOrFBack<List<TableInfoBean>> {
            override fun success(table: List<TableInfoBean>?) {
                // A success callback with a null list throws here because of !!; an empty list is
                // posted as it is.
                tableList.value = table!!
            }

            override fun failure(throwable: Throwable) {
                sendStatus(UIStatus.HIDE_LODING)
            }
        })
    }

    /**
     * Shares its name with the field, and inside it reservelist.value refers to the property. It
     * fetches without filters and uses the same null handling as getTableList.
     */
    fun reservelist(){
        TableDao.reserveList(object : SOrFBack<List<ReserveBean>>{
            override fun success(table: List<ReserveBean>?) {
                reservelist.value = table!!
            }
            override fun failure(throwable: Throwable) {
                sendStatus(UIStatus.HIDE_LODING)
            }
        })
    }


}
