/*
 * Adds and removes AndroidX LifecycleEventObserver listeners; removal takes the same observer
 * instance that was registered.
 */
package com.velbevan.workplus.api

import androidx.lifecycle.LifecycleEventObserver

interface ILifecycleApi {

    /**
     * 注册生命周期回调监听
     */
    fun registerLifecycleEventObserver(observer: LifecycleEventObserver)

    /**
     * 取消注册生命周期回调监听
     */
    fun unregisterLifecycleEventObserver(observer: LifecycleEventObserver)
}
