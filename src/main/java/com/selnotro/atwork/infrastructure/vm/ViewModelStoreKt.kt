/*
 * Keeps a global map from scope name to VMStore, so owners asking for the same scope share the
 * same view model instances.
 */
package com.selnotro.atwork.infrastructure.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

val vMStores = HashMap<String, VMStore>()

inline fun <reified VM : ViewModel> LifecycleOwner.shareViewModels(
    scopeName: String,
    factory: ViewModelProvider.Factory? = null
): Lazy<VM> {
    val vmStore  = if (vMStores.keys.contains(scopeName)) {
        vMStores[scopeName]!!

    } else {
        VMStore().apply {
            vMStores[scopeName] = this
        }
    }

    // Registration happens at call time, not when the Lazy is first read.
    vmStore.register(this)

    return ViewModelLazy(VM::class, { vmStore.viewModelStore }, {
        factory ?: ViewModelProvider.NewInstanceFactory()
    })
}
