/*
 * Shows a pinned reply to a text message: author name, the quoted text, and the reply. The view
 * implements ITextChatView so that TextChatViewRefreshUIPresenter can render the referenced
 * message into the TextView that contentView returns. The constructor inflates the layout and
 * builds the presenter. setData then drives the presenter and sets the reply and author name.
 */
package com.selnotro.atwork.modules.pin.component

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.ITextChatView
import com.selnotro.atwork.modules.chat.presenter.TextChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.pin.util.setAuthorNameView

@SuppressLint("ViewConstructor")
class PinReferencedRichTextChatView : RelativeLayout, ITextChatView {
    val activity: Activity
    private lateinit var chatViewRefreshUIPresenter: TextChatViewRefreshUIPresenter

    private var message: ReferenceMessage? = null

    private lateinit var tvAuthorName: TextView

    private lateinit var tvContent: TextView


    private lateinit var flReplay: FrameLayout

    private lateinit var tvReply: TextView

    private lateinit var llSomeStatusInfoWrapperParent: LinearLayout

    constructor(activity: Activity) : super(activity) {
        // Assigned before findView because findView passes activity to the presenter's
        // constructor.
        this.activity = activity
        findView()
        registerListener()
    }

    private fun findView() {
        val view = (context.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_pin_referenced_text_chat, this
        )
        tvAuthorName = view.findViewById(R.id.tv_title)
        tvContent = view.findViewById(R.id.tv_content)

        flReplay = view.findViewById(R.id.fl_reply)
        tvReply = view.findViewById(R.id.tv_reply)


        llSomeStatusInfoWrapperParent = view.findViewById(R.id.ll_some_status_info_wrapper_parent)


        // Created after tvContent is found, since the presenter renders into contentView.
        chatViewRefreshUIPresenter = TextChatViewRefreshUIPresenter(activity, this)
    }

    override fun contentView(): TextView {
        return tvContent
    }

    private fun registerListener() {
    }

    fun setData(message: ReferenceMessage) {
        this.message = message



        // The referenced message is passed without a cast, so the presenter decides how to render
        // its type.
        chatViewRefreshUIPresenter.refreshItemView(message.referencingChatMessage)


        tvReply.text = message.reply

        // The author name comes from the reference message, not from the message it quotes.
        setAuthorNameView(tvAuthorName, message)


    }
}
