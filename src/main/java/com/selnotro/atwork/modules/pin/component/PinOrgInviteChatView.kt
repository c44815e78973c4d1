/*
 * Renders a pinned organization-invite share message as an org icon, an invite title built from
 * the org name, and a digest line. A tap forwards the message to ShareMsgHelper.jumpOrgInvite.
 * Only the one-argument constructor inflates the layout and attaches the listener. setData fills
 * the views from message.content and then lets EmployeeManager write an employee name into the
 * digest view.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper
import com.selnotro.atwork.utils.AvatarHelper

class PinOrgInviteChatView : RelativeLayout {

    private var message: ShareChatMessage? = null

    private lateinit var mContext: Context
    private var mCoverView: ImageView? = null
    private var mTitleView: TextView? = null
    private var mDigestView: TextView? = null
    private var mContentView: LinearLayout? = null


    constructor(context: Context) : super(context) {
        mContext = context

        findView()
        registerListener()

    }

    // does not inflate the layout, so the child views stay null
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context

    }

    private fun findView() {
        val root: View = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_pin_org_invite_chat, this)

        mTitleView = root.findViewById(R.id.chat_left_share_title_org)
        mContentView = root.findViewById(R.id.chat_left_share_content_org)
        mDigestView = root.findViewById(R.id.chat_left_share_digest_org)
        mCoverView = root.findViewById(R.id.chat_left_share_cover_org)
    }

    private fun registerListener() {
        // The !! relies on findView having run first, which the one-argument constructor ensures.
        // message is still null if setData has not been called yet.
        mContentView!!.setOnClickListener {
            ShareMsgHelper.jumpOrgInvite(mContext, message)
        }
    }

    fun setData(message: ShareChatMessage) {
        this.message = message

        // content is asserted with !!, so setData throws NullPointerException for a share message
        // that has no content.
        AvatarHelper.setOrgIconrByOrgId(message.content!!.mOrgAvatar, mCoverView, false, false)

        // A null or empty org name leaves the digest and title showing whatever text they held
        // before.
        if (!TextUtils.isEmpty(message.content!!.mOrgName)) {
            mDigestView?.text = message.content!!.mOrgName
        }

        if (!TextUtils.isEmpty(message.content!!.mOrgName)) {
            // The org name fills the placeholder in the invite_you string resource.
            mTitleView?.text = mContext.getString(R.string.invite_you, message.content!!.mOrgName)
        }

        // This runs last, so anything it writes to the digest view replaces the org name set
        // above.
        EmployeeManager.getInstance().setEmployeeNameForShareMsg(message, mDigestView)
    }
}
