/*
 * Tracks the latest group notice for each discussion and decides whether the chat screen shows it,
 * plus the join-request panel. A notice is kept in an in-memory map and also saved as JSON in
 * PersonalShareInfo. getLatestDiscussionNotice reads the map first, then falls back to the saved
 * JSON and caches the result. Read state lives in two places: a per-discussion latest-read time
 * and the ReadStatus on the cached message. updateLatestDiscussionNoticeRead writes both. When no
 * notice is cached, checkShowDiscussionNotice queries the discussion and compares the user's join
 * time, the notice time and the read time instead.
 */
package com.selnotro.atwork.modules.discussion.manager

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.newmessage.model.ReadStatus
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage
import com.selnotro.atwork.infrastructure.newmessage.post.notify.DiscussionNotifyMessage
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.infrastructure.utils.MessageCovertUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.chat.dao.ChatDaoService
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.modules.discussion.db.DiscussionJoinApplyShareInfo
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussion
import com.selnotro.atwork.modules.discussion.shouldNotice
import com.selnotro.atwork.scope
import com.selnotro.atwork.support.BaseActivity
import com.selnotro.atwork.utils.ChatMessageHelper
import com.w6s.coroutineScope
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object DiscussionNoticeManager : IDiscussionNoticeManager {

    /**
     * Keyed by discussion id. The shown code only stores non-null messages here, and clear()
     * empties it without touching the saved JSON.
     */
    private val latestDiscussionNotice : HashMap<String /*discussionId*/, DiscussionNoticeMessage?> = HashMap()

    /**
     * 检查当前是否有群组申请加入申请消息
     */
    fun checkShowDiscussionJoinApplyingByLocal(discussionId: String, panelView: View, joinLabel: TextView, redDot: ImageView) {
        // Storage reads run on the IO dispatcher, and every view change is posted back to the main
        // dispatcher.
        scope.launch(ioDispatcher) {
            val seenTime = DiscussionJoinApplyShareInfo.INSTANCE.getLastSeenTime(discussionId)
            val discussionJoinApplyData = DiscussionJoinApplyShareInfo.INSTANCE.getLoginDiscussionJoinApplyData(discussionId)
            // The red dot shows whenever any request record exists, even if all are already seen.
            // The panel only shows for records newer than the last seen time. Example: seenTime
            // 1000 with records at 900 and 1500 leaves one record, so the label shows "1".
            if (discussionJoinApplyData != null && discussionJoinApplyData.records.isNotEmpty()) {
                scope.launch(mainDispatcher) {
                    redDot.visibility = View.VISIBLE
                }
                val filterList = discussionJoinApplyData.records.filter { it.modifyTime > seenTime }
                if (ListUtil.isEmpty(filterList)) {
                    scope.launch(mainDispatcher) {
                        panelView.visibility = View.GONE
                    }
                    // Leaves only the outer coroutine. The main-thread launch above still runs.
                    return@launch
                }
                scope.launch(mainDispatcher) {
                    panelView.visibility = if (!ListUtil.isEmpty(filterList)) View.VISIBLE else View.GONE
                    joinLabel.text = ctxApp.getString(R.string.discussion_join_apply_panel_label, "${filterList.size}")
                }
            }else {
                // No stored data, or an empty record list, hides both the panel and the dot.
                scope.launch(mainDispatcher) {
                    panelView.visibility = View.GONE
                    redDot.visibility = View.GONE
                }
            }
        }
    }

    fun checkShowDiscussionNotice(
        discussionId: String,
        discussionNoticeView: View,
        discussionNoticeContent: TextView
    ) {
        // Passing null means the cached message's own read status decides.
        checkShowDiscussionNotice(discussionId, null, discussionNoticeView, discussionNoticeContent)
    }

    fun checkShowDiscussionNotice(
        discussionId: String,
        discussionNoticeReadStatus: ReadStatus?,
        discussionNoticeView: View,
        discussionNoticeContent: TextView
    ) {
        val context = discussionNoticeView.context

        // A cached or saved notice takes priority; the discussion query runs only when none
        // exists.
        val latestNoticeMessage = getLatestDiscussionNotice(context, discussionId)
        if (latestNoticeMessage == null) {
            DiscussionManager.getInstance()
                .queryDiscussion(context, discussionId)
                .flowOn(Dispatchers.IO).filterNotNull()
                .onEach {
                    // The join time is taken from the member entry of the current user. A missing
                    // or non-numeric value stops here and nothing is shown.
                    val userJoinTime: String? = it.mMemberList.firstOrNull { employee -> User.isYou(context, employee.userId) }?.joinTime

                    val joinTimeLong = userJoinTime?.toLongOrNull()
                    if (joinTimeLong == null) {
                        Logger.d("[discussionTodo]", "joinTime -> null")
                        return@onEach
                    }


                    val noticeTime = it.mNoticeTime
                    val latestReadDiscussionNoticeTime = PersonalShareInfo.getInstance().getLatestReadDiscussionNoticeTime(context, discussionId)

                    Logger.d("[discussionTodo]", "joinTime -> ${joinTimeLong} noticeTime -> ${noticeTime}" + " " +
                            " PersonalShareInfo.getInstance().getLatestReadDiscussionNoticeTime(context, discussionId) -> ${latestReadDiscussionNoticeTime}")


                    // Shows only when the user joined after the notice was posted and the stored
                    // read time is older than the notice. Example: join 2000, notice 1500, read
                    // 1000 shows it. Storing now as the read time then makes the second test fail
                    // on the next check.
                    if (joinTimeLong > it.mNoticeTime && PersonalShareInfo.getInstance().getLatestReadDiscussionNoticeTime(context, discussionId) < it.mNoticeTime) {
                        showDiscussionNotice(discussionNoticeView, discussionNoticeContent, it.mNotice, null)
                        updateLatestDiscussionNoticeRead(context, discussionId, readTime = TimeUtil.getCurrentTimeInMillis())

                    }

                }
                .catch { /* a failed query leaves the notice hidden */ }
                .launchIn(context.coroutineScope)
        } else {
            context.coroutineScope.launch {
                // An explicit status passed by the caller overrides the read field stored on the
                // message.
                val currentReadStatus = discussionNoticeReadStatus ?: latestNoticeMessage.read

                val shouldNotice = latestNoticeMessage.shouldNotice(currentReadStatus)
                if (shouldNotice) {
                    // The deliveryId goes into the view tag, so a later tap can mark this exact
                    // message read.
                    showDiscussionNotice(discussionNoticeView,
                        discussionNoticeContent,
                        latestNoticeMessage.text,
                        latestNoticeMessage.deliveryId)
                }

            }
        }
    }

    private fun showDiscussionNotice(
        discussionNoticeView: View,
        discussionNoticeContent: TextView,
        noticeContent: String, noticeMessageId: String?
    ) {
        LogUtil.d("[discussionTodo]","[discussionTodo]" + " " + " showDiscussionNotice noticeContent -> ${noticeContent} ")
        val context = discussionNoticeView.context
        // Newlines are removed so the notice fits on one line. Content that ends up empty hides
        // the view, though the label text is still set.
        val noticeContent = noticeContent.replace("\n", "")
        discussionNoticeContent.text = context.getString(R.string.title_group_notice) + ":" + noticeContent

        // The tag is null for notices shown from the query path, so
        // checkUpdateLatestDiscussionNoticeRead ignores them.
        discussionNoticeView.tag = noticeMessageId
        discussionNoticeView.visibility = if (TextUtils.isEmpty(noticeContent)) View.GONE else View.VISIBLE
    }

    /**
     * Drops both the cached and the saved notice. If the session preview was showing the notice,
     * it switches back to Text, saves the session and refreshes the list. Then it tells the chat
     * helper.
     */
    override fun notifyDiscussionNoticeEmpty(context: Context, discussionId: String) {
        clearLatestDiscussionNotice(context, discussionId)

        val session = ChatSessionDataWrap.getInstance().getSessionSafely(discussionId, null)
        if (session != null && Session.ShowType.Notice == session.lastMessageShowType) {
            session.lastMessageShowType = Session.ShowType.Text
            ChatDaoService.getInstance().sessionRefresh(session)
            SessionRefreshHelper.notifyRefreshSession()
        }

        ChatMessageHelper.notifyDiscussionNoticeEmpty(discussionId)
    }

    override fun clearLatestDiscussionNotice(context: Context, discussionId: String) {
        latestDiscussionNotice.remove(discussionId)

        // Passing null clears the saved copy too, so getLatestDiscussionNotice cannot rebuild the
        // notice from JSON.
        PersonalShareInfo.getInstance().setLatestDiscussionNoticeNotifyMessage(context, discussionId, null)
    }

    override fun checkUpdateLatestDiscussionNoticeRead(context: Context, discussionId: String, discussionNoticeView: View) {
        // Acts only when the view carries a message id. The update is forced, so the activity
        // visibility gate is skipped.
        if (discussionNoticeView.tag is String) {
            updateLatestDiscussionNoticeRead(context, discussionId, true, discussionNoticeView.tag as String, TimeUtil.getCurrentTimeInMillis())
        }
    }

    override fun updateLatestDiscussionNoticeRead(context: Context, discussionId: String, forcedUpdate: Boolean, noticeMessageId: String?, readTime: Long) {
        // A non-forced update applies only when the context is a visible BaseActivity. Any other
        // context counts as not visible, and the call does nothing.
        if (!forcedUpdate) {
            val isVisible = (context as? BaseActivity)?.isVisible ?: false
            Logger.d("[discussionTodo]", "[discussionTodo]" + " " + " updateLatestDiscussionNoticeRead isVisible -> ${isVisible} ")
            if (!isVisible) {
                return
            }
        }


        // The read time is saved before the id check, so a call without an id still records the
        // time.
        PersonalShareInfo.getInstance().updateLatestReadDiscussionNoticeTime(context, discussionId, readTime)
        if (null == noticeMessageId) {
            return
        }

        // Marks the cached message LocalRead only when its deliveryId matches. A newer notice that
        // replaced it stays unread. The changed message is saved again to both the map and the
        // JSON.
        getLatestDiscussionNotice(context, discussionId)?.let {
            if (it.deliveryId == noticeMessageId) {
                it
            } else {
                null
            }
        }?.run {
            read = ReadStatus.LocalRead
            LogUtil.d("[discussionTodo]", "[discussionTodo]" + " " + " updateLatestDiscussionNoticeRead noticeMessageId -> ${noticeMessageId} read: ${read}")
            setLatestDiscussionNotice(context, this)
        }
    }

    override fun setLatestDiscussionNoticeAndSyncLocalRead(context: Context, newDiscussionNoticeMessage: DiscussionNoticeMessage) {
        val latestReadTime = PersonalShareInfo.getInstance().getLatestReadDiscussionNoticeTime(context, newDiscussionNoticeMessage.discussionId)
        // A read time at or after delivery counts as read. Example: read 5000 and delivery 4000,
        // or both 4000, both give LocalRead.
        if (latestReadTime >= newDiscussionNoticeMessage.deliveryTime) {
            newDiscussionNoticeMessage.read = ReadStatus.LocalRead
        }

        LogUtil.d("[discussionTodo]", "[discussionTodo]" + " " + " setLatestDiscussionNotice newDiscussionNoticeMessage noticeMessageId-> ${newDiscussionNoticeMessage.deliveryId} read: ${newDiscussionNoticeMessage.read}")
        setLatestDiscussionNotice(context, newDiscussionNoticeMessage)
    }

    override fun setLatestDiscussionNotice(context: Context, discussionNoticeMessage: DiscussionNoticeMessage) {
        latestDiscussionNotice[discussionNoticeMessage.discussionId] = discussionNoticeMessage
        // The saved JSON is what getLatestDiscussionNotice parses when the map has no entry for
        // this discussion.
        PersonalShareInfo.getInstance().setLatestDiscussionNoticeNotifyMessage(context, discussionNoticeMessage.discussionId, MessageCovertUtil.coverMessageToJsonWithLocalData(discussionNoticeMessage))
    }

    override fun getLatestDiscussionNotice(context: Context, discussionId: String): DiscussionNoticeMessage? {
        // Saved JSON is parsed, and only a DiscussionNotifyMessage is converted into a notice. Any
        // other type yields null. A converted result is put back into the map so later calls skip
        // parsing.
        return latestDiscussionNotice[discussionId] ?:
                PersonalShareInfo.getInstance().getLatestDiscussionNoticeNotifyMessage(context, discussionId)?.let {
                    val message = MessageCovertUtil.covertJsonToMessage(it)
                    if (message is DiscussionNotifyMessage) {
                        message.convertDiscussionNoticeChangeMessage(context)
                    } else {
                        null
                    }
        }?.let {
            latestDiscussionNotice[discussionId] = it
            it
        }
    }

    /**
     * Empties only the in-memory map. The saved JSON and read times in PersonalShareInfo stay.
     */
    override fun clear() {
        latestDiscussionNotice.clear()
    }

}
