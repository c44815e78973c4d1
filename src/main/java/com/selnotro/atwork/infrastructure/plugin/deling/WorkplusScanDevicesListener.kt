/*
 * Told by the door lock plugin of the door locks a scan finds.
 */
package com.selnotro.atwork.infrastructure.plugin.deling

interface WorkplusScanDevicesListener {

    fun onScanned(deviceIds: List<String>)
}
