/*
 * Returns pay way records straight from the database's pay way DAO query, without suspending.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.PayWayInfo

internal fun loadPayWays(): List<PayWayInfo> = DbManager.getDb().payWayDao.queryAllPayWay()
