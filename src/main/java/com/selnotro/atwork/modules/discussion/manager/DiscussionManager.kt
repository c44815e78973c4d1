/*
 * The one place the app gets and changes group discussions. A lookup tries the memory cache, then
 * the database, then the server, and keeps what the server returns in both. The changes (create,
 * rename, invite, join requests, settings, owner, notes) go to the server first and are applied
 * locally only once it accepts them. Callback forms run their work on the IO dispatcher and call
 * back on the main thread; the Sync forms block and belong off the main thread.
 */
package com.selnotro.atwork.modules.discussion.manager

import com.selnotro.atwork.api.sdk.contact.model.MetaContactData
import com.selnotro.atwork.api.sdk.discussion.requestJson.DiscussionOpsRequest
import android.app.Activity
import android.content.Context
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussionFlow
import kotlinx.coroutines.flow.Flow

import com.velbevan.cache.DiscussionCache
import com.velbevan.db.service.repository.DiscussionMemberRepository
import com.velbevan.db.service.repository.DiscussionRepository
import com.selnotro.atwork.api.sdk.BaseCallBackNetWorkListener
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.api.sdk.discussion.assembleDiscussionResult
import com.selnotro.atwork.api.sdk.discussion.DiscussionSyncNetService
import com.selnotro.atwork.api.sdk.discussion.requestJson.AddOrRemoveDiscussionJSON
import com.selnotro.atwork.api.sdk.discussion.requestJson.AppendDiscussionNoteReq
import com.selnotro.atwork.api.sdk.discussion.requestJson.CreateDiscussionNoteReq
import com.selnotro.atwork.api.sdk.discussion.requestJson.DiscussionSettingsRequest
import com.selnotro.atwork.api.sdk.discussion.requestJson.HandleJoinDiscussionReq
import com.selnotro.atwork.api.sdk.discussion.responseJson.CreateDiscussionResponseJson
import com.selnotro.atwork.api.sdk.discussion.responseJson.QueryDiscussionResponseJson
import com.selnotro.atwork.api.sdk.qrcode.responseModel.WorkplusQrCodeInfo
import com.selnotro.atwork.api.sdk.users.UserSyncNetService
import com.selnotro.atwork.api.sdk.util.NetWorkHttpResultHelper
import com.selnotro.atwork.infrastructure.interfaces.OnCommonListener
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.support.AtworkConstants
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.selnotro.atwork.manager.model.MultiResult
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.chat.util.DiscussionHelper
import com.selnotro.atwork.modules.chat.util.SessionRefreshHelper
import com.w6s.getCoroutineScope
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiscussionManager private constructor() {

    companion object {
        private val sInstance = DiscussionManager()

        @JvmStatic
        fun getInstance(): DiscussionManager = sInstance
    }

    /**
     * Cache, then database, then server. With takeMemberDetailInfo a local copy without its
     * members does not count, so the members are fetched.
     */
    fun queryDiscussionSync(context: Context, discussionId: String?): Discussion? = queryDiscussionSync(context, discussionId, false)

    fun queryDiscussionSync(context: Context, discussionId: String?, takeMemberDetailInfo: Boolean): Discussion? {
        if (discussionId.isNullOrEmpty()) {
            return null
        }
        return getDiscussionFromMultiResult(queryDiscussionResultSync(context, discussionId, takeMemberDetailInfo, false))
    }

    /**
     * The lookup with its outcome: localResult when the cache or database had it, otherwise the
     * server's reply in httpResult (a successful reply is stored locally).
     */
    fun queryDiscussionResultSync(context: Context, discussionId: String, takeMemberDetailInfo: Boolean, forcedNeedEmpInfo: Boolean): MultiResult<Discussion> {
        if (!forcedNeedEmpInfo) {
            val cached = DiscussionCache.getInstance().getDiscussionCache(discussionId)?.takeIf { !takeMemberDetailInfo || !it.mMemberList.isNullOrEmpty() }
            if (null != cached) {
                return MultiResult<Discussion>().apply { localResult = cached }
            }

            val db = DiscussionRepository.getInstance().queryDiscussionDetailInfo(discussionId)?.takeIf { !takeMemberDetailInfo || !it.mMemberList.isNullOrEmpty() }
            if (null != db) {
                DiscussionCache.getInstance().setDiscussionCache(db)
                return MultiResult<Discussion>().apply { localResult = db }
            }
        }

        val httpResult = queryDiscussionRemoteResultSync(context, discussionId)
        if (isDiscussionNotExist(httpResult)) {
            DiscussionHelper.notifySessionInvalidDiscussionNotExist(discussionId)
        }
        return MultiResult<Discussion>().apply { this.httpResult = httpResult }
    }

    fun getDiscussionFromMultiResult(multiResult: MultiResult<Discussion>): Discussion? {
        multiResult.localResult?.let { return withMemberContacts(it) }

        val httpResult = multiResult.httpResult ?: return null
        if (!httpResult.isRequestSuccess) {
            return null
        }
        return (httpResult.resultResponse as? QueryDiscussionResponseJson)?.discussion?.let { withMemberContacts(it) }
    }

    /** The discussion with its members also as the contact lists show them (mMemberContactList). */
    private fun withMemberContacts(discussion: Discussion): Discussion = discussion.apply { mMemberContactList = ArrayList<ShowListItem>(mMemberList) }

    /**
     * Asks the server for the discussion with its members and stores the reply; null on failure.
     */
    fun queryDiscussionDetailInfoRemote(context: Context, discussionId: String): Discussion? {
        val httpResult = queryDiscussionRemoteResultSync(context, discussionId)
        if (!httpResult.isRequestSuccess) {
            return null
        }
        return (httpResult.resultResponse as? QueryDiscussionResponseJson)?.discussion
    }

    private fun queryDiscussionRemoteResultSync(context: Context, discussionId: String): HttpResult {
        val httpResult = DiscussionSyncNetService.getInstance().queryDiscussionDetailInfo(context, discussionId)
        if (httpResult.isRequestSuccess) {
            val discussion = (httpResult.resultResponse as? QueryDiscussionResponseJson)?.discussion
            if (null != discussion) {
                assembleDiscussionResult(httpResult.result, discussion)
                saveDiscussionSync(discussion)
            }
        }
        return httpResult
    }

    private fun isDiscussionNotExist(httpResult: HttpResult): Boolean {
        val status = httpResult.resultResponse?.status ?: return false
        return AtworkConstants.DISCUSSION_NOT_FOUND == status || AtworkConstants.USER_NOT_FOUND_IN_DISCUSSION == status
    }

    private fun saveDiscussionSync(discussion: Discussion) {
        DiscussionRepository.getInstance().insertDiscussionBasicInfo(discussion)
        discussion.mMemberList?.takeIf { it.isNotEmpty() }?.let {
            DiscussionMemberRepository.getInstance().batchInsertDiscussionMembers(it)
        }
        DiscussionCache.getInstance().setDiscussionCache(discussion)
    }

    /**
     * Puts a discussion that changed elsewhere into the cache, so the next lookup sees it.
     */
    fun updateDiscussion(discussion: Discussion) {
        DiscussionCache.getInstance().setDiscussionCache(discussion)
    }

    /** The discussion as a flow of one value (see queryDiscussionFlow); it completes empty when the query fails. */
    fun queryDiscussion(context: Context, discussionId: String, takeMemberDetailInfo: Boolean = false): Flow<Discussion> =
        queryDiscussionFlow(context, discussionId, takeMemberDetailInfo)

    fun queryDiscussion(context: Context, discussionId: String?, listener: DiscussionAsyncNetService.OnQueryDiscussionListener) {
        queryDiscussion(context, discussionId, false, false, listener)
    }

    fun queryDiscussion(context: Context, discussionId: String?, takeMemberDetailInfo: Boolean, forcedNeedEmpInfo: Boolean, listener: DiscussionAsyncNetService.OnQueryDiscussionListener) {
        if (discussionId.isNullOrEmpty()) {
            listener.networkFail(-1, "discussion id empty")
            return
        }
        context.getCoroutineScope().launch(mainDispatcher) {
            val multiResult = withContext(ioDispatcher) {
                queryDiscussionResultSync(context, discussionId, takeMemberDetailInfo, forcedNeedEmpInfo)
            }
            val discussion = getDiscussionFromMultiResult(multiResult)
            if (null != discussion) {
                listener.onSuccess(discussion)
            } else {
                val httpResult = multiResult.httpResult
                listener.networkFail(httpResult?.resultResponse?.status ?: -1, httpResult?.resultResponse?.message)
            }
        }
    }

    /**
     * Creates the discussion with the picked contacts (the current user is added by the server),
     * stores it, opens its session and reports it.
     */
    fun createDiscussion(context: Context, contactList: List<ShowListItem>, name: String?, avatar: String?, orgCode: String?, templateId: String?, needEvent: Boolean, listener: DiscussionAsyncNetService.OnCreateDiscussionListener) {
        val json = AddOrRemoveDiscussionJSON.createDiscussion(contactList, name, avatar, orgCode, templateId, needEvent)

        runRemote(context, listener, { DiscussionSyncNetService.getInstance().createDiscussion(context, json) }) { httpResult ->
            val discussion = (httpResult.resultResponse as CreateDiscussionResponseJson).discussion!!
            saveDiscussionSync(discussion)
            ChatSessionDataWrap.getInstance().entrySessionSafely(EntrySessionRequest.newRequest()
                    .setChatType(SessionType.Discussion)
                    .setIdentifier(discussion.mDiscussionId)
                    .setName(discussion.mName)
                    .setAvatar(discussion.mAvatar)
                    .setDomainId(discussion.mDomainId)
                    .setOrgId(discussion.mOrgId))
            discussion
        }.onSuccess { listener.onDiscussionSuccess(it) }
    }

    /**
     * Sends the changed name and avatar; on success the local copy and its session title follow.
     */
    fun modifyDiscussion(context: Context, discussion: Discussion, listener: DiscussionAsyncNetService.HandledResultListener) {
        runRemote(context, listener, { DiscussionSyncNetService.getInstance().modifyDiscussion(context, discussion) }) {
            saveDiscussionSync(discussion)
            ChatSessionDataWrap.getInstance().getSessionSafely(discussion.mDiscussionId)?.let { session ->
                session.name = discussion.mName
                SessionRefreshHelper.notifyRefreshSession()
            }
        }.onSuccess { listener.success() }
    }

    /**
     * Brings the members into the group (ops "invite") or takes them out ("kick"); the group as the
     * server then has it is stored and handed to the listener.
     */
    fun opsDiscussionMembers(context: Context, discussionId: String, members: List<ShowListItem>, ops: String, listener: DiscussionAsyncNetService.OnQueryDiscussionListener) {
        val request = DiscussionOpsRequest(members.map { MetaContactData(it.id, it.domainId) }, ops)
        runRemote(context, listener, { DiscussionSyncNetService.getInstance().opsDiscussionMembers(context, discussionId, request) }) {
            queryDiscussionDetailInfoRemote(context, discussionId)?.let { withMemberContacts(it) }
        }.onSuccess { discussion -> if (null != discussion) listener.onSuccess(discussion) else listener.networkFail(-1, "discussion query failed") }
    }

    /**
     * Joins through an invitation (a QR code or a shared card) without approval.
     */
    fun inviteToDiscussion(context: Context, qrCodeInfo: WorkplusQrCodeInfo, mergeMessageId: String, shareMessageSize: Int, listener: DiscussionAsyncNetService.HandledResultListener) {
        val loginUser = com.selnotro.atwork.AtworkApplicationLike.getLoginUserHandleInfo(context)
        val json = AddOrRemoveDiscussionJSON.createInvite(User().apply {
            mUserId = qrCodeInfo.userId
            mDomainId = qrCodeInfo.domainId
        }, loginUser, qrCodeInfo.pinCode)
        json.ops = AddOrRemoveDiscussionJSON.GroupOps.INVITE
        json.mShareMessageSize = shareMessageSize
        json.mergeMessageId = mergeMessageId

        runRemote(context, listener, { DiscussionSyncNetService.getInstance().addOrRemoveDiscussionMember(context, qrCodeInfo.discussionId, json) }) {
            DiscussionCache.getInstance().removeDiscussionCache(qrCodeInfo.discussionId)
        }.onSuccess { listener.success() }
    }

    fun applyToJoinDiscussion(context: Context, discussionId: String, params: String, listener: OnCommonListener) {
        runRemote(context, listener, { DiscussionSyncNetService.getInstance().applyToJoinDiscussion(context, discussionId, params) }) {}
                .onSuccess { listener.onSuccess() }
    }

    fun handleApproveJoinDiscussion(context: Context, discussionId: String?, req: HandleJoinDiscussionReq, listener: OnCommonListener) {
        handleJoinDiscussion(context, discussionId, req, true, listener)
    }

    fun handleRejectJoinDiscussion(context: Context, discussionId: String?, req: HandleJoinDiscussionReq, listener: OnCommonListener) {
        handleJoinDiscussion(context, discussionId, req, false, listener)
    }

    private fun handleJoinDiscussion(context: Context, discussionId: String?, req: HandleJoinDiscussionReq, approve: Boolean, listener: OnCommonListener) {
        runRemote(context, listener, { DiscussionSyncNetService.getInstance().handleJoinDiscussion(context, discussionId.orEmpty(), req, approve) }) {
            if (approve) {
                DiscussionCache.getInstance().removeDiscussionCache(discussionId)
            }
        }.onSuccess { listener.onSuccess() }
    }

    fun setDiscussionSettings(context: Context, discussionId: String, request: DiscussionSettingsRequest, listener: UserSyncNetService.OnUserConversationsListener) {
        runRemote(context, listener, { DiscussionSyncNetService.getInstance().setDiscussionSettings(context, discussionId, request) }) {
            DiscussionCache.getInstance().removeDiscussionCache(discussionId)
        }.onSuccess { listener.onSetConversationsSuccess() }
    }

    /**
     * Hands the discussion to another member; on success the local copy names the new owner.
     */
    fun transferOwner(context: Context, discussion: Discussion, user: ShowListItem, listener: BaseCallBackNetWorkListener) {
        runRemote(context, listener, { DiscussionSyncNetService.getInstance().transferOwner(context, discussion.mDiscussionId, user) }) {
            discussion.mOwner?.apply {
                mUserId = user.id
                mDomainId = user.domainId
            }
            saveDiscussionSync(discussion)
        }.onSuccess { listener.onSuccess() }
    }

    fun createDiscussionNote(context: Context, discussionId: String?, req: CreateDiscussionNoteReq, listener: DiscussionAsyncNetService.OnDiscussionNoteListener) {
        runNoteRemote(context, listener) { DiscussionSyncNetService.getInstance().createDiscussionNote(context, discussionId.orEmpty(), req) }
    }

    fun appendDiscussionNote(context: Context, discussionId: String?, noteId: String, req: AppendDiscussionNoteReq, listener: DiscussionAsyncNetService.OnDiscussionNoteListener) {
        runNoteRemote(context, listener) { DiscussionSyncNetService.getInstance().appendDiscussionNote(context, discussionId.orEmpty(), noteId, req) }
    }

    /**
     * Asks the server to export the note; the reply is the media id of the exported sheet.
     */
    fun downloadDiscussionNote(context: Context, discussionId: String?, noteId: String, listener: DiscussionAsyncNetService.OnDiscussionNoteListener) {
        runNoteRemote(context, listener) { DiscussionSyncNetService.getInstance().downloadDiscussionNote(context, discussionId.orEmpty(), noteId) }
    }

    private fun runNoteRemote(context: Context, listener: DiscussionAsyncNetService.OnDiscussionNoteListener, call: () -> HttpResult) {
        context.getCoroutineScope().launch(mainDispatcher) {
            val httpResult = withContext(ioDispatcher) { call() }
            if (httpResult.isRequestSuccess) {
                listener.onSuccess(NetWorkHttpResultHelper.getResultText(httpResult.result) ?: "")
            } else {
                listener.onFail()
                listener.networkFail(httpResult.resultResponse?.status ?: httpResult.status, httpResult.resultResponse?.message ?: httpResult.error)
            }
        }
    }

    /**
     * Opens the chat of the discussion the request names, creating its session first.
     */
    fun getChatDetailAct(activity: Activity, request: EntrySessionRequest) {
        ChatSessionDataWrap.getInstance().entrySessionSafely(request)
        activity.startActivity(ChatDetailActivity.getIntent(activity, request.mIdentifier))
    }

    /**
     * Runs call on IO; when it succeeds, onSuccessSync also runs there and its value is passed back
     * on the main thread. A failure goes to the listener's error callback.
     */
    private fun <T> runRemote(context: Context, listener: Any, call: () -> HttpResult, onSuccessSync: (HttpResult) -> T): RemoteResult<T> {
        val remoteResult = RemoteResult<T>()
        context.getCoroutineScope().launch(mainDispatcher) {
            val outcome = withContext(ioDispatcher) {
                runCatching {
                    val httpResult = call()
                    if (httpResult.isRequestSuccess) Result.success(onSuccessSync(httpResult)) else Result.failure(DiscussionHttpException(httpResult))
                }.getOrElse { Result.failure(it) }
            }

            outcome.onSuccess { remoteResult.success?.invoke(it) }.onFailure { e ->
                LogUtil.e("[discussion] request failed -> ${e.message}")
                val httpResult = (e as? DiscussionHttpException)?.httpResult
                val code = httpResult?.resultResponse?.status ?: httpResult?.status ?: -1
                val msg = httpResult?.resultResponse?.message ?: e.message ?: ""
                when (listener) {
                    is OnCommonListener -> listener.onFailure(code, msg)
                    is com.selnotro.atwork.api.sdk.NetWorkFailListener -> listener.networkFail(code, msg)
                }
            }
        }
        return remoteResult
    }

    private class DiscussionHttpException(val httpResult: HttpResult) : Exception(httpResult.error)

    /**
     * Where runRemote hands its value once the request has succeeded; set right after the call,
     * before the request can finish, since the result is delivered on the main thread.
     */
    private class RemoteResult<T> {
        var success: ((T) -> Unit)? = null

        fun onSuccess(block: (T) -> Unit) {
            success = block
        }
    }
}
