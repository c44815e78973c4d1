/*
 * Shows one choice in the webhook icon picker: the icon is looked up by its resource name, and a
 * highlight background is shown only when the bean is marked selected.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemViewWebhookSelectIconBinding
import com.selnotro.atwork.modules.bot.entity.WebhookIconSelectBean
import com.selnotro.atwork.utils.ImageViewUtil

class WebhookIconSelectView(context: Context) : RelativeLayout(context) {
    private val binding = inflate(ItemViewWebhookSelectIconBinding::inflate)

    fun setContent(item: WebhookIconSelectBean) {
        binding.ivAvatar.setImageResource(getMipmapResourceId(context, item.avatar))
        ImageViewUtil.setRect(binding.ivAvatar, 8.0F)
        if (item.selected) {
            binding.bgSelect.visibility = VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the background's space in the layout, so the item
            // keeps its size when the selection changes.
            binding.bgSelect.visibility = INVISIBLE
        }
    }

    /**
     * Looks up a mipmap by name in the app package at runtime; Resources.getIdentifier returns 0
     * when no resource has that name.
     */
    fun getMipmapResourceId(context: Context, resName: String?): Int {
        return context.getResources().getIdentifier(resName, "mipmap", context.getPackageName())
    }
}
