package com.pelrenia.catering.event

import com.pelrenia.catering.room.entity.ProductBean

/**
 * Asks for the promotions of a product type again after a cart change; bean is the changed
 * product.
 */
class PrometionEvent(val typeId: String) {
    var bean: ProductBean? = null
}
