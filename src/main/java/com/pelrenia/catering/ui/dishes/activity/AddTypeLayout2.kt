/*
 * Layout chooser that returns the same layout id for every model and position.
 */
package com.pelrenia.catering.ui.dishes.activity

class AddTypeLayout2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, i: Int): Int {
        return layout
    }

}
