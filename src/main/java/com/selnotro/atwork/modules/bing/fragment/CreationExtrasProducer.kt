/*
 * Supplies ViewModel creation extras. The explicit producer wins when it gives a non-null value;
 * otherwise the owner's default extras are used.
 */
package com.selnotro.atwork.modules.bing.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Kept as a lambda so the lazy owner is resolved only when the explicit producer yields
        // nothing; an owner without a default factory gives empty extras.
        val factoryPromise = {
            val owner = ownerDelegate.value
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
        }
        return extrasProducer?.invoke() ?: factoryPromise()
    }
}
