/*
 * Extension functions on DiscussionManager for group discussions: queries, creation, admin and
 * mute changes, notice updates, join applications and the private-chat setting. Callback-based
 * manager calls are turned into Kotlin Flows with callbackFlow. Synchronous network calls run
 * inside flow builders that throw on failure and, only after success, copy the change into local
 * repositories and the cache. Callers that pass a Context get results through callbacks launched
 * in context.getCoroutineScope(), with IO work moved by flowOn or withContext. The local sync
 * functions re-read the discussion through queryDiscussionSync, so they belong off the main thread
 * and after the server call has succeeded.
 */
package com.selnotro.atwork.modules.discussion.manager.extension

import android.app.Activity
import android.content.Context

import androidx.core.content.ContextCompat

import com.velbevan.cache.DiscussionCache
import com.velbevan.db.service.repository.DiscussionMemberRepository
import com.velbevan.db.service.repository.DiscussionRepository
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.contact.model.MetaContactData
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.api.sdk.discussion.assembleDiscussionResult
import com.selnotro.atwork.api.sdk.discussion.DiscussionSyncNetService
import com.selnotro.atwork.api.sdk.discussion.requestJson.DiscussionOpsRequest
import com.selnotro.atwork.api.sdk.discussion.DiscussionJoinApplyData
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionJoinApplying
import com.selnotro.atwork.api.sdk.discussion.responseJson.Result as JoinApplies
import com.selnotro.atwork.api.sdk.discussion.responseJson.DiscussionSettingsResult
import com.selnotro.atwork.api.sdk.discussion.responseJson.QueryDiscussionResponseJson
import com.selnotro.atwork.api.sdk.net.HttpResultException
import com.selnotro.atwork.api.sdk.qrcode.responseModel.ResultDiscussion
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.selnotro.atwork.infrastructure.interfaces.OnCommonListener
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.discussion.DiscussionMemberRole
import com.selnotro.atwork.infrastructure.model.setting.BusinessCase
import com.selnotro.atwork.infrastructure.model.setting.ConfigSetting
import com.selnotro.atwork.infrastructure.model.setting.SourceType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.discussion.DiscussionNoticeMessage
import com.selnotro.atwork.infrastructure.support.AtworkConstants
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.JsonUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.modules.chat.ChatBroadcastHelper
import com.selnotro.atwork.modules.chat.util.DiscussionHelper
import com.selnotro.atwork.modules.configSettings.manager.ConfigSettingsManager
import com.selnotro.atwork.modules.discussion.activity.DiscussionInviteDetailActivity
import com.selnotro.atwork.modules.discussion.db.DiscussionJoinApplyShareInfo
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.repository.DiscussionInviteRepository
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.getCoroutineScope
import com.w6s.ioDispatcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Keeps only the join applications whose modifyTime is strictly newer than the stored last-seen
 * time. For example, a last-seen time of 1000 keeps a record at 1001 but drops one at 1000. The
 * result is null when no stored apply data or records exist, and an empty list when every
 * application has been seen.
 */
fun DiscussionManager.getDiscussionLatestJoinApplication(discussionId: String): List<DiscussionJoinApplying>? {
    val lastSeenTime = DiscussionJoinApplyShareInfo.INSTANCE.getLastSeenTime(discussionId)
    return DiscussionJoinApplyShareInfo.INSTANCE.getLoginDiscussionJoinApplyData(discussionId)?.records?.filter {
        it.modifyTime > lastSeenTime
    }
}

/**
 * The owner's device fetches the requests to join waiting for approval, keeps them where the chat's
 * join bar and the approval screen read them, and has the chat refresh its bar.
 */
