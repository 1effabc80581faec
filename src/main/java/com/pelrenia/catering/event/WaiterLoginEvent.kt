package com.pelrenia.catering.event

/**
 * Waiter mode switched on (true) or back to customer mode (false).
 */
class WaiterLoginEvent(val isWarterLogin: Boolean)
