/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is resolved on the first
 * call rather than at construction.
 */
package com.selnotro.atwork.modules.bing.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
