/*
 * A pay way callback whose invoke ignores the item and does nothing.
 */
package com.pelrenia.catering.ui.settle.view

import com.pelrenia.catering.room.entity.PayWayInfo

internal object RefreshPayTypeNoOp : (PayWayInfo) -> Unit {
    override fun invoke(item: PayWayInfo) {}
}
