/*
 * Renders one Ics entry as a row of avatar, title and summary, and passes taps on the row to the
 * hosting activity's onIcsClicked handler; call setItemData after construction.
 */
package com.selnotro.atwork.modules.ics.component

import android.app.Activity
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ViewCsatItemBinding
import com.selnotro.atwork.modules.ics.utils.onIcsClicked
import com.selnotro.atwork.utils.AvatarHelper
import com.w6s.module.ics.Ics

class IcsItemView(val activityContext: Activity) : LinearLayout(activityContext) {

    val binding = inflate(ViewCsatItemBinding::inflate)

    fun setItemData(item: Ics?) {
        // A null item leaves earlier content and click listener unchanged.
        item ?: return
        AvatarHelper.setAppAvatarByAvaId(binding.ivCsatAvatar, item.icon, false, false)

        binding.tvCsatTitle.text = item.showName
        binding.tvCsatSummary.text = item.showDesc

        binding.icsRootView.setOnClickListener {
            onIcsClicked(activityContext, item)
        }
    }
}
