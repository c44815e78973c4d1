/*
 * CedarPlugin's door lock answers, each sent to the page call that asked: the door opened (status
 * 0) or not, the lock records deleted, and the locks a scan found.
 */
package com.selnotro.atwork.cordova.plugin

import com.selnotro.atwork.cordova.plugin.model.DelingDeleteRecordsResponse
import com.selnotro.atwork.cordova.plugin.model.DelingOpenDoorResponse
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusDeleteLockRecordsListener
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusOpenDoorCallbackListener
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusScanDevicesListener
import org.apache.cordova.CallbackContext

class OpenDoorCallbackListener(private val callbackContext: CallbackContext) : WorkplusOpenDoorCallbackListener {

    override fun onResult(status: Int, message: String) {
        val response = DelingOpenDoorResponse(status, message)
        if (0 == status) callbackContext.success(response) else callbackContext.error(response)
    }
}

class DeleteLockRecordsListener(private val callbackContext: CallbackContext) : WorkplusDeleteLockRecordsListener {

    override fun onDeleted(status: Int) {
        val response = DelingDeleteRecordsResponse(status)
        if (0 == status) callbackContext.success(response) else callbackContext.error(response)
    }
}

class DeviceScanListener(private val callbackContext: CallbackContext) : WorkplusScanDevicesListener {

    override fun onScanned(deviceIds: List<String>) {
        callbackContext.success(deviceIds)
    }
}
