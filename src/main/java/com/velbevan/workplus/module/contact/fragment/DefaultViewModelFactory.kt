/*
 * Supplies the factory that ViewModelLazy needs: the given one, or NewInstanceFactory when it is
 * null.
 */
package com.velbevan.workplus.module.contact.fragment

import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(private val factory: ViewModelProvider.Factory?) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return factory ?: ViewModelProvider.NewInstanceFactory()
    }
}
