/*
 * Callback for an asynchronous result of type T, with a separate failure path.
 */
package com.pelrenia.catering.util

interface OnResultListener<T> {
    fun onResult(t: T? = null)
    fun onFailure(code: Int = 0, text: String = "")
}
