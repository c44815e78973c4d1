/*
 * Handles a scanned or recognised QR code text: the registered result processors are asked in
 * turn (a Lite domain binding opens its confirmation, a group invitation its join screen, a web
 * login its confirmation); a link (web, the app's own scheme or another app's) is routed as any
 * tapped link is; plain text is shown.
 */
package com.selnotro.atwork.modules.qrcode.service

import android.app.Activity
import android.net.Uri
import com.google.gson.Gson
import com.velbevan.workplus.api.qrcode.IQrcodeApi
import com.velbevan.workplus.api.qrcode.spi.IQrcodeResultProcessProvider
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.api.sdk.qrcode.responseModel.WorkplusQrCodeInfo
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ShareChatMessage
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.modules.discussion.activity.DiscussionInviteDetailActivity
import com.selnotro.atwork.modules.lite.activity.LiteBindScanActivity
import com.selnotro.atwork.modules.lite.manager.LiteManager
import com.selnotro.atwork.modules.qrcode.activity.QrLoginActivity
import org.json.JSONObject

class QrcodeManager private constructor() : IQrcodeApi {

    /**
     * LinkedHashMap keeps registration order, which is the order handleSelfProtocol asks the
     * processors; registering a name again replaces its processor but keeps its first position.
     */
    private val processors = LinkedHashMap<String, IQrcodeResultProcessProvider>()

    init {
        // A text that parseBindConfig cannot read returns false, so the remaining processors are
        // still asked.
        registerQrcodeResultProcessProvider(processor("lite_bind") { activity, result ->
            val config = LiteManager.parseBindConfig(result) ?: return@processor false
            activity.startActivity(LiteBindScanActivity.getIntent(activity, config))
            true
        })
        registerQrcodeResultProcessProvider(processor("discussion_invite") { activity, result ->
            if (null == jsonOf(result)?.optString("discussion_id")?.takeIf { it.isNotEmpty() }) return@processor false
            val info = Gson().fromJson(result, WorkplusQrCodeInfo::class.java)
            DiscussionInviteDetailActivity.startActivity(activity, ShareChatMessage().apply {
                from = info.userId
                mFromDomain = info.domainId
                mArticleItem.mShareName = info.name
                mDiscussionInviteAttribute = ShareChatMessage.DiscussionInviteAttribute().apply {
                    mDiscussionId = info.discussionId
                    // A missing pin code becomes an empty string, so mPinId is never null.
                    mPinId = info.pinCode ?: ""
                }
            })
            true
        })
        registerQrcodeResultProcessProvider(processor("qr_login") { activity, result ->
            val json = jsonOf(result)?.takeIf { QrLoginActivity.TYPE_QR_LOGIN == it.optString("type") } ?: return@processor false
            activity.startActivity(QrLoginActivity.getIntent(activity, json.optString("code")))
            true
        })
    }

    override fun registerQrcodeResultProcessProvider(provider: IQrcodeResultProcessProvider) {
        processors[provider.name()] = provider
    }

    override fun unregisterQrcodeResultProcessProvider(key: String) {
        processors.remove(key)
    }

    fun handleSelfProtocol(activity: Activity, result: String) {
        // any stops at the first processor that returns true, so later processors never see a text
        // an earlier one has claimed.
        if (processors.values.any { it.process(activity, result) }) {
            return
        }
        if (null != Uri.parse(result).scheme) {
            UrlRouteHelper.routeUrl(activity, result)
            return
        }
        AtworkToast.showToast(result)
    }

    /**
     * Non-JSON text gives null instead of throwing, so each processor can simply decline it.
     */
    private fun jsonOf(result: String): JSONObject? = runCatching { JSONObject(result) }.getOrNull()

    private fun processor(name: String, process: (Activity, String) -> Boolean) = object : IQrcodeResultProcessProvider {
        override fun name() = name

        override fun supportRecursive() = false

        override fun process(activity: Activity, result: String) = process(activity, result)
    }

    companion object {
        /**
         * Created eagerly, so the three built-in processors are registered before getInstance
         * first returns.
         */
        private val sInstance = QrcodeManager()

        @JvmStatic
        fun getInstance(): QrcodeManager = sInstance
    }
}
