/*
 * Suspends to look up the table type record for a table by its tabletypeid; the result may be
 * null.
 */
package com.pelrenia.catering.ui.dishes.activity

import com.pelrenia.catering.room.db.DBHelper
import com.pelrenia.catering.room.entity.TableType
import com.pelrenia.catering.ui.table.bean.TableInfoBean

suspend fun loadTableType(bean: TableInfoBean) : TableType? {
    return DBHelper.getTableType(bean.tabletypeid)
}
