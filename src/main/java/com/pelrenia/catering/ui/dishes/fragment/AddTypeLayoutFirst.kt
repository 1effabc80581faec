/*
 * Returns the stored layout for every model and position it receives.
 */
package com.pelrenia.catering.ui.dishes.fragment

internal class AddTypeLayoutFirst(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
