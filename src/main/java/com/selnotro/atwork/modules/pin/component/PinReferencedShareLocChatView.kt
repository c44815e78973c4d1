/*
 * Shows a pinned message that quotes a shared location. The one-argument constructor inflates the
 * layout and hides its time-info block. When setData passes the referenced ShareChatMessage,
 * LocationChatViewRefreshUIPresenter fills the cover image and description through the
 * ILocationChatView getters. Taps get no handler here, and the reply text and author name come
 * from the reference message.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.component.chat.definition.ILocationChatView
import com.selnotro.atwork.modules.chat.presenter.LocationChatViewRefreshUIPresenter
import com.selnotro.atwork.modules.pin.util.setAuthorNameView

class PinReferencedShareLocChatView : RelativeLayout, ILocationChatView {

    private lateinit var mContext: Context

    private var mTvAuthorName: TextView? = null

    private var mIvCover: ImageView? = null

    private var mTvDesc: TextView? = null

    private var mTvReply: TextView? = null

    private var vTimeInfo: View? = null

    private var mChatViewRefreshUIPresenter: LocationChatViewRefreshUIPresenter? = null

    private var message: ReferenceMessage? = null

    /**
     * This constructor inflates the layout; findView has to run before setData, or the !! on
     * mTvAuthorName throws.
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
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_pin_referenced_share_loc_chat, this)
        mTvAuthorName = view.findViewById(R.id.tv_title)
        mTvDesc = view.findViewById(R.id.tv_desc)
        mIvCover = view.findViewById(R.id.iv_cover)
        mTvReply = view.findViewById(R.id.tv_reply)
        // The presenter is given this view and reads the cover and description views through the
        // getters below.
        mChatViewRefreshUIPresenter = LocationChatViewRefreshUIPresenter(this)
        vTimeInfo = view.findViewById(R.id.layout_chat_message_item_time_info)
        // The time-info block from the shared layout is hidden in this pinned view; the safe call
        // skips this if the id is absent.
        vTimeInfo?.visibility = View.GONE
    }

    /**
     * No click behaviour is attached to location cards.
     */
    private fun registerListener() {
    }

    /**
     * Stores the message and fills the card; the quoted message must be a ShareChatMessage for the
     * cast to pass.
     */
    fun setData(message: ReferenceMessage) {
        this.message = message

        mChatViewRefreshUIPresenter?.refreshItemView(message.referencingChatMessage as ShareChatMessage)

        mTvReply?.text = message.reply
        setAuthorNameView(mTvAuthorName!!, message)
    }

    /**
     * Getters used by the presenter; they rely on findView having bound the views.
     */
    override fun coverView(): ImageView {
        return mIvCover!!
    }

    override fun descView(): TextView {
        return mTvDesc!!
    }
}
