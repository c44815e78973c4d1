/*
 * Shows one app entry in a selectable list. The icon and the localized title come from the given
 * AppBundles, and a check mark appears only when the entry's bundle id matches the selected id.
 */
package com.selnotro.atwork.modules.appStore.ui.component

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemViewDiscussionFeatureEntryInSelectAppBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.utils.AppIconHelper

class SelectAppItemView(val ctx: Context) : RelativeLayout(ctx) {
    val binding: ItemViewDiscussionFeatureEntryInSelectAppBinding =
        inflate(ItemViewDiscussionFeatureEntryInSelectAppBinding::inflate)

    fun refreshItem(
        appBundles: AppBundles?,
        selectId: String?
    ) {
        AppIconHelper.setAppIcon(ctx, appBundles, binding.ivIcon, false)
        binding.tvName.text = appBundles?.getTitleI18n(context)
        // Because this is a safe-call comparison, a null appBundles together with a null selectId
        // also counts as a match and shows the mark.
        binding.ivSelect.visibility = if (appBundles?.mBundleId == selectId) View.VISIBLE else View.GONE
    }
}
