/*
 * Told when the user takes an app entry off the list shown.
 */
package com.selnotro.atwork.modules.app.inter

import com.selnotro.atwork.infrastructure.model.app.AppBundles

fun interface AppRemoveListener {
    fun onRemove(appBundles: AppBundles)
}
