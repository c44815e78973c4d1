/*
 * The door lock plugin module: open a door, find nearby locks, and read or delete a lock's
 * records, each answering through its listener.
 */
package com.selnotro.atwork.infrastructure.plugin.deling

import android.content.Context

import com.selnotro.atwork.infrastructure.model.deling.DelingDeleteRecordsAction
import com.selnotro.atwork.infrastructure.model.deling.DelingOpenDoorAction
import com.selnotro.atwork.infrastructure.model.deling.DelingReadRecordsAction
import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin

interface IDelingPlugin : WorkplusPlugin {

    fun openDoor(context: Context, delingOpenDoorAction: DelingOpenDoorAction, listener: WorkplusOpenDoorCallbackListener)

    fun scanDevices(context: Context, listener: WorkplusScanDevicesListener)

    fun getLockRecords(context: Context, delingReadRecordsAction: DelingReadRecordsAction, listener: WorkplusGetLockRecordsListener)

    fun deleteLockRecords(context: Context, delingDeleteRecordsRequest: DelingDeleteRecordsAction, listener: WorkplusDeleteLockRecordsListener)
}
