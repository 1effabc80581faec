/*
 * Returns the same stored layout id for any model and position, ignoring both arguments.
 */
package com.pelrenia.catering.ui.dishes.activity

class DetailTypeLayout(private val layout: Int): Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
