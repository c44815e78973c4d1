/*
 * Shows a service app's main page, with a header (name, icon, intro, install and send-message
 * buttons) above a tabbed pager of its message history. The AppBundles record comes from the
 * fragment arguments, and every refresh method and click handler reads it. Its mLinked flag is
 * changed in place, so initData must run before any view is filled. Install state arrives from
 * ServiceMainVM's installAppBtn, from local broadcasts, and from the apply-access dialog, and each
 * path ends by repainting the install button. The broadcast receiver is registered in
 * onViewCreated and removed in onDestroy.
 */
package com.velbevan.workplus.module.chat.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.workplus.module.chat.activity.BaseMessageHistoryActivity
import com.velbevan.workplus.module.chat.activity.MessageByTagActivity
import com.velbevan.workplus.module.chat.adapter.ServiceMainPagerAdapter
import com.velbevan.workplus.module.chat.vm.ServiceMainVM
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentServiceMainBinding
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.util.AppRefreshHelper
import com.selnotro.atwork.modules.appStore.AppBroadcastHelper
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.selnotro.atwork.modules.appStore.ui.component.AppApplyAccessDialog
import com.selnotro.atwork.modules.appStore.vm.AppStoreListVM
import com.selnotro.atwork.modules.bing.util.tabSelected
import com.selnotro.atwork.modules.bing.util.tabUnSelect
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.activity.ChatInfoActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.main.MainRouter
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AppIconHelper
import com.selnotro.atwork.utils.AtworkUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.w6s.ctxApp
import com.w6s.module.MessageTags
import kotlinx.coroutines.launch

