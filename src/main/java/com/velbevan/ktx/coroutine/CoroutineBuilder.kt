package com.velbevan.ktx.coroutine

/**
 * The steps of a launchChain: onRequest gives the result, onSuccess takes it (null when onRequest
 * is unset), and onError takes what any step threw.
 */
class CoroutineBuilder<T> {

    var onRequest: (suspend () -> T)? = null

    var onSuccess: ((T?) -> Unit)? = null

    var onError: ((Throwable) -> Unit)? = null
}
