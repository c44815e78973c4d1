/*
 * Exposes door-lock operations to Cordova web pages: opening a door, scanning for device ids, and
 * reading or deleting lock records. execute maps the action string to a private entry point, and
 * each entry point first requests location permissions before running its do counterpart. The do
 * methods parse the raw JSON arguments into a request object and answer with an error when parsing
 * yields null. Otherwise they hand the request to DelingManager with a listener that reports back
 * through the same CallbackContext. Results therefore arrive asynchronously, after execute has
 * already returned.
 */
package com.selnotro.atwork.cordova.plugin

import android.Manifest

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.cordova.plugin.model.DelingReadRecordsResponse
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.deling.DelingDeleteRecordsAction
import com.selnotro.atwork.infrastructure.model.deling.DelingOpenDoorAction
import com.selnotro.atwork.infrastructure.model.deling.DelingReadRecordsAction
import com.selnotro.atwork.infrastructure.permissions.PermissionsManager
import com.selnotro.atwork.infrastructure.permissions.PermissionsResultAction
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusGetLockRecordsListener
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.modules.deling.DelingManager
import com.selnotro.atwork.utils.AtworkUtil

import org.apache.cordova.CallbackContext

/**
 * cedar相关插件合集
 */
class CedarPlugin: ContactPlugin() {


    /**
     * Returns true for the four known actions as soon as the work is started, not when it
     * finishes. Returning false for anything else lets Cordova report the action as unknown.
     */
    override fun execute(action: String, rawArgs: String, callbackContext: CallbackContext): Boolean {

        when(action) {
            ACTION_OPEN_DOOR -> openDoor(rawArgs, callbackContext)

            ACTION_GET_DEVICE_IDS -> getDeviceIds(callbackContext)

            ACTION_GET_LOCK_RECORDS -> getLockRecords(rawArgs, callbackContext)

            ACTION_DELETE_LOCK_RECORD -> deleteLockRecord(rawArgs, callbackContext)

            else -> return false
        }


        return true
    }

    private fun deleteLockRecord(rawArgs: String, callbackContext: CallbackContext) {
        // Deletion runs only after both location permissions are granted.
        requestPermission {
            doDeleteLockRecord(rawArgs, callbackContext)
        }
    }

    private fun doDeleteLockRecord(rawArgs: String, callbackContext: CallbackContext) {
        // When parsing yields null, the page gets a bare error() with no message and nothing
        // reaches DelingManager.
        val delingDeleteRecordsRequest = NetGsonHelper.fromCordovaJson(rawArgs, DelingDeleteRecordsAction::class.java)


        if(null == delingDeleteRecordsRequest) {
            callbackContext.error()
            return
        }

        val context = AtworkApplicationLike.baseContext
        // The listener wraps callbackContext, so the deletion outcome is reported to the same page
        // call.
        DelingManager.deleteLockRecords(context, delingDeleteRecordsRequest, DeleteLockRecordsListener(callbackContext))
    }

    private fun getLockRecords(rawArgs: String, callbackContext: CallbackContext) {
        requestPermission {
            doGetLockRecords(rawArgs, callbackContext)
        }
    }

    private fun doGetLockRecords(rawArgs: String, callbackContext: CallbackContext) {
        val delingReadRecordRequest = NetGsonHelper.fromCordovaJson(rawArgs, DelingReadRecordsAction::class.java)
        if(null == delingReadRecordRequest) {
            callbackContext.error()
            return
        }

        val context = BaseApplicationLike.baseContext
        DelingManager.getLockRecords(context, delingReadRecordRequest, object : WorkplusGetLockRecordsListener {
            override fun onRead(totalCount: Int, records: List<Any>?) {
                // Null records are treated as an empty list, so the response still carries
                // totalCount alongside an empty record list.
                val recordList = JsonUtil.toJsonList(records?: listOf())

                val readRecordsResponse = DelingReadRecordsResponse(totalCount, recordList)
                // Success is sent only from inside onRead, once the manager delivers records.
                callbackContext.success(readRecordsResponse)
            }

        })
    }

    private fun getDeviceIds(callbackContext: CallbackContext) {
        requestPermission {
            doGetDeviceIds(callbackContext)
        }
    }

    private fun doGetDeviceIds(callbackContext: CallbackContext) {
        val context = BaseApplicationLike.baseContext
        // Takes no arguments from the page, and scan results go back through DeviceScanListener.
        DelingManager.scanDevices(context, DeviceScanListener(callbackContext))
    }


    private fun openDoor(rawArgs: String, callbackContext: CallbackContext) {
        requestPermission {
            doOpenDoor(rawArgs, callbackContext)
        }
    }

    private fun doOpenDoor(rawArgs: String, callbackContext: CallbackContext) {
        val openDoorRequest = NetGsonHelper.fromCordovaJson(rawArgs, DelingOpenDoorAction::class.java)


        if(null == openDoorRequest) {
            callbackContext.error()
            return
        }

        // The parsed request is passed on unchanged, and delingOpenDoor picks the context and
        // listener.
        delingOpenDoor(openDoorRequest, callbackContext)
    }

    /**
     * 先后申请精确定位与粗略定位权限, 均通过后执行 [doAny]
     */
    private fun requestPermission(doAny: () -> Unit) {
        // The coarse request is nested inside the fine request's onGranted, so it is asked only
        // after fine location is granted. A denial at either step shows the settings alert, and
        // doAny is not run.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(cordova.activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), object : PermissionsResultAction() {
            override fun onGranted() {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(cordova.activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), object : PermissionsResultAction() {
                    override fun onGranted() {
                        doAny()
                    }

                    override fun onDenied(permission: String) {
                        AtworkUtil.popAuthSettingAlert(cordova.activity, permission)
                    }
                })
            }

            override fun onDenied(permission: String) {
                AtworkUtil.popAuthSettingAlert(cordova.activity, permission)
            }
        })

    }

    private fun delingOpenDoor(delingOpenDoorRequest: DelingOpenDoorAction, callbackContext: CallbackContext) {

        val context = AtworkApplicationLike.baseContext
        // The open-door result is reported through OpenDoorCallbackListener, which wraps the same
        // callback.
        DelingManager.openDoor(context, delingOpenDoorRequest, OpenDoorCallbackListener(callbackContext))
    }

    companion object {

        const val ACTION_OPEN_DOOR = "openDoor"
        const val ACTION_GET_DEVICE_IDS = "getDeviceIds"

        /**
         * The page must send exactly "getLockRecord", in the singular, to reach getLockRecords.
         */
        const val ACTION_GET_LOCK_RECORDS = "getLockRecord"


        const val ACTION_DELETE_LOCK_RECORD = "deleteLockRecord"
    }

}
