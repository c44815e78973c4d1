/*
 * Shows a pinned multipart chat message as a title line and a content line, and opens
 * MultiPartDetailActivity when the content block is tapped. The constructor inflates the views and
 * attaches the listener. setData supplies both the message and the session, and the click handler
 * later passes both on, so taps before setData do nothing.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.modules.chat.activity.MultiPartDetailActivity
import com.selnotro.atwork.modules.chat.util.MultipartMsgHelper

class PinMultipartChatView : RelativeLayout {

    private var message: MultipartChatMessage? = null

    private lateinit var llMultipartContent: LinearLayout
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView

    private var session: Session? = null

    constructor(context: Context) : super(context) {
        findView()

        registerListener()
    }

    private fun findView() {
        val root: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_pin_multipart_chat, this)

        llMultipartContent = root.findViewById(R.id.ll_chat_left_content)
        tvTitle = root.findViewById(R.id.tv_multipart_title)
        tvContent = root.findViewById(R.id.tv_multipart_content)
    }

    private fun registerListener() {
        llMultipartContent.setOnClickListener {
            // Taps that arrive before setData find a null message and are ignored.
            val message = message ?: return@setOnClickListener
            // The session stored by setData goes along with the message, and the third argument is
            // always an empty string.
            val intent = MultiPartDetailActivity.getIntent(context, message, "", session)
            context.startActivity(intent)
        }
    }

    fun setData(message: MultipartChatMessage, session: Session) {
        this.message = message
        this.session = session

        // The title is computed by MultipartMsgHelper, while the content line shows mContent
        // unchanged.
        tvTitle.text = MultipartMsgHelper.getTitle(message)
        tvContent.text = message.mContent
    }

}
