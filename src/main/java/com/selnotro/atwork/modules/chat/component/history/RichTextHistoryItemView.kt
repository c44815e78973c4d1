/*
 * Shows a rich text chat message as a row in the chat history list. The base class calls
 * refreshView to bind the row; this override runs the base binding first, then renders the
 * message's text into the binding's rich text container. getTimeView hands the base class the
 * binding's time label.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemMessageHsitoryRichTextViewBinding
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.RichTextChatMessage
import com.selnotro.atwork.modules.richtext.utils.JsonToRichTextUtil

class RichTextHistoryItemView: BasicHistoryItemView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    val binding: ItemMessageHsitoryRichTextViewBinding = inflate(ItemMessageHsitoryRichTextViewBinding::inflate)


    override fun findViews(context: Context) {

    }

    override fun getTimeView(): TextView {
        return binding.tvTime
    }


    override fun refreshView(fragment: Fragment, message: ChatPostMessage, app: AppBundles?) {
        super.refreshView(fragment, message, app)

        if (message is RichTextChatMessage) {
            // Only a RichTextChatMessage is rendered here, and other message types add nothing to
            // the container. requireActivity throws if the fragment is not attached to an
            // activity.
            JsonToRichTextUtil.showContentView(fragment.requireActivity(), binding.llRichTextContainer, message.text, false, null)
        }
    }


    companion object {
        const val VIEW_TYPE_RICH_TEXT = 7


    }

}
