/*
 * Registers and unregisters W6sAppActivityLifecycleCallbacks listeners for app activity lifecycle
 * events; sticky defaults to false unless a caller passes true.
 */
package com.velbevan.workplus.api

import com.selnotro.atwork.infrastructure.lifecycle.W6sAppActivityLifecycleCallbacks

interface IW6sAppLifecycleApi {

    /**
     * 注册APP生命周期监听
     * @param sticky 是否一直存活
     */
    fun registerActivityLifecycleCallbacks(
        callback: W6sAppActivityLifecycleCallbacks,
        sticky: Boolean = false
    )

    /**
     * 取消注册APP生命周期监听
     */
    fun unregisterActivityLifecycleCallbacks(callback: W6sAppActivityLifecycleCallbacks)
}
