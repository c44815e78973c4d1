/*
 * The light-app host: a Cordova web view (the system engine) whose plugins are those res/xml/config.xml
 * names, with the title bar, loading bar, watermark and fake status bar around it; on the light-app screen
 * (WebViewActivity) the page's title shows in that screen's own title bar and this one stays hidden. initBundle says
 * what to open and who is told of page events (OnWebActivityActionListener); loadUrl opens a page
 * once the view exists (setFragmentCreateListener tells when). A page that passes through a
 * redirect carrying an authorisation code, when the action checks auth or is the web login that
 * closes once done (routeHcbmLogin), hands the code back to the
 * screen that asked (result extra "code"), and a second-factor ("bmw") page also broadcasts it to
 * the biometric router; links of other schemes go to the listener. Text picked on a page opens the
 * action popup (W6sWebActionPopup), whose translate action opens the translate sheet. While the
 * host lives, the Aliyun or Microsoft speech engine of the page's dictation is set up.
 */
package com.selnotro.atwork.modules.web.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.cordova.plugin.voice.VoiceMicrosoftCordovaPlugin
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.webview.AtworkWebView
import com.selnotro.atwork.infrastructure.webview.OnSetWebUiChangeListener
import com.selnotro.atwork.infrastructure.webview.OnWebActivityActionListener
import com.selnotro.atwork.modules.app.activity.WebTranslateActionBottomSheetActivity
import com.selnotro.atwork.modules.app.activity.WebViewActivity
import com.selnotro.watermark.core.DrawWaterMark
import com.selnotro.watermark.core.WaterMarkUtil
import org.apache.cordova.ConfigXmlParser
import org.apache.cordova.CordovaInterfaceImpl
import org.apache.cordova.CordovaWebViewImpl
import com.selnotro.atwork.databinding.FragmentSystemWebviewBinding
import org.apache.cordova.engine.SystemWebViewClient
import org.apache.cordova.engine.SystemWebViewEngine
import org.apache.cordova.ext.WebViewTextSelectionPopupHelper
import org.apache.cordova.ui.W6sWebActionPopup

open class WebviewFragment : Fragment(), AtworkWebView {

    lateinit var mActivity: Activity
    lateinit var watermarkView: View
    var vFakeStatusBar: View? = null

    lateinit var binding: FragmentSystemWebviewBinding
    lateinit var cordovaInterface: CordovaInterfaceImpl
    var cordovaWebView: CordovaWebViewImpl? = null

    private var actionListener: OnWebActivityActionListener? = null
    private var fragmentCreateListener: AtworkWebView.OnWebViewFragmentCreate? = null
    private var uiChangeListener: OnSetWebUiChangeListener? = null
    private var titleLocked = false
    private var selectionPopup: WebViewTextSelectionPopupHelper? = null

    /** Where the page's title shows: the light-app screen's title bar, or else this fragment's own. */
    private val titleView: TextView
        get() = (mActivity as? WebViewActivity)?.titleBar?.webviewTitle ?: binding.webviewTitleBar.webviewTitle

    private val controlAction: WebViewControlAction
        get() = arguments?.getParcelable(DATA_WEBVIEW_ACTION) ?: WebViewControlAction.newAction()

