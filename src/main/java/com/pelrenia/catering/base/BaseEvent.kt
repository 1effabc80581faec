package com.pelrenia.catering.base

/**
 * Base of the EventBus events that a subscriber takes together as BaseEvent and tells apart
 * with `is`.
 */
open class BaseEvent
