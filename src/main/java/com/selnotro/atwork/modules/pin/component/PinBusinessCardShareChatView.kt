/*
 * Shows a shared personal business card in a pinned-message list and opens that person's profile
 * when tapped. The Context-only constructor inflates the layout and attaches the click listener.
 * setData then stores the message and session, which the listener reads only at tap time. It also
 * fills the avatar, name, gender icon, signature and source label. The avatar goes through
 * setCardAvatarByAvaId, which keeps the last avatar id in mCoverAvatar so that a loading
 * placeholder appears only when the id changes.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.chat.component.chat.MessageSourceV2View
import com.selnotro.atwork.modules.contact.model.SourceContext
import com.selnotro.atwork.modules.contact.route.routePersonalInfoFromUser
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.utils.ImageCacheHelper
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.w6s.ctxApp

class PinBusinessCardShareChatView : RelativeLayout {
    private lateinit var mContext: Context

    private var mContentView: RelativeLayout? = null
    private var mCoverView: ImageView? = null
    private var mIvGender: ImageView? = null
    private var mTitleView: TextView? = null
    private var mTvSignature: TextView? = null
    private var mTvJobTitle: TextView? = null
    private var mSourceView: MessageSourceV2View? = null
    /**
     * Media id last passed to setCardAvatarByAvaId. It is null until the first call and is
     * compared with the next id to pick the loading placeholder.
     */
    private var mCoverAvatar: String? = null
    /**
     * message and session are written by setData and read inside the click listener, so a tap
     * always acts on the most recently bound card.
     */
    private var message: ShareChatMessage? = null
    private var session: Session? = null
    constructor(context: Context) : super(context) {
        mContext = context
        findView()
        registerListener();
    }
    /**
     * This constructor neither inflates nor wires the listener. setData dereferences mCoverView
     * with !!, so it requires an instance built by the Context-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    private fun findView() {
        val msg = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = msg.inflate(R.layout.view_pin_share_message_businesscard_new, this)
        mContentView = view.findViewById<RelativeLayout>(R.id.content_view)
        mCoverView =view.findViewById(R.id.chat_left_share_cover_card )
        mTitleView = view.findViewById(R.id.chat_left_share_name_card )
        mIvGender = view.findViewById(R.id.iv_gender )
        mTvJobTitle = view.findViewById(R.id.tv_job_title )
        mTvSignature = view.findViewById(R.id.tv_signature )
        mSourceView = view.findViewById(R.id.message_srouce_from )
    }

    private fun registerListener() {
        mContentView!!.setOnClickListener({
            val userId = message?.content?.mShareUserId
            // A null or empty shared user id gives nothing to open, so the tap is ignored.
            if (StringUtils.isEmpty(userId)) {
                return@setOnClickListener
            }

            // The locally stored user is preferred. If there is none, a minimal User is built from
            // the id, avatar, name and domain carried by the card, so the profile route always
            // gets a non-null user.
            var user: User? = UserManager.getInstance().queryLocalUser(message?.content?.mShareUserId)
            if (user == null) {
                user = User()
                user.mUserId = message?.content?.mShareUserId
                user.mAvatar = message?.content?.mShareUserAvatar
                user.mName = message?.content?.businessCardName
                user.mDomainId = message?.content?.mShareDomainId
            }

            // Copying the mutable property into a local val allows a smart cast after the
            // isDiscussionType check, so session.identifier is read without !!.
            @Suppress("NAME_SHADOWING")
            val session = session

            // Only discussion sessions get a SourceContext, which holds the discussion queried
            // synchronously by the session identifier. All other sessions, including a null
            // session, pass null.
            val sourceContext = if (session?.isDiscussionType == true) {
                SourceContext(null, user, DiscussionManager.getInstance().queryDiscussionSync(ctxApp, session.identifier))
            } else {
                null
            }

            routePersonalInfoFromUser(mContext, sourceContext, user)
        })
    }

    fun setData(session: Session?, message: ShareChatMessage) {
        this.message = message
        this.session = session

        setCardAvatarByAvaId(mCoverView!!, message.content.mShareUserAvatar)

        // An empty name leaves whatever text the title view already holds.
        if(!StringUtils.isEmpty(message.content.businessCardName)){
            mTitleView?.text = message.content.businessCardName
        }

        // Gender matching ignores case, so "Male" picks the male icon. Any other non-empty value
        // clears the icon with resource 0. An empty gender leaves the icon as it was.
        if(!StringUtils.isEmpty(message.content.mShareUserGender)){
            var isGender = false
            if ("male".equals(message.content.mShareUserGender, true)) {
                mIvGender?.setImageResource(R.mipmap.icon_gender_male)
                isGender = true
            }
            if ("female".equals(message.content.mShareUserGender, true)) {
                mIvGender?.setImageResource(R.mipmap.icon_gender_female)
                isGender = true
            }
            if(!isGender){
                mIvGender?.setImageResource(0)
            }
        }

        // The job title is always hidden, whatever the card contains.
        mTvJobTitle?.visibility = GONE

        if (!StringUtils.isEmpty(message.content.mShareUserSignature)) {
            mTvSignature?.text = message.content.mShareUserSignature
            mTvSignature?.visibility = VISIBLE
        } else {
            mTvSignature?.visibility = GONE
        }

        mSourceView?.refreshSourceFlag(R.string.personal_card, R.mipmap.icon_business_card_gray)
    }

    private fun setCardAvatarByAvaId(avatarView: ImageView, avatar: String) {
        // isChange must be computed before mCoverAvatar is overwritten on the next line. Otherwise
        // it would always compare the avatar with itself.
        val isChange = isViewNeedReset(avatar)
        mCoverAvatar = avatar
        // An empty avatar id shows the default user image directly and never reaches the image
        // loader.
        if (StringUtils.isEmpty(avatar)) {
            ImageCacheHelper.setImageResource(avatarView,  R.mipmap.w6s_skin_img_icon_user_default)
            return
        }
        // For example, the first bind with id "a1" finds mCoverAvatar null and passes the default
        // image as the loading drawable. Binding "a1" again passes -1, so no loading drawable is
        // set. In both cases the default image covers an empty URI and a failed load.
        ImageCacheHelper.displayImageByMediaId(avatar, avatarView, getRectOptions( R.mipmap.w6s_skin_img_icon_user_default, if (isChange) R.mipmap.w6s_skin_img_icon_user_default else -1))
    }

    private fun isViewNeedReset(avatar: String) =
        mCoverAvatar == null || mCoverAvatar != avatar

    /**
     * -1 is a sentinel for both parameters. If loadingId is -1, the loading image is null. If
     * resId is -1, no empty-URI or failure image is set. Both caches are always enabled before
     * ImageCacheHelper applies its radius settings.
     */
    private fun getRectOptions(resId: Int, loadingId: Int): DisplayImageOptions {
        val builder = DisplayImageOptions.Builder()
            .cacheOnDisk(true)
            .cacheInMemory(true)
        if (-1 == loadingId) {
            builder.showImageOnLoading(null)
        } else {
            builder.showImageOnLoading(loadingId)
        }
        if (-1 != resId) {
            builder
                .showImageForEmptyUri(resId)
                .showImageOnFail(resId)
        }
        ImageCacheHelper.buildRadiusConsiderMultiBehavior(builder)
        return builder.build()
    }
}
