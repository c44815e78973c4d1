/*
 * Hosts a WebView that loads the page passed in the "url" argument, shows the page title in a
 * title bar, and sends back presses through WebView history before finishing the activity.
 * onViewCreated sets things up in a fixed order. It looks up the title bar views first, because
 * the back listener and onPageFinished use them. Then WBH5FaceVerifySDK applies its WebView
 * settings, the two clients are installed, and only then is the URL loaded. When the page asks for
 * media permissions, a camera runtime prompt answers it; file chooser requests go to
 * WBH5FaceVerifySDK to record video.
 */
package com.selnotro.atwork.modules.app.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.webview.x5.tbs.WBH5FaceVerifySDK
import com.velbevan.workplus.ui.iconfont.component.view.W6sIconicImageView
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentSystemWebviewBinding
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.support.BackHandledFragment
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class SystemWebviewFragment: BackHandledFragment() {

    val binding by binding(FragmentSystemWebviewBinding::bind)
    /**
     * Set in initView; as lateinit, any read before initView has run throws.
     */
    private lateinit var tvBackBtn: W6sIconicImageView
    private lateinit var tvTitle: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url: String = requireArguments().get("url") as String
        // An empty URL returns before any listener, client or load is set up, so the title bar
        // back button then does nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        initView(view)
        initListener()
        // Settings are applied before the clients and loadUrl so the first page already loads with
        // them.
        WBH5FaceVerifySDK.getInstance().setWebViewSettings(binding.systemWebview, getAppContext())
        binding.systemWebview.webViewClient = object : WebViewClient() {
            // Every navigation is reloaded into this same WebView, and returning true tells the
            // WebView the load was handled here.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                view?.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Falls back to the finished URL when the view or its title is null.
                tvTitle.text = view?.title ?: url;
            }
        }
        binding.systemWebview.webChromeClient = object : WebChromeClient() {

            // Whatever resources the page asks for, only CAMERA is prompted. On grant, every
            // requested resource is granted. On denial, the request is denied and the WebView
            // steps back one page if it can, leaving the page that asked.
            override fun onPermissionRequest(request: PermissionRequest?) {
                 AndPermission.with(this@SystemWebviewFragment).runtime().permission(Permission.CAMERA)
                     .onGranted {
                         request?.grant(request?.resources)
                         request?.origin
                     }
                     .onDenied {
                         request?.deny()
                         if (binding.systemWebview.canGoBack()) {
                             binding.systemWebview.goBack()
                         }
                     }.start()
            }

            // Returning true tells the WebView the chooser is handled, so filePathCallback has to
            // be answered by WBH5FaceVerifySDK.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri?>?>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                Log.e("hello", "onShowFileChooser  system")
                return enterOldModeFaceVerify(filePathCallback, fileChooserParams)
            }

            // Hands the WebView, the callback, the hosting activity and the chooser parameters to
            // recordVideoForApi21, and reports the chooser as handled whatever that call does.
            fun enterOldModeFaceVerify(
                filePathCallback: ValueCallback<Array<Uri?>?>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                WBH5FaceVerifySDK.getInstance().recordVideoForApi21(
                    binding.systemWebview,
                    filePathCallback,
                    lifecycleActivity,
                    fileChooserParams)
                return true
            }
        }

        binding.systemWebview.loadUrl(url)
    }

    /**
     * Takes the shared title bar views from the inflated layout by ID rather than from the
     * binding.
     */
    private fun initView(view: View) {
        tvBackBtn = view.findViewById(R.id.title_bar_common_back)
        tvTitle = view.findViewById(R.id.title_bar_common_title)
    }

    private fun initListener() {
        // Back steps through WebView history first and finishes the hosting activity only when
        // there is no earlier page.
        tvBackBtn.setOnClickListener {
            if (binding.systemWebview.canGoBack()) {
                binding.systemWebview.goBack()
            } else {
                requireActivity().finish()
            }
        }
    }


}
