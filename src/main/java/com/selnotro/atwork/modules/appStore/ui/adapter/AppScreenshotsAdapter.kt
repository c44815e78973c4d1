/*
 * Shows a list of screenshot strings. Each one goes into a new AppScreenshotView, whose id is set
 * from the string during binding.
 */
package com.selnotro.atwork.modules.appStore.ui.adapter

import android.content.Context
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.modules.appStore.ui.component.AppScreenshotView

class AppScreenshotsAdapter(
    private val ctx: Context,
    screenshots: MutableList<String>
) : BaseQuickAdapter<String, ScreenshotVH>(screenshots) {


    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): ScreenshotVH {
        return ScreenshotVH(AppScreenshotView(ctx))
    }

    override fun convert(holder: ScreenshotVH?, item: String?) {
        // A null entry leaves a recycled view showing whatever it last bound.
        if (item != null) {
            holder?.appScreenshotView?.setShortcutId(item)
        }
    }
}
