/*
 * The step counter plugin module: set up with the application, then today's steps so far and
 * the steps recorded per day, answered through callbacks.
 */
package com.selnotro.atwork.infrastructure.plugin.step

import android.app.Application
import android.content.Context

import com.selnotro.atwork.infrastructure.model.step.TodayStepData
import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin

interface IStepCounterPlugin : WorkplusPlugin {

    fun init(application: Application)

    fun getCurrentTimeSportStep(context: Context, getStepCount: (Int) -> Unit)

    fun getTodaySportStepArray(context: Context, getStepArray: (List<TodayStepData>) -> Unit)

    fun getTodaySportStepArrayByDate(context: Context, date: String, getStepArray: (List<TodayStepData>) -> Unit)

    fun getTodaySportStepArrayByStartDateAndDays(context: Context, date: String, days: Int, getStepArray: (List<TodayStepData>) -> Unit)
}
