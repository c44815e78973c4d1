/*
 * Makes a span of text open a web page when tapped. The string resource id passed in picks the
 * page: the service-terms id opens the protocol URL and the privacy id opens the privacy URL. Each
 * page is shown in WebViewActivity with sharing and auth turned off.
 */
package com.velbevan.workplus.module.appstore

import android.text.style.ClickableSpan
import android.view.View

import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.UrlConstantManager
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.modules.app.activity.WebViewActivity

class PolicyProtocolClickable(private val strContentRes: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        val context = widget.context

        // Any other resource id matches no branch, so tapping the span then does nothing.
        when (strContentRes) {
            R.string.policy_service -> {
                val protocolProtocolUrl = UrlConstantManager.getInstance().protocolProtocolUrl
                context.startActivity(WebViewActivity.getIntent(
                        context,
                        WebViewControlAction.newAction()
                                .setUrl(protocolProtocolUrl)
                                .setNeedShare(false)
                                .setNeedAuth(false))
                )
            }
            R.string.policy_protocol -> {
                // Unlike the service URL, the privacy URL is looked up using the context passed
                // in.
                val protocolPrivacyUrl = UrlConstantManager.getInstance().getProtocolPrivacyUrl(context)
                context.startActivity(WebViewActivity.getIntent(
                        context,
                        WebViewControlAction.newAction()
                                .setUrl(protocolPrivacyUrl)
                                .setNeedShare(false)
                                .setNeedAuth(false))
                )
            }

        }


    }
}
