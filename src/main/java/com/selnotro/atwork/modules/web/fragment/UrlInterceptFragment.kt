/*
 * Shows a confirmation screen for an intercepted link before it is opened. It reads a
 * WebViewControlAction from the fragment arguments, and if the link's host is on the
 * comma-separated URL_INTERCEPT_WHITE_LIST environment value, it routes the link at once and
 * closes without showing anything. Otherwise it shows the original URL and routes only when the
 * user taps the visit button. onViewCreated must run initData before checkData, and it sets up
 * listeners and views only when checkData returns true.
 */
package com.selnotro.atwork.modules.web.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentUrlInterceptBinding
import com.selnotro.atwork.infrastructure.manager.DomainSettingsManager
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.modules.app.route.UrlRouteHelper
import com.selnotro.atwork.support.BackHandledFragment

class UrlInterceptFragment : BackHandledFragment(R.layout.fragment_url_intercept) {


    val binding: FragmentUrlInterceptBinding by binding(FragmentUrlInterceptBinding::bind)

    private lateinit var ivBack: ImageView

    lateinit var webViewControlAction: WebViewControlAction

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()

        if (!checkData()) {
            return
        }

        registerListener()

        initViews()

    }

    private fun checkData(): Boolean {
        // The lateinit field is left unset when the arguments have no parcelable under the
        // class-name key, so the screen reports an error and closes.
        if (!::webViewControlAction.isInitialized) {
            toast(R.string.error_happened)
            finish()
            return false
        }

        val whiteListStr = DomainSettingsManager.getInstance().getEnvValue("URL_INTERCEPT_WHITE_LIST")
        if (!TextUtils.isEmpty(whiteListStr)) {
            // Trailing empty pieces are dropped, so "a.com,b.com," gives [a.com, b.com]. Blank
            // pieces in the middle are left for isHostMatched to reject.
            val whiteList = whiteListStr!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            val host = Uri.parse(webViewControlAction.mUrl).host
            if (whiteList.any { host != null && isHostMatched(host, it) }) {
                UrlRouteHelper.routeUrl(requireActivity(), webViewControlAction)
                // Returning false here makes onViewCreated skip listener and view setup, because
                // the screen is already closing.
                finish(false)
                return false
            }
        }
        return true
    }

    private fun isHostMatched(host: String, entry: String): Boolean {
        // The entry " .example.com " becomes "example.com". It matches "example.com" and
        // "a.example.com" but not "badexample.com", ignoring case.
        val domain = entry.trim().trimStart('.')
        if (domain.isEmpty()) {
            return false
        }
        return host.equals(domain, true) || host.endsWith(".$domain", true)
    }

    private fun initViews() {

        binding.tvLink.text = webViewControlAction.originalUrl

    }

    private fun initData() {
        arguments?.run {
            (getParcelable(WebViewControlAction::class.java.toString()) as? WebViewControlAction)?.let {
                webViewControlAction = it
            }
        }
    }

    override fun findViews(view: View) {
        ivBack = view.findViewById(R.id.title_bar_common_back)
    }

    private fun registerListener() {

        binding.tvGotoVisit.setOnClickListener {
            // A tap reported as a fast repeat within 1500 ms is ignored, so the route is not
            // started twice.
            if (CommonUtil.isFastTrigger(1500)) {
                return@setOnClickListener
            }

            UrlRouteHelper.routeUrl(requireActivity(), webViewControlAction)
            finish(false)
        }

        ivBack.setOnClickListener {onBackPressed()}

    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }
}
