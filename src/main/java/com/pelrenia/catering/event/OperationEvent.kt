package com.pelrenia.catering.event

import com.pelrenia.catering.room.entity.ProductBean

/**
 * An operation (title) chosen on the cart lines list, for the line at pos.
 */
class OperationEvent(val list: List<ProductBean>?, val pos: Int, val title: String)
