/*
 * Receives pinned messages from PinMessageManager: the result, and whether it came from the pin
 * service (true) or from the cache or database (false).
 */
package com.selnotro.atwork.modules.pin.manager

interface PinDataListener<T> {

    fun onResult(result: T, isFromNet: Boolean)
}
