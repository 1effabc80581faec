/*
 * Reads remarks for type id "01" from the local database on the caller's dispatcher, then wraps
 * them in a ReasonList and hands them to the listener on the Main dispatcher.
 */
package com.pelrenia.catering.ui.dishes.model

import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.ui.dishes.bean.ReasonList
import com.pelrenia.catering.util.OnResultListener
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从本地数据库加载菜品备注，结果在主线程回调
 */
suspend fun loadRemarkList(listener: OnResultListener<ReasonList?>?) {
    val reasonList = DbManager.getDb().reasonInfoDao.queryByTypeId("01")
    // An empty result only logs an error; the listener gets no call.
    if (reasonList.size > 0) {
        withContext(Dispatchers.Main) {
            val temp = ReasonList()
            temp.setList(reasonList)
            listener?.onResult(temp)
        }
    } else {
        XLog.e("菜品备注获取失败")
    }
}
