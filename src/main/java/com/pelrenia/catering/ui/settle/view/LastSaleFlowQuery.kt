package com.pelrenia.catering.ui.settle.view

import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.PayFlow
import com.pelrenia.catering.util.SpUtils

// Looks up the flow of the current order's sale, stored under the logged-in cashier.
internal suspend fun queryLastSaleFlow(payDetails: PayDetailsLayout): PayFlow? =
    DbManager.getDb().getPayFlowDao()
        .queryBysaleId(SpUtils.getSPID, SpUtils.getSID, payDetails.placedOrderBean!!.saleid, SpUtils.getUserId)
