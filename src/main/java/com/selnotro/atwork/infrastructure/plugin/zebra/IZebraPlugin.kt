/*
 * The barcode scanner plugin module: set up, pair a scanner through a barcode it reads, connect
 * and disconnect scanners, list them, and receive their events.
 */
package com.selnotro.atwork.infrastructure.plugin.zebra

import android.content.Context

import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin

interface IZebraPlugin : WorkplusPlugin {

    fun init(context: Context)

    fun initSetting(context: Context)

    fun generatePairBarcode(context: Context, bluetoothAddress: String): String?

    fun generatePairBarImage(context: Context, barCode: String): String?

    fun disconnect(scannerId: Int)

    fun connect(scannerId: Int)

    fun getScannerList(listener: OnZebraGetScannerListListener)

    fun bindEventListener(onZebraEventListener: OnZebraEventListener)

    fun release()
}
