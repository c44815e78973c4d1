/*
 * Renders one emblem cell with an avatar, a wearing badge and a background that marks the selected
 * emblem. In the other mode it also shows the emblem's name. Callers construct the view once and
 * call setEmblemAttr to bind each item.
 */
package com.selnotro.atwork.modules.emblem.component

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemEmblemAttrViewBinding
import com.selnotro.atwork.modules.emblem.api.responseJson.MyEmblem
import com.selnotro.atwork.utils.AvatarHelper
import com.w6s.ctxApp
import com.w6s.module.emblem.EmblemShowItem

class EmblemAttrItemView(context: Context): LinearLayout(context) {

    private val binding: ItemEmblemAttrViewBinding = this.inflate(ItemEmblemAttrViewBinding::inflate)

    fun setEmblemAttr(emblemShowItem: EmblemShowItem?, selectedId: String, isPortrait: Boolean) {

        // The highlight is chosen by comparing ids, so a null item never matches the non-null
        // selectedId and gets the white background.
        binding.emblemView.background =
            if (selectedId == emblemShowItem?.id) {
                ctxApp.resources.getDrawable(R.drawable.rect_emblem_selected, null)
            } else {
                ctxApp.resources.getDrawable(R.color.white, null)
            }

        if (isPortrait) {
            showPortraitView(emblemShowItem)
        } else {
            showemblemView(emblemShowItem)
        }
    }

    /**
     * Portrait mode hides the name. The badge and avatar are set only when the item is a MyEmblem;
     * any other item leaves them as they were.
     */
    private fun showPortraitView(emblemShowItem: EmblemShowItem?) {
        binding.tvEmblemName.visibility = View.GONE
        if (emblemShowItem is MyEmblem) {
            binding.tvWearing.visibility = if (emblemShowItem.portraitWearStatus) View.VISIBLE else View.GONE
            AvatarHelper.setAppAvatarByAvaId(binding.ivEmblemAvatar, emblemShowItem.avatar, false, false)
        }
    }

    /**
     * A null item passes a null avatar id and clears the name, and the badge shows only when
     * isEmblemWear is exactly true.
     */
    private fun showemblemView(emblemShowItem: EmblemShowItem?) {
        AvatarHelper.setAppAvatarByAvaId(binding.ivEmblemAvatar, emblemShowItem?.showAvatar, false, false)

        binding.tvEmblemName.text = emblemShowItem?.showName
        binding.tvWearing.visibility = if (emblemShowItem?.isEmblemWear == true) View.VISIBLE else View.GONE
    }

}