fun DiscussionManager.syncDiscussionJoinApplies(context: Context, discussionId: String) {
    context.getCoroutineScope().launch {
        val waiting = withContext(ioDispatcher) {
            if (true != queryDiscussionSync(context, discussionId)?.isYouOwner(context)) return@withContext null
            val result = DiscussionSyncNetService.getInstance().queryDiscussionJoinApplies(context, discussionId)
            if (!result.isNetSuccess || 0 != NetWorkHttpResultHelper.getResultStatus(result.result)) return@withContext null
            JsonUtil.fromJson(NetWorkHttpResultHelper.getResultText(result.result), JoinApplies::class.java)
        } ?: return@launch
        DiscussionJoinApplyShareInfo.INSTANCE.setLoginDiscussionJoinApplyData(discussionId, DiscussionJoinApplyData().apply { records = waiting.records })
        ChatBroadcastHelper.refreshDiscussionJoinApply(discussionId)
    }
}

/**
 * Writes the notice to the database first, then patches the cached discussion in memory, so cache
 * readers see the new text, time and operator without a reload. If the discussion is not cached,
 * only the database changes.
 */
fun DiscussionManager.updateNotice(context: Context, discussionNoticeMessage: DiscussionNoticeMessage) {
    DiscussionRepository.getInstance().updateDiscussionNotice(discussionNoticeMessage)
    val discussionCache = DiscussionCache.getInstance().getDiscussionCache(discussionNoticeMessage.discussionId)
    if (null != discussionCache) {
        discussionCache.mNotice = discussionNoticeMessage.text
        discussionCache.mNoticeTime = discussionNoticeMessage.deliveryTime
        discussionCache.mNoticeOperator = discussionNoticeMessage.operator
    }
}

/**
 * Maps the queried discussion to the joinTime of the member whose id equals the login user id. The
 * result is -1L when the discussion is null, has no member list, or does not contain the user.
 */
fun DiscussionManager.querySelfJoinTime(context: Context, discussionId: String): Flow<Long> = queryDiscussion(context, discussionId).map { discussion ->
    discussion?.mMemberList?.firstOrNull { LoginUserInfo.getInstance().getLoginUserId(context) == it.id }?.joinTime?.toLongOrNull() ?: -1L
}
/**
 * Adapts the listener-based query into a flow that emits at most one discussion and then
 * completes. A network failure completes the flow with no value and no exception, so collectors
 * see an empty completion. The inner call resolves to the manager's overload that takes a
 * listener, not to this extension.
 */
fun DiscussionManager.queryDiscussionFlow(context: Context, discussionId: String, takeMemberDetailInfo: Boolean = false, forcedNeedEmpInfo: Boolean = false) = callbackFlow {
    queryDiscussion(context, discussionId, takeMemberDetailInfo, forcedNeedEmpInfo, object : DiscussionAsyncNetService.OnQueryDiscussionListener {
        override fun onSuccess(discussion: Discussion) {
            trySend(discussion)
            close()
        }

        override fun networkFail(errorCode: Int, errorMsg: String?) {
            close()
        }
    })
    // callbackFlow requires awaitClose; it keeps the producer suspended until one of the listener
    // callbacks calls close().
    awaitClose()
}
/**
 * Grants the admin role through the shared helper with adminOrNot set to true.
 */
fun DiscussionManager.adminDiscussionMembersChat(context: Context, discussionId: String, memberList: List<ShowListItem>): Flow<Unit> {
    return adminOrNotDiscussionMembersChat(context, discussionId, memberList, true)
}
/**
 * Removes the admin role through the same helper with adminOrNot set to false.
 */
fun DiscussionManager.unAdminDiscussionMembersChat(context: Context, discussionId: String, memberList: List<ShowListItem>): Flow<Unit> {
    return adminOrNotDiscussionMembersChat(context, discussionId, memberList, false)
}
/**
 * Sends the member ids and domainIds with the "admin" ops synchronously. A failed result is thrown
 * as an exception so collectors handle it in catch. Local state is updated and a single Unit is
 * emitted only after success. No dispatcher is applied here, so the collector chooses one with
 * flowOn.
 */
