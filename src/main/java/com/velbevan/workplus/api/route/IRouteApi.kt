/*
 * Checks whether a URL is legal, routes URLs and widgets within a Context, and accepts
 * IRouteActionProvider registrations that extend routing.
 */
package com.velbevan.workplus.api.route

import android.content.Context
import com.velbevan.workplus.api.route.spi.IRouteActionProvider

interface IRouteApi {

    fun isLegal(url: String): Boolean

    fun routeUrl(context: Context, url: String)

    fun routeWidget(context: Context, realWidget: String, entry: String)

    fun registerRouteActionProvider(provider: IRouteActionProvider)
}
