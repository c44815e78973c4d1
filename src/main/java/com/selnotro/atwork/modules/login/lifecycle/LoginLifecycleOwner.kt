/*
 * Keeps the login lifecycle observers by key and tells each of them the login events. An observer
 * registered with a lifecycle owner (an activity) is dropped when that owner is destroyed.
 */
package com.selnotro.atwork.modules.login.lifecycle

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velbevan.workplus.api.login.lifecycle.ILoginLifecycleObserver
import com.velbevan.workplus.api.login.lifecycle.LoginLifecycleEvent

object LoginLifecycleOwner {

    private val observers = LinkedHashMap<String, ILoginLifecycleObserver>()

    fun registerObserver(lifecycleOwner: Context?, key: String, loginLifecycleObserver: ILoginLifecycleObserver) {
        synchronized(observers) {
            observers[key] = loginLifecycleObserver
        }
        (lifecycleOwner as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                synchronized(observers) {
                    if (observers[key] === loginLifecycleObserver) {
                        observers.remove(key)
                    }
                }
            }
        })
    }

    fun dispatch(event: LoginLifecycleEvent) {
        val targets = synchronized(observers) { ArrayList(observers.values) }
        targets.forEach { it.onStateChanged(event) }
    }
}
