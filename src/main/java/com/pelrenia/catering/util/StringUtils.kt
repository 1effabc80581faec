/*
 * Null-safe string checks for Java callers: null counts as empty and blank, and isEquals treats
 * two nulls as equal.
 */
package com.pelrenia.catering.util

/**
 * 字符串判空、比较（空对象按空串处理）
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(s: CharSequence?): Boolean = !s.isNullOrEmpty()

    @JvmStatic
    fun isBlank(s: CharSequence?): Boolean = s.isNullOrBlank()

    @JvmStatic
    fun isNotBlank(s: CharSequence?): Boolean = !s.isNullOrBlank()

    @JvmStatic
    fun isEquals(a: String?, b: String?): Boolean = a == b
}
