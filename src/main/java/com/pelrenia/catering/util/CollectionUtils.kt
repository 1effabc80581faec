/*
 * Null-tolerant emptiness checks for collections and maps, static for Java callers, where null
 * counts as empty.
 */
package com.pelrenia.catering.util

object CollectionUtils {
    @JvmStatic
    fun isEmpty(c: Collection<*>?): Boolean = c.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(c: Collection<*>?): Boolean = !c.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(m: Map<*, *>?): Boolean = !m.isNullOrEmpty()
}
