/*
 * Loads a note web page from the "ADDRESS" argument once the view exists. The address has its
 * basic key params replaced and an access token appended. If it still carries a "{{ticket}}"
 * placeholder, a user ticket is fetched asynchronously and substituted before loading; otherwise
 * it loads at once. Watermark setup then reads the same URL's query, right after the load or the
 * ticket request starts.
 */
package com.selnotro.atwork.modules.note.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.api.sdk.cordova.CordovaAsyncNetService
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.StringUtils
import com.selnotro.atwork.infrastructure.utils.UrlHandleHelper
import com.selnotro.atwork.modules.web.fragment.WebviewFragment
import com.selnotro.watermark.core.WaterMarkUtil

class NoteFragment: WebviewFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the web view and watermark view set up by
        // WebviewFragment already exist.
        loadData()
    }
    private fun loadData() {

        val address = arguments?.getString("ADDRESS")
        address?.run {
            // A null result from replaceBasicKeyParams throws here.
            val urlFormat = UrlHandleHelper.replaceBasicKeyParams(context, this)!!
            val replaceKeyUrl = handleAppendAccessToken(urlFormat)

            //这里执行关于申请ticket的逻辑
            if (needToApplyTicket(replaceKeyUrl)) {
                handleApplyTicket(replaceKeyUrl)
            } else {
                loadUrl(replaceKeyUrl)
            }
            // Called on the URL that still holds the placeholder, so the watermark does not wait
            // for the ticket request.
            handleWaterMark(replaceKeyUrl)
        }

    }

    private fun handleApplyTicket(loadUrl: String) {
        CordovaAsyncNetService.getUserTicket(
            BaseApplicationLike.baseContext,
            object : CordovaAsyncNetService.GetUserTicketListener {
                override fun getUserTicketSuccess(userTicket: String) {
                    // An empty ticket only shows a toast; loading still goes ahead with the
                    // placeholder replaced by an empty string.
                    if (StringUtils.isEmpty(userTicket)) {
                        AtworkToast.showToast("请求应用ticket失败")
                    }

                    val realUrl = loadUrl.replace("{{ticket}}", userTicket)
                    loadUrl(realUrl)
                }

                // On network failure nothing is loaded and only the error code is shown.
                override fun networkFail(errorCode: Int, errorMsg: String) {
                    AtworkToast.showToast("请求应用ticket失败:$errorCode")
                }

            })
    }

    private fun needToApplyTicket(url: String): Boolean {
        return !TextUtils.isEmpty(url) && url.contains("{{ticket}}")
    }
    /**
     * Joins with "&" when a query already exists, else starts one; "a/b?x=1" becomes
     * "a/b?x=1&access_token=<token>", "a/b" becomes "a/b?access_token=<token>".
     */
    private fun handleAppendAccessToken(url: String): String {

        return url + if (url.contains("?")) {
            "&access_token=" + LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        } else {
            "?access_token=" + LoginUserInfo.getInstance().getLoginUserAccessToken(context)
        }
    }

    private fun handleWaterMark(url: String) {

        // Continues when the URL has a query string or mentions watermark_enable.
        if (!(url.contains("watermark_enable")) && !(url.contains("?"))) {
            return
        }

        // Keeps only the part from "?" on, then puts it behind a fixed https host so it parses as
        // a full URI for getWatermarkEnable and Uri.parse.
        var query = url.substring(url.indexOf("?"))

        val uriString = "https://www.baidu.com" + query

        // A null result means the query gives no watermark setting, and nothing is done.
        val formatWaterMarkUrlEnable = UrlHandleHelper.getWatermarkEnable(uriString)
        formatWaterMarkUrlEnable?.let {
            try {
                val uri = Uri.parse(uriString)
                // When enabled, the login user watermark is drawn with the optional
                // "watermark_add_value" text from the query.
                if (it) {
                    WaterMarkUtil.setLoginUserWatermark(mActivity, watermarkView, uri.getQueryParameter("watermark_add_value"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
