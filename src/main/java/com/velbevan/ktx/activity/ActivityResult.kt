/*
 * Registers activity-result launchers directly on an activity's result registry without the
 * lifecycle-owner overload, so they can be created at any point, not only before the owner is
 * started. The generic caller form dispatches to the activity or fragment form. The fragment form
 * uses its host activity. The activity form attaches an observer that unregisters the launcher
 * when the activity is destroyed.
 */
package com.velbevan.ktx.activity

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID

fun<I, O> ActivityResultCaller.registerActivityResultDirectly(
    key: String = UUID.randomUUID().toString(),
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
) : ActivityResultLauncher<I> {

    // ComponentActivity is checked first, and any other caller type throws IllegalStateException.
    return if (this is ComponentActivity) {
        this.registerActivityResultDirectly(key, contract, callback)
    } else if (this is Fragment) {
        this.registerActivityResultDirectly(key, contract, callback)
    } else {
        throw IllegalStateException("not support")
    }
}

fun<I, O> ComponentActivity.registerActivityResultDirectly(
    key: String = UUID.randomUUID().toString(),
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
) : ActivityResultLauncher<I> {

    // Each default key is a fresh UUID, so repeated calls register separate entries instead of
    // sharing one.
    return activityResultRegistry.register(key, contract, callback).apply {

        this@registerActivityResultDirectly.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Activity销毁时注销（防止内存泄露）
                if (Lifecycle.Event.ON_DESTROY == event) {
                    this@apply.unregister()
                }
            }
        })
    }
}

fun<I, O> Fragment.registerActivityResultDirectly(
    key: String = UUID.randomUUID().toString(),
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
) : ActivityResultLauncher<I> {

    // The fragment must be attached, and the launcher stays registered until the host activity is
    // destroyed, even after the fragment goes away.
    return this.requireActivity().registerActivityResultDirectly(key, contract, callback)
}
