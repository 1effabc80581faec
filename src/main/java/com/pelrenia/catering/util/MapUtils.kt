/*
 * Converts loosely typed map values to String, Int, Double or BigDecimal. Numbers are taken
 * directly, and anything else is parsed from its trimmed text.
 */
package com.pelrenia.catering.util

import java.math.BigDecimal

/**
 * 从查询结果或 JSON 的 Map 中按类型取值；没有该键、值为空或无法转换时返回默认值
 */
object MapUtils {
    @JvmStatic
    fun getMapStr(map: Map<String, *>?, key: String, def: String): String =
        map?.get(key)?.toString() ?: def

    /**
     * Text goes through BigDecimal, so decimal strings convert too: "12.7" becomes 12, cut toward
     * zero, and "abc" gives def.
     */
    @JvmStatic
    fun getMapInt(map: Map<String, *>?, key: String, def: Int): Int =
        when (val v = map?.get(key)) {
            is Number -> v.toInt()
            null -> def
            else -> v.toString().trim().toBigDecimalOrNull()?.toInt() ?: def
        }

    @JvmStatic
    fun getMapDouble(map: Map<String, *>?, key: String, def: Double): Double =
        when (val v = map?.get(key)) {
            is Number -> v.toDouble()
            null -> def
            else -> v.toString().trim().toDoubleOrNull() ?: def
        }

    /**
     * A Number that is not a BigDecimal, such as Long 5, is converted through its text to 5.
     */
    @JvmStatic
    fun getMapDecimal(map: Map<String, *>?, key: String, def: BigDecimal): BigDecimal =
        when (val v = map?.get(key)) {
            is BigDecimal -> v
            null -> def
            else -> v.toString().trim().toBigDecimalOrNull() ?: def
        }
}
