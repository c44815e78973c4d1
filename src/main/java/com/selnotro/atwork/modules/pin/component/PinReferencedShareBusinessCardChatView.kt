/*
 * Shows a pinned message that quotes a shared business card. The inflated views are handed to
 * BusinessCardChatViewRefreshUIPresenter through the IBusinessCardChatView getters, and the
 * presenter fills them from the referenced ShareChatMessage. setData should run before the card is
 * tapped, because it stores the message and session that the click listener reads. A tap resolves
 * the shared user, preferring the locally stored User and otherwise building one from the card's
 * own fields. It then routes to that person's profile, adding the discussion when the session is a
 * group chat.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.component.chat.definition.IBusinessCardChatView
import com.selnotro.atwork.modules.chat.presenter.BusinessCardChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.contact.model.SourceContext
import com.selnotro.atwork.modules.contact.route.routePersonalInfoFromUser
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.pin.util.setAuthorNameView
import com.w6s.ctxApp

class PinReferencedShareBusinessCardChatView : RelativeLayout, IBusinessCardChatView {

    private lateinit var mContext: Context

    private var mTvAuthorName: TextView? = null

    private var mIvGender: ImageView? = null

    private var mCoverView: ImageView? = null

    private var mTitleView: TextView? = null

    private var mTvJobTitle: TextView? = null

    private var mTvSignature: TextView? = null

    private var mTvReply: TextView? = null

    private var mContentView: LinearLayout? = null

    /**
     * Created in findView once every view is bound, with this view as its target; it writes into
     * the views returned by the getters below.
     */
    private var mChatViewRefreshUIPresenter: BusinessCardChatViewRefreshUIPresenter? = null

    /**
     * Last reference passed to setData; the click listener reads its referencingChatMessage.
     */
    private var message: ReferenceMessage? = null

    /**
     * Session from setData, possibly null; only its discussion type and id are used, to decide
     * what context the profile route gets.
     */
    private var session: Session? = null

    /**
     * This constructor inflates and wires the view; findView must run before registerListener,
     * which dereferences mContentView.
     */
    constructor(context: Context): super(context) {
        mContext = context

        findView()

        registerListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    private fun findView() {
        // Inflating with this as root attaches the layout's children to this RelativeLayout, so
        // the returned view is this and each lookup searches those children.
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_pin_referenced_business_card_chat, this)
        mTvAuthorName = view.findViewById(R.id.tv_title)
        mIvGender = view.findViewById(R.id.iv_gender)
        mCoverView = view.findViewById(R.id.chat_left_share_cover_card)
        mTitleView = view.findViewById(R.id.chat_left_share_name_card)
        mTvJobTitle = view.findViewById(R.id.tv_job_title)
        mTvSignature = view.findViewById(R.id.tv_signature)
        mTvReply = view.findViewById(R.id.tv_reply)
        mContentView = view.findViewById(R.id.content_view)
        mChatViewRefreshUIPresenter = BusinessCardChatViewRefreshUIPresenter(this)
    }

    private fun registerListener() {
        mContentView!!.setOnClickListener {
            // The quoted message must be a ShareChatMessage, or the cast throws.
            val shareChatMessage = message?.referencingChatMessage as ShareChatMessage
            // Without a share user id there is no profile to open, so the tap does nothing.
            if (StringUtils.isEmpty(shareChatMessage.content?.mShareUserId)) {
                return@setOnClickListener
            }
            // A locally cached user is preferred; otherwise a placeholder User carries the card's
            // id, avatar, name and domain, so the profile page still has data.
            var user = UserManager.getInstance().queryLocalUser(shareChatMessage.content?.mShareUserId)
            if (user == null) {
                user = User()
                user.mUserId = shareChatMessage.content?.mShareUserId
                user.mAvatar = shareChatMessage.content?.mShareUserAvatar
                user.mName = shareChatMessage.content?.businessCardName
                user.mDomainId = shareChatMessage.content?.mShareDomainId
            }

            //群聊时附带群信息
            val sourceContext = if (session?.isDiscussionType() == true) {
                // SourceContext holds the user and the discussion looked up synchronously by the
                // session id; single chats and a null session send null instead.
                SourceContext(null, user, DiscussionManager.getInstance().queryDiscussionSync(ctxApp, session?.id))
            } else {
                null
            }

            //route
            routePersonalInfoFromUser(mContext, sourceContext, user)
        }
    }

    /**
     * Stores session and message for the click listener, then has the presenter fill the card from
     * the quoted ShareChatMessage.
     */
    fun setData(session: Session?, message: ReferenceMessage) {
        this.message = message
        this.session = session

        mChatViewRefreshUIPresenter?.refreshItemView(message.referencingChatMessage as ShareChatMessage)

        mTvReply?.text = message.reply

        // The author line comes from the reference message itself, not from the quoted card.
        setAuthorNameView(mTvAuthorName!!, message)
    }

    /**
     * These getters let the presenter reach the bound views; they need findView to have run, since
     * each one uses !!.
     */
    override fun coverView(): ImageView {
        return mCoverView!!
    }

    override fun titleView(): TextView {
        return mTitleView!!
    }

    override fun genderView(): ImageView {
        return mIvGender!!
    }

    override fun jobTitleView(): TextView {
        return mTvJobTitle!!
    }

    override fun signatureView(): TextView {
        return mTvSignature!!
    }
}
