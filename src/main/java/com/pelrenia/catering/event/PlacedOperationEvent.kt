package com.pelrenia.catering.event

import com.pelrenia.catering.ui.dishes.bean.DetailListBean

/**
 * An operation (title) done on ordered lines: list is the edited lines, returnList the lines
 * being returned (退菜 only).
 */
class PlacedOperationEvent(
    val list: MutableList<DetailListBean>?,
    val returnList: MutableList<DetailListBean>?,
    val pos: Int,
    val title: String
) {
    constructor(list: MutableList<DetailListBean>?, pos: Int, title: String) : this(list, null, pos, title)
}
