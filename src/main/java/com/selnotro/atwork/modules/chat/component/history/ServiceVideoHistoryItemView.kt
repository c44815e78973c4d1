/*
 * Renders one service-video tile in a history list and opens the video channel page when tapped.
 * Each refreshView call resets the like badge and top label, then shows them from the
 * ServiceVideo's likes and stuck flags. It tints the like icon by the liked flag and loads the
 * vertical cover by media id. The click URL is built from the environment value
 * APP_VIDEO_CHANNEL_URL plus the video's appId and id, and is routed through UrlRouteHelper.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.app.model.ServiceVideo
import com.selnotro.atwork.databinding.ItemViewServiceVideoMessageBinding
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.utils.DisplayInfo
import com.selnotro.atwork.utils.ImageCacheHelper
import com.selnotro.atwork.utils.ImageDisplayHelper

class ServiceVideoHistoryItemView: RelativeLayout {

	val binding = inflate(ItemViewServiceVideoMessageBinding::inflate)

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	fun refreshView(activity: Activity, video: ServiceVideo, pos: Int) {
		// Both badges are hidden first so a reused view never keeps badges from the video it
		// showed before.
		binding.vLikeView.visibility = View.GONE
		binding.tvTop.visibility = View.GONE
		// Shown only when likes is above zero, so a video with 0 likes keeps the badge hidden.
		binding.vLikeView.takeIf { video.likes > 0 }?.visibility = View.VISIBLE

		binding.tvLike.text = video.likes.toString()
		ImageDisplayHelper.displayImage(binding.ivLike, DisplayInfo().also {
			it.iconfontRes = R.string.w6s_skin_icf_live_like
			it.sizeDp = 10f
		})
		// The tint is set on both branches so a recycled view never keeps the previous video's
		// colour.
		if (video.liked) {
			binding.ivLike.setColorFilter(Color.parseColor("#FF3535"))
		} else {
			binding.ivLike.setColorFilter(Color.parseColor("#FFFFFF"))
		}

		binding.tvTop.takeIf { video.stuck }?.visibility = View.VISIBLE
		ImageCacheHelper.displayImageByMediaId(video.showVerticalMediaId, binding.ivVideoCover, ImageCacheHelper.getImageOptions())

		// Each refresh replaces the listener, so a tap always uses the activity and video from the
		// latest call.
		setOnClickListener {
			// For appId 3 and id 9 the query reads ?appId=3&videoId=9&entryType=list after the
			// configured base value.
			val url = "${DomainSettingsManager.getInstance().getEnvValue("APP_VIDEO_CHANNEL_URL")}?appId=${video.appId}&videoId=${video.id}&entryType=list"
			val uri = Uri.parse(url)
			UrlRouteHelper.routeUrl(activity, uri)
		}
	}


	companion object {

		fun getViewTypeCount() = 7

	}
}
