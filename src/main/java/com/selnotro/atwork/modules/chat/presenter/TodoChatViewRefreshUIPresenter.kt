package com.selnotro.atwork.modules.chat.presenter

import android.content.Context
import android.util.Log
import android.view.View

import com.velbevan.cache.DiscussionCache
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoteMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.Todo
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.extension.launchSafely
import com.selnotro.atwork.modules.chat.component.chat.definition.ITodoChatView
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionNoticeManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionTodoManager
import com.w6s.coroutineScope

class TodoChatViewRefreshUIPresenter(private val todoChatView: ITodoChatView): IChatViewRefreshUIPresenter<ChatPostMessage>(todoChatView) {


    override fun refreshItemView(chatPostMessage: ChatPostMessage) {
        // Stores the delivery id under the key_todo_loading tag key, so the layout records which
        // message it was last bound to.
        todoChatView.vTodoLayout().setTag(R.id.key_todo_loading, chatPostMessage.deliveryId)

        if (!supportTodo(chatPostMessage)) {
            todoChatView.vTodoLayout().visibility = View.GONE
            return
        }

        val ctx = todoChatView.vTodoLayout().context

        // A cached discussion refreshes synchronously and returns; only a cache miss reaches the
        // network query below.
        val cacheDiscussion = DiscussionCache.getInstance().getDiscussionCache(chatPostMessage.discussionId)
        if (cacheDiscussion != null) {
            doRefreshTodoView(cacheDiscussion, chatPostMessage)
            return
        }

        // The strip is hidden before the query, so it shows nothing until the discussion arrives
        // or the query fails.
        doHideTodoView(chatPostMessage)
        // Both callbacks may run later and go through canRefresh before touching the view.
        DiscussionManager.getInstance().queryDiscussion(ctx, chatPostMessage.discussionId, object : DiscussionAsyncNetService.OnQueryDiscussionListener {
            override fun onSuccess(discussion: Discussion) {
                doRefreshTodoView(discussion, chatPostMessage)
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                doHideTodoView(chatPostMessage)
            }
        })
    }

    private fun doHideTodoView(chatPostMessage: ChatPostMessage) {
        if (!canRefresh(chatPostMessage)) return

        todoChatView.vTodoLayout().visibility = View.GONE
    }

    private fun doRefreshTodoView(discussion: Discussion, chatPostMessage: ChatPostMessage) {
        if (!canRefresh(chatPostMessage)) return

        val isManager = discussion.isYouOwner(todoChatView.vTodoLayout().context)
        if (isManager) {
            loadToddAndRefresh(discussion, chatPostMessage)

        } else {
            todoChatView.vTodoLayout().visibility = View.GONE
        }
    }


    fun refreshTodoUI(discussion: Discussion, chatPostMessage: ChatPostMessage, todo: Todo?) {
        val ctx = todoChatView.vTodoLayout().context
        if (!canRefresh(chatPostMessage)) return

        if (chatPostMessage is DiscussionNoticeMessage) {
            // 判断是否为最新一条群通知, 只有最新的那一条消息, 才允许设置 todo
            val discussionNoticeMessage = DiscussionNoticeManager.getLatestDiscussionNotice(ctx, discussion.id)
            // The comparison ignores case. If there is no latest notice, the Kotlin nullable
            // equals yields true only when the message's delivery id is also null.
            val isNoticeShow = discussionNoticeMessage?.deliveryId.equals(chatPostMessage.deliveryId, true)
            todoChatView.vTodoLayout().visibility = if (isNoticeShow) View.VISIBLE else View.GONE

            todo ?: run {
                setTodoDisable(ctx)
                return
            }

            if (todo.disabled) {
                setTodoDisable(ctx)
            } else {
                setTodoEnable(ctx)
            }

        } else {
            val needHide = todo == null || todo.disabled
            todoChatView.vTodoLayout().visibility = if (needHide) View.GONE else View.VISIBLE
            todo ?: return

            if (todo.disabled) {
                setTodoDisable(ctx)
            } else {
                setTodoEnable(ctx)
            }
        }

    }

    /**
     * The set state shows the "has set" text with green styling and reveals the analysis view.
     */
    private fun setTodoEnable(ctx: Context) {
        todoChatView.tvTodo().text = ctx.getString(R.string.discussion_todo_has_set)
        todoChatView.tvTodo().setTextColor(ctx.resources.getColor(R.color.skin_color_69d62f))
        todoChatView.tvTodo().background = ctx.getDrawable(R.drawable.shape_solid_1fd668_corner_3)

        todoChatView.tvTodoAnalyse().visibility = View.VISIBLE
    }

    private fun setTodoDisable(ctx: Context) {
        todoChatView.tvTodo().text = ctx.getString(R.string.discussion_set_todo)
        todoChatView.tvTodo().setTextColor(ctx.resources.getColor(R.color.color_666B71))
        todoChatView.tvTodo().background = ctx.getDrawable(R.drawable.shape_solid_d9dcde_corner_3)
        // Fades the grey background to alpha 100 out of 255.
        todoChatView.tvTodo().background.alpha = 100

        todoChatView.tvTodoAnalyse().visibility = View.GONE
    }

    private fun loadToddAndRefresh(discussion: Discussion, chatPostMessage: ChatPostMessage) {
        val ctx = todoChatView.vTodoLayout().context

        try {
            // If the fast query throws, the exception is logged and the same refresh is retried
            // from a local query launched in the context's coroutine scope.
            val todo: Todo? = DiscussionTodoManager.queryTodoFast(discussion.id, chatPostMessage.deliveryId)
            refreshTodoUI(discussion, chatPostMessage, todo)

        } catch (e: Exception) {
            LogUtil.e(Log.getStackTraceString(e))
            ctx.coroutineScope.launchSafely {
                val todo: Todo? = DiscussionTodoManager.queryTodoLocal(discussion.id, chatPostMessage.deliveryId)
                refreshTodoUI(discussion, chatPostMessage, todo)
            }
        }
    }


    /**
     * Returns true only when the ids match. This reads the key_todo_loading keyed tag set in
     * refreshItemView.
     */
    private fun canRefresh(chatPostMessage: ChatPostMessage): Boolean {
        return chatPostMessage.deliveryId == todoChatView.vTodoLayout().getTag(R.id.key_todo_loading)
    }

    private fun supportTodo(chatPostMessage: ChatPostMessage): Boolean {
        // Share messages qualify only when they are of the link share type; notices and notes
        // always qualify.
        return (chatPostMessage is ShareChatMessage && chatPostMessage.isShareLinkType) || chatPostMessage is DiscussionNoticeMessage || chatPostMessage is DiscussionNoteMessage
    }
}
