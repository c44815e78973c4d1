/*
 * Shows a short video in a message-history list: its cover and send time; a tap plays it in the
 * full-screen viewer.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selnotro.atwork.databinding.ItemMessageHsitoryMicroVideoViewBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MicroVideoChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IMicroVideoChatView
import com.selnotro.atwork.modules.chat.presenter.MicroVideoChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.velbevan.ktx.viewbinding.nonreflection.inflate

/**
 * Draws a short video row by giving its thumbnail to the video presenter through coverView, with
 * the send time handled by the base class.
 */
class MicroVideoHistoryItemView : BasicHistoryItemView, IMicroVideoChatView {

    /**
     * This is assigned only after the base constructor has finished, so the base constructor's
     * call to findViews cannot use it yet.
     */
    val binding: ItemMessageHsitoryMicroVideoViewBinding = inflate(ItemMessageHsitoryMicroVideoViewBinding::inflate)

    /**
     * This is declared after binding, so Kotlin initializes binding first and coverView() already
     * works when the presenter is built.
     */
    private val presenter = MicroVideoChatViewRefreshUIPresenter(context, this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * It stays empty because the binding holds the views and is unassigned while the base
     * constructor runs.
     */
    override fun findViews(context: Context) {
    }

    override fun getTimeView(): TextView = binding.tvTime

    override fun coverView(): ImageView = binding.ivVideoThumbnail

    override fun refreshView(fragment: Fragment, message: ChatPostMessage, app: AppBundles?) {
        super.refreshView(fragment, message, app)
        // Only a MicroVideoChatMessage gets a cover and a tap handler. Other messages show just
        // the time and keep any handler set earlier.
        if (message is MicroVideoChatMessage) {
            presenter.refreshItemView(message)
            // The tap opens ImageSwitchInChatActivity for this message, and null is passed as the
            // third argument.
            binding.vRoot.setOnClickListener { ImageSwitchInChatActivity.showImageSwitchView(context, message, null) }
        }
    }
}
