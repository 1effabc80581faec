/*
 * Returns the produced owner's ViewModelStore. The cast throws if the owner is not a
 * ViewModelStoreOwner.
 */
package com.pelrenia.catering.ui.dishes.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider1(private val ownerProducer:() -> Any):()->ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
