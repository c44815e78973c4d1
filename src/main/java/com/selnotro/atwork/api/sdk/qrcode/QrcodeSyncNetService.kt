/*
 * Blocking requests behind QR codes and invitations: a new invitation pin of a discussion (for its
 * QR code), checking a discussion invitation (its pin and inviter) before joining, and confirming
 * a web login whose code was scanned.
 */
package com.selnotro.atwork.api.sdk.qrcode

import android.content.Context
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.api.sdk.net.HttpURLConnectionComponent
import com.selnotro.atwork.api.sdk.qrcode.responseModel.DiscussionPinResp
import com.selnotro.atwork.api.sdk.qrcode.responseModel.VerifyDiscussionInviteResp
import com.selnotro.atwork.api.sdk.util.NetGsonHelper
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.newtwork.BasicResponseJSON
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult

class QrcodeSyncNetService private constructor() {

    companion object {
        private val sInstance = QrcodeSyncNetService()

        @JvmStatic
        fun getInstance(): QrcodeSyncNetService = sInstance
    }

    /** Whether the pin still opens the discussion and the login user has joined it, as VerifyDiscussionInviteResp. */
    fun verifyDiscussionInviteUrl(context: Context, discussionId: String, pinCode: String, from: String): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().verifyDiscussionInviteUrl(), discussionId, pinCode, from,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        val httpResult = HttpURLConnectionComponent.getInstance().getHttp(url)
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, VerifyDiscussionInviteResp::class.java))
        }
        return httpResult
    }

    /** A new invitation of the login user to the discussion, as DiscussionPinResp (its pin code). */
    fun createDiscussionInvitePin(context: Context, discussionId: String): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().createDiscussionInvitePinUrl(), discussionId,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        return postEmpty(url, DiscussionPinResp::class.java)
    }

    /** The login user confirms the web login that shows [code] in its QR code. */
    fun confirmQrLogin(context: Context, code: String): HttpResult {
        val url = String.format(UrlConstantManager.getInstance().confirmQrLoginUrl(), code,
            LoginUserInfo.getInstance().getLoginUserAccessToken(context))
        return postEmpty(url, BasicResponseJSON::class.java)
    }

    /** An empty POST to [url], its answer read as [type]. */
    private fun postEmpty(url: String, type: Class<*>): HttpResult {
        val httpResult = HttpURLConnectionComponent.getInstance().postHttp(url, "{}")
        if (httpResult.isNetSuccess) {
            httpResult.result(NetGsonHelper.fromNetJson(httpResult.result, type))
        }
        return httpResult
    }
}
