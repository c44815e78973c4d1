/*
 * A list row showing one candidate member for a task; it inflates its own binding when built and
 * fills the title and avatar from a ShowListItem.
 */
package com.selnotro.atwork.modules.task.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemTaskAddMemberBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.utils.AvatarHelper

class TaskAddMemberItemView(context: Context) : RelativeLayout(context){
    val binding = inflate(ItemTaskAddMemberBinding::inflate)

    fun setTaskAddMemberContent(item: ShowListItem?) {
        // A null item returns early, so a reused row keeps its earlier content.
        item ?: return
        binding.tvTitle.text = item.title
        AvatarHelper.setFederationUserAvatarByAvaId(binding.ivCover, item.avatar, false, true)
    }
}
