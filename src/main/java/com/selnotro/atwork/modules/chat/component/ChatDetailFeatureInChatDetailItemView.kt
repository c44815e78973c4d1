/*
 * Renders one feature entry in the chat detail grid. refreshItem sets the name and icon, then
 * refreshAdditionalView picks one of three states for the extra views: an action label with its
 * divider, a count label, or nothing. The ID_MORE entry gets a fixed label and icon and hides the
 * extra views.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemViewDiscussionFeatureEntryInChatDetailBinding
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.modules.chat.refreshChatDetailFeatureIcon
import com.selnotro.atwork.modules.discussion.util.DiscussionUIHelper
import com.selnotro.atwork.utils.ImageCacheHelper

class ChatDetailFeatureInChatDetailItemView: LinearLayout {

    /**
     * Read only when the action label is tapped, so it can be set or replaced after binding.
     */
    var listener: OnFeatureAdditionalClickListener? = null
    val binding: ItemViewDiscussionFeatureEntryInChatDetailBinding


    constructor(context: Context) : super(context) {
        binding = inflate(ItemViewDiscussionFeatureEntryInChatDetailBinding::inflate)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = inflate(ItemViewDiscussionFeatureEntryInChatDetailBinding::inflate)
    }


    fun refreshItem(chatDetailFeature: ChatDetailFeature) {
        // The more entry is matched by its fixed id and never reaches the translation or icon
        // lookups.
        if ("ID_MORE" == chatDetailFeature.id) {
            binding.tvName.setText(context.getString(R.string.more))
            ImageCacheHelper.setImageResource(binding.ivIcon, R.mipmap.icon_feature_more)
            binding.doneDiver.visibility = View.GONE
            binding.tvAdditional.visibility = View.GONE
            binding.tvInfo.visibility = View.GONE
            return
        }

        context.run {
            DiscussionUIHelper.refreshFeatureI18N(this, binding.tvName, chatDetailFeature)
        }

        refreshChatDetailFeatureIcon(binding.ivIcon, chatDetailFeature)

        refreshAdditionalView(chatDetailFeature)
    }

    private fun refreshAdditionalView(chatDetailFeature: ChatDetailFeature) {
        // Every path below sets all three extra views, so a reused view does not keep the state
        // left by another feature.
        if (chatDetailFeature.isTodoFeature) {
            if (chatDetailFeature.isTodoReadyToDone) {
                binding.doneDiver.visibility = View.VISIBLE
                binding.tvAdditional.visibility = View.VISIBLE
                binding.tvInfo.visibility = View.GONE
                binding.tvAdditional.setOnClickListener {
                    listener?.onFeatureAdditionalClick(chatDetailFeature)
                }
                return
            } else {
                // shows the done count of the first param holding a numeric one, unless it is zero
                chatDetailFeature.definitions?.params?.find { it["doneCount"]?.toIntOrNull() != null }?.get("doneCount")?.toInt()?.let {
                    // For example, params [{doneCount: "x"}, {doneCount: "3"}] pick 3, which is
                    // shown beside the done-count icon. A value of 0 falls through to hiding
                    // everything.
                    if (0 != it) {
                        binding.doneDiver.visibility = View.GONE
                        binding.tvAdditional.visibility = View.GONE
                        binding.tvInfo.visibility = View.VISIBLE
                        binding.tvInfo.setCompoundDrawables(SkinThemeResource.getIconfontDrawableBySizeDp(context, context.getString(R.string.w6s_skin_icf_todo_done_count), 12), null, null, null)
                        binding.tvInfo.text = it.toString()
                        return
                    }
                }
            }
        }

        binding.doneDiver.visibility = View.GONE
        binding.tvAdditional.visibility = View.GONE
        binding.tvInfo.visibility = View.GONE
    }

    interface OnFeatureAdditionalClickListener {
        fun onFeatureAdditionalClick(chatDetailFeature: ChatDetailFeature)
    }
}
