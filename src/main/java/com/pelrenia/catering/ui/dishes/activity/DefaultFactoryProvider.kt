/*
 * Wraps an activity as a no-argument function that yields the activity's default ViewModel
 * factory.
 */
package com.pelrenia.catering.ui.dishes.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The property is read on every call, not cached here.
        return activity.defaultViewModelProviderFactory
    }
}
