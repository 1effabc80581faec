/*
 * Formats numbers for display after half-up rounding to two decimals, reads screen width, and
 * converts dp to pixels.
 */
package com.pelrenia.catering.util

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object UIUtils {
    /** 价格显示：两位小数，如 12.50 */
    @JvmStatic
    fun getDecimal(d: Double): String = DecimalFormat("0.00").format(round2(d))

    /** 金额、数量显示：最多两位小数，去掉末尾的 0，如 12.5、3 */
    @JvmStatic
    fun getAmtDecimal(d: Double): String = round2(d).stripTrailingZeros().toPlainString()

    /**
     * Rounding from the Double's text avoids binary error: 2.675 gives 2.68, and getAmtDecimal
     * then shows 12.50 as 12.5.
     */
    private fun round2(d: Double) = BigDecimal(d.toString()).setScale(2, RoundingMode.HALF_UP)

    /** 屏幕宽度（px） */
    @JvmStatic
    fun getScreenWight(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(value: Int): Int = (value.dp + 0.5f).toInt()
}
