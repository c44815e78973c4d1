/*
 * Holds the latest device id in a shared flow that replays one value. Updates are emitted, and
 * subscribers collect, on the context's coroutine scope, so a late subscriber first receives the
 * last id.
 */
package com.selnotro.atwork.infrastructure.manager

import android.content.Context

import com.w6s.coroutineScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object DeviceId {

    /**
     *
     * 注意：这是一个 Hot Flow，会始终持有deviceID
     *
     */
    private val _deviceIdShareFlow = MutableSharedFlow<String>(1)
    private val deviceIdShareFlow: SharedFlow<String> = _deviceIdShareFlow


    @JvmStatic
    fun updateDeviceId(context: Context, deviceId: String) {
        context.coroutineScope.launch {
            _deviceIdShareFlow.emit(deviceId)
        }
    }

    @JvmStatic
    fun onDeviceIdChanged(context: Context, block: (deviceId: String) -> Unit) {

        context.coroutineScope.launch {

            // Collecting a shared flow never completes, so this coroutine keeps calling block
            // until its scope is cancelled.
            deviceIdShareFlow.collect { deviceId -> block(deviceId) }

        }
    }



}
