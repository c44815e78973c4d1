/*
 * The screen of light apps and web pages: a WebviewFragment opened on the WebViewControlAction
 * that getIntent packs, which also takes what the page asks of its screen through WebViewPlugin.
 * Back goes back in the page's history first. Results of the screens a plugin opened go to the
 * page's Cordova interface (and a UnionPay result to PayPlugin's listener). A second-factor page
 * is closed with the others registered through addFinishActivity once its code is checked.
 * The screen's title bar (activity_webview's, hidden when the action hides the title) carries the page's
 * title (the fragment's own bar stays hidden here) and what the page sets up there: its left and
 * right buttons, whose taps run their scripts in the page, the back and close views (close shows
 * once the page can go back), the search bar and the mini-program capsule (shown in the page's colours; its close icon closes the screen).
 */
package com.selnotro.atwork.modules.app.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.activity.OnBackPressedCallback
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.cordova.plugin.WebViewPlugin
import com.selnotro.atwork.databinding.ActivityWebviewBinding
import com.selnotro.atwork.databinding.TitleBarWebviewBinding
import com.selnotro.atwork.modules.app.component.MiniProgramDrawable
import com.selnotro.atwork.infrastructure.model.WebViewControlAction
import com.selnotro.atwork.infrastructure.webview.OnWebActivityActionListener
import com.selnotro.atwork.modules.app.model.MiniProgramStyle
import com.selnotro.atwork.modules.web.fragment.WebviewFragment
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.manager.EmployeeManager
import org.json.JSONArray
import com.velbevan.workplus.module.aibecon.AiBotAssistantManager

class WebViewActivity : WebViewBaseActivity(), OnWebActivityActionListener {

    var webviewFragment: WebviewFragment? = null
    var pageForwardMode: String? = null
    lateinit var titleBar: TitleBarWebviewBinding
    private var unionPayListener: OnUnionPayResultListener? = null

    /** Told the UnionPay result ("success", "fail" or "cancel") of the payment PayPlugin started. */
    fun interface OnUnionPayResultListener {
        fun onResult(result: String)
    }

