/*
 * Like SearchLayoutTypeOne, hands back its constructor layout whatever item or position is passed.
 */
package com.pelrenia.catering.ui.dishes.activity

class SearchLayoutTypeTwo(private val layout:Int):Function2<Any, Int, Int>{
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
