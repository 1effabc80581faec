/*
 * A zero-argument callback whose invoke does nothing, usable as a default.
 */
package com.pelrenia.catering.ui.settle.view

internal object MemberLoginNoOp : () -> Unit {
    override fun invoke() {}
}
