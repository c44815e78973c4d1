/*
 * Exposes the door-lock plugin operations (open door, scan devices, read and delete lock records)
 * through a singleton that loads the real plugin by class name on first use. Every public method
 * calls checkPlugin first and then passes its arguments unchanged to the plugin, so results reach
 * the caller only through the given listener.
 */
package com.selnotro.atwork.modules.deling

import android.content.Context
import com.selnotro.atwork.infrastructure.model.deling.DelingDeleteRecordsAction
import com.selnotro.atwork.infrastructure.model.deling.DelingOpenDoorAction
import com.selnotro.atwork.infrastructure.model.deling.DelingReadRecordsAction
import com.selnotro.atwork.infrastructure.plugin.WorkplusPluginCore
import com.selnotro.atwork.infrastructure.plugin.deling.IDelingPlugin
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusDeleteLockRecordsListener
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusGetLockRecordsListener
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusOpenDoorCallbackListener
import com.selnotro.atwork.infrastructure.plugin.deling.WorkplusScanDevicesListener
import com.selnotro.atwork.infrastructure.utils.reflect.ReflectException

object DelingManager : IDelingPlugin{

    /**
     * Stays null until registration succeeds; while it is null, every forwarded call is skipped
     * and this object never calls the listener.
     */
    private var delingPlugin: IDelingPlugin? = null

    /**
     * Registers the presenter by class name, then looks it up by interface; on ReflectException
     * the trace is printed and the field stays null, so the next call tries again.
     */
    private fun checkPlugin() {
        if(delingPlugin == null) {
            try {
                WorkplusPluginCore.registerPresenterPlugin("com.workplus.deling.plugin.DelingPresenter")
                delingPlugin = WorkplusPluginCore.getPlugin(IDelingPlugin::class.java)
            } catch (e:ReflectException) {
                e.printStackTrace()
            }

        }
    }


    override fun openDoor(context: Context, delingOpenDoorAction: DelingOpenDoorAction, listener: WorkplusOpenDoorCallbackListener) {
        checkPlugin()
        delingPlugin?.openDoor(context, delingOpenDoorAction, listener)
    }

    override fun scanDevices(context: Context, listener: WorkplusScanDevicesListener) {
        checkPlugin()
        delingPlugin?.scanDevices(context, listener)
    }

    override fun getLockRecords(context: Context, delingReadRecordsAction: DelingReadRecordsAction, listener: WorkplusGetLockRecordsListener) {
        checkPlugin()
        delingPlugin?.getLockRecords(context, delingReadRecordsAction, listener)
    }

    override fun deleteLockRecords(context: Context, delingDeleteRecordsRequest: DelingDeleteRecordsAction, listener: WorkplusDeleteLockRecordsListener) {
        checkPlugin()
        delingPlugin?.deleteLockRecords(context, delingDeleteRecordsRequest, listener)
    }

}
