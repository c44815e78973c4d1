/*
 * Steps of DefaultNoNeedCheckPrivacyPolicyTask that it runs through actionChild.
 */
package com.selnotro.atwork.modules.init.task

import android.content.Context
import com.mikepenz.iconics.Iconics
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.federation.manager.FederationManager
import com.velbevan.workplus.ui.iconfont.component.typeface.W6sIconFont

/**
 * Sets up the federation (partner organisation) user manager and message provider.
 */
fun federationAction(context: Context): () -> Unit = {
    FederationManager.init(context)
}

/**
 * Makes Iconics ready and registers the app's own icon font, so "w6s_*" icon keys draw.
 */
fun iconfontAction(context: Context): () -> Unit = {
    Iconics.init(context.applicationContext)
    Iconics.registerFont(W6sIconFont)
}

/**
 * The time-zone data of the java.time backport: no code of the app reads backport dates (it uses
 * java.time and Calendar), so there is nothing to load; the step only reports that it ran.
 */
fun androidThreeTenAction(context: Context): () -> Unit = {
    LogUtil.i("[init] androidThreeTen: no backport dates in use")
}
