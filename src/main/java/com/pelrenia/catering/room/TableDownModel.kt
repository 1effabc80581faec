/*
 * Each entry in tables pairs a remote table name with a save function that clears the local table
 * and refills it from a JSON array. downTable walks that list in order on the IO dispatcher. For
 * each name it fetches the rows through the Retrofit TableApi, runs the save in one Room
 * transaction and posts the running count. Entity tables go through their DAOs from YCYRoomDB.
 * Tables that no entity maps are written with plain SQL through SqlActuatorUtils.
 */
package com.pelrenia.catering.room

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.pelrenia.catering.event.ChangeDataEvent
import com.pelrenia.catering.http.LogInterceptor
import com.pelrenia.catering.http.NetHelpUtils
import com.pelrenia.catering.http.NetInterceptor
import com.pelrenia.catering.room.entity.ProductDate
import com.pelrenia.catering.room.entity.ProductUnit
import com.pelrenia.catering.room.entity.ReserveMaster
import com.pelrenia.catering.room.entity.VipFlow
import com.pelrenia.catering.util.SqlActuatorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 同步数据: replaces the rows of each local base-data table with the logged-in store's rows from
 * TABLEDOWN_URL, one table after the other. After each table a ChangeDataEvent tells
 * ChangeDataPopup how many are done (NUM; 31 when all are in). A table that fails ends the
 * download with a CODE_404 event whose text holds "数据异常", which the popup retries on a tap.
 * The sale, handover and pay-flow tables hold the app's own records and are not downloaded.
 */
class TableDownModel {

    /**
     * One Gson serves both Retrofit's converter and rows(), so the response and the rows are
     * parsed the same way.
     */
    private val gson = Gson()

    /**
     * Built once per model with the URL that NetHelpUtils gives at construction, so a new server
     * address needs a new model. NetInterceptor adds the login headers, and the log interceptor
     * writes each whole table body to the debug log.
     */
    private val api: TableApi = Retrofit.Builder()
        .baseUrl(NetHelpUtils.getCurrentUrl())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(
            OkHttpClient.Builder()
                .addInterceptor(NetInterceptor())
                .addInterceptor(LogInterceptor.getLogInterceptor())
                .build()
        )
        .build()
        .create(TableApi::class.java)

    /**
     * reified T lets the TypeToken carry the element type; with a plain List type Gson would
     * return maps instead of entities. In addBatch(r.rows()), T is taken from the DAO's parameter
     * type. The vararg add calls name it, as in rows<ProductDate>().
     */
    private inline fun <reified T> JsonArray.rows(): List<T> =
        gson.fromJson(this, TypeToken.getParameterized(List::class.java, T::class.java).type)

    /** A table no entity maps: each value goes as text and takes the column's type. */
    private fun raw(table: String): (JsonArray) -> Unit = { rows ->
        SqlActuatorUtils.getInstance().queryBysql("DELETE FROM $table", null)
        SqlActuatorUtils.getInstance().patchInsert(table, rows.map { row ->
            row.asJsonObject.entrySet().associate { (column, value) ->
                column to value.takeUnless { it.isJsonNull }?.asString
            }
        })
    }

