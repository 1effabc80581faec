/*
 * Returns the layout given at construction for any item and position, ignoring both arguments.
 */
package com.pelrenia.catering.ui.dishes.activity

class SearchLayoutTypeOne(private val layout:Int):Function2<Any, Int, Int>{
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
