package com.pelrenia.catering.event

import com.pelrenia.catering.base.BaseEvent

/**
 * Posted when a settlement is finished; the order screens close on it.
 */
class FinishSettlemEvent : BaseEvent()