    /**
     * The list order is the download order and sets the progress count: product_type is 4/31 and
     * t_mp_pt_rule is 31/31. The DAO names are Kotlin's property view of YCYRoomDB's getters, so
     * productDao, mpMasterDao and mustMasterDao reach the hand-kept implementations. The list is
     * built when the model is created, and that reads DbManager.db.
     */
    private val tables: List<Pair<String, (JsonArray) -> Unit>> = DbManager.db.run {
        listOf(
            "sys_store" to { r -> sysStoreDao.deleteAll(); sysStoreDao.addBatch(r.rows()) },
            "sys_user" to { r -> sysUserDao.deleteAll(); sysUserDao.addBatch(r.rows()) },
            "sys_auth" to { r -> sysAuthDao.deleteAll(); sysAuthDao.addBatch(r.rows()) },
            "product_type" to { r -> productTypeDao.deleteAll(); productTypeDao.addBatchType(r.rows()) },
            "t_bi_product" to { r -> productDao.deleteAll(); productDao.addBatchType(r.rows()) },
            "t_bi_product_date" to raw("t_bi_product_date"),
            "t_bi_product_store" to raw("t_bi_product_store"),
            "product_date" to { r -> productDateDao.deleteAll(); productDateDao.add(*r.rows<ProductDate>().toTypedArray()) },
            "product_store" to { r -> productStoreDao.deleteAll(); productStoreDao.addBatch(r.rows()) },
            "product_spec" to { r -> productSpecDao.deleteAll(); productSpecDao.addBatch(r.rows()) },
            "product_cook" to { r -> productCookDao.deleteAll(); productCookDao.addBatch(r.rows()) },
            "product_comb_set" to { r -> combSetDao.deleteAll(); combSetDao.addBatch(r.rows()) },
            "product_unit" to { r -> productUnitDao.deleteAll(); productUnitDao.add(*r.rows<ProductUnit>().toTypedArray()) },
            "specification_info" to { r -> specInfoDao.deleteAll(); specInfoDao.addBatch(r.rows()) },
            "reason_info" to { r -> reasonInfoDao.deleteAll(); reasonInfoDao.addBatch(r.rows()) },
            "table_type" to { r -> tableTypeDao.deleteAll(); tableTypeDao.addBatch(r.rows()) },
            "pay_way" to { r -> payWayDao.deleteAll(); payWayDao.addBatchPayWay(r.rows()) },
            "payway_store" to { r -> paywayStoreDao.deleteAll(); paywayStoreDao.addBatch(r.rows()) },
            "reserve_master" to { r -> reserveMasterDao.deleteAll(); reserveMasterDao.add(*r.rows<ReserveMaster>().toTypedArray()) },
            "vip_flow" to { r -> vipFlowDao.deleteAll(); vipFlowDao.add(*r.rows<VipFlow>().toTypedArray()) },
            "vip_money_detail" to { r -> vipMoneyDetailDao.deleteAll(); vipMoneyDetailDao.addBatch(r.rows()) },
            "type_handover_prn" to { r -> ypeHandoverPrnDao.deleteAll(); ypeHandoverPrnDao.addBatch(r.rows()) },
            "t_must_master" to { r -> mustMasterDao.deleteAll(); mustMasterDao.addBatch(r.rows()) },
            "t_must_tablearea" to raw("t_must_tablearea"),
            "t_must_product" to { r -> mustProductDao.deleteAll(); mustProductDao.addBatch(r.rows()) },
            "t_mp_pt_master" to { r -> mpMasterDao.deleteAll(); mpMasterDao.addBatch(r.rows()) },
            "t_mp_store" to raw("t_mp_store"),
            "t_mp_pt_time" to raw("t_mp_pt_time"),
            "t_mp_pt_nodate" to raw("t_mp_pt_nodate"),
            "t_mp_pt_product_or_type" to { r -> mpProAndTypeDao.deleteAll(); mpProAndTypeDao.addBatch(r.rows()) },
            "t_mp_pt_rule" to { r -> mpRuleDao.deleteAll(); mpRuleDao.addBatch(r.rows()) }
        )
    }

    /**
     * Each call launches a new coroutine in a new MainScope on the IO dispatcher, because
     * execute() and the DAO writes block.
     */
    fun downTable() {
        MainScope().launch(Dispatchers.IO) {
            // Counts tables saved. When a table fails, it still holds the number finished before
            // it.
            var done = 0
            try {
                for ((table, save) in tables) {
                    // execute() blocks this thread. Retrofit gives a null body for a non-2xx
                    // status, and that case is handled like a non-zero retcode.
                    val body = api.tabledown(table).execute().body()
                    if (body == null || body.retcode != 0) {
                        // Throwing ends the whole loop. For example, if the 6th table fails,
                        // tables 1 to 5 hold new rows, the later tables keep their old rows, and
                        // the failure event carries NUM 5. Null data is treated as an empty array,
                        // so save still runs with no rows from the server.
                        throw IllegalStateException(body?.retmsg ?: "$table 下载失败")
                    }
                    // Each table is replaced as a whole or, on an error, left as it was.
                    DbManager.db.runInTransaction { save(body.data ?: JsonArray()) }
                    // Incremented only after the transaction returns, so a table counts as done
                    // once it is saved.
                    done++
                    EventBus.getDefault().post(ChangeDataEvent().apply {
                        TAG = "数据下载中 $done/${tables.size}"
                        NUM = done
                    })
                }
            } catch (e: Exception) {
                // Network, parse and database errors all end here, including a raw-table row that
                // is not a JSON object, or a value in it that is an object or an array.
                XLog.e("表下载异常", e)
                EventBus.getDefault().post(ChangeDataEvent().apply {
                    TAG = "数据异常，点击重试：${e.message}"
                    NUM = done
                    // CODE_404 is what marks the event as a failure; NUM alone looks the same as a
                    // progress event.
                    code = ChangeDataEvent.CODE_404
                })
            }
        }
    }
}
