package com.pelrenia.catering.event

/**
 * Shows or hides the floating cart window.
 */
class ShowEasyWindowEvent(val isShow: Boolean)
