/*
 * Stand-in for hi-dhl Binding (com.hi.dhl.binding), which no registry here serves: the fragment's
 * binding, bound to the fragment's current view (again when the view is created anew).
 */
package com.hi.dhl.binding.viewbind

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBinding<T : ViewBinding>(classes: Class<T>, private val fragment: Fragment) :
    ReadOnlyProperty<Fragment, T> {
    private val bind = classes.getMethod("bind", View::class.java)
    private var viewBinding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = fragment.requireView()
        return viewBinding?.takeIf { it.root === view }
            ?: (bind.invoke(null, view) as T).also { viewBinding = it }
    }
}
