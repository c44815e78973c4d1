/*
 * Shows a pinned message that quotes a schedule invite by inflating its layout into this
 * RelativeLayout from the one-argument constructor. setData stores the reference and forwards the
 * quoted ShareChatMessage to the presenter field through a safe call. No child views are kept in
 * fields.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.reference.ReferenceMessage
import com.selnotro.atwork.modules.chat.presenter.LocationChatViewRefreshUIPresenter

class PinReferencedShareScheduleInviteChatView : RelativeLayout {

    private lateinit var mContext: Context

    private var mChatViewRefreshUIPresenter: LocationChatViewRefreshUIPresenter? = null

    private var message: ReferenceMessage? = null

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
        // Inflated with this as root, so the layout's views become children of this view.
        inflater.inflate(R.layout.view_pin_referenced_schedule_invite_chat, this)
    }

    private fun registerListener() {
    }

    /**
     * The ShareChatMessage cast inside the call is evaluated only when the presenter is non-null,
     * since a Kotlin safe call skips its arguments on null.
     */
    fun setData(message: ReferenceMessage) {
        this.message = message

        mChatViewRefreshUIPresenter?.refreshItemView(message.referencingChatMessage as ShareChatMessage)
    }
}
