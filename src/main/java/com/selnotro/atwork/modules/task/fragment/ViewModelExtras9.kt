/*
 * Gives CreationExtras for ViewModel creation, taking them from an optional producer first and
 * from the owner's defaults second.
 */
package com.selnotro.atwork.modules.task.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0


class ViewModelExtras9(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Extract values to local variables to allow smart casting
        val extrasProducer = this.extrasProducer
        // If the producer is missing or returns null, control moves on to the owner.
        val extras = if (extrasProducer != null) {
            extrasProducer()
        } else null
        if (extras != null) {
            return extras
        }
        // The owner is read from its Lazy only on this fallback path. An owner that is not a
        // HasDefaultViewModelProviderFactory yields CreationExtras.Empty.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
