/*
 * Supplies the activity's default ViewModelProvider.Factory on each call, as a no-argument
 * function that fits wherever a factory lambda is expected.
 */
package com.pelrenia.catering.ui.dishes.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
