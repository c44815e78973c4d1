/*
 * Holds a recycler row whose view must itself be an AppScreenshotView, exposing it as that type.
 */
package com.selnotro.atwork.modules.appStore.ui.adapter

import android.view.View

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.appStore.ui.component.AppScreenshotView

class ScreenshotVH(view: View?) : BaseViewHolder(view) {

    /**
     * The cast throws if the holder is built with any other view type or with null.
     */
    val appScreenshotView: AppScreenshotView = view as AppScreenshotView
}
