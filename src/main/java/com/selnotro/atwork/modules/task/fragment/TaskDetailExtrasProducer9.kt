/*
 * Supplies CreationExtras on demand as a function value, for use when a ViewModel is created.
 */
package com.selnotro.atwork.modules.task.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides default [CreationExtras] for this `ViewModel`.
 *
 * The [defaultViewModelCreationExtras][HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras] for the owner of this `ViewModel` are used by default. If they are not available
 * then it returns [Empty][CreationExtras.Empty].
 */
class TaskDetailExtrasProducer9(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * A caller-supplied extrasProducer always wins. Only when it is null is ownerDelegate.value
     * read, so the Lazy owner is not forced otherwise. An owner that is not a
     * HasDefaultViewModelProviderFactory falls through to CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
