/*
 * Turns an app read as a plain App into the class of its kind, so a light app keeps its access end
 * points and is treated as a LightApp.
 */
package com.selnotro.atwork.infrastructure.utils

import com.google.gson.Gson
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.LightApp
import com.selnotro.atwork.infrastructure.model.app.appEnum.AppKind

object AppWrapHelper {

    @JvmStatic
    fun transferApp(app: App): App {
        if (AppKind.LightApp != app.mAppKind || app is LightApp) {
            return app
        }
        val gson = Gson()
        return gson.fromJson(gson.toJson(app), LightApp::class.java)
    }
}
