/*
 * Sends each table operation (open, save order, clear, cancel, list, merge, mergeable tables,
 * reservations) to one of two HTTP backends. YCYApplication.pcAlive decides which backend, and it
 * is read when each method is called. When the flag is false, separate field values go to
 * TableHttpUtil, and a reply counts as success only if the RootDataBean body has retcode 0. When
 * it is true, a TableInfoBean clone or a VTO is serialized with fastjson and sent to
 * PCTableHttpUtil, and success needs isSuccess on the PC envelope. Each method turns the envelope
 * into the caller's callback, and most failure paths write an error log first.
 */
package com.pelrenia.catering.ui.table.dao

import com.alibaba.fastjson.JSON
import com.pelrenia.catering.YCYApplication
import com.pelrenia.catering.bean.PCRootDataBean
import com.pelrenia.catering.bean.PCRootDataListBean
import com.pelrenia.catering.bean.PageListBean
import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.bean.RootDataListBean
import com.pelrenia.catering.event.NetModeEvent
import com.pelrenia.catering.interf.SOrFBack
import com.pelrenia.catering.interf.SuccessOrFailureBack
import com.pelrenia.catering.ui.table.api.PCTableHttpUtil
import com.pelrenia.catering.ui.table.api.TableHttpUtil
import com.pelrenia.catering.ui.table.bean.OpenTableVTBean
import com.pelrenia.catering.ui.table.bean.PCCanUnitBTO
import com.pelrenia.catering.ui.table.bean.PCCanUnitVTO
import com.pelrenia.catering.ui.table.bean.PCTableChangeVTO
import com.pelrenia.catering.ui.table.bean.PCTableDataBTOBean
import com.pelrenia.catering.ui.table.bean.PCTableUnitVTO
import com.pelrenia.catering.ui.table.bean.ReserveBean
import com.pelrenia.catering.ui.table.bean.TableInfoBean
import com.pelrenia.catering.ui.table.bean.TableUnityBean
import com.pelrenia.catering.util.DateUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.elvishew.xlog.XLog
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stateless singleton. Its only shared input is YCYApplication.pcAlive, so a request already sent
 * keeps the backend chosen when it started, even if the flag changes before the reply.
 */
