package com.pelrenia.catering.event

import com.pelrenia.catering.room.entity.ProductBean

/**
 * From the big-image popup: type "type_0" opens the options of bean, "type_1" asks for the next
 * page of images.
 */
class ImageProductEvent(val bean: ProductBean?, val type: String)
