/*
 * Lays out a message's bot actions as a vertical stack of horizontal rows, one row per group of
 * visible actions. refreshView skips work when the bearer equals the one stored in tag. Otherwise
 * checkAddViews grows the row and item views to fit, and doRefreshView hides the extras and binds
 * each visible action. Views are only ever added and never removed, so a recycled view keeps its
 * largest layout and hides what the current message does not use. For example, groups [[a,b],[c]]
 * create two rows. Refreshing later with [[a]] hides the second row and item b.
 */
package com.selnotro.atwork.modules.chat.component.chat

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px

class BotChatView(val activity: Activity) : LinearLayout(activity) {

    init {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = getDp2px(5f)
        }

        setLayoutParams(layoutParams)

        orientation = VERTICAL

    }

    /**
     * Ensures there is at least one row per group and one item view per action in that group.
     * Existing children are reused by index, so only the shortfall is built.
     */
    fun checkAddViews(chatPostMessage: ChatPostMessage) {
        val loginId = LoginUserInfo.getInstance().getLoginUserId(context)
        val domainId = LoginUserInfo.getInstance().getLoginUserName(context)

        chatPostMessage.actionBearer.getVisibleActions(loginId, domainId).forEachIndexed { index, actions ->
            val groupView = (getChildAt(index) ?: let {
                val groupViewHorizontal = buildBotChatActionGroupViewHorizontal(chatPostMessage)
                addView(groupViewHorizontal)
                groupViewHorizontal
            }) as ViewGroup

            // The action values are ignored here; only the count matters, since binding happens in
            // doRefreshView.
            actions.forEachIndexed { itemIndex, _ ->
                if (groupView.getChildAt(itemIndex) == null) {
                    groupView.addView(buildBotChatActionItemView(chatPostMessage))
                }
            }
        }
    }

    /**
     * The check against tag makes repeated binds of an unchanged bearer a no-op. The tag is stored
     * only after both steps finish.
     */
    fun refreshView(chatPostMessage: ChatPostMessage) {
        // The comparison uses ==, so an equal bearer counts as unchanged even when it is a
        // different object.
        if (chatPostMessage.actionBearer == tag) {
            return
        }

        checkAddViews(chatPostMessage)

        doRefreshView(chatPostMessage)

        tag = chatPostMessage.actionBearer
    }

    private fun doRefreshView(chatPostMessage: ChatPostMessage) {
        LogUtil.d("[bot][ui][chat] doRefreshView msgId: ${chatPostMessage.deliveryId}")

        val loginId = LoginUserInfo.getInstance().getLoginUserId(context)
        val domainId = LoginUserInfo.getInstance().getLoginUserName(context)

        val visibleActions = chatPostMessage.actionBearer.getVisibleActions(loginId, domainId)

        // The loop runs over every existing row, including ones left from an earlier, larger
        // message. Those rows have no group at their index and are hidden.
        repeat(childCount) { groupIndex ->
            val groupView = getChildAt(groupIndex) as ViewGroup

            val curActions = visibleActions.getOrNull(groupIndex)

            groupView.isVisible = curActions != null

            repeat(groupView.childCount) { itemIndex ->
                val itemView = groupView.getChildAt(itemIndex) as BotChatActionItemView

                val curAction = curActions?.getOrNull(itemIndex)

                itemView.isVisible = curAction != null

                if (curAction != null) {
                    // The last visible item in a row gets no right margin, so gaps appear only
                    // between items. In [a,b], a gets 5dp and b gets 0.
                    val nextAction = curActions?.getOrNull(itemIndex + 1)
                    val isLastItem = nextAction == null

                    // The layout params are updated as LinearLayout params, matching the ones the
                    // item view set on itself.
                    itemView.updateLayoutParams<LayoutParams> {
                        rightMargin = if (isLastItem) 0 else getDp2px(5f)
                    }

                    itemView.refreshView(chatPostMessage, curAction)
                }
            }
        }
    }

    private fun buildBotChatActionItemView(chatPostMessage: ChatPostMessage) : BotChatActionItemView {
        val view = BotChatActionItemView(activity)
        LogUtil.d("[bot][ui][chat] buildBotChatActionItemView: ${chatPostMessage.deliveryId}")
        return view
    }

    private fun buildBotChatActionGroupViewHorizontal(chatPostMessage: ChatPostMessage): LinearLayout {
        val horizontalLayout = LinearLayout(activity)

        // Every row has a fixed height of 36dp, so item content taller than that is clipped, not
        // wrapped.
        val horizontalParams = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(36f))
        horizontalParams.topMargin = getDp2px(5f)

        horizontalLayout.setLayoutParams(horizontalParams)
        horizontalLayout.orientation = HORIZONTAL
        LogUtil.d("[bot][ui][chat] buildBotChatActionGroupViewHorizontal: ${chatPostMessage.deliveryId}")

        return horizontalLayout
    }

}
