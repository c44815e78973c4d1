package com.selnotro.atwork.modules.step

import android.content.ComponentName
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import com.selnotro.atwork.infrastructure.plugin.WorkplusPluginCore
import com.selnotro.atwork.infrastructure.plugin.step.IStepCounterPlugin
import com.today.step.lib.TodayStepService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/**
 * The start task sets the step counter up (StepCounterManager.init, as
 * DefaultNeedCheckPrivacyPolicyTask does); the plugin it registers then answers today's steps from
 * the counting service, which hears the phone's step counter sensor. The app has no
 * screen that asks for steps, so the test asks the registered plugin as its callers would.
 */
@RunWith(RobolectricTestRunner::class)
class StepCounterTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theStepsWalkedTodayAreCounted() {
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensors.addSensor(counter)
        StepCounterManager.init(app)
        val started = shadowOf(app).nextStartedService
        assertEquals(TodayStepService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(TodayStepService::class.java, started).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TodayStepService::class.java), service.onBind(started))

        for (sinceBoot in listOf(1000f, 1042f)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(sinceBoot)).build())
        }
        var steps = -1
        WorkplusPluginCore.getPlugin(IStepCounterPlugin::class.java)!!.getCurrentTimeSportStep(app) { steps = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(42, steps)
    }
}
