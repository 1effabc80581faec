/*
 * Fetches the pay flow records through the shared database's pay flow DAO.
 */
package com.pelrenia.catering.ui.dishes.fragment

import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.PayFlow

private fun loadPayFlows(): List<PayFlow> = DbManager.getDb().payFlowDao.getAllDataPayFlowDesc()
