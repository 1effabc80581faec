/*
 * Always returns the same layout id, whatever the item and position.
 */
package com.pelrenia.catering.ui.dishes.fragment

class PlacedOrderLayoutProvider1(private val layout:Int) : (Any,Int)->Int {

    override fun invoke(item: Any, position: Int): Int {
        return layout
    }

}
