/*
 * Returns the same fragment on every call, for use as an owner producer.
 */
package com.pelrenia.catering.ui.dishes.fragment

import androidx.fragment.app.Fragment

public class OwnerFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
