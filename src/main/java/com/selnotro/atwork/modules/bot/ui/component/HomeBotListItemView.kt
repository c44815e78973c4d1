/*
 * Binds an App into a home bot list row: a localized title, org text from its org id, and an
 * avatar loaded through the image cache with the default app icon passed in the display options.
 */
package com.selnotro.atwork.modules.bot.ui.component

import android.content.Context
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemHomeBotListBinding
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.modules.bot.BotHelper
import com.selnotro.atwork.utils.ImageCacheHelper

class HomeBotListItemView(context: Context) : RelativeLayout(context) {
    private val binding = inflate(ItemHomeBotListBinding::inflate)

    fun setData(item: App?) {
        // A null app returns before any view is touched.
        item ?: return
        binding.tvBotName.text = item.getTitleI18n(context)
        BotHelper.syncOrgNameMapOrGetOrgName(binding.tvOrgName, item.mOrgId)
        // The avatar is fetched by media id through ImageCacheHelper rather than set from a local
        // resource.
        ImageCacheHelper.displayImageByMediaId(
            item.getAvatar(),
            binding.ivBot,
            ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(
                R.mipmap.w6s_skin_img_icon_app_default,
                -1
            )
        )
    }
}
