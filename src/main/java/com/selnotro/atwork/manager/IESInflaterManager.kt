/*
 * Set up once at start with the Application (initIES). Nothing else in the app reads it, so it
 * only keeps the Application and whether it was set up.
 */
package com.selnotro.atwork.manager

import android.app.Application

class IESInflaterManager private constructor() {

    var application: Application? = null
        private set

    fun initIES(application: Application) {
        this.application = application
    }

    companion object {
        private val sInstance = IESInflaterManager()

        @JvmStatic
        fun getInstance(): IESInflaterManager = sInstance
    }
}
