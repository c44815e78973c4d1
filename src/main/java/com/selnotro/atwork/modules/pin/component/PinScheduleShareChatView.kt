/*
 * Renders a pinned chat message that shares a schedule as a small card with its summary, an
 * optional location line and the owner's name, and opens the shared schedule when the card is
 * tapped. The context-only constructor inflates the card layout, caches its views and attaches the
 * click handler. setData then stores the message, which the click handler reads at tap time, and
 * fills the text views.
 */
package com.selnotro.atwork.modules.pin.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.chat.util.ShareMsgHelper

class PinScheduleShareChatView : RelativeLayout {

    /**
     * Kept as a field because the click handler is attached before any data arrives and must pass
     * the latest message to ShareMsgHelper.
     */
    private var message: ShareChatMessage? = null

    private var llShareContentSchedule: LinearLayout? = null
    private var tvSummary: TextView? = null
    private var tvTime: TextView? = null
    private var tvLocation: TextView? = null
    private var tvPlayer: TextView? = null

    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context

        findView()
        registerListener()
    }

    /**
     * This constructor neither inflates the layout nor wires the click, so the view fields stay
     * null and setData relies on views built with the context-only constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
    }


    private fun findView() {
        val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.view_pin_schedule_share_chat, this)
        llShareContentSchedule = view.findViewById(R.id.share_content_schedule)
        tvSummary = view.findViewById(R.id.tvSummary)
        tvTime = view.findViewById(R.id.tvTime)
        tvLocation = view.findViewById(R.id.tvLocation)
        tvPlayer = view.findViewById(R.id.tvPlayer)


    }

    private fun registerListener() {
        llShareContentSchedule?.setOnClickListener {

            ShareMsgHelper.jumpScheduleShare(context, message)
        }


    }

    fun setData(message: ShareChatMessage) {
        this.message = message
        val scheduleItem = this.message!!.mScheduleItem
        // A message without a schedule item leaves every text view as it was, though the message
        // is still stored for the click handler.
        if (scheduleItem == null) {
            return
        }

        tvSummary!!.text = "日程：" + scheduleItem.summary
        // A null or empty location hides the row entirely rather than showing a label with nothing
        // after it.
        if (!TextUtils.isEmpty(scheduleItem.location)) {
            tvLocation!!.visibility = View.VISIBLE
            tvLocation!!.text = "地点：" + scheduleItem.location
        } else {
            tvLocation!!.visibility = View.GONE
        }

        // When the owner or its name is missing, the player text is left unchanged rather than
        // cleared.
        if (scheduleItem.owner != null && !TextUtils.isEmpty(scheduleItem.owner.name)) {
            tvPlayer!!.text = scheduleItem.owner.name
        }


    }
}
