package com.pelrenia.catering.event

import com.pelrenia.catering.ui.dishes.bean.PlacedOrderBean

/**
 * A promotion was applied to the order; placedOrderBean is the repriced order.
 */
class PrometionDiscountEvent(val type: Int) {
    var placedOrderBean: PlacedOrderBean? = null
}