private fun DiscussionManager.adminOrNotDiscussionMembersChat(context: Context, discussionId: String, memberList: List<ShowListItem>, adminOrNot: Boolean) = flow {
    val result = DiscussionSyncNetService.getInstance().opsDiscussionMembers(context, discussionId, DiscussionOpsRequest(memberList.map { MetaContactData(it.id, it.domainId) }, if (adminOrNot) "admin" else "unadmin"))

    if (!result.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(result)
    }

    adminOrNotLocalDiscussionMembersSync(context, discussionId, memberList, adminOrNot)
    emit(Unit)
}
/**
 * Maps adminOrNot to the admin or member role, reloads the discussion, and evicts it from
 * DiscussionCache so the next query rebuilds it from storage.
 */
fun DiscussionManager.adminOrNotLocalDiscussionMembersSync(context: Context, discussionId: String, memberList: List<ShowListItem>, adminOrNot: Boolean) {
    val role = if (adminOrNot) DiscussionMemberRole.admin else DiscussionMemberRole.member
    val discussion = DiscussionManager.getInstance().queryDiscussionSync(context, discussionId)
    discussion?.mMemberList?.filter { member -> memberList.any { member.id == it.id } }


    // The eviction happens only when the discussion was found locally.
    discussion?.apply { DiscussionCache.getInstance().removeDiscussionCache(mDiscussionId) }
}
/**
 * Runs queryDiscussionSync on the IO dispatcher, so a coroutine on the main thread can await the
 * discussion without blocking.
 */
suspend fun DiscussionManager.queryDiscussionSuspend(context: Context, discussionId: String, takeMemberDetailInfo: Boolean = false, forcedNeedEmpInfo: Boolean = false): Discussion? {
    return withContext(Dispatchers.IO) {
        DiscussionManager.getInstance().queryDiscussionSync(context, discussionId, takeMemberDetailInfo)
    }
}
/**
 * Works like queryDiscussionFlow but is typed Flow<Discussion?>, which querySelfJoinTime maps
 * over. It emits once on success and completes empty on network failure.
 */
fun DiscussionManager.queryDiscussion(context: Context, discussionId: String, takeMemberDetailInfo: Boolean = false, forcedNeedEmpInfo: Boolean = false): Flow<Discussion?> = callbackFlow {
    queryDiscussion(context, discussionId, takeMemberDetailInfo, forcedNeedEmpInfo, object : DiscussionAsyncNetService.OnQueryDiscussionListener {
        override fun onSuccess(discussion: Discussion) {
            trySend(discussion)
            close()
        }

        override fun networkFail(errorCode: Int, errorMsg: String?) {
            close()
        }
    })
    awaitClose()
}
/**
 * Creates the discussion through the listener API, emits the created discussion and completes.
 * orgCode defaults to null and needEvent to true, and both are passed through unchanged. A failure
 * completes the flow with nothing emitted.
 */
fun DiscussionManager.createDiscussion(context: Context, contactList: List<ShowListItem>, name: String?, avatar: String?, orgCode: String? = null, templateId: String?, needEvent: Boolean = true) = callbackFlow {
    createDiscussion(context, contactList, name, avatar, orgCode, templateId, needEvent, object : DiscussionAsyncNetService.OnCreateDiscussionListener {
        override fun onDiscussionSuccess(discussion: Discussion) {
            trySend(discussion)
            close()
        }

        override fun networkFail(errorCode: Int, errorMsg: String?) {
            close()
        }
    })

    awaitClose()
}

/**
 * Collects the repository's verification flow on ioDispatcher and hands each (code,
 * ResultDiscussion?) pair to onGetResult in the context's scope. No catch is attached, so any
 * exception goes to that scope.
 */
fun DiscussionManager.verifyDiscussionInviteUrl(context: Context, discussionId: String, pinCode: String, from: String, onGetResult: (Pair<Int, ResultDiscussion?>) -> Unit) {
    DiscussionInviteRepository().verifyDiscussionInviteUrl(discussionId, pinCode, from)
        .flowOn(ioDispatcher)
        .onEach {
            onGetResult(it)
        }
        .launchIn(context.getCoroutineScope())
}

/**
 * Runs the local write on IO, then calls block with its Boolean result back on the scope's own
 * dispatcher.
 */
