/*
 * Stand-in for hi-dhl Binding (com.hi.dhl.binding), which no registry here serves: on first read
 * the dialog's binding is inflated and set as the dialog's content.
 */
package com.hi.dhl.binding.viewbind

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DialogViewBinding<T : ViewBinding>(classes: Class<T>) : ReadOnlyProperty<Dialog, T> {
    private val inflate = classes.getMethod("inflate", LayoutInflater::class.java)
    private var viewBinding: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Dialog, property: KProperty<*>): T =
        viewBinding ?: (inflate.invoke(null, thisRef.layoutInflater) as T).also {
            viewBinding = it
            thisRef.setContentView(it.root)
        }
}
