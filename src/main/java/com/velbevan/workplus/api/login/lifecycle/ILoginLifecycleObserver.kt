/*
 * Told of each login lifecycle event (logging in, logged in, failed, logged out) by the owner it
 * was registered with through ILoginFlowApi.registerLoginLifecycleObserver.
 */
package com.velbevan.workplus.api.login.lifecycle

interface ILoginLifecycleObserver {

    fun onStateChanged(event: LoginLifecycleEvent)
}
