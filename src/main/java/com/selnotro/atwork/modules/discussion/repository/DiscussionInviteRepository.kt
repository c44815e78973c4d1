/*
 * Wraps two discussion-invite network calls as cold flows that each emit one value, running the
 * request only when collected. The verify call checks an invite link's discussion id and pin and
 * turns the response into an integer code paired with the discussion, if any. The join call builds
 * a join request from a shared chat message and emits whether it succeeded.
 */
package com.selnotro.atwork.modules.discussion.repository

import com.selnotro.atwork.api.sdk.discussion.DiscussionSyncNetService
import com.selnotro.atwork.api.sdk.discussion.requestJson.Inviter
import com.selnotro.atwork.api.sdk.discussion.requestJson.JoinDiscussionReq
import com.selnotro.atwork.api.sdk.qrcode.QrcodeSyncNetService
import com.selnotro.atwork.api.sdk.qrcode.responseModel.ResultDiscussion
import com.selnotro.atwork.api.sdk.qrcode.responseModel.VerifyDiscussionInviteResp
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.w6s.ctxApp
import kotlinx.coroutines.flow.flow

class DiscussionInviteRepository {

    /**
     * Emitted codes are 1 for already joined, 0 for verified but not joined, -1 for a missing
     * discussion, -2 for a missing pin, and -1000 for anything else.
     */
    fun verifyDiscussionInviteUrl(discussionId : String, pinCode: String, from: String) = flow<Pair<Int, ResultDiscussion?>> {
        val result = QrcodeSyncNetService.getInstance().verifyDiscussionInviteUrl(ctxApp, discussionId, pinCode, from)
        if (result.isNetSuccess &&  result.resultResponse is VerifyDiscussionInviteResp) {
            val resultResponse = result.resultResponse as VerifyDiscussionInviteResp
            // A successful network result can still mean the discussion is gone, detected by
            // message text or status 202102.
            if (resultResponse.message.contains("Discussion not found") ||
                    resultResponse?.status == 202102) {
                emit(Pair(-1, null))
                return@flow
            }

            // The pin result is copied onto the discussion so collectors receive it with the
            // discussion.
            resultResponse.result.discussion.pinResult = resultResponse.result.pinResult
            if (resultResponse.result.joined) {
                emit(Pair(1, resultResponse.result.discussion))
                return@flow
            }
            //未加入此群组，并且验证成功
            emit(Pair(0, resultResponse.result.discussion))
            return@flow
        }else if(result.resultResponse is VerifyDiscussionInviteResp) {
            // On network failure, the message text distinguishes a missing pin from a missing
            // discussion.
            val resultResponse = result.resultResponse as VerifyDiscussionInviteResp

            if (resultResponse.message.contains("Pin not found")) {
                emit(Pair(-2, null))
                return@flow

            }else if (resultResponse.message.contains("Discussion not found")) {
                emit(Pair(-1, null))
                return@flow
            }

        }

        // Reached when neither branch emitted, such as a failure without a
        // VerifyDiscussionInviteResp or an unmatched message.
        emit(Pair(-1000, null))
        return@flow
    }


    fun joinDiscussion(shareChatMessage : ShareChatMessage) = flow {
        // The pin id falls back to an empty string when the message has no invite attribute.
        val result = DiscussionSyncNetService.getInstance().joinDiscussion(ctxApp, shareChatMessage.mArticleItem.mShareUserId,
            JoinDiscussionReq(
                pinCode = shareChatMessage.mDiscussionInviteAttribute?.mPinId ?: "",
                inviter = Inviter(shareChatMessage.mFromDomain, shareChatMessage.from)
            )

        )

        // Emits true only if the call succeeded and a response is present.
        emit(result.isNetSuccess && result.resultResponse != null)
    }
}
