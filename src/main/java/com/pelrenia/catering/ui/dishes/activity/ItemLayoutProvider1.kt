/*
 * A layout chooser that returns the same layout id for every model and position.
 */
package com.pelrenia.catering.ui.dishes.activity

class ItemLayoutProvider1(private val layout: Int) : (Any, Int) -> Int {

    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}
