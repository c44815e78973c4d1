/*
 * Serves step-count queries from TodayStepService behind the IStepCounterPlugin interface.
 * getWorkplusPlugin registers this instance, and init sets up the step library. Each query goes
 * through getStubInterface, which reuses a cached service interface if it still responds, or else
 * starts and binds the service. The query callback then receives the result once the interface is
 * available. Array queries arrive as JSON and are parsed with Gson into TodayStepData lists.
 * Results always come through callbacks, and runCatching swallows every error, so on failure a
 * callback is simply never called.
 */
package com.velbevan.workplus.stepCounter

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.selnotro.atwork.infrastructure.Presenter.BasePresenter
import com.selnotro.atwork.infrastructure.model.step.TodayStepData
import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin
import com.selnotro.atwork.infrastructure.plugin.step.IStepCounterPlugin
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.ServiceCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepManager
import com.today.step.lib.TodayStepService

class StepCounterPlugin: BasePresenter(), IStepCounterPlugin {

    /**
     * Cached remote interface. It is set on connection and cleared when the probe fails or the
     * service disconnects while still bound.
     */
    private var iSportStepInterface: ISportStepInterface? = null


    override fun getWorkplusPlugin(): MutableMap<Class<out WorkplusPlugin>, WorkplusPlugin> {
        val instances = HashMap<Class<out WorkplusPlugin>, WorkplusPlugin>()
        // Keyed by the interface class, so a lookup for IStepCounterPlugin returns this instance.
        instances[IStepCounterPlugin::class.java] = this
        return instances
    }

    override fun init(application: Application) {
        runCatching {
            TodayStepManager.init(application)
        }
    }

    private fun getStubInterface(context: Context, onGetISportStepInterface: (ISportStepInterface) -> Unit) {
        if (iSportStepInterface != null) {
            try {
                // check() probes the cached binder. If it throws, the cache is dropped and the
                // code goes on to start and bind the service again.
                iSportStepInterface!!.check()
                onGetISportStepInterface.invoke(iSportStepInterface!!)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                iSportStepInterface = null
            }
        }

        val intent = Intent(context, TodayStepService::class.java)
        // Started as well as bound, so the service is not tied only to the lifetime of this
        // binding.
        ServiceCompat.startServiceCompat(context, intent)
        // With no usable cache, the callback runs later in onServiceConnected rather than within
        // this call.
        context.bindService(intent, object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                // This runCatching guards the asynchronous path, because the outer runCatching in
                // each query covers only the synchronous part.
                runCatching {
                    iSportStepInterface = ISportStepInterface.Stub.asInterface(service)
                    onGetISportStepInterface.invoke(iSportStepInterface!!)
                }
                runCatching { context.unbindService(this) }
            }

            override fun onServiceDisconnected(name: ComponentName) {
                LogUtil.e("TodayStepService  onServiceDisconnected")
                iSportStepInterface = null
            }
        }, Context.BIND_AUTO_CREATE)
    }

    override fun getCurrentTimeSportStep(context: Context, getStepCount: (Int) -> Unit) {
        runCatching {
            getStubInterface(context) {
                getStepCount.invoke(it.currentTimeSportStep)
            }
        }
    }


    override fun getTodaySportStepArray(context: Context, getStepArray: (List<TodayStepData>) -> Unit) {
        runCatching {
            getStubInterface(context) {
                val json = it.todaySportStepArray
                val todayStepData: List<TodayStepData> =
                    Gson().fromJson(json, object : TypeToken<List<TodayStepData?>?>() {}.type)
                getStepArray.invoke(todayStepData)
            }
        }
    }

    override fun getTodaySportStepArrayByDate(
        context: Context,
        date: String, getStepArray: (List<TodayStepData>) -> Unit
    ) {
        runCatching {
            getStubInterface(context) {
                // The date string goes to the service unchanged, so its format must be one the
                // service accepts.
                val json = it.getTodaySportStepArrayByDate(date)
                val todayStepData: List<TodayStepData> =
                    Gson().fromJson(json, object : TypeToken<List<TodayStepData?>?>() {}.type)
                getStepArray.invoke(todayStepData)
            }
        }
    }

    override fun getTodaySportStepArrayByStartDateAndDays(
        context: Context,
        date: String,
        days: Int,
        getStepArray: (List<TodayStepData>) -> Unit
    ) {
        runCatching {
            getStubInterface(context) {
                // Both the start date and the day count go straight to the service, which returns
                // the whole range as one JSON array.
                val json = it.getTodaySportStepArrayByStartDateAndDays(date, days)
                val todayStepData: List<TodayStepData> =
                    Gson().fromJson(json, object : TypeToken<List<TodayStepData?>?>() {}.type)
                getStepArray.invoke(todayStepData)
            }
        }
    }
}
