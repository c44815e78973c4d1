package com.selnotro.atwork.modules.chat.component.chat

import android.app.Activity
import android.content.Context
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
import com.selnotro.atwork.modules.chat.component.ChatSendStatusView
import com.selnotro.atwork.modules.chat.component.PinChatView
import com.selnotro.atwork.modules.chat.component.ReactionMessageView
import com.selnotro.atwork.modules.chat.component.chat.definition.IPinChatView
import com.selnotro.atwork.modules.chat.component.chat.definition.IReactionMessageView
import com.selnotro.atwork.modules.chat.component.chat.definition.ITodoChatView
import com.selnotro.atwork.modules.chat.inter.ChatReactionMessageFlowItemClickListener
import com.selnotro.atwork.modules.chat.inter.HasReactionStickerClickListener
import com.selnotro.atwork.modules.chat.presenter.MessageReactionViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.presenter.PinChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.presenter.TodoChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper
import com.selnotro.atwork.utils.ImageCacheHelper
import com.w6s.ctxApp

class RightShareServiceVideoView(private val context: Activity) : RightBasicUserChatItemView(context), IPinChatView, IReactionMessageView, ITodoChatView, HasReactionStickerClickListener {

    var rootview: View? = null
    var vItemRootView: View? = null
    var vContentView: View? = null
    var ivAvatar: ImageView? = null
    lateinit var ivPortrait: ImageView
    private var appIcon: ImageView? = null
    private var appName: TextView? = null
    private var title: TextView? = null
    private var videoCover: ImageView? = null
    private var tvSource: TextView? = null
    private var playIcon: ImageView? = null
    private var llSomeStatusInfo: LinearLayout? = null
    private var tvTime: TextView? = null
    private var ivSomeStatus: ImageView? = null
    private var tvSomeInfo: TextView?= null
    lateinit var sendStatus: ChatSendStatusView
    lateinit var rightShareSelectCard: ImageView
    private var vTodoLayout: View? = null
    private var tvTodo: TextView? = null
    private var tvTodoAnalyse: TextView? = null


    /**
     * Last ShareChatMessage bound by refreshItemView. It is null until the first bind, and every
     * click handler forwards whatever it currently holds.
     */
    private var shareChatMessage: ShareChatMessage? = null

    private var mFlowItemClickListener: ChatReactionMessageFlowItemClickListener? = null

    private lateinit var mMessageReactionView: ReactionMessageView

    protected lateinit var mPinChatViewRefreshUIPresenter: PinChatViewRefreshUIPresenter

    private lateinit var pinChatView: PinChatView



    /**
     * Glide options that keep the memory cache, store the decoded resource on disk, and show the
     * gray loading image both for a null source and on load errors.
     */
    val options = RequestOptions()
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .fallback(R.mipmap.loading_gray_holding)
        .error(R.mipmap.loading_gray_holding)

    protected var messageReactionViewRefreshUIPresenter: MessageReactionViewRefreshUIPresenter? = null


    protected var mTodoChatViewRefreshUIPresenter: TodoChatViewRefreshUIPresenter? = null


    /**
     * findView must run before registerListener: the listeners are attached through safe calls, so
     * with unset views they would be skipped without any error.
     */
    init {
        findView()
        mPinChatViewRefreshUIPresenter = PinChatViewRefreshUIPresenter(this)

        messageReactionViewRefreshUIPresenter = MessageReactionViewRefreshUIPresenter(this)

        mTodoChatViewRefreshUIPresenter = TodoChatViewRefreshUIPresenter(this)
        registerListener()
    }

    private fun findView() {
        // Inflating with this as the root attaches the layout directly to this view, so every
        // lookup below searches the item's own tree.
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.chat_right_share_service_video, this)
        rootview = view.findViewById(R.id.rl_root)
        vItemRootView = view.findViewById<View>(R.id.chat_right_root_layout)
        vContentView = view.findViewById(R.id.view_content)
        ivAvatar = view.findViewById<ImageView>(R.id.chat_right_share_avatar_card)
        ivPortrait = view.findViewById(R.id.iv_portrait)
        sendStatus = view.findViewById<ChatSendStatusView>(R.id.chat_right_share_send_status_card)
        rightShareSelectCard = view.findViewById<ImageView>(R.id.right_share_select_card)

