/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, so it can
 * be passed wherever a () -> ViewModelProvider.Factory is expected.
 */
package com.pelrenia.catering.ui.dishes.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 提供 Activity 默认的 ViewModelProvider.Factory
 */
class ActivityFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