class ServiceMainFragment : BackHandledFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; binding throws if read outside that window.
     */
    private var _binding: FragmentServiceMainBinding? = null

    val binding: FragmentServiceMainBinding
        get() = _binding!!

    /**
     * Tab to preselect, read from INTENT_TAB_INDEX and applied only after the tab views are built.
     */
    private var tabIndex = 0

    /**
     * Assigned from arguments in initData. The observers and the broadcast receiver later flip its
     * mLinked flag in place, and the button logic reads that flag.
     */
    internal lateinit var app: AppBundles
    private var serviceMainPagerAdapter: ServiceMainPagerAdapter? = null
    /**
     * Passed to the message search screen; nothing in this class assigns it, so it stays null
     * unless set from outside.
     */
    var currentMsgTag: MessageTags? = null
    private val serviceMainVM by viewModels<ServiceMainVM>()
    private val appStoreListVM by viewModels<AppStoreListVM>()

    internal var progressDialog: ProgressDialogHelper? = null

    /**
     * Message id forwarded to the chat screen; it stays empty when the argument is absent.
     */
    private var fixMsgId = ""
    /**
     * Compared case-insensitively with EntryFromChat in backAction to choose where back goes.
     */
    private var entryFrome = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is not attached here; the view is returned and attached by the fragment
        // machinery.
        _binding = FragmentServiceMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initData fills app before refreshTopView, refreshTabPager and
        // changeBtnStatus read it, and initView creates the progress dialog that the appResult
        // collector dismisses.
        initView()
        initData()
        if (!::app.isInitialized) return
        refreshTopView()
        refreshTabPager()
        observeData()
        changeBtnStatus()
        registerListener()
        registerBroadcast()
    }

    private fun initView() {
        progressDialog = ProgressDialogHelper(requireContext())

        binding.vTitleBar.titleBarCommonRightImg2.apply {
            setVisibility(View.VISIBLE)
            setImageResource(com.velrolor.R.mipmap.icon_search_dark)
            setOnClickListener {
                // Re-queries the app record and opens the message search screen filtered by
                // currentMsgTag; a network failure opens nothing.
                AppManager.getInstance()
                    .queryApp(requireContext(), app.appId, app.mOrgId, false, object :
                        AppManager.GetAppFromMultiListener {
                        override fun onSuccess(app: App) {
                            startActivity(
                                MessageByTagActivity.getIntent(
                                    requireContext(),
                                    BaseMessageHistoryActivity.MessageHistoryViewAction(
                                        app,
                                        currentMsgTag
                                    )
                                )
                            )
                        }

                        override fun networkFail(errorCode: Int, errorMsg: String?) {

                        }

                    })

            }
        }

        binding.vTitleBar.titleBarCommonRightImg.apply {
            setVisibility(View.VISIBLE)
            setImageResource(R.mipmap.icon_bing_detail_more)
            setOnClickListener {
                // Linked apps open the service chat info screen; unlinked ones open the app detail
                // page.
                if (app.mLinked) {
                    startActivityRouteBack(
                        ChatInfoActivity.getIntent(
                            SessionType.Service,
                            app.appId,
                            app.domainId,
                            app.mOrgId
                        ), true
                    )
                } else {
                    AppDetailActivity.startActivity(requireContext(), app)
                }
            }
        }

    }

    private fun initData() {
        // With null arguments the safe call yields null, not false, so this branch runs only when
        // arguments exist but lack the key.
        if (arguments?.containsKey("INTENT_SERVICE_APP") == false) {
            finish()
            return
        }
        if (arguments?.containsKey("INTENT_SERVICE_FIX_MSG_ID") == true) {
            fixMsgId = arguments?.get("INTENT_SERVICE_FIX_MSG_ID") as String
        }
        if (arguments?.containsKey("INTENT_ENTRY_FROM") == true) {
            entryFrome = arguments?.get("INTENT_ENTRY_FROM") as String
        }
        tabIndex = arguments?.get("INTENT_TAB_INDEX") as Int

        app = arguments?.get("INTENT_SERVICE_APP") as AppBundles
        // Clears the stored video string for this app; onDestroy clears it again.
        PersonalShareInfo.getInstance().setServiceVideoString(requireContext(), app.appId, "")
        binding.tbServiceMain.setVisibility(View.VISIBLE)
        AppManager.getInstance().sendAppBundleAnalyseEvent(app)
    }


    private fun refreshTopView() {
        binding.vTopView.apply {
            tvName.setText(app.getTitleI18n(ctxApp))
            AppIconHelper.setAppIcon(ctxApp, app, ivAvatar, false)

            tvIntro.apply {
                setTextColor(
                    ContextCompat.getColor(
                        ctxApp,
                        com.velrolor.R.color.skin_primary_text
                    )
                )
                // The intro view is shown only for a non-empty intro.
                setVisibility(if (app.mIntro.isNotEmpty()) View.VISIBLE else View.GONE)
                // Lets long intro text scroll inside the view's bounds.
                setMovementMethod(ScrollingMovementMethod.getInstance());
                setAppTypeFace()
            }
            // Hidden only when the app is a shortcut and mAppAccessType is positive. For example,
            // mShortcut true with type 1 is GONE, while type 0 or -1 stays VISIBLE.
            tvInstall.setVisibility(if (app.mShortcut && app.mAppAccessType > 0) View.GONE else View.VISIBLE)
        }
        // The title starts hidden; the offset listener in registerListener shows it once the app
        // bar has collapsed by at least 100 px.
        binding.vTitleBar.titleBarCommonTitle.setVisibility(View.GONE)
        binding.vTitleBar.titleBarCommonTitle.setText(app.getTitleI18n(ctxApp))
    }

    private fun refreshTabPager() {
        serviceMainPagerAdapter = ServiceMainPagerAdapter(this, serviceMainVM, app)
        binding.vpServiceHistoryMessages.setAdapter(serviceMainPagerAdapter)
        binding.tbServiceMain.setupWithViewPager(binding.vpServiceHistoryMessages)
        // Deferred by 200 ms. Each tab then gets the adapter's custom view and is styled as
        // selected or unselected against tabIndex.
        binding.tbServiceMain.postDelayed({
            if (_binding == null) return@postDelayed
            // The range includes getTabCount(); getTabAt returns null for that last index, so the
            // safe call skips it.
            for (position in 0..binding.tbServiceMain.getTabCount()) {
                binding.tbServiceMain.getTabAt(position)?.apply {
                    customView = serviceMainPagerAdapter!!.getTabView(mActivity, position)
                    if (position == tabIndex) {
                        tabSelected(this)
                    } else {
                        tabUnSelect(this)
                    }
                }
            }
            // Moves the pager to tabIndex after styling; the selection listener restyles tabs on
            // later changes.
            binding.vpServiceHistoryMessages.currentItem = tabIndex
        }, 200)


    }

    override fun onResume() {
        super.onResume()
        // Reloads video data each time the fragment resumes, not only on creation.
        updateVideoData()
    }

    private fun updateVideoData() {
        if (!::app.isInitialized) return
        serviceMainVM.updateVideoData(requireContext(), app.appId)
    }

    private fun observeData() {
        // The emitted value is the new linked state. It is written to app.mLinked before
        // changeBtnStatus runs, so the button reflects it.
        serviceMainVM.installAppBtn.observe(viewLifecycleOwner) {
            app.mLinked = it
            if (!it) {
                // On uninstall, any existing home-screen shortcut is disabled and the user is
                // shown a notice.
                if (AtworkUtil.isShortcutExist(app.mBundleId)) {
                    AtworkUtil.disableShortcut(app.mBundleId)
                    AtworkAlertDialog(context)
                        .setTitleText(R.string.app_shortcat_after_app_delete_title)
                        .setContent(
                            ctxApp.getString(
                                R.string.app_shortcat_after_app_delete_content,
                                app.getTitleI18n(context)
                            )
                        )
                        .hideDeadBtn()
                        .setClickBrightColorListener {
                            it.dismiss()
                        }
                        .show()
                }
            }
            changeBtnStatus()
            // The action strings must match the ones in registerBroadcast exactly, including
            // INTETN_APP_UNINSTALL_ACTION. This fragment's own receiver also gets the broadcast
            // and sets mLinked to the same value.
            AppBroadcastHelper.refreshAppInstallStatus(
                if (app.mLinked) "INTENT_APP_INSTALL_ACTION" else "INTETN_APP_UNINSTALL_ACTION",
                app.appId,
                app.mCategoryId
            )
        }

        // Tied to the fragment's lifecycleScope rather than the view lifecycle.
        lifecycleScope.launch {
            // hide the loading dialog once the app store reports a result
            appStoreListVM.appResult.collect {
                // Every emission dismisses the dialog, whatever the result holds.
                progressDialog?.dismiss()
            }
        }

    }

    private fun changeBtnStatus() {
        binding.vTopView.apply {
            // The send button appears only for linked apps whose access type is exactly 1.
            tvSendMsg.setVisibility(if (app.mLinked && app.mAppAccessType == 1) View.VISIBLE else View.GONE)
            // An mAppAccessType of -1 shows apply-access and 0 shows approving in orange. Any
            // other value depends on mLinked: type 2 with mLinked false gives "start install" in
            // white on the secondary background, and with mLinked true gives "installed" in
            // primary text on a light background.
            when {
                app.mAppAccessType == -1 -> {
                    tvInstall.setText(ctxApp.getString(R.string.app_apply_access))
                    tvInstall.setBackgroundResource(com.velrolor.R.drawable.skin_shape_secondary_radius_4)

                    tvInstall.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.velrolor.R.color.white
                        )
                    )
                }
                app.mAppAccessType == 0 -> {
                    tvInstall.setText(ctxApp.getString(R.string.app_approving))
                    tvInstall.setBackgroundResource(com.velrolor.R.drawable.skin_shape_ffbb47_radius_4)
                    tvInstall.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            com.velrolor.R.color.white
                        )
                    )

                }
                else -> {
                    ctxApp.getString(
                        if (app.mLinked) {
                            R.string.app_installed
                        } else {
                            R.string.app_start_install
                        }
                    ).run {
                        tvInstall.setText(this)
                    }
                    ContextCompat.getColor(
                        ctxApp,
                        if (app.mLinked) com.velrolor.R.color.skin_primary_text else com.velrolor.R.color.white
                    ).run {
                        tvInstall.setTextColor(this)
                    }
                    ContextCompat.getDrawable(
                        ctxApp,
                        if (app.mLinked) R.drawable.shape_f7f9fc_with_4_radius else com.velrolor.R.drawable.skin_shape_secondary_radius_4
                    ).run {
                        tvInstall.setBackground(this)
                    }
                }
            }
        }
    }


    private fun registerListener() {
        binding.vTitleBar.titleBarCommonBack.setOnClickListener {
            backAction()
        }
        // verticalOffset grows more negative as the bar collapses: -120 shows the title and -80
        // hides it.
        binding.vAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
            binding.vTitleBar.titleBarCommonTitle.setVisibility(if (verticalOffset <= -100) View.VISIBLE else View.GONE)
        })
        binding.vTopView.tvSendMsg.setOnClickListener {
            toSendMsg()
        }
        binding.vTopView.tvInstall.setOnClickListener {
            handleInstallEvent()
        }
        // Keeps the custom tab styling in step with user selection; reselecting needs no restyle.
        binding.tbServiceMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { tabSelected(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { tabUnSelect(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private val installBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only a notice for this app counts. A case-insensitive match on the install action
            // sets linked; the only other action the filter admits is uninstall, which clears it.
            if (app.appId != intent?.getStringExtra("INTENT_APP_ID")) return
            app.mLinked = "INTENT_APP_INSTALL_ACTION".equals(intent?.action, true)
            changeBtnStatus()
        }
    }


    private fun registerBroadcast() {
        LocalBroadcastManager
            .getInstance(ctxApp)
            .registerReceiver(
                installBroadcast,
                IntentFilter().apply {
                    // Both actions are the ones sent from the installAppBtn observer, so this
                    // fragment also hears its own broadcasts.
                    addAction("INTENT_APP_INSTALL_ACTION")
                    addAction("INTETN_APP_UNINSTALL_ACTION")
                }
            )
    }

    private fun unRegisterBroadcast() {
        LocalBroadcastManager
            .getInstance(ctxApp)
            .unregisterReceiver(installBroadcast)
    }

    private fun toSendMsg() {
        // The session is entered first, then chat detail opens with the return flags.
        EntrySessionRequest.newRequest(SessionType.Service, app).setOrgId(app.mOrgId).apply {
            ChatSessionDataWrap.getInstance().entrySession(this)
        }
        ChatDetailActivity.getIntent(requireContext(), app.appId).apply {
            putExtra("return_back", true)
            putExtra("news_summary_click", true)
            // fixMsgId is attached only when non-empty, so a missing argument adds no extra.
            if (!TextUtils.isEmpty(fixMsgId)) {
                putExtra("to_fixed_message_id", fixMsgId)
            }
            startActivity(this)
        }
    }

    private fun handleInstallEvent() {
        // Mirrors the branches of changeBtnStatus. Type -1 starts an access request and 0 does
        // nothing while approval is pending. For other types, a linked app gets the uninstall
        // dialog and an unlinked one is installed.
        if (app.mAppAccessType == -1) {
            onApplyAppAccess()
        } else if (app.mAppAccessType == 0) {
            // access request is still pending approval
        } else if (app.mLinked) {
            showUnInstallDialog()
        } else {
            startInstallApp()
        }
    }

    override fun onBackPressed(): Boolean {
        backAction()
        // backAction has already finished the screen or routed to main before false is returned.
        return false
    }

    private fun backAction() {
        // Linked apps and entries not from chat just finish; an unlinked app opened from chat
        // returns to the main screen.
        if (app.mLinked) {
            finish()
        } else if ("EntryFromChat".equals(entryFrome, true)) {
            MainRouter.back2Main(mActivity, true)
        } else {
            finish()
        }
    }

    private fun onApplyAppAccess() {
        // Fetches the applying app record, then shows the access dialog. The dialog shares
        // appStoreListVM, whose appResult collector dismisses the progress dialog.
        AppManager.getInstance().queryApplyingApp(ctxApp, app.appId, app.mOrgId, false, object :
            AppManager.GetAppFromMultiListener {
            override fun onSuccess(appMain: App) {
                AppApplyAccessDialog(appMain, app, appStoreListVM).apply {
                    setApplyAppDataCallback(object :
                        AppApplyAccessDialog.OnApplyAppCallback {
                        // The lambda's app parameter shadows the field; afterApplyApp reads the
                        // field, not this argument.
                        override fun onDataCallback(app: App?, appBundles: AppBundles) {
                            afterApplyApp()
                        }
                    })
                    this.show(
                        childFragmentManager,
                        "DIALOG_APP_APPLY_SCCESS"
                    )
                }
            }

            override fun networkFail(errorCode: Int, errorMsg: String?) {
                progressDialog?.dismiss()
            }

        })

    }

    /**
     * Paints the approving state at once, matching the type-0 branch of changeBtnStatus. It then
     * broadcasts the applying action and forces an app refresh.
     */
    internal fun afterApplyApp() {
        binding.vTopView.tvInstall.apply {
            setText(ctxApp.getString(R.string.app_approving))
            setBackgroundResource(com.velrolor.R.drawable.skin_shape_ffbb47_radius_4)

            setTextColor(ContextCompat.getColor(requireContext(), com.velrolor.R.color.white))
        }

        AppBroadcastHelper.refreshAppInstallStatus(
            "INTENT_APP_APPLYING_ACTION",
            app.appId,
            app.mCategoryId
        )
        AppRefreshHelper.refreshAppAbsolutely()
    }

    /**
     * A bottom sheet with one red item confirms uninstalling. setCancelable(false) blocks
     * dismissal by back press or outside tap.
     */
    private fun showUnInstallDialog() {
        WorkplusBottomPopDialog().apply {
            setTitle(
                ctxApp.getString(
                    R.string.app_cancle_install_tip,
                    app.getTitleI18n(
                        ctxApp
                    )
                )
            )
            setItemTextValueColor(
                ctxApp.getString(R.string.app_cancel_install),
                ContextCompat.getColor(ctxApp, com.velrolor.R.color.red)
            )
            refreshData(arrayOf(ctxApp.getString(R.string.app_cancel_install)))
            setCancelable(false)
            setItemOnListener {
                // The uninstall outcome comes back through the installAppBtn observer, which
                // updates mLinked and the button.
                serviceMainVM.unInstallApp(requireActivity(), app)
                dismiss()
                AppRefreshHelper.refreshAppAbsolutely()
            }
            show(childFragmentManager, "cancel_install_dialog")
        }
    }

    private fun startInstallApp() {
        // As with uninstall, the result arrives through installAppBtn rather than a return value.
        serviceMainVM.installApp(requireContext(), app)
    }

    override fun applySkin() {
        super.applySkin()
        // Button colors and backgrounds are set in code, so they are reapplied after a skin
        // change.
        changeBtnStatus()
    }

    override fun onDestroy() {
        // Clears the video string and detaches the local receiver so broadcasts no longer reach
        // this fragment. The binding is released here rather than in onDestroyView.
        if (::app.isInitialized) PersonalShareInfo.getInstance().setServiceVideoString(requireContext(), app.appId, "")
        unRegisterBroadcast()
        _binding = null
        super.onDestroy()

    }
}
