/*
 * Hears the login lifecycle events (logout, logging in, login success, login failure).
 */
package com.velbevan.workplus.api.login.lifecycle

interface ILoginLifecycleObserver {

    fun onStateChanged(event: LoginLifecycleEvent)
}
