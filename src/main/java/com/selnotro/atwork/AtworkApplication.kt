/*
 * The Application: sets the app-wide contexts, registers the root init tasks listed on
 * InitTaskProvider in the manifest, runs the tasks that block attachBaseContext there and starts
 * the rest in onCreate.
 */
package com.selnotro.atwork

import android.app.Application
import android.content.Context

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.shared.DomainSettingInfo
import com.velbevan.workplus.init.InitManager
import com.velbevan.workplus.init.InitTaskProvider
import com.velbevan.workplus.init.discover

class AtworkApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AtworkApplicationLike.sStartTime = System.currentTimeMillis()
        BaseApplicationLike.baseContext = this
        BaseApplicationLike.sApp = this
        DomainSettingInfo.getInstance().getDomainSettingsData(this)?.let {
            BaseApplicationLike.sDomainSettings = it
            AtworkConfig.ONLY_OFFICE_ENABLE = !it.env?.get("ONLY_OFFICE_BASE_URL").isNullOrEmpty()
        }

        discover(this, InitTaskProvider::class.java.name)?.forEach {
            InitManager.registerInitTask(it)
        }
        InitManager.preInit(this)
    }

    override fun onCreate() {
        super.onCreate()
        InitManager.start(this)
    }
}
