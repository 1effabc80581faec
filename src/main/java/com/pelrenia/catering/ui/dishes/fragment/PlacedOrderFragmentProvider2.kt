/*
 * Wraps one fixed Fragment as a function that returns that same instance on every call.
 */
package com.pelrenia.catering.ui.dishes.fragment

import androidx.fragment.app.Fragment

class PlacedOrderFragmentProvider2(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
