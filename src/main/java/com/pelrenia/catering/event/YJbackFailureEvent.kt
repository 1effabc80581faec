package com.pelrenia.catering.event

import com.pelrenia.catering.base.BaseEvent

/**
 * Posted when refunding the rest of a deposit (押金) failed.
 */
class YJbackFailureEvent : BaseEvent()
