/*
 * Shows a pinned message that quotes a shared link. Construction inflates the layout and wires a
 * tap listener. When setData passes the referenced ShareChatMessage,
 * ShareLinkChatViewRefreshUIPresenter fills the title, summary and cover through the
 * IShareLinkChatView getters. A tap on the content hands that same message to
 * ShareMsgHelper.jumpLinkShare, using the Activity given at construction.
 */
package com.selnotro.atwork.modules.pin.component

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IShareLinkChatView
import com.selnotro.atwork.modules.chat.presenter.ShareLinkChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper
import com.selnotro.atwork.modules.pin.util.setAuthorNameView

/**
 * Takes an Activity rather than a plain Context, and that Activity is what jumpLinkShare receives
 * on a tap.
 */
class PinReferencedShareLinkChatView(context: Activity) : RelativeLayout(context), IShareLinkChatView {

    private var mContext: Activity = context

    private var mFlReply: FrameLayout? = null

    private var mTvAuthorName: TextView? = null

    private var mLlContent: LinearLayout? = null

    private var mTitleView: TextView? = null
    private var mSummaryView: TextView? = null
    private var mCoverView: ImageView? = null

    private var mTvReply: TextView? = null

    private var mChatViewRefreshUIPresenter: ShareLinkChatViewRefreshUIPresenter? = null

    private var message: ReferenceMessage? = null

    /**
     * Property initializers run before this block, so mContext is already set when findView
     * inflates with it.
     */
    init {
        findView()

        registerListener()
    }

    private fun findView() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With this as root, the layout is attached to this view and the lookups below search its
        // children.
        val view = inflater.inflate(R.layout.view_pin_referenced_share_link_chat, this)
        mLlContent = view.findViewById(R.id.ll_chat_content)
        mTvAuthorName = view.findViewById(R.id.tv_title)
        mCoverView = view.findViewById(R.id.chat_left_share_cover)
        mTitleView = view.findViewById(R.id.chat_left_share_title)
        mSummaryView = view.findViewById(R.id.link_summary)
        mFlReply = view.findViewById(R.id.fl_reply)
        mTvReply = view.findViewById(R.id.tv_reply)
        // The presenter is created after the views are bound, because it reaches them through the
        // getters.
        mChatViewRefreshUIPresenter = ShareLinkChatViewRefreshUIPresenter(this)
    }

    private fun registerListener() {
        mLlContent?.setOnClickListener {
            // Taps that arrive before setData has stored a message are ignored.
            if (message == null) {
                return@setOnClickListener
            }

            // The quoted message must be a ShareChatMessage, or the cast throws.
            ShareMsgHelper.jumpLinkShare(mContext, message!!.referencingChatMessage as ShareChatMessage)
        }
    }

    /**
     * Stores the message for the click listener, then lets the presenter fill the card. The reply
     * text and author name come from the reference itself.
     */
    fun setData(message: ReferenceMessage) {
        this.message = message

        mChatViewRefreshUIPresenter?.refreshItemView(message.referencingChatMessage as ShareChatMessage)

        mTvReply?.text = message.reply

        setAuthorNameView(mTvAuthorName!!, message)
    }

    /**
     * Getters for the presenter; each uses !!, so findView must have bound the views first.
     */
    override fun titleView(): TextView {
        return mTitleView!!
    }

    override fun summaryView(): TextView {
        return mSummaryView!!
    }

    override fun coverView(): ImageView {
        return mCoverView!!
    }
}
