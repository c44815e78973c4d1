package com.selnotro.atwork.modules.chat.presenter

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.ui.component.NoUnderClickableSpan
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.chat.SystemChatMessage
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionTodoMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.extension.launchSafely
import com.selnotro.atwork.modules.chat.component.chat.definition.ISystemChaatView
import com.selnotro.atwork.modules.chat.inter.ChatItemClickListener
import com.selnotro.atwork.modules.discussion.manager.getTodoNameDisplayInSystemMessage
import com.selnotro.atwork.modules.discussion.manager.DiscussionTodoManager
import com.selnotro.atwork.utils.AtworkUtil
import com.w6s.getCoroutineScope

class TodoSystemChatViewRefreshUIPresenter(private val todoChatView: ISystemChaatView) : IChatViewRefreshUIPresenter<SystemChatMessage>(todoChatView) {

    var chatItemClickListener: ChatItemClickListener? = null


    override fun refreshItemView(systemChatMessage: SystemChatMessage) {

        // Assumes every message given to this presenter wraps a DiscussionTodoMessage; any other
        // type makes this cast throw.
        val discussionTodoMessage = systemChatMessage.originalMessage as DiscussionTodoMessage
        val contentView = todoChatView.contentView()
        val context = contentView.context
        // Records which message the view currently shows, so a late lookup result cannot overwrite
        // a view that has since been rebound.
        contentView.setTag(R.id.key_todo_loading, systemChatMessage.deliveryId)

        // With no relation id there is nothing to look up, so plain text is shown with the default
        // 20-line limit.
        val relationDeliveryId: String = discussionTodoMessage.getRelationDeliveryId() ?: run {
            fallbackRefreshSystemContentUI(systemChatMessage)
            return
        }

        // Set only if both the fast query and the refresh finish without throwing; an exception in
        // either one falls through to the coroutine lookup.
        var isLocalTodo = false
        try {
            val todo = DiscussionTodoManager.queryTodoFast(discussionTodoMessage.discussionId, relationDeliveryId)
            refreshTodoSystemChatView(todo, systemChatMessage)
            isLocalTodo = true
        } catch (e: Exception) {
            LogUtil.e(Log.getStackTraceString(e))
        }



        if (isLocalTodo) {
            return
        }


        //快速查询失败时，在协程中查询本地待办后再刷新
        context.getCoroutineScope().launchSafely {

            val todo = DiscussionTodoManager.queryTodoLocal(discussionTodoMessage.discussionId, relationDeliveryId)

            // This result goes through the same deliveryId tag check, because the view may be
            // reused before the query returns.
            refreshTodoSystemChatView(todo, systemChatMessage)
        }


    }

    private fun refreshTodoSystemChatView(todo: Todo?, systemChatMessage: SystemChatMessage) {
        val discussionTodoMessage = systemChatMessage.originalMessage as DiscussionTodoMessage
        val contentView = todoChatView.contentView()
        val context = contentView.context


        // Example: the view starts a lookup for message A and is then rebound to message B. The
        // tag now holds B's deliveryId, so A's late result is dropped here.
        if (systemChatMessage.deliveryId != contentView.getTag(R.id.key_todo_loading)) {
            return
        }

        if (todo != null) {

            /**
             *   操作者不是自己且待办已完成时, 高亮待办名称并可点击
             */
            if (!User.isYou(context, discussionTodoMessage.todoOperator.participantId) && discussionTodoMessage.isDoneTodo()) {

                val todoName = getTodoNameDisplayInSystemMessage(discussionTodoMessage)

                val systemNoticeContentI18n = AtworkUtil.getSystemNoticeContentI18n(systemChatMessage) as CharSequence

                // lastIndexOf means that if the name appears more than once in the notice, only
                // the final occurrence is highlighted.
                val startIndex = systemNoticeContentI18n.lastIndexOf(todoName)

                // 内容中找不到待办名称时, 回退为普通显示
                if (-1 == startIndex) {
                    fallbackRefreshSystemContentUI(systemChatMessage, 0x3)
                    return
                }


                val spannableString = SpannableString(systemNoticeContentI18n)

                val todoTextColor = SkinThemeResource.getColor(context, R.color.skin_secondary)
                spannableString.setSpan(ForegroundColorSpan(todoTextColor), startIndex, startIndex + todoName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val todoClickableSpan = getTodoClickableSpan(discussionTodoMessage)
                spannableString.setSpan(todoClickableSpan, startIndex, startIndex + todoName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                contentView.maxLines = 0x3
                contentView.text = spannableString
                // Without LinkMovementMethod, the TextView would not pass taps to the
                // ClickableSpan.
                contentView.movementMethod = LinkMovementMethod.getInstance()

                return
            }
        }

        fallbackRefreshSystemContentUI(systemChatMessage, 0x3)

    }

    private fun fallbackRefreshSystemContentUI(systemChatMessage: SystemChatMessage, maxLines: Int = 20) {
        todoChatView.contentView().maxLines = maxLines
        todoChatView.contentView().text = AtworkUtil.getSystemNoticeContentI18n(systemChatMessage)
    }

    private fun getTodoClickableSpan(discussionTodoMessage: DiscussionTodoMessage): ClickableSpan {

        return object : NoUnderClickableSpan() {
            override fun onClick(widget: View) {
                chatItemClickListener?.todoClick(discussionTodoMessage.todo)

            }
        }

    }


}
