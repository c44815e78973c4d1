/*
 * Base for news summary list rows. Subclasses fill rows through bindHolder, and the base looks up
 * the optional header and unread-dot views. showUnReadDot toggles the dot, and makeMessageRead
 * clears a message's unread state off the main thread, saves the session, then notifies session
 * listeners and broadcast receivers.
 */
package com.selnotro.atwork.modules.newsSummary.adapter.holder

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.db.service.repository.SessionRepository
import com.velbevan.db.service.repository.UnreadMessageRepository
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.selnotro.atwork.modules.newsSummary.data.DataCallBack
import com.selnotro.atwork.modules.newsSummary.data.NewsSummaryRVData
import com.selnotro.atwork.scope
import com.selnotro.db.util.ListUtil
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch

abstract class RvBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    /**
     * Both lookups run once per holder, and either result is null when the row layout lacks that
     * id.
     */
    protected var headerView = itemView.findViewById<View>(R.id.vHeaderView)
    protected var unReadDot = itemView.findViewById<ImageView?>(R.id.ivMessageUnreadDot)


    abstract fun bindHolder(activity: Activity, siftRVData: NewsSummaryRVData, dataCallBack: DataCallBack<NewsSummaryRVData>)




    /**
     * The dot is visible only when isRead is false and GONE otherwise. Nothing happens if the
     * layout has no dot.
     */
    fun showUnReadDot(isRead: Boolean) {
        unReadDot?.run {
            visibility = if(!isRead ) View.VISIBLE else View.GONE
        }
    }

    // Marks the message read in the news summary session and notifies listeners
    fun makeMessageRead(message: ChatPostMessage?) {
        // Returns at once, and the repository, session and broadcast work runs later on the IO
        // dispatcher.
        scope.launch(ioDispatcher) {
            val newsSummarySession = ChatSessionDataWrap.getInstance()
                .getSessionSafely("news_summary_helper", null)

            // If no news_summary_helper session exists or message is null, nothing is changed or
            // sent.
            if(newsSummarySession != null && message != null) {
                UnreadMessageRepository.getInstance().batchRemoveUnread(newsSummarySession.identifier, HashSet<String>().apply {
                    add(message.deliveryId)
                })


                // Keeps the in-memory unread set in step with the repository before the session is
                // saved. This step is skipped when the set is null.
                newsSummarySession.unreadMessageIdSet?.removeAll( ListUtil.makeSingleList(message.deliveryId).toSet())

                //清数据库中的会话未读

                SessionRepository.getInstance().updateSession(newsSummarySession)


                // Refresh and broadcast run after the writes, and the broadcast carries the
                // deliveryId of the message just read.
                SessionRefreshHelper.notifyRefreshSessionAndCount()

                LocalBroadcastManager.getInstance(ctxApp)
                    .sendBroadcast(Intent("ACTION_NEWS_SUMMARY_READ").apply {
                        putExtra("INTENT_NEWS_SUMMARY_READ_ID", message.deliveryId)
                    })
            }
        }


    }
}
