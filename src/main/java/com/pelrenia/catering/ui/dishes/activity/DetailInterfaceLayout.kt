/*
 * Returns the fixed layout id for every model and position it is asked about.
 */
package com.pelrenia.catering.ui.dishes.activity

class DetailInterfaceLayout(private val layout: Int): Function2<Any, Int, Int> {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
