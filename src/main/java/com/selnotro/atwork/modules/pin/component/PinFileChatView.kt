/*
 * Shows a pinned file-transfer message using the shared ChatFileItemView, with its time and status
 * labels hidden. On tap, it passes the message and its delivery id to PinHelper.handlePinFileShow
 * together with the host activity's fragment manager. The Context-only constructor inflates the
 * layout and wires the listener, and setData binds the message.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage
import com.selnotro.atwork.modules.chat.component.chat.ChatFileItemView
import com.selnotro.atwork.modules.pin.util.handlePinFileShow

class PinFileChatView : RelativeLayout {
    private lateinit var mContext: Context

    private var fileItemView: ChatFileItemView? = null
    private var message: FileTransferChatMessage? = null
    constructor(context: Context) : super(context) {
        mContext = context
        findView()
        registerListener()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    private fun findView() {
        val msg = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = msg.inflate(R.layout.view_pin_file_chat, this)
        fileItemView =view.findViewById(R.id.chat_file_line )
        // The time label is hidden once at inflation and is never shown again by this view.
        val tvTime = view.findViewById<View>(R.id.tv_time) as TextView
        tvTime.visibility = View.GONE
    }

    private fun registerListener() {
        fileItemView?.setOnClickListener({

            // Both a bound message and a FragmentActivity host are required. The check guarantees
            // that the !! on message and the cast to FragmentActivity below succeed.
            if(message == null || context !is FragmentActivity){
                return@setOnClickListener
            }

            val deliveryId = message!!.deliveryId
            handlePinFileShow(mContext, deliveryId, message!!, (context as FragmentActivity).supportFragmentManager)
        })
    }

    fun setData(message: FileTransferChatMessage) {
        this.message = message
        fileItemView?.refreshFileItem(message)
        // Status is hidden after refreshFileItem, so the hidden state is the last value applied on
        // every bind.
        fileItemView?.tvFileStatus?.visibility = View.GONE
    }

}
