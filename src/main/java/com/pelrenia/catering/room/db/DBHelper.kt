package com.pelrenia.catering.room.db

import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.TableType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DBHelper {

    // 查询桌子类型: the table type of the current store, null when none is stored
    suspend fun getTableType(tabletypeid: String?): TableType? = withContext(Dispatchers.IO) {
        tabletypeid?.let { DbManager.db.tableTypeDao.querySpidAndSid(it) }
    }
}
