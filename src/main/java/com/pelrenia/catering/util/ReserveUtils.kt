/*
 * Collects table ids from reservations, skipping null ids; null input gives null.
 */
package com.pelrenia.catering.util

import com.pelrenia.catering.ui.table.bean.ReserveBean

object ReserveUtils {
    /** 有预订的桌台 id */
    fun getlist(beans: List<ReserveBean>?): List<String>? = beans?.mapNotNull { it.tableid }
}
