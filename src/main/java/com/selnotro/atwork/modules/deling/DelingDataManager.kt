/*
 * Forwards deling data initialisation to a plugin loaded by class name on first use. The object
 * implements the same plugin interface, so callers can use it whether or not the plugin loaded.
 */
package com.selnotro.atwork.modules.deling

import android.content.Context
import com.selnotro.atwork.infrastructure.plugin.WorkplusPluginCore
import com.selnotro.atwork.infrastructure.plugin.deling.IDelingDataPlugin
import com.selnotro.atwork.infrastructure.utils.reflect.ReflectException

object DelingDataManager : IDelingDataPlugin{

    private var delingDataPlugin: IDelingDataPlugin? = null

    private fun checkPlugin() {
        if(delingDataPlugin == null) {
            try {
                WorkplusPluginCore.registerPresenterPlugin("com.workplus.deling.plugin.DelingDataPresenter")
                delingDataPlugin = WorkplusPluginCore.getPlugin(IDelingDataPlugin::class.java)
            } catch (e:ReflectException) {
                e.printStackTrace()
            }

        }
    }

    override fun init(context: Context) {
        checkPlugin()
        // If loading failed, the field is still null and init does nothing; the next call tries to
        // load it again.
        delingDataPlugin?.init(context)
    }
}