object TableDao {
    //开台
    fun beginTable(tableInfoBean: TableInfoBean, tableid:String?, billtype:String?, personnum:String?, tablecode:String?, vipid:String?, vipno:String?, vipname:String?, vipmobile:String?, serverid:String?, servername:String?, remark:String?, callback: Callback<OpenTableVTBean?>){
        // In this branch, tableInfoBean is ignored and the separate arguments are sent.
        if (!YCYApplication.pcAlive) {
            TableHttpUtil.beginTable(tableid,billtype,personnum,tablecode,vipid,vipno,vipname,vipmobile,serverid,servername,remark,object : Callback<RootDataBean<OpenTableVTBean?>> {
                override fun onResponse(call: Call<RootDataBean<OpenTableVTBean?>>?, response: Response<RootDataBean<OpenTableVTBean?>>) {
                    // Success needs both a body and retcode 0. On any other reply, the caller gets
                    // response.message(), which is the HTTP status text, not the server's retmsg.
                    // For example, HTTP 200 "OK" with retcode 1 reaches onFailure as
                    // Throwable("OK").
                    if (response.body() != null && response.body()!!.retcode == 0) {
                        // Response.success rewraps only the inner data, so the caller's body is an
                        // OpenTableVTBean, or null if the server sent no data. The Call argument
                        // given to the caller is always null.
                        val tableMasterTmp = Response.success(response.body()!!.data)
                        callback.onResponse(null,tableMasterTmp)
                    }else{
                        callback.onFailure(null, Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<RootDataBean<OpenTableVTBean?>>?, t: Throwable) {
                    callback.onFailure(null,t)
                }
            })
        } else {
            // The overrides below are written to the objectClone() result, and that object is
            // serialized, not tableInfoBean itself. tableid, billtype and tablecode are not
            // applied in this branch, so their values come from tableInfoBean as given.
            val vo=tableInfoBean.objectClone()
            vo.tmp.serverid=serverid
            vo.tmp.servername=servername
            vo.tmp.vipid=vipid
            vo.tmp.vipname=vipname
            vo.tmp.vipmobile=vipmobile
            vo.tmp.vipno=vipno
            vo.tmp.remark=remark
            // personnum must be a non-null numeric string. null throws NullPointerException and
            // "abc" throws NumberFormatException, both in the calling thread before any request is
            // made, so neither callback fires. "4" becomes 4.
            vo.tmp.personnum= personnum!!.toInt()
            PCTableHttpUtil.beginTable(JSON.toJSONString(vo),object : Callback<PCRootDataBean<OpenTableVTBean?>> {
                override fun onResponse(call: Call<PCRootDataBean<OpenTableVTBean?>>?, response: Response<PCRootDataBean<OpenTableVTBean?>>) {
                    // The PC envelope reports success through isSuccess instead of a numeric
                    // retcode.
                    if (response.body() != null && response.body()!!.isSuccess) {
                        val tableMasterTmp = Response.success(response.body()!!.data)
                        callback.onResponse(null,tableMasterTmp)
                    }else{
                        // In this method, log tags ending in 1 mark an envelope failure and tags
                        // ending in 2 mark a transport failure.
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "PCTableHttpUtil.beginTable1")
                        callback.onFailure(null, Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<PCRootDataBean<OpenTableVTBean?>>?, t: Throwable) {
                    // Retrofit calls onFailure when no usable response arrived, for example a
                    // network or conversion error, so t is passed on unchanged.
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "PCTableHttpUtil.beginTable2")
                    callback.onFailure(null,t)
                }
            })
        }
    }

    //保存订单信息
    fun updateMasterTmp(tableInfoBean: TableInfoBean, saleid:String?,remark:String?,personnum:String?,tableid: String?,tablecode: String?,unitableid:String?,serverid: String?,servername: String?, callback: SuccessOrFailureBack){
        if (!YCYApplication.pcAlive) {
            // In this branch an envelope failure is not logged; only transport failures below are
            // written to the error log.
            TableHttpUtil.updateMasterTmp(saleid,remark,personnum,tableid,tablecode,unitableid,serverid,servername,object : Callback<RootDataBean<Any?>> {
                override fun onResponse(call: Call<RootDataBean<Any?>>?, response: Response<RootDataBean<Any?>>) {
                    if (response.body() != null && response.body()!!.retcode == 0) {
                        callback.success()
                    }else{
                        callback.failure(null,Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<RootDataBean<Any?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.updateMasterTmp")
                    callback.failure(null,t)
                }
            })
        } else {
            // Only serverid, servername, remark and personnum are overridden on the clone. saleid,
            // tableid, tablecode and unitableid are used only by the TableHttpUtil branch.
            // personnum has the same non-null, numeric precondition as in beginTable.
            val vo=tableInfoBean.objectClone()
            vo.tmp.serverid=serverid
            vo.tmp.servername=servername
            vo.tmp.remark=remark
            vo.tmp.personnum= personnum!!.toInt()
            // Unlike beginTable, the PC update endpoint receives the clone nested as masterTmpDto
            // inside PCTableChangeVTO, not as the top-level JSON object.
            val vto=PCTableChangeVTO()
            vto.masterTmpDto=vo
            PCTableHttpUtil.updateMasterTmp(JSON.toJSONString(vto),object : Callback<PCRootDataBean<Any?>>{
                override fun onResponse(call: Call<PCRootDataBean<Any?>>?, response: Response<PCRootDataBean<Any?>>) {
                    if (response.body() != null && response.body()!!.isSuccess) {
                        callback.success()
                    }else{
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "PCTableHttpUtil.updateMasterTmp1")
                        callback.failure(null,Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<PCRootDataBean<Any?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "PCTableHttpUtil.updateMasterTmp2")
                    callback.failure(null,t)
                }
            })
        }
    }

    //清台
    fun clearTable(tableInfoBean: TableInfoBean, tableid: String?,tableno: String?, callback: SuccessOrFailureBack){
        if (!YCYApplication.pcAlive) {
            TableHttpUtil.clearTable(tableid,tableno,object : Callback<RootDataBean<Any?>> {
                override fun onResponse(call: Call<RootDataBean<Any?>>?, response: Response<RootDataBean<Any?>>) {
                    if (response.body() != null && response.body()!!.retcode == 0) {
                        // The try surrounds only callback.success(). If the caller's success
                        // handler throws, the exception is logged and the same callback then gets
                        // failure with the server retmsg, so a caller can see part of its success
                        // work done followed by a failure.
                        try {
                            callback.success()
                        }catch (e:Exception){
                            e.printStackTrace()
                            WriteErrorLogUtils.writeErrorLog(e,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.updateMasterTmp")
                            callback.failure(response.body()?.retmsg,e)
                        }
                    }else{
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "PCTableHttpUtil.updateMasterTmp1")
                        callback.failure(null,Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<RootDataBean<Any?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.updateMasterTmp2")
                    callback.failure(null,t)
                }
            })
        } else {
            // The whole tableInfoBean is serialized as passed, with no clone and no overrides.
            // tableid and tableno are not used in this branch.
            PCTableHttpUtil.clearTable(JSON.toJSONString(tableInfoBean),object : Callback<PCRootDataBean<Any?>>{
                override fun onResponse(call: Call<PCRootDataBean<Any?>>?, response: Response<PCRootDataBean<Any?>>) {
                    if (response.body() != null && response.body()!!.isSuccess) {
                        callback.success()
                    }else{
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "PCTableHttpUtil.updateMasterTmp1")
                        callback.failure(null,Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<PCRootDataBean<Any?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.updateMasterTmp2")
                    callback.failure(null,t)
                }
            })
        }
    }

    //取消餐单
    fun cancelTable(tableInfoBean: TableInfoBean, tableid: String?, callback: SuccessOrFailureBack){
        if (!YCYApplication.pcAlive) {
            // The reply is parsed as a list envelope, but only its retcode is checked and no data
            // reaches the caller.
            TableHttpUtil.cancelTable(tableid,object : Callback<RootDataListBean<Any?>> {
                override fun onResponse(call: Call<RootDataListBean<Any?>>?, response: Response<RootDataListBean<Any?>>) {
                    if (response.body() != null && response.body()!!.retcode == 0) {
                        callback.success()
                    }else{
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.cancelTable")
                        // Unlike the other methods, the HTTP status text is passed both as the
                        // message argument and inside the Throwable.
                        callback.failure(response.message(),Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<RootDataListBean<Any?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.updateMasterTmp2")
                    callback.failure(null,t)
                }
            })
        } else {
            PCTableHttpUtil.cancelTable(JSON.toJSONString(tableInfoBean),object : Callback<PCRootDataListBean<Any?>>{
                override fun onResponse(call: Call<PCRootDataListBean<Any?>>?, response: Response<PCRootDataListBean<Any?>>) {
                    if (response.body() != null && response.body()!!.isSuccess) {
                        callback.success()
                    }else{
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.pccancelTable1")
                        // The message comes from the PC body's message field, so it is null when
                        // the body itself is null.
                        callback.failure(response.body()?.message,Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<PCRootDataListBean<Any?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.pccancelTable2")
                    // A transport failure here passes an empty message instead of the null used in
                    // the TableHttpUtil branch.
                    callback.failure("",t)
                }
            })
        }
    }

    //餐桌列表信息
    fun getTableList(    is_page: Int?, page: Int, pagesize: Int, tableid: String?,areaid: String?, tablestatus: String?,areastatus: String?,stopflag: String?, tabletypeid: String?, infototalflag: String?, callback:SOrFBack<List<TableInfoBean>>){
        // Neither branch of this method checks retcode or isSuccess. Success depends only on data
        // being non-null, so a reply with an error code but a data object still counts as success.
        if (!YCYApplication.pcAlive){
            TableHttpUtil.getTableInfoList(is_page, page, pagesize, tableid, areaid, tablestatus, areastatus, stopflag, tabletypeid, infototalflag, object : Callback<RootDataBean<PageListBean<TableInfoBean>?>>{
                override fun onResponse(call: Call<RootDataBean<PageListBean<TableInfoBean>?>>?, response: Response<RootDataBean<PageListBean<TableInfoBean>?>>) {
                    if (response.body()?.data!=null){
                        // success can still receive null when data is present but its list field
                        // is null.
                        callback.success(response.body()?.data?.list)
                    }else{
                        // The failure text is the server retmsg, not the HTTP status text. It is
                        // null when there is no body.
                        callback.failure(Throwable(response.body()?.retmsg))
                    }
                }

                override fun onFailure(call: Call<RootDataBean<PageListBean<TableInfoBean>?>>?, t: Throwable) {
                    XLog.e("获取台桌信息异常：${t.message}")
                    WriteErrorLogUtils.writeErrorLog(t, "", "", "")
                    callback.failure(t)
                }
            })
        }else{
            // The filter arguments are passed unchanged, but the PC reply holds tableMasterTmpList
            // instead of a paged list.
            PCTableHttpUtil.getTableInfoList(is_page, page, pagesize, tableid, areaid, tablestatus, areastatus, stopflag, tabletypeid, infototalflag, object : Callback<PCRootDataBean<PCTableDataBTOBean?>> {
                override fun onResponse(call: Call<PCRootDataBean<PCTableDataBTOBean?>>?, response: Response<PCRootDataBean<PCTableDataBTOBean?>>) {
                    if (response.body()?.data!=null){
                        callback.success(response.body()?.data?.tableMasterTmpList)
                    }else{
                        callback.failure(Throwable(response.body()?.message))
                    }
                }

                override fun onFailure(call: Call<PCRootDataBean<PCTableDataBTOBean?>>?, t: Throwable) {
                    XLog.e("获取台桌信息异常：${t.message}")
                    WriteErrorLogUtils.writeErrorLog(t, "", "", "")
                    // The table screen offers to log in again (TableInfoActivity.onNetModeEvent).
                    EventBus.getDefault().post(NetModeEvent())
                    callback.failure(t)
                }
            })
        }
    }

    //合台
    fun uniTable( tableid: String, unitableids: String?, unitablecodes: String?, cleartabeids: String?, cleartabecodes: String?,pcUnitVTO: PCTableUnitVTO,callback: SOrFBack<Any?>){
        // This branch uses the separate id and code strings and ignores pcUnitVTO. The PC branch
        // uses only pcUnitVTO. Because pcAlive chooses at call time, callers must fill in both.
        if (!YCYApplication.pcAlive){
            TableHttpUtil.uniTable(tableid, unitableids, unitablecodes, cleartabeids, cleartabecodes,object : Callback<RootDataBean<Any?>>{
                override fun onResponse(call: Call<RootDataBean<Any?>>?, response: Response<RootDataBean<Any?>>) {
                    if (response.body() != null && response.body()!!.retcode == 0) {
                        // A successful merge returns no data, so success always gets null.
                        callback.success(null)
                    }else{
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.cancelTable")
                        callback.failure(Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<RootDataBean<Any?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.updateMasterTmp2")
                    callback.failure(t)
                }
            })
        }else{
            PCTableHttpUtil.uniTable(JSON.toJSONString(pcUnitVTO),object : Callback<PCRootDataBean<Any?>>{
                override fun onResponse(call: Call<PCRootDataBean<Any?>>?, response: Response<PCRootDataBean<Any?>>) {
                    if (response.body() != null && response.body()!!.isSuccess) {
                        callback.success(null)
                    }else{
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.pcuniTable1")
                        callback.failure(Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<PCRootDataBean<Any?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.pcuniTable2")
                    callback.failure(t)
                }
            })
        }
    }

    //可合并台桌信息
    fun getCanUniTables(is_page: Int, page: Int, pagesize: Int, tableid: String, callback: SOrFBack<MutableList<TableUnityBean>?>){
        if (!YCYApplication.pcAlive){
            // is_page, page and pagesize go to TableHttpUtil as separate arguments here, while the
            // PC branch packs them with tableid into PCCanUnitVTO.
            TableHttpUtil.getCanUniTables(is_page,page,pagesize,tableid,object : Callback<RootDataBean<PageListBean<TableUnityBean>?>>{
                override fun onResponse(call: Call<RootDataBean<PageListBean<TableUnityBean>?>>?, response: Response<RootDataBean<PageListBean<TableUnityBean>?>>) {
                    if (response.body() != null && response.body()!!.retcode == 0) {
                        // success gets null when data or its list is absent, even though retcode
                        // is 0.
                        callback.success(response.body()?.data?.list)
                    }else{
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "PCTableHttpUtil.updateMasterTmp1")
                        callback.failure(Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<RootDataBean<PageListBean<TableUnityBean>?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.getCanUniTables2")
                    callback.failure(t)
                }
            })
        }else{
            // The paging arguments and tableid are passed to the PCCanUnitVTO constructor in this
            // order, and the result is serialized as the request body.
            PCTableHttpUtil.getCanUniTables(JSON.toJSONString(PCCanUnitVTO(is_page,page,pagesize,"",tableid)), object :
                Callback<PCRootDataBean<PCCanUnitBTO?>> {
                override fun onResponse(call: Call<PCRootDataBean<PCCanUnitBTO?>>?, response: Response<PCRootDataBean<PCCanUnitBTO?>>) {
                    if (response.body() != null && response.body()!!.isSuccess) {
                        // The try covers both reading the list and the caller's success handler.
                        // An exception thrown by that handler is logged and sent to failure after
                        // success has already started.
                        try {
                            // The list is handed over as returned by the PC reply, so it is null
                            // when data or tableMasterTmpList is absent.
                            val mList: MutableList<TableUnityBean>? = response.body()?.data?.tableMasterTmpList
                            callback.success(mList)
                        }catch (e: Exception) {
                            WriteErrorLogUtils.writeErrorLog(e,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.pccancelTable")
                            callback.failure(e)
                            e.printStackTrace()
                        }
                    }else{
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.pccancelTable1")
                        callback.failure(Throwable(response.message()))
                    }
                }
                override fun onFailure(call: Call<PCRootDataBean<PCCanUnitBTO?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.pccancelTable2")
                    callback.failure(t)
                }
            })
        }
    }

    //预订列表，PC在线时直接返回失败
    fun reserveList(callback: SOrFBack<List<ReserveBean>>){
        if (!YCYApplication.pcAlive){
            // Reservations are fetched only from the TableHttpUtil backend, and success gets null
            // when the page or its list is absent.
            TableHttpUtil.reserveList(object : Callback<RootDataBean<PageListBean<ReserveBean>?>>{
                override fun onResponse(call: Call<RootDataBean<PageListBean<ReserveBean>?>>?, response: Response<RootDataBean<PageListBean<ReserveBean>?>>) {
                    if (response.body() != null && response.body()!!.retcode == 0) {
                        callback.success(response.body()?.data?.list)
                    }else{
                        WriteErrorLogUtils.writeErrorLog(Throwable(response.message()),"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.reserveList2")
                        callback.failure(Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<RootDataBean<PageListBean<ReserveBean>?>>?, t: Throwable) {
                    WriteErrorLogUtils.writeErrorLog(t,"", DateUtils.nowDateMMddHHmmss, "TableHttpUtil.reserveList3")
                    callback.failure(t)
                }
            })
        }else{
            // No request is made and nothing is logged. failure receives a null Throwable, so the
            // caller's failure handler must allow null.
            callback.failure(null)
        }
    }

}
