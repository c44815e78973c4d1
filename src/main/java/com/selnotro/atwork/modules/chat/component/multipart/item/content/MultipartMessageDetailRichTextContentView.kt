/*
 * Shows a rich text message in the multipart detail. It draws the message's JSON text into the
 * binding's container via JsonToRichTextUtil, which needs an Activity rather than a plain context.
 */
package com.selnotro.atwork.modules.chat.component.multipart.item.content

import android.app.Activity
import android.content.Context

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMultipartMessageDetailRichTextBinding
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.modules.richtext.utils.JsonToRichTextUtil

class MultipartMessageDetailRichTextContentView : MultipartMessageDetailBasicContentView<RichTextChatMessage> {

    val binding: ItemMultipartMessageDetailRichTextBinding = inflate(ItemMultipartMessageDetailRichTextBinding::inflate)

    /**
     * activity is set only after the base constructor returns, so it is unavailable inside
     * findViews and is first usable in refreshUI.
     */
    val activity: Activity

    constructor(activity: Activity) : super(activity) {
        this.activity = activity
    }

    override fun findViews(context: Context) {

    }

    override fun refreshUI(message: RichTextChatMessage) {
        JsonToRichTextUtil.showContentView(activity, binding.llContainer, message.text, false, null)
    }

}