    fun chinaUmsPayUnionPay(listener: OnUnionPayResultListener) {
        unionPayListener = listener
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webviewFragment?.cordovaInterface?.onActivityResult(requestCode, resultCode, data)
        val payResult = data?.getStringExtra("pay_result") ?: return
        unionPayListener?.let {
            unionPayListener = null
            it.onResult(payResult)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screen = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(screen.root)
        titleBar = screen.webviewTitleBar
        titleBar.root.isVisible = true != intent.getParcelableExtra<WebViewControlAction>(DATA_WEBVIEW_ACTION)?.mHideTitle
        titleBar.webviewBackText.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        titleBar.tvWebviewClose.setOnClickListener { finish() }
        titleBar.vIcon2.setOnClickListener { finish() }
        // the assistants the page's text actions use (translation), ready by the time text is picked
        AiBotAssistantManager.INSTANCE.asyncFetchBotAssistants()

        val found = supportFragmentManager.findFragmentById(R.id.webview_fragment) as? WebviewFragment
        webviewFragment = found ?: WebviewFragment().also { fragment ->
            val action: WebViewControlAction? = intent.getParcelableExtra(DATA_WEBVIEW_ACTION)
            if (true == action?.mIsBwmAuth) {
                AtworkApplicationLike.addFinishActivity(this)
            }
            fragment.initBundle(this, action ?: WebViewControlAction.newAction(), null, false, true, false, true, false, false)
            supportFragmentManager.beginTransaction().add(R.id.webview_fragment, fragment).commitNow()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webviewFragment?.canGoBack() == true && webviewFragment?.goBack() == true) return
                finish()
            }
        })
    }

    override fun setWatermark(showWatermark: Boolean, orgId: String?, textColor: String?, textSize: Int,
                              watermarkSpace: Int, watermarkAlpha: Double, addValue: String?) {
        val fragment = webviewFragment ?: return
        if (!showWatermark) {
            fragment.showWatermark(false)
            return
        }
        val basic = LoginUserInfo.getInstance().getLoginUserBasic(this)
        var name = basic.mName
        if (!orgId.isNullOrEmpty()) {
            EmployeeManager.getInstance().queryEmpInSync(this, basic.mUserId, orgId)?.let { name = it.name }
        }
        fragment.setWatermark(true, name, basic.mUsername, textColor, textSize, watermarkSpace, watermarkAlpha, addValue)
    }

    private fun runInPage(script: String) {
        webviewFragment?.let { it.binding.systemWebview.evaluateJavascript(script, null) }
    }

    override fun onChangeLeftButton(action: JSONArray?) = titleBar.webTitleLeftButton.setButtons(action, ::runInPage)

    override fun onLeftButtonChange(buttons: String?) = onChangeLeftButton(buttons?.let { JSONArray(it) })

    /** The page's left buttons give way to the back view, whose tap the page is then told of. */
    override fun onLeftButtonReset(activity: Activity?, listener: WebViewPlugin.ActionCallbackListener?) {
        onChangeLeftButton(null)
        titleBar.webviewBackText.isVisible = true
        titleBar.webviewBackText.setOnClickListener { listener?.onActionCallback() }
    }

    override fun onLeftButtonVisible(backVisible: Boolean, crossVisible: Boolean) {
        titleBar.webviewBackText.isVisible = backVisible
        titleBar.tvWebviewClose.isVisible = crossVisible
    }

    override fun onRightButtonChange(action: JSONArray?) = titleBar.webTitleRightButton.setButtons(action, ::runInPage)

    override fun onRightButtonChange1(action: JSONArray?) = onRightButtonChange(action)

    /** The page's right buttons give way to the "more" view, whose tap the page is then told of. */
    override fun onRightButtonReset(activity: Activity?, listener: WebViewPlugin.ActionCallbackListener?) {
        onRightButtonChange(null)
        titleBar.webviewMore.isVisible = true
        titleBar.webviewMore.setOnClickListener { listener?.onActionCallback() }
    }

    override fun onTitleBarLock(isLock: Boolean) {
        webviewFragment?.lockTitle(isLock)
    }

    override fun onTitleChange(title: String?) {
        webviewFragment?.setTitle(title, true)
    }

    /**
     * The search bar shows under the title bar, whose back it leaves to the title bar; what is searched for goes to the page,
     * its clear icon empties the field, and its cancel hides it and tells the page.
     */
    override fun onTitleSearchBar(action: JSONArray?, listener: WebViewPlugin.OnSearchBarActionListener?) {
        val bar = titleBar.vTitleSearchBar
        bar.root.isVisible = true
        bar.ivBack.isVisible = false
        bar.ivIconClear.setOnClickListener { bar.etSearchContent.setText("") }
        bar.etSearchContent.setHint(R.string.action_search)
        bar.etSearchContent.setOnEditorActionListener { view, _, _ -> listener?.onSearch(view.text.toString()); true }
        bar.tvCancel.setOnClickListener {
            bar.root.isVisible = false
            listener?.onCancel()
        }
    }

    override fun setForwardMode(mode: String?) {
        pageForwardMode = mode
    }

    /** The mini-program capsule (the title bar's right icons, its close icon closing the screen) shows in the page's border and background colours. */
    override fun changeMiniProgramStyle(style: MiniProgramStyle?) {
        style?.let {
            titleBar.vRightIcons.background = MiniProgramDrawable.getStyleDrawable(it)
            titleBar.vRightIcons.isVisible = true
        }
    }

    override fun hiddenCloseView() {
        titleBar.tvWebviewClose.isVisible = false
    }

    override fun showCloseView() {
        titleBar.tvWebviewClose.isVisible = true
    }

    override fun registerShake() {}

    override fun unregisterShake() {}

    /** Links of other schemes open in the app that handles them, if any. */
    override fun handleSchemaUrlJump(context: Activity?, url: String?): Boolean {
        if (null == context || url.isNullOrEmpty()) return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    companion object {
        const val DATA_WEBVIEW_ACTION = "DATA_WEBVIEW_ACTION"

        @JvmStatic
        fun getIntent(context: Context?, action: WebViewControlAction?): Intent {
            return Intent(context, WebViewActivity::class.java).putExtra(DATA_WEBVIEW_ACTION, action)
        }
    }
}
