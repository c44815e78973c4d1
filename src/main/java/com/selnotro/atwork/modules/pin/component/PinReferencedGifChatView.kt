/*
 * Shows a pinned reply that quotes a GIF: the view inflates its layout into itself, fills in the
 * author and reply text, and lets a GifChatViewRefreshUIPresenter draw the quoted image through
 * the IGifChatView methods. Tapping the image opens the chat image viewer on the quoted message.
 * findView must run before registerListener, since the listener is attached to the inflated
 * content view.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.IGifChatView
import com.selnotro.atwork.modules.chat.presenter.GifChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.pin.util.setAuthorNameView

class PinReferencedGifChatView: RelativeLayout, IGifChatView {
    private var message: ReferenceMessage? = null

    private var mTvAuthorName: TextView? = null
    private var mGivContent: ImageView? = null
    private var mIvTagGif: ImageView? = null
    private var mTvReply: TextView? = null

    private var mChatViewRefreshUIPresenter: GifChatViewRefreshUIPresenter? = null
    private lateinit var mContext: Context
    constructor(context: Context) : super(context){
        this.mContext = context
        findView()
        registerListener()
    }

    /**
     * Only stores the context; no layout is inflated and no click is wired, so the view fields and
     * the presenter stay null.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        this.mContext = context
    }


    private fun findView() {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.view_pin_referenced_gif_chat, this)

        mTvAuthorName = rootView.findViewById(R.id.tv_title)
        mGivContent = rootView.findViewById(R.id.giv_content)
        mIvTagGif = rootView.findViewById(R.id.iv_tag_gif)
        mTvReply = rootView.findViewById(R.id.tv_reply)
        mChatViewRefreshUIPresenter = GifChatViewRefreshUIPresenter(this)

    }

    private fun registerListener() {
        // The !! on both the view and the message means this path expects findView to have run and
        // setData to have bound a message before any tap.
        mGivContent!!.setOnClickListener{
            ImageSwitchInChatActivity.showImageSwitchView(context, message!!.referencingChatMessage, null)
        }
    }

    fun setData(message: ReferenceMessage) {
        this.message = message
        // The quoted message must be an ImageChatMessage, or this cast throws.
        mChatViewRefreshUIPresenter?.refreshItemView(message.referencingChatMessage as ImageChatMessage)
        mTvReply?.text = message.reply
        setAuthorNameView(mTvAuthorName!!, message)
    }

    override fun gifTagView(): ImageView {
        // Both accessors throw through !! if the layout was never inflated.
        return mIvTagGif!!
    }

    override fun contentView(): ImageView {
        return mGivContent!!
    }
}
