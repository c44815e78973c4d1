/*
 * Told by the barcode scanner plugin of the events of its scanners (connected, disconnected, a barcode read).
 */
package com.selnotro.atwork.infrastructure.plugin.zebra

interface OnZebraEventListener
