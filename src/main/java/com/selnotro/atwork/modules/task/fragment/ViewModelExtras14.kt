/*
 * Resolves CreationExtras for ViewModel creation: extras from the optional producer win, and
 * otherwise the owner's default extras are used.
 */
package com.selnotro.atwork.modules.task.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0


class ViewModelExtras14(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Extract values to local variables to allow smart casting
        val extrasProducer = this.extrasProducer
        // If there is no producer, or it returns null, the extras fall back to the owner.
        val extras = if (extrasProducer != null) {
            extrasProducer()
        } else null
        if (extras != null) {
            return extras
        }
        // Reading ownerDelegate.value happens only when the producer gives no extras. An owner
        // without a default factory results in CreationExtras.Empty.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
