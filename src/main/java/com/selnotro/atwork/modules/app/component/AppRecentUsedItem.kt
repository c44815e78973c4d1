package com.selnotro.atwork.modules.app.component

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemAppRecentUseBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.utils.AppIconHelper

/**
 * Renders one recent bundle: its icon, localized title, a progress overlay and a match percentage
 * label.
 */
class AppRecentUsedItem(val ctx: Context) : LinearLayout(ctx) {

    val binding: ItemAppRecentUseBinding = inflate(ItemAppRecentUseBinding::inflate)

    init {
        binding.cProgress.setType(1)
    }

    fun setRecentBundle(bundles: AppBundles) {
        AppIconHelper.setAppIcon(ctx, bundles, binding.imgBody, false)

        binding.excText.text = bundles.getTitleI18n(ctx)
        // The overlay shows only while loading is under way. Progress 0 or 100 hides it, but the
        // text and ring are still set.
        binding.vProgressBg.visibility = if (bundles.mProgress in 1..99) View.VISIBLE else View.GONE
        binding.tvProgress.text = "${bundles.mProgress} %"
        binding.cProgress.setmSubCurProgress(bundles.mProgress)

        // The match value is capped at 100, so 150 shows as "100%". A value of 0 hides the label.
        val match = if (bundles.match < 100) bundles.match else 100
        binding.tvAdditional.visibility = if (match == 0) View.GONE else View.VISIBLE
        binding.tvAdditional.text = ctx.getString(R.string.app_match, "${match}%")
    }
}
