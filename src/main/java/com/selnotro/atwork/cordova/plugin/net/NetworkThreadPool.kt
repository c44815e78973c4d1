/*
 * The threads W6sNetworkPlugin runs its requests on, off the web view's thread: a few at once,
 * the rest queued; the plugin shuts it down with the page.
 */
package com.selnotro.atwork.cordova.plugin.net

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class NetworkThreadPool : ThreadPoolExecutor(4, 4, 30, TimeUnit.SECONDS, LinkedBlockingQueue()) {

    init {
        allowCoreThreadTimeOut(true)
    }
}
