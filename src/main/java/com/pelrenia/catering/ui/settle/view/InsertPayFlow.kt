package com.pelrenia.catering.ui.settle.view

import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.PayFlow

// Gives the new flow the id after the last stored one, then stores it.
internal suspend fun insertPayFlow(payFlowBean: PayFlow) {
    val lastPayFlow = DbManager.getDb().getPayFlowDao().getLastPayFlowData()
    // With no stored flow, the caller's id stays. A last id of 41 gives 42.
    if (lastPayFlow!=null) payFlowBean.id = lastPayFlow.id+1
    DbManager.getDb().getPayFlowDao().addPayFlow(payFlowBean)
}
