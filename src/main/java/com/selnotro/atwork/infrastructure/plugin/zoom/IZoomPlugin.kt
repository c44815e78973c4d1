/*
 * The video meeting module, found through the service registry: set up with the meeting
 * service's app key, secret and web domain.
 */
package com.selnotro.atwork.infrastructure.plugin.zoom

import android.content.Context

interface IZoomPlugin {

    fun init(context: Context, appKey: String, appSecret: String, webDomain: String)
}
