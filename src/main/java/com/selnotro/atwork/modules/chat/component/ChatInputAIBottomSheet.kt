/*
 * A bottom sheet that hosts a web page in a child WebviewFragment and passes it the `content` it
 * was built with. onViewCreated first pins the sheet open, then adds the web fragment and
 * registers this sheet with it; loading only starts when that fragment calls back through
 * onFragmentCreate. The URL comes from the widget entry for "aibot", gets `content` appended as a
 * query parameter and is rewritten by UrlHandleHelper. If it still holds a "{{ticket}}"
 * placeholder, a user ticket is fetched and substituted before the page loads. The `loadUrl` field
 * carries the URL across that asynchronous ticket request. The page's answer (MessagePlugin's
 * pasteText) comes back through paste, for the chat's input.
 */
package com.selnotro.atwork.modules.chat.component

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.NoDismissBottomSheetBehavior
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.cordova.CordovaAsyncNetService
import com.selnotro.atwork.databinding.DialogChatAiSheetBottomBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.UrlHandleHelper
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.infrastructure.webview.AtworkWebView
import com.selnotro.atwork.infrastructure.webview.OnSetWebUiChangeListener
import com.selnotro.atwork.infrastructure.webview.OnWebActivityActionListener
import com.selnotro.atwork.modules.setting.util.W6sTextSizeHelper
import com.selnotro.atwork.modules.web.fragment.WebviewFragment
import com.selnotro.atwork.modules.widget.manager.WidgetManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class ChatInputAIBottomSheet(val content: String) : BottomSheetDialogFragment(R.layout.dialog_chat_ai_sheet_bottom), OnWebActivityActionListener, AtworkWebView.OnWebViewFragmentCreate {
    val binding by binding(DialogChatAiSheetBottomBinding::bind)

    /**
     * Set only in createFragment, so it stays null when the child fragment already exists; then
     * the title listener and the create callback are not registered either.
     */
    var mAtworkWebView: AtworkWebView? = null
    private var mWebViewFragment: WebviewFragment? = null
    /**
     * Rebuilt on every doLoadWebViewFromURL call; replaceUrlTicket edits it in place before the
     * ticket-path load.
     */
    private var loadUrl = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initFragment()
        registerListener()
    }

    private fun initView() {
        val parent = view?.parent
        // The fragment's root view sits inside the sheet container, so its parent is the view
        // whose behavior is controlled here.
        val behavior = NoDismissBottomSheetBehavior.from(parent as View)
        // keep the sheet expanded: any drag snaps it back
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // With collapsing skipped and the state forced to expanded, the 400dp peek height,
        // converted to pixels, only applies if the sheet is ever laid out collapsed.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setPeekHeight(400.dp2px)
    }

    private fun initFragment() {
        // Adds the web fragment only when the container is empty, so a fragment the manager
        // restored is not added a second time.
        if (childFragmentManager.findFragmentById(R.id.webview_fragment) == null) {
            val fragment = createFragment()

            childFragmentManager.beginTransaction().add(R.id.webview_fragment, fragment).commit()
        }

        setOnSetWebTitleListener()
        // commit() runs later, so the web fragment is not created yet here; its onFragmentCreate
        // callback is what triggers the load.
        mAtworkWebView?.setFragmentCreateListener(this)
    }

    protected fun createFragment(): WebviewFragment {
        mWebViewFragment = WebviewFragment().apply {
            initBundle(this@ChatInputAIBottomSheet, null, "", true, false, false, true, false, false)
        }
        // WebviewFragment must also be an AtworkWebView, or this cast throws ClassCastException.
        mAtworkWebView = mWebViewFragment as AtworkWebView
        return mWebViewFragment!!
    }

    private fun doLoadWebViewFromURL() {
        loadUrl = WidgetManager.getWidgetEntry("aibot", null, null) ?: ""
        // No widget entry means nothing is loaded and the web view stays blank.
        if (loadUrl.isNullOrEmpty()) return

        if (!loadUrl.startsWith("https") && !loadUrl.startsWith("http") && !loadUrl.startsWith("local://", ignoreCase = true)) {
            loadUrl = "file://${loadUrl}"
        }

        loadUrl = if (loadUrl.contains("?")) {
            loadUrl + "&content=${Uri.encode(content)}"
        } else {
            loadUrl + "?content=${Uri.encode(content)}"
        }


        val loadURL: String
        // This lowercased copy is used only to choose a branch; the original-case URL is the one
        // passed on.
        val tempUrl = loadUrl.intern().lowercase(Locale.getDefault())
        loadURL = if (tempUrl.startsWith("local://") && tempUrl.contains("ics_media_id")) {
            UrlHandleHelper.handleIcs(requireContext(), loadUrl)
        } else if (tempUrl.startsWith("local://")) {
            UrlHandleHelper.handle(requireContext(), loadUrl, null)
        } else {
            UrlHandleHelper.fixProtocolHead(loadUrl)
        }

        // The org and basic key parameters are replaced in the URL the branch above produced.
        loadUrl = UrlHandleHelper.replaceOrgKeyParam(requireContext(), loadURL, null)
        loadUrl = UrlHandleHelper.replaceBasicKeyParams(requireContext(), loadUrl)
        if (!needToApplyTicket(loadUrl)) {
            mAtworkWebView!!.loadUrl(loadUrl)
        } else {
            handleApplyTicket(loadUrl)
        }
    }




    private fun handleApplyTicket(urlToLoad: String) {
        LogUtil.e("LoadUrl", "ticket:" + urlToLoad)
        // On success the placeholder is replaced in the field and the page is loaded; on failure
        // only a toast with the error code is shown and nothing loads.
        CordovaAsyncNetService.getUserTicket(BaseApplicationLike.baseContext, object : CordovaAsyncNetService.GetUserTicketListener {
            override fun getUserTicketSuccess(userTicket: String) {
                replaceUrlTicket(userTicket)
                mAtworkWebView?.loadUrl(loadUrl)
            }

            override fun networkFail(errorCode: Int, errorMsg: String) {
                AtworkToast.showToast("请求应用ticket失败:$errorCode")
            }
        })
    }

    private fun replaceUrlTicket(userTicket: String) {
        // Replaces every occurrence of the placeholder, not just the first.
        loadUrl = loadUrl.replace("{{ticket}}", userTicket)
    }

    private fun needToApplyTicket(url: String): Boolean {
        return !TextUtils.isEmpty(url) && url.contains("{{ticket}}")
    }

    override fun hiddenCloseView() {

    }

    override fun showCloseView() {

    }

    override fun registerShake() {

    }

    override fun unregisterShake() {

    }

    /**
     * Returns true for every URL without acting on it.
     */
    override fun handleSchemaUrlJump(context: Activity?, url: String?): Boolean {
        return true
    }
    override fun onFragmentCreate() {
        // The sheet has no status bar to mirror, so the fragment's fake status bar view is hidden
        // before loading.
        mWebViewFragment?.vFakeStatusBar?.isVisible = false
        doLoadWebViewFromURL()
    }


    private fun setOnSetWebTitleListener() {
        mAtworkWebView?.setOnSetWebTitleListener(object : OnSetWebUiChangeListener {
            override fun onSetWebTitle(title: String, url: String) {
            }

            override fun onUrlStart() {
            }

            override fun onUrlFinish(url: String) {
            }

            override fun onUrlWrong() {
            }

            override fun onStatusBarChange(color: String) {
            }

            override fun onSetTextZoom() {
                // The page's text zoom follows the app's own text size setting.
                mAtworkWebView!!.changeTextSize(W6sTextSizeHelper.getWebviewTextSizeSetNative())
            }

            fun setWebTitle(url: String, title: String) {
            }
        })
    }

    private fun registerListener() {
    }

    /** The page's answer, handed to the chat (this sheet's parent, under TAG) for its input; the sheet closes. */
    fun paste(text: String) {
        parentFragmentManager.setFragmentResult(TAG, androidx.core.os.bundleOf("paste_text" to text))
        dismiss()
    }

    companion object {
        const val TAG = "CHAT_INPUT_AI"
    }
}