fun DiscussionManager.updateChatPrivatelyBanLocalSetting(context: Context, discussionId: String, chatPrivatelyBan: Boolean, block: ((Boolean) -> Unit)) {
    context.getCoroutineScope().launch {
        val result = withContext(Dispatchers.IO) {
            updateChatPrivatelyBanLocalSettingSync(discussionId, chatPrivatelyBan)
        }

        block.invoke(result)
    }
}
/**
 * Builds one ConfigSetting for this discussion under CHAT_PRIVATELY_BAN, storing 1 when private
 * chat is banned and 0 when it is allowed. It returns whatever setSessionSettingLocalSync reports.
 */
fun DiscussionManager.updateChatPrivatelyBanLocalSettingSync(discussionId: String, chatPrivatelyBan: Boolean): Boolean {
    val configSetting = ConfigSetting().apply {
        mSourceId = discussionId
        mSourceType = SourceType.DISCUSSION
        mBusinessCase = BusinessCase.CHAT_PRIVATELY_BAN
        mValue = if (chatPrivatelyBan) 1 else 0
    }

    return ConfigSettingsManager.setSessionSettingLocalSync(listOf(configSetting))
}
/**
 * Collects the remote query on IO and passes each emission to onGetResult, first a Discussion and
 * then a DiscussionSettingsResult, so the callback must check the type. An HttpResultException
 * with USER_NOT_FOUND_IN_DISCUSSION marks the session as an invalid discussion; every other error
 * goes to handleTokenError.
 */
fun DiscussionManager.queryDiscussionBasicInfoRemote(context: Context, discussionId: String, onGetResult: (Any) -> Unit) {
    queryDiscussionBasicInfoRemote(context, discussionId).flowOn(Dispatchers.IO)
        .onEach {
            onGetResult.invoke(it)
        }
        .catch { e ->
            if (e is HttpResultException && AtworkConstants.USER_NOT_FOUND_IN_DISCUSSION == e.errorCode) {
                DiscussionHelper.notifySessionInvalidDiscussionNotExist(discussionId)
            } else {
                ErrorHandleUtil.handleTokenError(e)
            }
        }.launchIn(context.getCoroutineScope())
}
/**
 * Emits two values in order: the refreshed Discussion, then the settings parsed from the same
 * response.
 */
fun DiscussionManager.queryDiscussionBasicInfoRemote(context: Context, discussionId: String): Flow<Any> = flow {
    val result = DiscussionSyncNetService.getInstance().queryDiscussionBasicInfo(context, discussionId)

    if (result.isRequestSuccess) {
        // On success, the response body is assumed to be a QueryDiscussionResponseJson.
        val discussion = (result.resultResponse as QueryDiscussionResponseJson).discussion
        // The member list is cleared before assembleDiscussionResult fills the discussion from the
        // raw result text.
        discussion.mMemberList?.clear()
        assembleDiscussionResult(result.result, discussion)

        // Persists the basic info and refreshes the manager before emitting, so anything reading
        // the store after the first emission sees the new data.
        DiscussionRepository.getInstance().insertDiscussionBasicInfo(discussion)
        DiscussionManager.getInstance().updateDiscussion(discussion)

        emit(discussion)

        // The private-chat ban is stored as the inverse of chatPrivatelyEnabled. For example,
        // enabled true is written as value 0.
        val discussionSettingsResult = JsonUtil.fromJson(NetWorkHttpResultHelper.getResultText(result.result), DiscussionSettingsResult::class.java)
        if (null != discussionSettingsResult) {
            updateChatPrivatelyBanLocalSettingSync(discussionId, !discussionSettingsResult.chatPrivatelyEnabled())
        }

        emit(discussionSettingsResult!!)
    } else {
        // Converts the failed result into an exception, which the caller's catch receives.
        throw NetworkHttpResultErrorHandler.toException(result)
    }

}
/**
 * Mutes the listed members through the shared helper with ban set to true.
 */
