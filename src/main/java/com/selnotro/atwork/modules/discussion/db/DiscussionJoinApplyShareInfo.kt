/*
 * Keeps a pending discussion join-application record and a last-seen time, stored in preferences
 * per logged-in user and discussion, with an in-memory copy of each. Writes update both the memory
 * and preferences. Reads return the memory copy and fall back to preferences while it is unset
 * or holds another discussion's value. The cached fields live on the object itself, so callers
 * share state through INSTANCE.
 */
package com.selnotro.atwork.modules.discussion.db

import android.text.TextUtils
import com.selnotro.atwork.api.sdk.discussion.DiscussionJoinApplyData
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.google.gson.Gson
import com.w6s.ctxApp

/**
 * Suffix of the preferences name, which also carries the login user id and the discussion id.
 */
const val SP_IN_PRIVATE_DISCUSSION_JOIN_APPLY = "_sp_in_private_discussion_join_apply"

class DiscussionJoinApplyShareInfo {


    companion object {
        val INSTANCE = DiscussionJoinApplyShareInfo()
    }

    private val KEY_DISCUSSION_APPLY_DATA = "KEY_DISCUSSION_APPLY_DATA"
    /**
     * Null means not yet loaded or cleared, which makes the next read go to preferences.
     */
    private var applyData: DiscussionJoinApplyData? = null
    private var applyDataSpName: String? = null

    private val KEY_LAST_SEEN_TIME = "KEY_LAST_SEEN_TIME"
    /**
     * -1 marks a value not yet loaded. A missing stored value reads as 0, so after the first read
     * this no longer holds -1.
     */
    private var lastSeenTime = -1L
    private var lastSeenSpName: String? = null

    fun setLoginDiscussionJoinApplyData(discussionId: String, data: DiscussionJoinApplyData?) {
        applyData = data
        applyDataSpName = getLoginDiscussionSpName(discussionId)
        // Gson writes null data as the text null, and that text reads back as null.
        PreferencesUtils.putString(ctxApp, getLoginDiscussionSpName(discussionId), KEY_DISCUSSION_APPLY_DATA, Gson().toJson(data))
    }

    fun getLoginDiscussionJoinApplyData(discussionId: String): DiscussionJoinApplyData? {
        if (applyData == null || applyDataSpName != getLoginDiscussionSpName(discussionId)) {
            applyData = null
            applyDataSpName = getLoginDiscussionSpName(discussionId)
            // An empty stored string, as written by clear, leaves applyData null.
            PreferencesUtils.getString(
                ctxApp,
                getLoginDiscussionSpName(discussionId),
                KEY_DISCUSSION_APPLY_DATA
            ).let {
                if (!TextUtils.isEmpty(it)) {
                    applyData = Gson().fromJson(it, DiscussionJoinApplyData::class.java)
                }
            }
        }
        return applyData
    }

    fun setLatestSeenTime(discussionId: String) {
        lastSeenTime = TimeUtil.getCurrentTimeInMillis()
        lastSeenSpName = getLoginDiscussionSpName(discussionId)
        PreferencesUtils.putLong(ctxApp, getLoginDiscussionSpName(discussionId), KEY_LAST_SEEN_TIME, lastSeenTime)
    }

    fun getLastSeenTime(discussionId: String): Long{
        if(lastSeenTime == -1L || lastSeenSpName != getLoginDiscussionSpName(discussionId)){
            lastSeenSpName = getLoginDiscussionSpName(discussionId)
            lastSeenTime = PreferencesUtils.getLong(ctxApp, getLoginDiscussionSpName(discussionId), KEY_LAST_SEEN_TIME, 0L)
        }
        return lastSeenTime
    }

    /**
     * For example, user u1 and discussion d1 give u1_d1_sp_in_private_discussion_join_apply.
     */
    private fun getLoginDiscussionSpName(discussionId: String): String {
        return LoginUserInfo.getInstance().getLoginUserId(ctxApp) + "_" + discussionId + SP_IN_PRIVATE_DISCUSSION_JOIN_APPLY
    }

    /**
     * Stores an empty string rather than removing the key, and the getter treats an empty string
     * as no data. The last-seen time is left unchanged.
     */
    fun clear(discussionId: String) {
        applyData = null
        PreferencesUtils.putString(ctxApp, getLoginDiscussionSpName(discussionId), KEY_DISCUSSION_APPLY_DATA, "")
    }


}
