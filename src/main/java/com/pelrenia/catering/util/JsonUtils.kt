/*
 * Reads a fastjson string value and turns a missing key into an empty string.
 */
package com.pelrenia.catering.util

import com.alibaba.fastjson.JSONObject

object JsonUtils {
    /** key 的字符串值，没有时为 "" */
    @JvmStatic
    fun getJsonStr(o: JSONObject, key: String): String = o.getString(key) ?: ""
}
