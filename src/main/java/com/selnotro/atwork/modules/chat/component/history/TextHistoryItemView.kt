/*
 * Shows a plain-text message in a history list on top of BasicHistoryItemView. The view binding is
 * inflated when the view is built. The base class gets its time view through getTimeView and does
 * the shared binding in super.refreshView, then this class fills in the message text.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMessageHsitoryTextViewBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.TextChatMessage

class TextHistoryItemView : BasicHistoryItemView {

    val binding = inflate(ItemMessageHsitoryTextViewBinding::inflate)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Left empty because every child view comes from the binding, which is inflated when the view
     * is constructed.
     */
    override fun findViews(context: Context) {
    }

    override fun getTimeView(): TextView {
        return binding.tvTime
    }

    /**
     * The base refresh runs first, and the text is set only for TextChatMessage, so other message
     * types leave tvContent unchanged.
     */
    override fun refreshView(fragment: Fragment, message: ChatPostMessage, app: AppBundles?) {
        super.refreshView(fragment, message, app)
        if (message is TextChatMessage) {
            binding.tvContent.text = message.text
        }
    }

    companion object {
        const val VIEW_TYPE_TEXT = 5
    }
}
