/*
 * Shows a pinned reply that quotes an image: the view inflates its layout into itself, fills in
 * the author and reply text, and passes the quoted ImageChatMessage to an
 * ImageChatViewRefreshUIPresenter, which reaches the image through contentView. Tapping the image
 * opens the chat image viewer on the quoted message. Only the one-argument constructor inflates
 * the layout and wires the tap.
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
import com.selnotro.atwork.modules.chat.component.chat.definition.IImageChatView
import com.selnotro.atwork.modules.chat.presenter.ImageChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.pin.util.setAuthorNameView

class PinReferencedImageChatView: RelativeLayout, IImageChatView {
    private var message: ReferenceMessage? = null

    private var mTvAuthorName: TextView? = null
    private var mIvContent: ImageView? = null

    private var mTvReply: TextView? = null

    private var mChatViewRefreshUIPresenter: ImageChatViewRefreshUIPresenter? = null
    private lateinit var mContext: Context
    constructor(context: Context) : super(context){
        this.mContext = context
        findView()
        registerListener()
    }

    /**
     * Only stores the context, so the view fields and the presenter remain null with this
     * constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        this.mContext = context
    }


    private fun findView() {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.view_pin_referenced_image_chat, this)

        mTvAuthorName = rootView.findViewById(R.id.tv_title)
        mIvContent = rootView.findViewById(R.id.iv_content)
        mTvReply = rootView.findViewById(R.id.tv_reply)
        mChatViewRefreshUIPresenter = ImageChatViewRefreshUIPresenter(this)

    }

    private fun registerListener() {
        mIvContent?.setOnClickListener{
            // Because of message?., a tap before setData passes null to the viewer instead of
            // throwing here.
            ImageSwitchInChatActivity.showImageSwitchView(context, message?.referencingChatMessage, null)
        }
    }

    fun setData(message: ReferenceMessage) {
        this.message = message
        // The quoted message must be an ImageChatMessage; any other type makes this cast throw.
        mChatViewRefreshUIPresenter?.refreshItemView(message.referencingChatMessage as ImageChatMessage)
        mTvReply?.text = message.reply
        // mTvAuthorName!! throws when the layout was not inflated.
        setAuthorNameView(mTvAuthorName!!, message)
    }

    override fun contentView(): ImageView {
        return mIvContent!!
    }
}
