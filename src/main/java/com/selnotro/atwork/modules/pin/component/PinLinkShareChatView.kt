/*
 * Shows a shared link as a cover image, title and summary, and opens the link through
 * ShareMsgHelper.jumpLinkShare when tapped. Filling the views is delegated to
 * ShareLinkChatViewRefreshUIPresenter, which reaches them through the IShareLinkChatView accessors
 * below. The only constructor requires an Activity, which is also passed to jumpLinkShare.
 */
package com.selnotro.atwork.modules.pin.component

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IShareLinkChatView
import com.selnotro.atwork.modules.chat.presenter.ShareLinkChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper

class PinLinkShareChatView : RelativeLayout, IShareLinkChatView {
    private lateinit var mContext: Activity

    private var mContentView: LinearLayout? = null
    private var mCoverView: ImageView? = null
    private var mTitleView: TextView? = null
    private var mSummaryView: TextView? = null
    private var message: ShareChatMessage? = null
    private lateinit var presenter: ShareLinkChatViewRefreshUIPresenter

    constructor(context: Activity) : super(context) {
        mContext = context
        findView()
        registerListener();
        // The presenter is created after findView, so the views its accessors return with !!
        // already exist.
        presenter = ShareLinkChatViewRefreshUIPresenter(this)
    }

    private fun findView() {
        val msg = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = msg.inflate(R.layout.view_pin_link_share_chat, this)
        mContentView = view.findViewById<LinearLayout>(R.id.chat_left_share_content)
        // The card background is set in code, after inflation.
        mContentView?.setBackgroundResource(R.drawable.skin_shape_surface_background1_normal)
        mCoverView =view.findViewById(R.id.chat_left_share_cover )
        mTitleView = view.findViewById(R.id.chat_left_share_title )
        mSummaryView = view.findViewById(R.id.link_summary )
    }

    private fun registerListener() {
        mContentView!!.setOnClickListener({
            // jumpLinkShare receives whatever message is bound at tap time, which is null before
            // the first setData.
            ShareMsgHelper.jumpLinkShare(mContext, message)
        })
    }

    fun setData(message: ShareChatMessage) {
        this.message = message
        // The presenter fills the title, summary and cover through titleView, summaryView and
        // coverView.
        presenter.refreshItemView(message)
    }

    /**
     * These accessors rely on findView having run in the constructor. Otherwise the !! would
     * throw.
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
