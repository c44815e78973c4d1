/*
 * Shows one URL from the "url" extra in a plain WebView with a title bar. The layout is set first,
 * then the views are bound and the back button is wired. Next it applies the face-verify SDK
 * settings and installs clients that keep navigation inside the view and show the page title. Only
 * then does it load the URL. The user agent is extended with app, language, version and status-bar
 * tags.
 */
package com.selnotro.atwork.modules.app.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.velbevan.webview.x5.tbs.WBH5FaceVerifySDK
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil

@SuppressLint("SetJavaScriptEnabled")
class ProtocolWebviewActivity : Activity() {

    private lateinit var tvBackBtn: W6sIconicImageView
    private lateinit var tvTitle: TextView
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_procotol_webview)
        val url = intent.getStringExtra("url")
        // With an empty or missing URL, only the layout shows. The views, listener and WebView
        // setup stay unset and nothing loads.
        if (TextUtils.isEmpty(url)){
            return
        }
        initView()
        initListener()

        // The SDK settings are applied before the clients are set and before the first load, so
        // they govern the initial page.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(webView, appContext)
        webView.webViewClient = object : WebViewClient() {
            // Every non-null link is reloaded in this same WebView. Returning true in all cases
            // stops the system from handing navigation to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (null != url && null != view) {
                    view.loadUrl(url)
                    return true
                }

                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The title bar falls back to the URL when the finished page has no title.
                tvTitle.text = view?.title ?: url
            }
        }

        webView.webChromeClient = object : WebChromeClient() {

        }
        url?.let {
            webView.loadUrl(it)
        }
    }

    private fun initView(){
        tvBackBtn = findViewById(R.id.title_bar_common_back)
        tvTitle = findViewById(R.id.title_bar_common_title)
        webView = findViewById(R.id.system_webview)

        webView.settings.apply {
            val oldUserAgent = userAgentString
            // These tags are appended to the WebView's default agent rather than replacing it. The
            // status-bar height is converted from pixels to dp before it is added.
            val channelInfo = " atwork/android/2" +
                    " workplus " + LanguageUtil.getWorkplusLocaleTag(this@ProtocolWebviewActivity) +
                    " workplus/" + AppUtil.getVersionName(this@ProtocolWebviewActivity) +
                    " statusBar/" + DensityUtil.px2dip(StatusBarUtil.getStatusBarHeight(this@ProtocolWebviewActivity).toFloat())
            userAgentString = "$oldUserAgent $channelInfo"
        }
    }

    private fun initListener(){
        tvBackBtn.setOnClickListener {
            // The back button walks the page history first and closes the activity only when there
            // is nothing left to go back to.
            if (webView.canGoBack()){
                webView.goBack()
            }else{
                finish()
            }
        }
    }

    companion object{
        fun startActivity(context: Context, url: String){
            val intent = Intent(context, ProtocolWebviewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
