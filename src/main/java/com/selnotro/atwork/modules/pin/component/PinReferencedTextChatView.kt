/*
 * Shows a pinned reply that quotes a text message, along with the reply text and the author name.
 * Construction inflates the layout, binds every lateinit view and builds a
 * TextChatViewRefreshUIPresenter from the activity and this view. After that, setData hands the
 * quoted message to the presenter and fills in the reply and author views, so it can run any time
 * after construction.
 */
package com.selnotro.atwork.modules.pin.component

import android.app.Activity
import android.content.Context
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

/**
 * The activity is kept as a property because the refresh presenter is built with it.
 */
class PinReferencedTextChatView(val activity: Activity) : RelativeLayout(activity as Context),
    ITextChatView {


    private lateinit var tvAuthorName: TextView

    private lateinit var flReplay: FrameLayout
    private lateinit var tvReply: TextView
    private lateinit var tvContent: TextView

    private lateinit var chatViewRefreshUIPresenter: TextChatViewRefreshUIPresenter

    private lateinit var llSomeStatusInfoWrapperParent: LinearLayout

    private var message: ReferenceMessage? = null

    init {
        findView()
        registerListener()
    }

    private fun findView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_pin_referenced_text_chat, this)

        tvAuthorName = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        flReplay = findViewById(R.id.fl_reply)
        tvReply = findViewById(R.id.tv_reply)
        llSomeStatusInfoWrapperParent = findViewById(R.id.ll_some_status_info_wrapper_parent)
        // The presenter receives this view as its ITextChatView, which exposes tvContent through
        // contentView().
        chatViewRefreshUIPresenter = TextChatViewRefreshUIPresenter(activity, this)
    }

    override fun contentView(): TextView {
        return tvContent
    }

    /**
     * Registers nothing, so this view has no click handling of its own.
     */
    private fun registerListener() {

    }

    fun setData(message: ReferenceMessage) {
        this.message = message

        val referencingMessage = message.referencingChatMessage
        // Unlike the sticker and voice views, this passes the referenced message on without any
        // type check or cast.
        chatViewRefreshUIPresenter.refreshItemView(referencingMessage)
        tvReply.text = message.reply
        setAuthorNameView(tvAuthorName, message)
    }

}
