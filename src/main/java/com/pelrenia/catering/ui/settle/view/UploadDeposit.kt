/*
 * Sends the deposit bean as JSON to the deposit update call; the unwrapped result is not used.
 */
package com.pelrenia.catering.ui.settle.view

import com.pelrenia.catering.ui.settle.api.SettleHttpUtil
import com.pelrenia.catering.ui.settle.bean.DepositBeanDate
import com.pelrenia.catering.ui.settle.bean.dataOrNull
import com.google.gson.Gson

internal suspend fun uploadDeposit(depositBean: DepositBeanDate) {
    val response = SettleHttpUtil.api.getDepositUpdate(Gson().toJson(depositBean))
    response.dataOrNull()
}
