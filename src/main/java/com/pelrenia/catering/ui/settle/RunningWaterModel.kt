/*
 * Sends locally stored sales records to the server that have not yet been uploaded, and marks them
 * as uploaded once the server accepts them. uploadingRunningWater reads pay-flow rows whose upload
 * flag is "0" and posts each one on its own through saleflow. When the reply's first result has
 * retcode 0, it sets that row's flag to "1". It then calls updateload_handwork, which gathers
 * unsent shift-handover master rows and their detail rows into one two-table payload for
 * tablesupdate. On success, that method sets upflag=1 on the sent master rows.
 */
package com.pelrenia.catering.ui.settle

import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.pelrenia.catering.bean.RootDataBean
import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.ui.base.BaseViewModel
import com.pelrenia.catering.ui.settle.api.SettleHttpUtil
import com.pelrenia.catering.ui.settle.bean.dataOrNull
import com.pelrenia.catering.ui.settle.settlementbean.SaleBean
import com.pelrenia.catering.ui.settle.settlementbean.SaleMasterBean
import com.pelrenia.catering.ui.table.api.TableHttpUtil
import com.pelrenia.catering.util.CollectionUtils
import com.pelrenia.catering.util.SpUtils
import com.pelrenia.catering.util.SqlActuatorUtils
import com.pelrenia.catering.util.ToastUtils
import com.pelrenia.catering.util.WriteErrorLogUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RunningWaterModel : BaseViewModel() {

    /**
     * 上传流水
     */
    fun uploadingRunningWater() {
        // The database read and each upload run inside this coroutine, so the call returns at once
        // and updateload_handwork at the end starts its own upload alongside this one rather than
        // after it.
        viewModelScope.launch {
            try {
                val queryLocalPayFlow = withContext(Dispatchers.IO) {
                    DbManager.getDb().payFlowDao.queryByhasUploadFlag(
                        SpUtils.getSPID,
                        SpUtils.getSID,
                        "0"
                    )
                }
                // The full pending list is logged and also written to the error log before any
                // upload, so the log shows what was pending even if the loop stops early.
                XLog.e("本地流水数据 ${Gson().toJson(queryLocalPayFlow)}")
                WriteErrorLogUtils.writeErrorLog(
                    null,
                    "未上传的流水 SaleBeanList==" + Gson().toJson(queryLocalPayFlow),
                    "",
                    ""
                )
                // Each flow is sent as its own request, so one rejected or failing record does not
                // hold back the others.
                queryLocalPayFlow.filterNotNull().forEach { flow ->
                    val SaleBeanList: MutableList<SaleBean> = ArrayList()
                    // The stored data column holds a serialized SaleBean, and it is rebuilt here
                    // so that it can be sent again.
                    val ss =
                        Gson().fromJson<SaleBean>(flow.data, SaleBean::class.java)
                    // The local row id replaces whatever id the stored JSON carried, so the server
                    // receives the record under this device's row id.
                    ss.id = flow.id.toString()
                    SaleBeanList.add(ss)//单条流水
                    // 单条流水的上传失败不影响其余流水
                    try {
                        val responseDataOrNull =
                            dataOrNull(
                                SettleHttpUtil.getApi()
                                    .saleflow(
                                        Gson().toJson(SaleBeanList),
                                        "-1",
                                        "-1",
                                        1
                                    )
                            )

                        // A null result does nothing, an empty list shows a toast, and a non-zero
                        // retcode leaves the row flagged "0". In each of these cases the same flow
                        // is picked up again on the next call.
                        if (responseDataOrNull != null) {
                            if (responseDataOrNull.size > 0) {
                                if (responseDataOrNull.get(0).retcode == 0) {
                                    XLog.e("流水上传 成功= " + Gson().toJson(flow))
                                    withContext(Dispatchers.IO) {
                                        // The row is found again by shop, store, sale id and cash
                                        // id, not by the id it was read with. A missing cashId is
                                        // matched as an empty string. The sale id comes from the
                                        // first master entry of the single bean in the list.
                                        val payFlow = DbManager.getDb().payFlowDao.queryBysaleId(
                                            SpUtils.getSPID,
                                            SpUtils.getSID,
                                            (SaleBeanList.get(0).t_sale_master[0] as SaleMasterBean).saleid,
                                            flow.cashId ?: ""
                                        )
                                        payFlow.hasUploadFlag = "1"
                                        DbManager.getDb().payFlowDao.updatePayFlow(payFlow)
                                    }
                                }
                            } else {
                                Toaster.show("上传流水失败")
                            }
                        }
                    } catch (e: IllegalStateException) {
                        WriteErrorLogUtils.writeErrorLog(
                            e,
                            "上传流水异常 id==" + flow.id,
                            "",
                            "uploadingRunningWater"
                        )
                    }
                }
            } catch (e: Exception) {
                // Only the exception message is logged here, because the exception object itself
                // is passed as null.
                WriteErrorLogUtils.writeErrorLog(
                    null,
                    "上传流水异常 SaleBeanList==" + e.message,
                    "",
                    ""
                )
            }
        }
        // This runs as soon as the first coroutine is launched, without waiting for it to finish.
        updateload_handwork()
    }

    /**
     * 上传交班数据
     */
    fun updateload_handwork() {
        // Shop and store ids are read once, so the query, the payload and the later UPDATE all use
        // the same pair.
        val spid = SpUtils.getSPID
        val sid = SpUtils.getSID
        viewModelScope.launch {
            try {
                val queryJkd = withContext(Dispatchers.IO) {
                    DbManager.getDb().saleJkdDao.queryByhasUploadFlag(
                        spid,
                        sid,
                        "",
                    )
                }
                // Builds a quoted, comma-separated flow id list for the SQL IN clauses. For
                // example, flow ids A and B give 'A','B', before the trailing comma is trimmed.
                val flowidSql = StringBuilder()
                if (CollectionUtils.isNotEmpty(queryJkd)) {
                    WriteErrorLogUtils.writeErrorLog(
                        null,
                        "未上传的数据 SaleBeanList==" + Gson().toJson(queryJkd),
                        "",
                        ""
                    )
                    //flowid组拼符号  ' 符号
                    queryJkd!!.forEach {
                        flowidSql.append("'" + it.flowid + "',")
                    }
                    // The list is known to be non-empty here, so there is at least one trailing
                    // comma to drop. For example, 'A','B', becomes 'A','B'.
                    val flowids = flowidSql.substring(0, flowidSql.length - 1)
                    val sqlDetail = String.format(
                        "select * from t_sale_jkd_detail WHERE spid = %d AND sid = %d AND flowid IN (%s)",
                        spid, sid, flowids
                    )
                    // Detail rows come back as maps, so the flag can be added to them in place.
                    val queryListBysql =
                        SqlActuatorUtils.getInstance().queryListBysql(
                            sqlDetail,
                            null
                        )
                    queryListBysql.forEach {
                        it["appupdateflag"] = 1
                    }
                    val sale_master = ArrayList<HashMap<String, Any>>()
                    queryJkd.forEach {
                        // Each master entity is serialized and parsed back as a map, so
                        // appupdateflag can be added as an extra key without a field on the
                        // entity.
                        val s = JSON.parseObject(
                            JSONObject.toJSONString(it),
                            MutableMap::class.java
                        ) as HashMap<String, Any>
                        s["appupdateflag"] = 1
                        sale_master.add(s)
                    }
                    // The payload is a list of {tablename, data} entries, with the master table
                    // first and the detail table second.
                    val arrayMap = ArrayList<HashMap<String, Any>>(2)
                    val billmap = HashMap<String, Any>()
                    billmap["tablename"] = "t_sale_jkd"
                    billmap["data"] = sale_master
                    arrayMap.add(billmap)

                    val billmap2 = HashMap<String, Any>()
                    billmap2["tablename"] = "t_sale_jkd_detail"
                    billmap2["data"] = queryListBysql
                    arrayMap.add(billmap2)
                    val tablesupdate = JSON.toJSONString(arrayMap)
                    //上传
                    TableHttpUtil.tablesupdate(tablesupdate,
                        object : Callback<RootDataBean<Any>> {
                            // When the body is null or retcode is non-zero, nothing is updated, so
                            // the same master rows are selected and sent again on the next call.
                            override fun onResponse(
                                call: Call<RootDataBean<Any>>,
                                response: Response<RootDataBean<Any>>
                            ) {
                                val body = response.body()
                                body?.let {
                                    if (it.retcode == 0) {
                                        // The UPDATE runs in a new coroutine because this callback
                                        // is outside the coroutine that built the payload. It
                                        // reuses the flowids string captured above, so exactly the
                                        // rows that were sent are marked.
                                        viewModelScope.launch {
                                            try {
                                                SqlActuatorUtils.getInstance()
                                                    .queryListBysql(
                                                        String.format(
                                                            "UPDATE t_sale_jkd set upflag=1 WHERE spid = %d AND sid = %d AND flowid IN (%s)",
                                                            spid,
                                                            sid,
                                                            flowids
                                                        ),
                                                        null
                                                    )
                                            } catch (e: Exception) {
                                                WriteErrorLogUtils.writeErrorLog(
                                                    e,
                                                    "",
                                                    "spid:$spid|sid:$sid|fids:$flowids",
                                                    "updateload_handwork-exception"
                                                )
                                            }
                                        }

                                    }
                                }
                            }

                            // On a transport failure only a toast is shown, and no rows change.
                            override fun onFailure(call: Call<RootDataBean<Any>>, t: Throwable) {
                                ToastUtils.showMessage("交班上传失败！")
                            }
                        })

                }

            } catch (e: Exception) {
                // Errors from the query or from building the payload are both shown to the user
                // and logged with the shop and store ids.
                Toaster.show(e.message)
                WriteErrorLogUtils.writeErrorLog(
                    e,
                    "",
                    "spid:$spid|sid:$sid",
                    "updateload_handwork-api报错"
                )
            }
        }

    }
}