fun DiscussionManager.banDiscussionMembersChat(context: Context, discussionId: String, memberList: List<ShowListItem>): Flow<Unit> {
    return banOrUnbanDiscussionMembersChat(context, discussionId, memberList, true)
}
/**
 * Unmutes the listed members through the shared helper with ban set to false.
 */
fun DiscussionManager.unbanDiscussionMembersChat(context: Context, discussionId: String, memberList: List<ShowListItem>): Flow<Unit> {
    return banOrUnbanDiscussionMembersChat(context, discussionId, memberList, false)
}
/**
 * Ban sends "mute-member" with muteUntil 9999999999999L; unban sends "unmute-member" with -1L.
 * After the server accepts, the same muteUntil values are written locally.
 */
private fun DiscussionManager.banOrUnbanDiscussionMembersChat(context: Context, discussionId: String, memberList: List<ShowListItem>, ban: Boolean): Flow<Unit> = flow{
    val action = if (ban) "mute-member" else "unmute-member"
    val muteUntil = if (ban) 9999999999999L else -1L
    val result = DiscussionSyncNetService.getInstance().opsDiscussionMembers(context, discussionId, DiscussionOpsRequest(memberList.map { MetaContactData(it.id, it.domainId) }, action, muteUntil))

    if (!result.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(result)
    }

    banOrUnbanLocalDiscussionMembersSync(context,
            discussionId,
            memberList,
            ban)
    emit(Unit)
}
/**
 * Mutes the whole discussion through banOrUnbanDiscussionChat with ban set to true.
 */
fun DiscussionManager.banDiscussionChat(context: Context, discussionId: String): Flow<Unit> {
    return banOrUnbanDiscussionChat(context, discussionId, true)
}
/**
 * Unmutes the whole discussion through banOrUnbanDiscussionChat with ban set to false.
 */
fun DiscussionManager.unbanDiscussionChat(context: Context, discussionId: String): Flow<Unit> {
    return banOrUnbanDiscussionChat(context, discussionId, false)

}
/**
 * Mutes or unmutes the whole discussion through separate ban and unban endpoints. The request
 * carries only the ops and muteUntil, with no member list. Local state is changed only after
 * success.
 */
fun DiscussionManager.banOrUnbanDiscussionChat(context: Context, discussionId: String, ban: Boolean): Flow<Unit> = flow {
    val action = if (ban) "mute-discussion" else "unmute-discussion"
    val muteUntil = if (ban) 9999999999999L else -1L

    val result:HttpResult = if (ban) {
        DiscussionSyncNetService.getInstance().banDiscussionChat(context, discussionId, DiscussionOpsRequest(ops = action, muteUntil = muteUntil))
    } else {
        DiscussionSyncNetService.getInstance().unbanDiscussionChat(context, discussionId, DiscussionOpsRequest(ops = action, muteUntil = muteUntil))
    }

    if (!result.isRequestSuccess) {
        throw NetworkHttpResultErrorHandler.toException(result)
    }

    banOrUnbanLocalDiscussionSync(context, discussionId, ban)
    emit(Unit)
}

/**
 * Reloads the discussion, selects the members whose ids appear in memberList, sets their muteUntil
 * in memory and batch-writes them. For example, ids {a, c} against members a, b, c update a and c
 * only. Nothing is written when the discussion or its member list is null.
 */
fun DiscussionManager.banOrUnbanLocalDiscussionMembersSync(context: Context, discussionId: String, memberList: List<ShowListItem>, ban: Boolean) {
    val muteUntil = if (ban) 9999999999999L else -1L

    val discussion = DiscussionManager.getInstance().queryDiscussionSync(context, discussionId)
    val updateList = discussion?.mMemberList?.filter { member -> memberList.any { member.id == it.id } }
    updateList?.forEach {
        it.muteUntil = muteUntil
    }

    updateList?.apply {
        DiscussionMemberRepository.getInstance().batchUpdateDiscussionMembersMuteUntil(this)
    }
}
/**
 * Sets the discussion-wide muteUntil on the loaded object and in DiscussionRepository. The
 * repository write runs even when the discussion is not found locally.
 */
