/*
 * Receives the clamped progress and the bar's max after each assignment.
 */
package com.pelrenia.catering.view

/**
 * 进度变化监听（NumberProgressBar）
 */
interface OnProgressBarListener {
    fun onProgressChange(current: Int, max: Int)
}
