/*
 * Shows a pinned file message that carries a comment, as the file card plus the comment text with
 * its mentions colored. setData stores the message and fills the views. The click listener reads
 * that stored message to open the file through PinHelper, so clicks before setData do nothing.
 * Only the one-argument constructor inflates the layout and registers the listener.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.anno.AnnoFileTransferChatMessage
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView
import com.selnotro.atwork.modules.chat.util.AutoLinkHelper
import com.selnotro.atwork.modules.chat.util.TextMsgHelper
import com.selnotro.atwork.modules.pin.util.handlePinFileShow

class PinAnnoFileChatView : RelativeLayout {

    private var message: AnnoFileTransferChatMessage? = null

    private var fileItemView: ChatFileItemView? = null
    private var tvComment: TextView? = null

    private lateinit var mContext: Context

    constructor(context: Context): super(context) {
        mContext = context
        findView()
        registerListener()
    }

    /**
     * Keeps only the context; no layout is inflated and no listener is set, so the view fields
     * stay null.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        mContext = context
    }

    private fun findView() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val rootView = layoutInflater.inflate(R.layout.view_pin_anno_file_chat, this)

        fileItemView = rootView.findViewById(R.id.chat_file_line)
        tvComment = rootView.findViewById(R.id.tv_comment)

        rootView.findViewById<TextView>(R.id.tv_time).visibility = View.GONE
    }

    private fun registerListener() {

        fileItemView?.setOnClickListener {

            // Opening the file needs a message and a FragmentActivity for its
            // supportFragmentManager; otherwise the click is ignored.
            if(null == message || context !is FragmentActivity) { return@setOnClickListener}

            handlePinFileShow(mContext, message!!.deliveryId, message!! as FileTransferChatMessage, (context as FragmentActivity).supportFragmentManager)
        }

    }

    fun setData(message: AnnoFileTransferChatMessage) {

        this.message = message

        fileItemView?.refreshFileItem(message as FileTransferChatMessage)
        // The status and time labels of the file card are hidden after refreshFileItem has filled
        // it.
        fileItemView?.tvFileStatus?.visibility = GONE
        fileItemView?.tvTime?.visibility = GONE

        // Mentions from mAtUserList and @all are colored with peer_link on the same spannable
        // before it is shown.
        val showText = SpannableString(TextMsgHelper.getShowText(message.comment))

        AutoLinkHelper.getAtInstance().filterSingleAt(message.mAtUserList, showText, context.resources.getColor(R.color.peer_link))
        AutoLinkHelper.getInstance().filterCommonAtAll(showText, context.resources.getColor(R.color.peer_link))
        tvComment?.text = showText

    }

}
