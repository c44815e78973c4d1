/*
 * Starts the step counter, a plugin loaded by reflection on first use (as the Zebra and door-lock
 * managers do). If the plugin cannot be loaded, nothing is counted and the next call tries again.
 */
package com.selnotro.atwork.modules.step

import android.app.Application
import com.selnotro.atwork.infrastructure.plugin.WorkplusPluginCore
import com.selnotro.atwork.infrastructure.plugin.step.IStepCounterPlugin
import com.selnotro.atwork.infrastructure.utils.reflect.ReflectException

object StepCounterManager {

    private var stepCounterPlugin: IStepCounterPlugin? = null

    private fun checkPlugin() {
        if (stepCounterPlugin == null) {
            try {
                WorkplusPluginCore.registerPresenterPlugin("com.velbevan.workplus.stepCounter.StepCounterPlugin")
                stepCounterPlugin = WorkplusPluginCore.getPlugin(IStepCounterPlugin::class.java)
            } catch (e: ReflectException) {
                e.printStackTrace()
            }
        }
    }

    fun init(application: Application) {
        checkPlugin()
        stepCounterPlugin?.init(application)
    }
}
