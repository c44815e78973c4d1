/*
 * Shows a pinned reply that quotes a sticker message: the sticker image, the quoted author's name
 * and the reply text. The one-argument constructor inflates the layout, binds the views, creates
 * the refresh presenter and then hooks a click on the image. setData stores the ReferenceMessage,
 * and the click handler reads it later to open the sticker viewer. A click before setData does
 * nothing.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.velbevan.workplus.module.sticker.activity.StickerViewActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.StickerChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IStickerChatView
import com.selnotro.atwork.modules.chat.presenter.StickerChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.pin.util.setAuthorNameView
import com.selnotro.atwork.support.AtworkBaseActivity

class PinReferencedStickerChatView : RelativeLayout, IStickerChatView {
    private lateinit var mContext: Context
    private lateinit var mTvAuthorName: TextView
    private lateinit var mIvContent: ImageView
    private lateinit var mFlReply: FrameLayout

    /** 回复内容 */
    private var mTvReply: TextView? = null

    /**
     * Receives this view as its IStickerChatView. It stays null until findView runs.
     */
    private var mChatViewRefreshUIPresenter: StickerChatViewRefreshUIPresenter? = null

    /**
     * Written by setData and read at click time, so a click always opens the sticker that was
     * bound most recently.
     */
    private var message: ReferenceMessage? = null

    constructor(context: Context) : super(context) {
        mContext = context

        findView()

        registerListener()
    }

    /**
     * This constructor only stores the context. It neither inflates the layout nor binds the view
     * fields or the listener.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }

    private fun findView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_pin_referenced_sticker_chat, this)

        mTvAuthorName = findViewById(R.id.tv_title)
        mIvContent = findViewById(R.id.iv_content)
        mFlReply = findViewById(R.id.fl_reply)
        mTvReply = findViewById(R.id.tv_reply)
        // Created after the views are bound, since the presenter gets this view, whose
        // contentView() returns mIvContent.
        mChatViewRefreshUIPresenter = StickerChatViewRefreshUIPresenter(this)
    }

    private fun registerListener() {
        mIvContent.setOnClickListener {
            val reference = message ?: return@setOnClickListener
            val chatMessage = (reference.referencingChatMessage) as StickerChatMessage?
            val intent = StickerViewActivity.getIntent(context, chatMessage!!)
            // AtworkBaseActivity supplies its own startActivity(intent, Boolean) overload. Any
            // other context gets the plain platform call.
            if (context is AtworkBaseActivity) {
                (context as AtworkBaseActivity).startActivity(intent, false)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun contentView(): ImageView {
        return mIvContent
    }

    fun setData(message: ReferenceMessage) {
        this.message = message

        // referencingChatMessage must be a non-null StickerChatMessage here, otherwise the cast or
        // the !! throws.
        mChatViewRefreshUIPresenter?.refreshItemView((message.referencingChatMessage as StickerChatMessage?)!!)

        // mTvReply is nullable, so the reply text is set only when the layout supplied tv_reply.
        mTvReply?.let {
            it.text = message.reply
        }

        setAuthorNameView(mTvAuthorName, message)
    }
}
