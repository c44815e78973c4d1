/*
 * Base of the rows of a chat's message history lists (by type or tag): each row shows its
 * message's send time, and subclasses draw the message itself in refreshView.
 */
package com.selnotro.atwork.modules.chat.component.history

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.utils.TimeViewUtil

abstract class BasicHistoryItemView : FrameLayout {

    constructor(context: Context) : super(context) {
        findViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        findViews(context)
    }

    abstract fun findViews(context: Context)

    /**
     * Where the send time goes; null for rows without one.
     */
    abstract fun getTimeView(): TextView?

    /**
     * Draws message; app is the service account the history belongs to, if any.
     */
    open fun refreshView(fragment: Fragment, message: ChatPostMessage, app: AppBundles?) {
        getTimeView()?.text = TimeViewUtil.getUserCanViewTime(context, message.deliveryTime)
    }
}
