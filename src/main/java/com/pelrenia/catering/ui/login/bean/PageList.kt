package com.pelrenia.catering.ui.login.bean

/**
 * Reply carrying a list of T in data (the store list of a login).
 */
open class PageList<T> {
    var data: List<T>? = null
}
