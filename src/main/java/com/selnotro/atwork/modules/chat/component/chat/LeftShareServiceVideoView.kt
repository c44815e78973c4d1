/*
 * A chat item view for a shared link or service-video message. It inflates its layout into itself
 * and keeps the child views that the base item view asks for through getter overrides. It fills
 * them from a ShareChatMessage in refreshItemView, which stores the message and passes it to the
 * reaction and pin presenters before binding the app icon, app name, title and cover. Clicks on
 * the card or cover either toggle selection, open the service video or open the link. findView
 * must run before registerListener, because the listeners attach to the views it looks up.
 */
package com.selnotro.atwork.modules.chat.component.chat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.model.ReactionMessageClient
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.component.PinChatView
import com.selnotro.atwork.modules.chat.component.ReactionMessageView
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener
import com.selnotro.atwork.modules.chat.inter.HasChatItemClickListener
import com.selnotro.atwork.modules.chat.inter.HasChatItemLongClickListener
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper
import com.selnotro.atwork.utils.ImageCacheHelper

class LeftShareServiceVideoView(context: Activity?, savedInstanceState: Bundle?) : LeftBasicUserChatItemView(context), HasChatItemClickListener, HasChatItemLongClickListener, IPinChatView, IReactionMessageView,
    HasReactionStickerClickListener {
    var contentView: View? = null
    var ivAvatar: ImageView? = null
    var tvName: TextView? = null
    var tvSubTitle: TextView? = null
    var ivPortrait: ImageView? = null
    var ivEmblem: ImageView? = null
    var ivSelectView: ImageView? = null
    var shareChatMessage: ShareChatMessage? = null
    var tvInfo: TextView? = null
    private var llSomeStatusInfo: LinearLayout? = null
    private var ivSomeStatus: ImageView? = null
    private var tvTime: TextView? = null
    private var appIcon: ImageView? = null
    private var appName: TextView? = null
    private var title: TextView? = null
    private var tvSource: TextView? = null
    private var videoCover: ImageView? = null
    private var playIcon: ImageView? = null
    var llTags: LinearLayout? = null
    val saveBundle = savedInstanceState

    /**
     * The non-null assertion holds only after findView has run from init and only if the layout
     * contains ll_tags.
     */
    override fun getTagLinerLayout(): View = llTags!!

    /**
     * Builds the status area with white time text and white tick icons on a gray background; each
     * call returns a new builder around the same views.
     */
    override fun getSomeStatusView(): SomeStatusView = SomeStatusView.newSomeStatusView().setIvStatus(ivSomeStatus).setTvTime(tvTime).setTvTimeTextColor(ContextCompat.getColor(getContext(), R.color.white))
        .setIconDoubleTick(R.mipmap.icon_double_tick_white).setIconOneTick(R.mipmap.icon_one_tick_white).setLlSomeStatusInfo(llSomeStatusInfo).setSomeStatusInfoAreaGrayBg(context)

    override fun getMessageRootView(): View? {
        return contentView
    }

    override fun getMessage(): ChatPostMessage? {
        return shareChatMessage
    }

    override fun getContentRootView(): View {
        // Both fields are looked up from chat_right_root_layout, so they are the same view, and
        // the fallback only matters if that lookup returned null.
        return mItemRootView ?: contentView!!
    }

    private var mItemRootView: View? = null

    private fun findView() {
        // A null context makes the cast fail, so this view needs a non-null Activity.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With this view as the root, the layout is attached here and the returned view is this
        // item, so every lookup below searches the whole inflated tree.
        val view = inflater.inflate(R.layout.chat_left_share_service_video, this)
        ivSelectView = view.findViewById(R.id.left_share_select_card)
        ivAvatar = view.findViewById(R.id.chat_left_share_avatar_card)
        tvName = view.findViewById(R.id.chat_left_share_username_card)
        tvSubTitle = view.findViewById(R.id.chat_left_share_sub_title)
        tvInfo = view.findViewById(R.id.tv_left_user_info)
        contentView = view.findViewById(R.id.chat_right_root_layout)
        ivPortrait = view.findViewById(R.id.iv_portrait)
        ivEmblem = view.findViewById(R.id.iv_emblem)
        appIcon = view.findViewById(R.id.ivAppIcon)
        appName = view.findViewById(R.id.tv_app_name)
        title = view.findViewById(R.id.tvTitle)
        videoCover = view.findViewById(R.id.ivVideoCover)
        tvSource = view.findViewById(R.id.tvSource)
        playIcon = view.findViewById(R.id.ivPlayIcon)
        val contentViewBg: View = view.findViewById(R.id.view_content)
        contentView?.setBackgroundResource(R.drawable.skin_shape_surface_background1_normal)


        llSomeStatusInfo = view.findViewById(R.id.ll_some_status_info)
        tvTime = view.findViewById(R.id.tv_time)
        ivSomeStatus = view.findViewById(R.id.iv_some_status)
        llTags = view.findViewById(R.id.ll_tags)
        mPinChatView = view.findViewById(R.id.view_pin)
        mItemRootView = view.findViewById(R.id.chat_right_root_layout)
        mMessageReactionView = view.findViewById(R.id.vMessageReaction)
    }


    val options: RequestOptions = RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.RESOURCE).fallback(R.mipmap.loading_gray_holding).error(R.mipmap.loading_gray_holding)

    protected var mPinChatViewRefreshUIPresenter: PinChatViewRefreshUIPresenter? = PinChatViewRefreshUIPresenter(this)

    override fun getSelectView(): ImageView? {
        return ivSelectView
    }

    override fun getNameView(): TextView? {
        return tvName
    }

    override fun getEmblemView(): ImageView? {
        return ivEmblem
    }

    override fun getPortraitView(): ImageView? {
        return ivPortrait
    }

    override fun getSubTitleView(): TextView? {
        return tvSubTitle
    }

    override fun getInfoView(): TextView? {
        return tvInfo
    }


    /**
     * The method returns null because this layout has no message source view and no
     * emergency-confirm view.
     */
    override fun getMessageSourceView(): MessageSourceView? = null

    override fun getConfirmEmergencyView(): TextView? = null

    override fun getAvatarView(): ImageView? {
        return ivAvatar
    }

    override fun registerListener() {
        super.registerListener()
        contentView?.setOnClickListener {
            setSelect()
        }

        videoCover?.setOnClickListener {
            setSelect()
        }

        // Returning true consumes the long press so the click listener does not also fire; in
        // select mode the press is swallowed without opening the menu.
        contentView?.setOnLongClickListener {
            if (!mSelectMode) {
                mChatItemLongClickListener.shareLongClick(shareChatMessage, anchorView)
            }
            true
        }
        videoCover?.setOnLongClickListener {
            if (!mSelectMode) {
                mChatItemLongClickListener.shareLongClick(shareChatMessage, anchorView)
            }
            true
        }
    }

    /**
     * Order matters: select mode wins over everything, then a video share opens through the item
     * click listener, and any other share opens as a link.
     */
    private fun setSelect() {
        if (mSelectMode) {
            // The flag is flipped on the message itself, so the selection state follows the
            // message when this view is rebound to another item.
            shareChatMessage!!.select = !shareChatMessage!!.select;
            select(shareChatMessage!!.select);
            return;
        }

        // The comparison with true also covers a null message, which falls through to the link
        // jump.
        if (shareChatMessage?.isVideoAttr == true) {
            mChatItemClickListener.serviceVideoClick(shareChatMessage)
            return
        }

        ShareMsgHelper.jumpLinkShare(context, shareChatMessage)
    }

    override fun vItemSubView(): View? = null

    /**
     * Messages that are not ShareChatMessage only get the base refresh, and the previous
     * shareChatMessage stays in place.
     */
    override fun refreshItemView(message: ChatPostMessage?) {
        super.refreshItemView(message)
        if (message is ShareChatMessage) {
            // For a video share the source line reads as a service video with its icon and the
            // play icon shows; otherwise it shows the service app label, a different icon, and
            // hides the play icon.
            if (message.isVideoAttr) {
                tvSource?.text = context?.getString(R.string.service_video)
                tvSource?.setCompoundDrawablesWithIntrinsicBounds(context?.let { ContextCompat.getDrawable(it, R.mipmap.icon_service_video) }, null, null, null)
                playIcon?.visibility = View.VISIBLE

            } else {
                tvSource?.text = context?.getString(R.string.my_service_app)
                tvSource?.setCompoundDrawablesWithIntrinsicBounds(context?.let { ContextCompat.getDrawable(it, R.mipmap.icon_fr) }, null, null, null)
                playIcon?.visibility = View.GONE
            }
            messageReactionViewRefreshUIPresenter?.refreshItemView(message)
            mPinChatViewRefreshUIPresenter?.refreshItemView(message)
            // The click and long-click handlers read this field, so it must be set on every
            // refresh for taps to act on the currently shown message.
            shareChatMessage = message
            // If the avatar cannot be loaded, the default app icon serves as both placeholder and
            // error image.
            ImageCacheHelper.displayImageByMediaId(message.mLinkShareAttribute.mAppAvatar, appIcon, ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(R.mipmap.w6s_skin_img_icon_app_default, R.mipmap.w6s_skin_img_icon_app_default))
            appName?.text = message.mLinkShareAttribute.showAppName
            title?.text = message.mLinkShareAttribute.getShowTitle(message)
            // The cover is looked up from the message as well as its attribute, so the same
            // attribute can yield different covers for different messages.
            videoCover?.let {
                ImageCacheHelper.displayImageByMediaId(message.mLinkShareAttribute.getShowCover(message), it, ImageCacheHelper.getDefaultOptions())
            }
        }

    }

    override fun vPinView(): PinChatView {
        return mPinChatView
    }

    /**
     * Assigned in findView; reading it before init has run throws because the property is still
     * uninitialised.
     */
    private lateinit var mPinChatView: PinChatView

    override fun vItemRootView(): View? = mItemRootView

    protected var messageReactionViewRefreshUIPresenter: MessageReactionViewRefreshUIPresenter? = MessageReactionViewRefreshUIPresenter(this)

    override fun vMessageReaction(): ReactionMessageView = mMessageReactionView

    private lateinit var mMessageReactionView: ReactionMessageView
    /**
     * The safe call means that nothing happens when no long-click listener is set.
     */
    override fun onReactionMessageMoreClicked() {
        mChatItemLongClickListener?.reactionMessageClick(shareChatMessage, anchorView);
    }

    override fun showReactionMessageItemClicked(chatPostMessage: ChatPostMessage, client: ReactionMessageClient, currentEmoji: String) {
        mFlowItemClickListener?.showReactionMessageItemClicked(chatPostMessage, client, currentEmoji);
    }

    private var mFlowItemClickListener: ChatReactionMessageFlowItemClickListener? = null

    /**
     * Until a listener is set here, taps on reaction items are dropped by
     * showReactionMessageItemClicked.
     */
    override fun setFlowItemClicked(itemClickListener: ChatReactionMessageFlowItemClickListener?) {
        this.mFlowItemClickListener = itemClickListener
    }

    // Runs after all property initializers so the presenters and options exist before the views are bound
    init {
        findView()
        registerListener()
    }

}
