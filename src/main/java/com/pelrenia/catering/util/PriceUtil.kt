/*
 * Rounds half-up to two decimals through the decimal text, so 2.675 gives 2.68.
 */
package com.pelrenia.catering.util

import java.math.BigDecimal
import java.math.RoundingMode

object PriceUtil {
    /** 保留两位小数，四舍五入 */
    fun double2(v: Double): Double = BigDecimal(v.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
}
