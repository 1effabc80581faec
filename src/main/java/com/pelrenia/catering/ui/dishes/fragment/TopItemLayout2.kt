/*
 * Answers every model and position with the single layout id given at construction.
 */
package com.pelrenia.catering.ui.dishes.fragment

class TopItemLayout2(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
