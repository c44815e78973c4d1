/*
 * Supplies CreationExtras for building a ViewModel. It prefers extras from a producer given by the
 * caller and otherwise uses the owner's defaults.
 */
package com.selnotro.atwork.modules.task.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0


class ViewModelExtras4(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Extract values to local variables to allow smart casting
        val extrasProducer = this.extrasProducer
        // A null producer, or a producer that returns null, falls through to the owner.
        val extras = if (extrasProducer != null) {
            extrasProducer()
        } else null
        if (extras != null) {
            return extras
        }
        // The lazy owner is resolved only when the producer gives no extras. An owner without a
        // default factory gets CreationExtras.Empty.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
