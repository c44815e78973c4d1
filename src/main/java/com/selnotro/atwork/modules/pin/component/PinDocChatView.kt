/*
 * Shows a pinned document message as a file name plus a summary line naming the sender. The
 * Context-only constructor inflates the layout and attaches the listener. setData stores the
 * message and fills the text. With the attribute constructor the child views stay null, so setData
 * only stores the message.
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
import com.selnotro.atwork.infrastructure.newmessage.post.chat.DocChatMessage
import com.selnotro.atwork.manager.UserManager

class PinDocChatView : RelativeLayout {
    private lateinit var mContext: Context

    private var docItemView: View? = null
    private var mTvFileName: TextView? = null
    private var mTvSummary: TextView? = null
    private var message: DocChatMessage? = null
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
        val view = msg.inflate(R.layout.view_pin_doc_chat, this)
        docItemView = view.findViewById(R.id.ll_chat_doc_link_content )
        mTvFileName =docItemView?.findViewById(R.id.tv_file_name )

        mTvSummary = docItemView?.findViewById(R.id.tv_note_summary )
    }

    private fun registerListener() {
        docItemView?.setOnClickListener({
            // Taps that arrive before setData has stored a message are ignored.
            if(message == null){
                return@setOnClickListener
            }
            if(context is FragmentActivity){

            }
        })
    }

    fun setData(message: DocChatMessage) {
        this.message = message

        mTvFileName?.text = message.name

        // The sender is looked up synchronously by id and domain. If no user is found, the apply
        // block is skipped and the summary keeps its previous text. Otherwise the summary is
        // formatted from a string resource with the sender's showName and the document name.
        UserManager.getInstance().queryUserInSyncByUserId(context, message.from, message.mFromDomain)?.apply {
            mTvSummary?.text = context.getString(R.string.send_doc_note_summary, this.showName, message.name)
        }
    }
}