fun DiscussionManager.banOrUnbanLocalDiscussionSync(context: Context, discussionId: String, ban: Boolean) {
    val muteUntil = if (ban) 9999999999999L else -1L

    val discussion = DiscussionManager.getInstance().queryDiscussionSync(context, discussionId)
    discussion?.muteUntil = muteUntil
    DiscussionRepository.getInstance().updateDiscussionMuteUtil(discussionId, muteUntil)

    // On both ban and unban, every member's own muteUntil is reset to -1L and saved, so
    // member-level mutes do not survive a discussion-level change.
    discussion?.apply {
        mMemberList?.forEach {
            it.muteUntil = -1L
        }

        mMemberList?.let {
            DiscussionMemberRepository.getInstance().batchUpdateDiscussionMembersMuteUntil(it)
        }
    }
}
/**
 * Computes the ban state on IO and passes it to block. The empty catch swallows errors, so block
 * is not called on failure.
 */
fun DiscussionManager.isDiscussionChatBan(context: Context, discussionId: String, block: ((Boolean) -> Unit)) {
    flow {
        emit(isDiscussionChatBanSuspend(context, discussionId))
    }.flowOn(Dispatchers.IO)
            .onEach {
                block(it)
            }.catch { }
            .launchIn(context.getCoroutineScope())
}
/**
 * Shows a confirmation dialog. Only the bright button sends applyToJoinDiscussion with params:
 * success opens the acknowledgement dialog, and failure goes to handleTokenError. Cancel only
 * dismisses the dialog.
 */
fun DiscussionManager.doSentDiscussionJoinApply(activity: Activity, discussionId: String, params: String) {


    val dialog: AtworkAlertDialog = AtworkAlertDialog(activity)
    dialog.hideTitle()
    dialog.setContent(R.string.discussion_invite_apply_content)
    dialog.setBrightBtnText(R.string.discussion_invite_apply_send)
    dialog.setBrightBtnTextColor(ContextCompat.getColor(activity, R.color.skin_secondary))
    dialog.setDeadBtnText(R.string.cancel)

    // The dialog is dismissed before the request starts, so it is not visible when a result
    // arrives.
    dialog.setClickBrightColorListener {
        dialog.dismiss()

        DiscussionManager.getInstance().applyToJoinDiscussion(activity, discussionId, params, object : OnCommonListener {
            override fun onSuccess() {
                showDiscussionJoinApplySentDialog(activity)
            }

            override fun onFailure(errorCode: Int, errorMsg: String) {
                ErrorHandleUtil.handleTokenError(errorCode, errorMsg)
            }
        })
    }

    dialog.setClickDeadColorListener { dialog.dismiss() }
    dialog.show()
}
/**
 * Shows an acknowledgement with a single button. Pressing it finishes the host only when it is a
 * DiscussionInviteDetailActivity; other hosts stay open.
 */
internal fun showDiscussionJoinApplySentDialog(activity: Activity) {
    val dialog: AtworkAlertDialog = AtworkAlertDialog(activity)
    dialog.hideTitle()
    dialog.setContent(R.string.discussion_invite_apply_sent_content)
    dialog.setBrightBtnText(R.string.i_know_it)
    dialog.setBrightBtnTextColor(ContextCompat.getColor(activity, R.color.skin_secondary))
    dialog.hideDeadBtn()

    dialog.setClickBrightColorListener {
        dialog.dismiss()
        if (activity is DiscussionInviteDetailActivity) {
            activity.finish()
        }
    }
    dialog.show()
}
/**
 * Returns true only when the discussion loads and isYouChatBanned reports true for the current
 * user. A discussion that cannot be found counts as not banned.
 */
suspend fun DiscussionManager.isDiscussionChatBanSuspend(context: Context, discussionId: String): Boolean = let {
    return@let withContext(Dispatchers.IO) {
            val discussion = DiscussionManager.getInstance().queryDiscussionSuspend(context, discussionId)
            if (discussion?.isYouChatBanned(context) == true) {
                return@withContext true
            } else {
                return@withContext false
            }
    }
}
