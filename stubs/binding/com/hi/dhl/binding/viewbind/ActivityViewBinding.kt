/*
 * Stand-in for hi-dhl Binding (com.hi.dhl.binding), which no registry here serves: on first read
 * the activity's binding is inflated and set as the activity's content.
 */
package com.hi.dhl.binding.viewbind

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBinding<T : ViewBinding>(classes: Class<T>, private val activity: Activity) :
    ReadOnlyProperty<Activity, T> {
    private val inflate = classes.getMethod("inflate", LayoutInflater::class.java)
    private var viewBinding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        viewBinding ?: (inflate.invoke(null, activity.layoutInflater) as T).also {
            viewBinding = it
            activity.setContentView(it.root)
        }
}
