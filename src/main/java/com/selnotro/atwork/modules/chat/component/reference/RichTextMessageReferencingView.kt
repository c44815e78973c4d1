/*
 * Shows a referenced rich-text message using the text layout. The binding's title view serves as
 * the author view and its content view as the text. A TextChatViewRefreshUIPresenter built on this
 * view is then invoked whenever refreshUI runs.
 */
package com.selnotro.atwork.modules.chat.component.reference

import android.app.Activity
import android.content.Context
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentMessageReferencingTextBinding
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView
import com.selnotro.atwork.modules.chat.presenter.TextChatViewRefreshUIPresenter

class RichTextMessageReferencingView : RefreshReferencingBasicView<ChatPostMessage>, ITextChatView {

    val activity: Activity

    val binding: ComponentMessageReferencingTextBinding

    /**
     * Kept empty because the base constructor calls it before activity and binding are assigned.
     */
    override fun findViews(context: Context) {

    }

    constructor(activity: Activity) : super(activity) {
        this.activity = activity
        binding = inflate(ComponentMessageReferencingTextBinding::inflate)
        // Set after inflation, so the presenter is in place before any refreshUI call made after
        // construction.
        this.presenter = TextChatViewRefreshUIPresenter(activity, this)
    }

    override fun getReferencingAuthorView(): TextView {
        return binding.tvTitle
    }

    override fun refreshUI(message: ChatPostMessage) {
        super.refreshUI(message)
    }

    override fun contentView(): TextView = binding.tvContent

}
