/*
 * Stand-in for hi-dhl Binding (com.hi.dhl.binding), which no registry here serves: a ViewGroup's
 * binding. It binds to the layout the ViewGroup already holds (a popup inflates its own content),
 * that is to the first view, from the ViewGroup down, that has the binding's views; only when
 * there is none is the layout inflated into the ViewGroup.
 */
package com.hi.dhl.binding.viewbind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewGroupViewBinding<T : ViewBinding>(classes: Class<T>, private val inflater: LayoutInflater) :
    ReadOnlyProperty<ViewGroup, T> {
    private val bind = classes.getMethod("bind", View::class.java)
    private val inflate =
        classes.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
    private var viewBinding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T {
        viewBinding?.let { return it }
        val views = ArrayDeque<View>(listOf(thisRef))
        while (views.isNotEmpty()) {
            val view = views.removeFirst()
            try {
                return (bind.invoke(null, view) as T).also { viewBinding = it }
            } catch (e: InvocationTargetException) {
                // view is not this layout's root: look further down
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { views.addLast(view.getChildAt(it)) }
        }
        return (inflate.invoke(null, inflater, thisRef, true) as T).also { viewBinding = it }
    }
}
