/*
 * Shows a pinned reply to a multipart (forwarded bundle) message: author name, bundle title and
 * summary, and the reply text. The view implements IMultipartChatView so that
 * MultipartChatViewRefreshUIPresenter can write the title and summary into the TextViews it
 * exposes. The single-argument constructor inflates the layout and creates the presenter. setData
 * then feeds the referenced message to the presenter before filling in the reply and author name.
 */
package com.selnotro.atwork.modules.pin.component

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.post.chat.MultipartChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IMultipartChatView
import com.selnotro.atwork.modules.chat.presenter.MultipartChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.pin.util.setAuthorNameView

@SuppressLint("ViewConstructor")
class PinReferencedMultipartChatView : RelativeLayout, IMultipartChatView {

    private var mContext: Context

    private var mTvAuthorName: TextView? = null

    private var mTvTitle: TextView? = null
    private var mLlMultipartContent: LinearLayout? = null
    private var mTvContent: TextView? = null


    private var mTvReply: TextView? = null

    private var message: ReferenceMessage? = null
    private var session: Session? = null

    /**
     * Built in findView with this view as its target; it stays null until the layout has been
     * inflated.
     */
    private var mChatViewRefreshUIPresenter: MultipartChatViewRefreshUIPresenter? = null

    constructor(context: Context) : super(context) {
        mContext = context
        findView()
        registerListener()

    }
    /**
     * Only stores the context; this path neither inflates the layout nor creates the presenter.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    private fun findView() {
        val view = (context.getSystemService(Service.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.view_pin_referenced_multipart_chat, this
        )
        mTvAuthorName = view.findViewById(R.id.tv_title)
        mTvTitle = view.findViewById(R.id.tv_multipart_title)
        mTvContent = view.findViewById(R.id.tv_multipart_content)
        mTvReply = view.findViewById(R.id.tv_reply)
        mLlMultipartContent = view.findViewById(R.id.ll_chat_content)

        mChatViewRefreshUIPresenter = MultipartChatViewRefreshUIPresenter(this)

    }

    private fun registerListener() {
        mLlMultipartContent?.setOnClickListener {

        }
    }



    fun setData(message: ReferenceMessage, session: Session) {
        this.message = message
        this.session = session

        // Throws unless the referenced message is a multipart message. The presenter fills the
        // title and summary through titleView and descView.
        mChatViewRefreshUIPresenter?.refreshItemView(message.referencingChatMessage as MultipartChatMessage)

        mTvReply?.text = message.reply

        // The author name comes from the reference message, not from the multipart message it
        // quotes.
        setAuthorNameView(mTvAuthorName!!, message)
    }


    /**
     * Non-null only after findView has run; the presenter calls this during refreshItemView.
     */
    override fun titleView() = mTvTitle!!

    override fun descView() = mTvContent!!
}
