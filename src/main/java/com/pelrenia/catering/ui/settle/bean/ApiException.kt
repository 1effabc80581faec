package com.pelrenia.catering.ui.settle.bean

/**
 * A cloud reply that arrived but reported failure; the message is the server's retmsg.
 */
class ApiException(message: String?) : IllegalStateException(message)
