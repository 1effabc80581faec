/*
 * A callback taking a finished flag that ignores it and does nothing.
 */
package com.pelrenia.catering.ui.settle.view

internal object PayFinishNoOp : (Boolean) -> Unit {
    override fun invoke(finished: Boolean) {}
}
