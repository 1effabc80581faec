/*
 * Gives the ViewModelStore of whichever owner ownerProducer returns, asking for the owner anew on
 * each call.
 */
package com.pelrenia.catering.ui.dishes.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class StoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