        llSomeStatusInfo = view.findViewById(R.id.ll_some_status_info)
        tvTime = view.findViewById(R.id.tv_time)
        ivSomeStatus = view.findViewById(R.id.iv_some_status)
        tvSomeInfo = view.findViewById(R.id.tv_some_info)

        pinChatView = view.findViewById<PinChatView>(R.id.view_pin)

        appIcon = view.findViewById(R.id.ivAppIcon)
        appName = view.findViewById(R.id.tv_app_name)
        title = view.findViewById(R.id.tvTitle)
        videoCover = view.findViewById(R.id.ivVideoCover)
        tvSource = view.findViewById(R.id.tvSource)
        playIcon = view.findViewById(R.id.ivPlayIcon)
        vTodoLayout = view.findViewById(R.id.ll_todo)
        tvTodo = view.findViewById(R.id.discussion_todo)
        tvTodoAnalyse = view.findViewById(R.id.discussion_todo_analyse)

        mMessageReactionView = view.findViewById(R.id.vMessageReaction)
    }

    override fun registerListener() {
        super.registerListener()
        vContentView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                setSelect()
            }
        })

        vContentView?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                // Returns true in both modes, which consumes the long press. In select mode it
                // does nothing, but the tap listener still does not fire for that press.
                if (!mSelectMode) {
                    mChatItemLongClickListener.shareLongClick(shareChatMessage,getAnchorView())
                }
                return true
            }

        })


        tvTodo?.setOnClickListener {
            if (mChatItemClickListener != null) {
                mChatItemClickListener.discussionTodoClick(shareChatMessage)
            }
        }



        tvTodoAnalyse?.setOnClickListener {
            if (mChatItemClickListener != null) {
                mChatItemClickListener.discussionTodoAnalyseClick(shareChatMessage)
            }
        }
    }

    // In select mode toggles the selection, otherwise opens the video or the shared link
    private fun setSelect() {

        if (mSelectMode) {
            // The selection flag is kept on the message model, and the new value is then passed to
            // select. This needs a bound message; before the first refresh the !! throws.
            shareChatMessage!!.select = !shareChatMessage!!.select
            select(shareChatMessage!!.select)
        } else {
            // Comparing with true sends a null message to the link branch instead of the video
            // handler.
            if (shareChatMessage?.isVideoAttr() == true) {
                mChatItemClickListener.serviceVideoClick(shareChatMessage)

            } else {
                ShareMsgHelper.jumpLinkShare(context, shareChatMessage)

            }
        }

    }

    /**
     * Builds a new status descriptor on every call, with white one-tick and double-tick icons and
     * white time text over the gray status background.
     */
    override fun getSomeStatusView(): SomeStatusView {
        return SomeStatusView.newSomeStatusView()
            .setIvStatus(ivSomeStatus)
            .setTvInfo(tvSomeInfo)
            .setIconDoubleTick(R.mipmap.icon_double_tick_white)
            .setIconOneTick(R.mipmap.icon_one_tick_white)
            .setTvTime(tvTime)
            .setTvTimeTextColor(ContextCompat.getColor(getContext(), R.color.white))
            .setLlSomeStatusInfo(llSomeStatusInfo)
            .setSomeStatusInfoAreaGrayBg(context)
    }

    override fun getMessageRootView(): View? {
        return rootview
    }

    override fun getMessage(): ChatPostMessage? {
        return shareChatMessage
    }

    /**
     * This item has no message-source row.
     */
    override fun getMessageSourceView(): MessageSourceView? {
        return null
    }

    /**
     * Unlike getMessageRootView, this throws if the layout has no rl_root view.
     */
    override fun getContentRootView(): View {
        return rootview!!
    }

    override fun getSelectView(): ImageView {
        return rightShareSelectCard
    }

    override fun getChatSendStatusView(): ChatSendStatusView? {
        return sendStatus
    }

    override fun getPortraitView(): ImageView {
        return ivPortrait
    }

    override fun getAvatarView(): ImageView? {
        return ivAvatar
    }

    /**
     * Input that is not a ShareChatMessage leaves every sub-view untouched and keeps the
     * previously stored message, so later clicks still act on the old one.
     */
    override fun refreshItemView(chatPostMessage: ChatPostMessage?) {
        super.refreshItemView(chatPostMessage)
        if (chatPostMessage is ShareChatMessage) {
            // Both branches set the label text, the leading drawable and the play icon. A video
            // share shows the service-video label and icon with the play icon visible; any other
            // share shows the service-app label and icon and hides the play icon. Because both
            // paths set all three, a reused view never keeps the other case's look.
            if (chatPostMessage.isVideoAttr()) {
                tvSource?.text = ctxApp.getString(R.string.service_video)
                tvSource?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_service_video), null, null, null)
                playIcon?.visibility = View.VISIBLE
            } else {
                tvSource?.text = ctxApp.getString(R.string.my_service_app)
                tvSource?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.icon_fr), null, null, null)
                playIcon?.visibility = View.GONE
            }

            // Loads the app avatar by media id with rounded options, using the default app icon
            // both as the placeholder and on failure.
            ImageCacheHelper.displayImageByMediaId(chatPostMessage.mLinkShareAttribute.mAppAvatar,
                appIcon, ImageCacheHelper.getRoundOptionsConsiderMultiBehavior(
                    R.mipmap.w6s_skin_img_icon_app_default,
                    R.mipmap.w6s_skin_img_icon_app_default
                )
            )

            appName?.text = chatPostMessage.mLinkShareAttribute.getShowAppName()
            title?.text = chatPostMessage.mLinkShareAttribute.getShowTitle(chatPostMessage)

            // Loads the cover only if the layout provides a cover view.
            videoCover?.let {
                ImageCacheHelper.displayImageByMediaId(chatPostMessage.mLinkShareAttribute.getShowCover(chatPostMessage), it, ImageCacheHelper.getDefaultOptions())
            }

            // The presenters receive the message directly, so they do not depend on it being
            // stored first.
            mPinChatViewRefreshUIPresenter.refreshItemView(chatPostMessage)
            messageReactionViewRefreshUIPresenter?.refreshItemView(chatPostMessage)
            mTodoChatViewRefreshUIPresenter?.refreshItemView(chatPostMessage)
            // Stored last; the click handlers, select mode and getMessage all read this reference.
            shareChatMessage = chatPostMessage
        }

    }

    override fun vPinView(): PinChatView {
        return pinChatView
    }

    override fun vItemRootView(): View? {
        return vItemRootView
    }

    override fun vMessageReaction(): ReactionMessageView {
        return mMessageReactionView
    }

    /**
     * The "more" entry of the reaction bar reuses the long-click listener and the same anchor view
     * as a long press.
     */
    override fun onReactionMessageMoreClicked() {
        if (mChatItemLongClickListener != null) {
            mChatItemLongClickListener.reactionMessageClick(shareChatMessage, getAnchorView())
        }
    }

    /**
     * Does nothing until setFlowItemClicked has supplied a listener.
     */
    override fun showReactionMessageItemClicked(chatPostMessage: ChatPostMessage, client: ReactionMessageClient, currentEmoji: String) {
        mFlowItemClickListener?.showReactionMessageItemClicked(chatPostMessage, client, currentEmoji)
    }

    override fun setFlowItemClicked(itemClickListener: ChatReactionMessageFlowItemClickListener?) {
        mFlowItemClickListener = itemClickListener
    }
    /**
     * These accessors require ll_todo, discussion_todo and discussion_todo_analyse in the layout,
     * and throw otherwise.
     */
    override fun vTodoLayout(): View {
        return vTodoLayout!!
    }

    override fun tvTodo(): TextView {
        return tvTodo!!
    }

    override fun tvTodoAnalyse(): TextView {
        return tvTodoAnalyse!!
    }

    /**
     * This item has no extra sub-view for callers to act on.
     */
    override fun vItemSubView(): View? {
        return null
    }



}
