/*
 * Parses a JSON array into a typed list, building the List<T> type at runtime with TypeToken.
 */
package com.pelrenia.catering.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtil {
    /** json 数组解析为 clazz 的列表 */
    fun <T> parseString2List(json: String, clazz: Class<T>): List<T> =
        Gson().fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)
}
