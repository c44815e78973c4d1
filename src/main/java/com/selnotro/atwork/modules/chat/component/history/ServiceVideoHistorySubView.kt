/*
 * Shows a shared link message as a history row with a title and a cover image, and opens the share
 * when tapped. refreshView reads both values through the message's link-share attribute. Cover
 * loading uses options built locally: disk and memory caching, with one placeholder for loading,
 * empty and failed images.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ItemMessageHsitoryServiceVideoViewBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper
import com.selnotro.atwork.utils.ImageCacheHelper
import com.nostra13.universalimageloader.core.DisplayImageOptions

class ServiceVideoHistorySubView: LinearLayout {
	val binding = inflate(ItemMessageHsitoryServiceVideoViewBinding::inflate)

	constructor(context: Context) : super(context)

	fun refreshView(context: Activity, message: ShareChatMessage) {
		// Without a link-share attribute, nothing is bound, so the views keep whatever they showed
		// before.
		if (null == message.mLinkShareAttribute) {
			return
		}
		val showTitle = message.mLinkShareAttribute!!.getShowTitle(message)
		// A null title becomes an empty string, so no text from an earlier binding stays visible.
		binding.tvServiceTitle.text = showTitle ?: ""

		ImageCacheHelper.displayImageByMediaId(message.mLinkShareAttribute!!.getShowCover(message), binding.ivServiceVideoCover, getDisplayImageOptions())
		// The listener sits on vRoot and is set again on every refresh, so it always uses the
		// latest message and activity.
		binding.vRoot.setOnClickListener {
			ShareMsgHelper.jumpLinkShare(context, message)
		}
	}

	/**
	 * A new options object is built on every refresh, and the same placeholder covers loading,
	 * empty and failed URIs.
	 */
	private fun getDisplayImageOptions(): DisplayImageOptions {
		val builder = DisplayImageOptions.Builder()
		builder.cacheOnDisk(true)

		builder.cacheInMemory(true)
		builder.showImageOnLoading(R.mipmap.loading_history_article_bg)
		builder.showImageForEmptyUri(R.mipmap.loading_history_article_bg)
		builder.showImageOnFail(R.mipmap.loading_history_article_bg)
		return builder.build()
	}
}
