package com.pelrenia.catering.enu

/**
 * Ticket kinds: 客单 (order ticket), 预结 (pre-bill), 结算 (settlement receipt).
 */
enum class TickerTypeEnum {
    TICKER_KE_DAN, TICKER_PRE_JS, TICKER_JS
}
