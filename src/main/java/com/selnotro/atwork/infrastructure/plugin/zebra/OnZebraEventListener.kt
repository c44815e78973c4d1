/*
 * Told by the barcode scanner plugin of the events of its scanners (connected, disconnected, a barcode read).
 */
package com.selnotro.atwork.infrastructure.plugin.zebra

interface OnZebraEventListener {

    /** type: "connected", "disconnected" or "barcode"; data: the barcode read, for "barcode". */
    fun onEvent(type: String, scannerId: Int, data: String?)
}
