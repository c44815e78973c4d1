/*
 * Told when the mark an app cell shows in custom mode (remove or add) is tapped.
 */
package com.selnotro.atwork.modules.app.inter

import com.selnotro.atwork.infrastructure.model.app.AppBundles

interface OnAppItemClickEventListener {
    fun onCustomModeClick(appBundle: AppBundles)
}
