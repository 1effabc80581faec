/*
 * Sets the flow's upload flag to "1" and writes it back; a null flow is skipped.
 */
package com.pelrenia.catering.ui.settle.view

import com.pelrenia.catering.room.DbManager
import com.pelrenia.catering.room.entity.PayFlow

internal suspend fun markFlowUploaded(date: PayFlow?) {
    if (date != null) {
        date.hasUploadFlag = "1"
        DbManager.getDb().getPayFlowDao().updatePayFlow(date)
    }
}
