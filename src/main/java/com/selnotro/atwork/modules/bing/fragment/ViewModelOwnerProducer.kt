/*
 * Calls the wrapped producer and casts its result to a ViewModelStoreOwner, failing if the result
 * is not one.
 */
package com.selnotro.atwork.modules.bing.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: Function0<Any?>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
