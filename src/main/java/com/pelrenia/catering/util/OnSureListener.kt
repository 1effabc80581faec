package com.pelrenia.catering.util

/**
 * @Description 通用的 Listener 确认
 */
interface OnSureListener {

    /**
     * 当确认时候的回调
     */
    fun onSure()

    /**
     * 当取消时候的回调
     */
    fun onCancel()

}
