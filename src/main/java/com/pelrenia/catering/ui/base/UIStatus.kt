/*
 * UI states a ViewModel sends to its view through uiStatus.
 */
package com.pelrenia.catering.ui.base

/**
 *状态
 */
enum class UIStatus {
    SUCCESS,
    ERROR,
    SHOW_LODING,
    HIDE_LODING}
