@file:JvmName("ChatDetailFeatureUIKt")

package com.selnotro.atwork.modules.chat

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.utils.displayImage
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.w6s.ctxApp

/** Shows the feature's icon on this view (see refreshChatDetailFeatureIcon). */
@JvmName("refreshIconOfFeature")
fun ImageView.refreshChatDetailFeatureIcon(chatDetailFeature: ChatDetailFeature) = refreshChatDetailFeatureIcon(this, chatDetailFeature)

fun refreshChatDetailFeatureIcon(ivIcon: ImageView, chatDetailFeature: ChatDetailFeature) {
    // An entry-only feature always returns here, and a feature name outside the five listed sets
    // nothing, so the view keeps its previous image.
    if (chatDetailFeature.isOnlyChatDetailEntryFeatures) {
        when(chatDetailFeature.feature) {
            "Conference" -> ImageCacheHelper.setImageResource(ivIcon, R.mipmap.icon_start_meeting_on_chat_detail)
            "File" -> ImageCacheHelper.setImageResource(ivIcon, R.mipmap.icon_file_on_chat_detail)
            "VoIP" -> ImageCacheHelper.setImageResource(ivIcon, R.mipmap.icon_conf_on_chat_detail)
            "Video" -> ImageCacheHelper.setImageResource(ivIcon, R.mipmap.icon_micro_video_on_chat_detail)
            "Location" -> ImageCacheHelper.setImageResource(ivIcon, R.mipmap.icon_chat_more_location_on_chat_detail)
        }

        return
    }

    if (chatDetailFeature.isTodoFeature) {
        if (chatDetailFeature.icon == "group_notice_clock") {
            ImageCacheHelper.setImageResource(ivIcon, R.mipmap.icon_group_notice_clock)
            return
        }

        if (chatDetailFeature.icon == "service_video") {
            ImageCacheHelper.setImageResource(ivIcon, R.mipmap.icon_service_video)
            return
        }


        val displayInfo = DisplayInfo().apply {
            resource = chatDetailFeature.icon
            imageLoaderOptions = getDisplayImageOptions(ivIcon, chatDetailFeature)
        }

        ivIcon.displayImage(displayInfo)

        return
    }

    // Pin and bot-command icons are 14dp iconfont glyphs tinted skin_secondary; the tint is given
    // as a color int here and as a resource id below.
    if (chatDetailFeature.isPinFeature) {
        val displayInfo = DisplayInfo().apply {
            iconfontRes = R.string.w6s_skin_c_secondary_chat_pin_icon
            sizeDp = 14F
            tintColorInt = ContextCompat.getColor(ctxApp, R.color.skin_secondary)
            imageLoaderOptions = getDisplayImageOptions(ivIcon, chatDetailFeature)
        }

        ivIcon.displayImage(displayInfo)

        return
    }

    if (chatDetailFeature.isBotCommandFeature) {
        val displayInfo = DisplayInfo().apply {
            tintColorRes = R.color.skin_secondary
            iconfontRes = R.string.w6s_skin_c_accent2_chat_robot_command
            sizeDp = 14F
            imageLoaderOptions = getDisplayImageOptions(ivIcon, chatDetailFeature)
        }

        ivIcon.displayImage(displayInfo)

        return
    }

    // This is the fallback for every other feature: the icon is treated as a media id, with
    // fail_cover_square_size shown on failure.
    ImageCacheHelper.displayImageByMediaId(chatDetailFeature.icon, ivIcon, ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(R.mipmap.fail_cover_square_size))
}

private fun getDisplayImageOptions(ivIcon: ImageView, chatDetailFeature: ChatDetailFeature): DisplayImageOptions {

    // Compares the icon with the one last recorded on this view. A fresh view (null tag) or a new
    // icon gets default_link, and asking again for the same icon gets -1. The tag is written only
    // afterwards.
    val options = if (chatDetailFeature.icon == ivIcon.getTag(R.id.key_loading)) {
        ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(-1)
    } else {
        ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(R.mipmap.default_link)
    }

    ivIcon.setTag(R.id.key_loading, chatDetailFeature.icon)

    return options!!
}