    fun initBundle(
        listener: OnWebActivityActionListener?,
        action: WebViewControlAction?,
        url: String?,
        hideTitle: Boolean,
        needShare: Boolean,
        needClose: Boolean,
        captureScreen: Boolean,
        needAuth: Boolean,
        checkAuth: Boolean
    ) {
        actionListener = listener
        val webAction = action ?: WebViewControlAction.newAction().setUrl(url).setHideTitle(hideTitle)
            .setNeedShare(needShare).setNeedClose(needClose).setCaptureScreen(captureScreen)
            .setNeedAuth(needAuth).setCheckAuth(checkAuth)
        arguments = (arguments ?: Bundle()).apply { putParcelable(DATA_WEBVIEW_ACTION, webAction) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSystemWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        watermarkView = binding.watermarkView
        vFakeStatusBar = binding.vStatusbar
        if (null == actionListener) {
            actionListener = mActivity as? OnWebActivityActionListener
        }

        val action = controlAction
        binding.webviewTitleBar.root.isVisible = !action.mHideTitle && mActivity !is WebViewActivity
        titleView.text = action.mTitle ?: ""
        binding.webviewTitleBar.ivWebviewRefresh.setOnClickListener { binding.systemWebview.reload() }

        val parser = ConfigXmlParser()
        parser.parse(mActivity)
        cordovaInterface = object : CordovaInterfaceImpl(mActivity as AppCompatActivity) {
            override fun getFragment(): Fragment = this@WebviewFragment
        }
        val engine = SystemWebViewEngine(binding.systemWebview)
        val webView = CordovaWebViewImpl(engine)
        webView.init(cordovaInterface, parser.pluginEntries, parser.preferences)
        cordovaInterface.onCordovaInit(webView.pluginManager)
        cordovaWebView = webView
        binding.systemWebview.webViewClient = HostClient(engine)
        selectionPopup = WebViewTextSelectionPopupHelper(null, binding.systemWebview, W6sWebActionPopup(PageTextActions(), false, false))

        // the page's dictation (VoiceCordovaPlugin) needs the engine set up before use, as on the robot screen
        if (AtworkConfig.VOICE_CONFIG.isSetUpBeforeUse) {
            voicePages++
            VoiceMicrosoftCordovaPlugin.init()
        }
        fragmentCreateListener?.onFragmentCreate()
        action.mUrl?.takeIf { it.isNotEmpty() }?.let { loadUrl(it) }
    }

    override fun loadUrl(url: String) {
        cordovaWebView?.loadUrl(url)
    }

    override fun changeTextSize(textZoom: Int) {
        binding.systemWebview.settings.textZoom = textZoom
    }

    override fun setFragmentCreateListener(listener: AtworkWebView.OnWebViewFragmentCreate) {
        fragmentCreateListener = listener
    }

    override fun setOnSetWebTitleListener(listener: OnSetWebUiChangeListener) {
        uiChangeListener = listener
    }

    /** A title the page sets (WebViewPlugin) stays until the page unlocks it. */
    fun setTitle(title: String?, lock: Boolean) {
        titleView.text = title ?: ""
        titleLocked = lock
    }

    fun lockTitle(lock: Boolean) {
        titleLocked = lock
    }

    fun showWatermark(show: Boolean) {
        watermarkView.isVisible = show
    }

    fun setWatermark(show: Boolean, name: String?, username: String?, textColor: String?, textSize: Int,
                     watermarkSpace: Int, watermarkAlpha: Double, addValue: String?) {
        showWatermark(show)
        if (!show) return
        val color = textColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: -1
        WaterMarkUtil.setWaterMark(mActivity, watermarkView,
            DrawWaterMark(name, username, textSize, color, -1, -1, watermarkAlpha, addValue))
    }

    fun canGoBack(): Boolean = cordovaWebView?.canGoBack() == true

    fun goBack(): Boolean = cordovaWebView?.backHistory() == true

    override fun onResume() {
        super.onResume()
        cordovaWebView?.handleResume(true)
    }

    override fun onPause() {
        super.onPause()
        cordovaWebView?.handlePause(true)
    }

    override fun onDestroyView() {
        cordovaWebView?.handleDestroy()
        cordovaWebView = null
        // the engine is the process's, not this page's: freed once no other page is left to dictate
        if (AtworkConfig.VOICE_CONFIG.isSetUpBeforeUse && 0 == --voicePages) {
            VoiceMicrosoftCordovaPlugin.release()
        }
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        cordovaInterface.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        cordovaInterface.onRequestPermissionResult(requestCode, arrayOf(*permissions), grantResults)
    }

    /** Returns true when the address was an authorisation redirect and the screen was answered. */
    private fun handleAuthCode(url: String): Boolean {
        val action = controlAction
        if (!action.mCheckAuth && !action.mIsBwmAuth && !action.mFinishViewAfterDid) return false
        val code = runCatching { Uri.parse(url).getQueryParameter("code") }.getOrNull()
        if (code.isNullOrEmpty()) return false
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra(DATA_AUTH_CODE, code))
        if (action.mIsBwmAuth) {
            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(Intent(ACTION_EMA_CODE).putExtra(DATA_EMA_CODE, code))
        }
        if (action.mFinishViewAfterDid) {
            mActivity.finish()
        }
        return true
    }

    /** The picked text's actions that this host offers: copy, and translate in the translate sheet. */
    private inner class PageTextActions : W6sWebActionPopup.OnWebActionListener {
        override fun onAiAction(value: String) {}
        override fun onCopyAction(value: String) {
            val clipboard = mActivity.getSystemService(android.content.ClipboardManager::class.java)
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, value))
        }
        override fun onForwardAction(value: String) {}
        override fun onTranslateAction(value: String) {
            WebTranslateActionBottomSheetActivity.startActivity(mActivity, value, false)
        }
        override fun onFavoriteAction(value: String) {}
        override fun onTaskAction(value: String) {}
        override fun onNoteAction(vaule: String) {}
    }

    private inner class HostClient(engine: SystemWebViewEngine) : SystemWebViewClient(engine) {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (handleAuthCode(url)) return true
            if (!url.startsWith("http") && !url.startsWith("file")) {
                if (actionListener?.handleSchemaUrlJump(mActivity, url) == true) return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.webviewLoading.isVisible = true
            uiChangeListener?.onUrlStart()
            handleAuthCode(url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            binding.webviewLoading.isVisible = false
            selectionPopup?.onPageFinished()
            val title = view.title ?: ""
            if (!titleLocked && controlAction.mTitle.isNullOrEmpty()) {
                titleView.text = title
            }
            uiChangeListener?.onSetWebTitle(title, url)
            uiChangeListener?.onUrlFinish(url)
            uiChangeListener?.onSetTextZoom()
            if (view.canGoBack()) actionListener?.showCloseView() else actionListener?.hiddenCloseView()
        }

        @Deprecated("Deprecated in Java")
        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            uiChangeListener?.onUrlWrong()
        }
    }

    companion object {
        const val DATA_WEBVIEW_ACTION = "DATA_WEBVIEW_ACTION"
        const val DATA_AUTH_CODE = "code"
        /** The broadcast BiometricAuthenticationRouter.bmwAuthRouteLock listens for, and its code extra. */
        const val ACTION_EMA_CODE = "ACTION_KEY_EMA_ACTION"
        const val DATA_EMA_CODE = "INTENT_KEY_EMA_CODE"

        /** Open pages that set the speech engine up. */
        private var voicePages = 0
    }
}
