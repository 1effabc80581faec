/*
 * Turns a null string into an empty one for display.
 */
package com.pelrenia.catering.util

object ParamShowUtils {
    /** 显示用：null 显示为空串 */
    @JvmStatic
    fun ShowString(s: String?): String = s ?: ""
}
