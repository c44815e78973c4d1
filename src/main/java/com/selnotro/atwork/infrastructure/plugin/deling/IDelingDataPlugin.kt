/*
 * The door lock plugin module's data part, set up once with the app's context.
 */
package com.selnotro.atwork.infrastructure.plugin.deling

import android.content.Context

import com.selnotro.atwork.infrastructure.plugin.WorkplusPlugin

interface IDelingDataPlugin : WorkplusPlugin {

    fun init(context: Context)
}
