/*
 * Initialises Zoom support at startup, but only when AtworkConfig.ZOOM_CONFIG is enabled. The same
 * app key, secret and web domain go both to the IZoomPlugin service and to ZoomManager. Unlike the
 * other tasks, it uses priority 0.
 */
package com.selnotro.atwork.modules.init.task

import android.content.Context
import com.velbevan.workplus.init.IInitTask
import com.selnotro.atwork.infrastructure.manager.zoom.ZoomManager
import com.selnotro.atwork.infrastructure.plugin.zoom.IZoomPlugin
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.w6s.ctxApp
import com.xiaojinzi.component.impl.service.ServiceManager

class ZoomInitTask : IInitTask {

    override var name: String = "zoom"
    override var blockApplicationAttachBaseContext: Boolean =
        false
    override var blockApplicationInit: Boolean = true
    override var blockSplashInit: Boolean = true
    override var priority: Int = 0
    override var needCheckPrivacyPolicy: Boolean = true

    override fun action(context: Context) {
        LogUtil.i("[init] zoom init")
        // When Zoom is disabled, neither component is initialised and the task only writes its log
        // line.
        if(AtworkConfig.ZOOM_CONFIG.enabled){
            // The safe call skips the plugin when ServiceManager returns null, but
            // ZoomManager.init below still runs. Both calls use ctxApp rather than the passed
            // context.
            ServiceManager.get(IZoomPlugin::class.java)?.init(
                ctxApp,
                AtworkConfig.ZOOM_CONFIG.appKey,
                AtworkConfig.ZOOM_CONFIG.appSecret,
                AtworkConfig.ZOOM_CONFIG.webDomain
            )
            ZoomManager.init(
                ctxApp,
                AtworkConfig.ZOOM_CONFIG.appKey,
                AtworkConfig.ZOOM_CONFIG.appSecret,
                AtworkConfig.ZOOM_CONFIG.webDomain
            )
        }
    }
}
