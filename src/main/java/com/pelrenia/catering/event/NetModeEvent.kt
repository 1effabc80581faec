package com.pelrenia.catering.event

import com.pelrenia.catering.base.BaseEvent

/**
 * Posted when the connection mode changes; the table screen shows the mode dialog on it.
 */
class NetModeEvent : BaseEvent()
