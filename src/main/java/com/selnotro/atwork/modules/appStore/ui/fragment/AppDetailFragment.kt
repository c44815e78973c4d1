/*
 * Shows the detail page of one app bundle passed in the fragment arguments, and drives one action
 * button whose label and click action follow the bundle's state: apply for access, approving,
 * install, update the offline package, or open. When a conversation bot is passed as well, the
 * page switches to bot mode, and in a discussion the same button adds or removes the bot through
 * suspend checks and flows. Install and delete change the bundle's mLinked and mInstallCount in
 * place and broadcast the change so the store list can update. The label chosen in
 * showInstallStatus and the action chosen in the click listener test the same conditions in the
 * same order, so both must change together.
 */
package com.selnotro.atwork.modules.appstore.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinDrawable
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.AppDownloadCircleProgressBar
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentAppDetailBinding
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.manager.DataPackageManager
import com.selnotro.atwork.modules.aboutatwork.activity.FeedbackActivity
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.service.doRemoveApp
import com.selnotro.atwork.modules.app.util.AppRefreshHelper
import com.selnotro.atwork.modules.appStore.AppBroadcastHelper
import com.selnotro.atwork.modules.appStore.ui.adapter.AppScreenshotsAdapter
import com.selnotro.atwork.modules.appStore.ui.component.AppApplyAccessDialog
import com.selnotro.atwork.modules.appStore.vm.AppStoreListVM
import com.selnotro.atwork.modules.bot.service.BotManager
import com.selnotro.atwork.modules.bot.canModifyBot
import com.selnotro.atwork.modules.bot.isAdded
import com.selnotro.atwork.modules.bot.isBotIncompleteSubstitute
import com.selnotro.atwork.modules.contact.model.deriveDiscussion
import com.selnotro.atwork.modules.image.activity.ImageSwitchInChatActivity
import com.selnotro.atwork.modules.search.component.SearchListItemView
import com.selnotro.atwork.modules.search.util.SearchHelper
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AppIconHelper
import com.w6s.ctxApp
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AppDetailFragment : BackHandledFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if read outside
     * that window, so every UI update here assumes the view still exists.
     */
    private var _binding: FragmentAppDetailBinding? = null
    private val binding get() = _binding!!
    private val appStoreListVM by viewModels<AppStoreListVM>()

    /**
     * Required argument, keyed by the class name string; the !! makes the fragment throw on first
     * use if the caller did not supply it. Install and delete change this object's fields in
     * place.
     */
    private val appBundles by lazy {
        arguments?.getParcelable<AppBundles>(AppBundles::class.java.toString())!!
    }

    /**
     * Optional; when present, the page is in bot mode: the bottom feedback/delete layout is hidden
     * and, in a discussion, the action button toggles the bot.
     */
    private val conversationBot by lazy {
        arguments?.getParcelable<Bot>(Bot::class.java.toString())
    }

    /**
     * Optional conversation the page was opened from; an app context hides the action button, and
     * a discussion context together with a bot enables add/remove.
     */
    private val conversationContext by lazy {
        arguments?.getParcelable<SourceContext>(SourceContext::class.java.toString())
    }

    private val progressDialogHelper by lazy {
        ProgressDialogHelper(requireContext())
    }

    /**
     * Created only when the bundle has screenshots, so it stays null otherwise and no screenshot
     * click listener is attached.
     */
    private var bundleScreenshotsAdapter: AppScreenshotsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initUI creates the screenshot adapter, and initListener can only attach
        // the item click listener to an adapter that already exists.
        initData()
        initUI()
        initListener()
    }

    private fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initUI() {
        binding.titleBarAppDetail.titleBarCommonTitle.text = appBundles.getTitleI18n(requireContext())

        binding.tvAppName.text = appBundles.getTitleI18n(requireContext())
        AppIconHelper.setAppIcon(context, appBundles, binding.ivAppIcon, true)
        refreshTvAppOpsUI()
        initAppDetailInfoUI()
        // Bot mode hides the feedback and delete buttons no matter what the info section decided.
        if (conversationBot != null) {
            binding.bottomLayout.visibility = View.GONE
        }
    }

    private fun initAppDetailInfoUI() {
        if (appBundles.isBotIncompleteSubstitute()) {
            binding.vAppInfo.visibility = View.GONE
            binding.bottomLayout.visibility = View.GONE
            return
        }

        binding.tvAppCategoryName.text = appBundles.getCategoryNameI18n(requireContext())

        // A count of zero leaves the layout's default text; the install and delete paths also
        // leave a zero count unchanged.
        if (appBundles.mInstallCount != 0) {
            binding.tvInstallCount.text =
                ctxApp.getString(R.string.app_install_count, appBundles.mInstallCount.toString())
        }

        binding.tvAppUpdateDate.text = TimeUtil.getStringForMillis(
            appBundles.createTime,
            TimeUtil.getTimeFormat12(requireContext())
        )
        // LinkMovementMethod makes links in the intro clickable; with an empty intro the view
        // keeps its layout text but is drawn in the secondary color.
        if (!TextUtils.isEmpty(appBundles.getIntroI18n(ctxApp))) {
            binding.tvAppDesc.movementMethod = LinkMovementMethod.getInstance()
            binding.tvAppDesc.setTextColor(R.color.skin_primary_text.toSkinColor(ctxApp))
            binding.tvAppDesc.text = appBundles.getIntroI18n(ctxApp)
        } else {
            binding.tvAppDesc.setTextColor(R.color.skin_secondary_text.toSkinColor(ctxApp))
        }
        binding.tvAppVersion.text = appBundles.mBundleVersion

        // notifyDataSetChanged runs after the adapter is attached so the list draws the
        // screenshots that were passed in.
        if (appBundles.mScreenshots.isNotEmpty()) {
            bundleScreenshotsAdapter = AppScreenshotsAdapter(requireActivity(), appBundles.mScreenshots)
            binding.rvScreenshots.apply {
                visibility = View.VISIBLE
                adapter = bundleScreenshotsAdapter
            }
            bundleScreenshotsAdapter?.notifyDataSetChanged()
        }
    }

    private fun refreshTvAppOpsUI() {
        // From an app context the button is hidden and the checks below are skipped.
        if (conversationContext?.isAppContext() == true) {
            binding.tvAppOps.visibility = View.GONE
            return
        }

        // deriveDiscussion and isAdded are suspend calls, so this runs in lifecycleScope; if any
        // value is null the coroutine returns and the button keeps its current visibility. Only
        // users for whom canModifyBot is true see the add/remove button.
        if (isDiscussionConversationBotDatail()) {
            lifecycleScope.launch {
                val conversationContext = this@AppDetailFragment.conversationContext ?: return@launch
                val discussion = conversationContext.deriveDiscussion(requireContext()) ?: return@launch
                val conversationBot = this@AppDetailFragment.conversationBot ?: return@launch

                if (discussion.canModifyBot()) {
                    doRefreshTvAppOpsUIInDiscussionContext(conversationBot)
                } else {
                    binding.tvAppOps.visibility = View.GONE
                }
            }
        } else {
            showInstallStatus(appBundles)
            binding.tvAppOps.visibility = View.VISIBLE
        }
    }

    private fun isDiscussionConversationBotDatail(): Boolean {
        // Elvis binds tighter than &&, so this is true only when a bot was passed and the context
        // is a discussion; a null context gives false.
        return isConversationBotDetail() && conversationContext?.isDiscussionContext() ?: false
    }

    /**
     * 刷新 bot 在讨论组中的状态
     */
    private suspend fun doRefreshTvAppOpsUIInDiscussionContext(conversationBot: Bot) {
        // isAdded decides the label: an added bot shows delete on the accent background, otherwise
        // add on the secondary background; both use the same text color and make the button
        // visible.
        binding.tvAppOps.apply {
            if (conversationBot.isAdded(requireContext(), conversationContext)) {
                setText(R.string.delete_item)
                background = R.drawable.skin_shape_accent0_radius_4.toSkinDrawable(ctxApp)
                setTextColor(R.color.skin_common_text0.toSkinColor(ctxApp))
            } else {
                setText(R.string.common_add)
                background = R.drawable.skin_shape_secondary_radius_4.toSkinDrawable(ctxApp)
                setTextColor(R.color.skin_common_text0.toSkinColor(ctxApp))
            }
            visibility = View.VISIBLE
        }
    }

    private fun isConversationBotDetail(): Boolean {
        return conversationBot != null
    }

    /**
     * Branches are tested in order and the first match wins; for example a bundle with
     * mAppAccessType -1 shows "apply access" even if mLinked is true. Feedback is always shown,
     * while delete is offered only in the update and open states.
     */
    private fun showInstallStatus(appBundles: AppBundles) {
        binding.tvAppOps.apply {
            when {
                appBundles.mAppAccessType == -1 -> {
                    //申请权限
                    text = ctxApp.getString(R.string.app_apply_access)
                    setBackgroundResource(R.drawable.skin_shape_secondary_radius_4)
                    onAppDeleteBtnStatus(true, false)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
                appBundles.mAppAccessType == 0 -> {
                    //审批中
                    text = ctxApp.getString(R.string.app_approving)
                    setBackgroundResource(R.drawable.skin_shape_ffbb47_radius_4)
                    onAppDeleteBtnStatus(true, false)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
                !appBundles.mLinked -> {
                    //安装
                    text = ctxApp.getString(R.string.install)
                    setBackgroundResource(R.drawable.skin_shape_secondary_radius_4)
                    onAppDeleteBtnStatus(true, false)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
                // The update branch first sets the waiting_update text, then replaces it with
                // doc_update, so the label the user sees is doc_update.
                appBundles.isLightAppBundle() && AppManager.getInstance()
                    .useOfflinePackageNeedReLoad(appBundles) -> run {
                    //更新提醒
                    text = ctxApp.getString(R.string.waiting_update)
                    setBackgroundResource(R.drawable.skin_shape_ffbb47_radius_4)
                    setText(R.string.doc_update)
                    onAppDeleteBtnStatus(true, true)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                }
                else -> {
                    setText(R.string.open)
                    setBackgroundResource(R.drawable.skin_shape_f0f3f5_radius_4)
                    onAppDeleteBtnStatus(true, true)
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.skin_secondary
                        )
                    )
                }
            }
        }
    }

    private fun onAppDeleteBtnStatus(showFeedback: Boolean, showDelete: Boolean) {
        // Shortcut bundles never show delete, even when the caller asks for it.
        binding.vDeleteApp.visibility = if (showDelete && !appBundles.mShortcut) View.VISIBLE else View.GONE
        binding.vFeedBckApp.visibility = if (showFeedback) View.VISIBLE else View.GONE
    }

    private fun initListener() {
        binding.titleBarAppDetail.titleBarCommonBack.setOnClickListener {
            finish()
        }
        binding.vFeedBckApp.setOnClickListener {
            requireActivity().startActivity(FeedbackActivity.getIntent(requireContext(), appBundles))
        }
        binding.vDeleteApp.setOnClickListener {
            // The App is fetched before deleting; a network failure does nothing, so the delete
            // happens only after a successful lookup.
            AppManager.getInstance().queryApplyingApp(
                requireContext(), appBundles.appId,
                appBundles.mOrgId, false, object : AppManager.GetAppFromMultiListener {
                    override fun onSuccess(app: App) {
                        onDeleteApp(app)
                    }

                    override fun networkFail(errorCode: Int, errorMsg: String) {
                    }
                }
            )
        }
        binding.tvAppOps.setOnClickListener {
            // In discussion bot mode the button only toggles the bot and the install logic below
            // is skipped.
            if (isDiscussionConversationBotDatail()) {
                handleConversationBotOperation()
                return@setOnClickListener
            }
            when {
                // Same conditions and order as showInstallStatus, so each tap runs the action that
                // matches the label shown; the approving state does nothing when tapped.
                appBundles.mAppAccessType == -1 -> {
                    onApplyAppAccess() //申请权限
                }
                appBundles.mAppAccessType == 0 -> { //审批中
                    //nothing
                }
                !appBundles.mLinked -> {
                    onInstallApp()//安装
                }
                appBundles.isLightAppBundle() && AppManager.getInstance()
                    .useOfflinePackageNeedReLoad(appBundles) -> {//更新
                    // Passing true marks this as an update, so onAppInstalled will not raise the
                    // install count.
                    updateLightAppPack(true)
                }
                else -> {//已安装, 打开应用
                    onOpenApp()
                }
            }
        }

        // The viewer reads a static list, so it is cleared and rebuilt from every screenshot on
        // each tap; each screenshot string is used as both deliveryId and mediaId.
        bundleScreenshotsAdapter?.setOnItemClickListener { adapter, view, position ->
            ImageSwitchInChatActivity.sImageChatMessageList.clear()
            for (s in appBundles.mScreenshots) {
                ImageSwitchInChatActivity.sImageChatMessageList.add(ImageChatMessage().apply {
                    mBodyType = BodyType.Image
                    deliveryId = s
                    mediaId = s
                })
            }

            val intent = Intent().apply {
                putExtra("image_count", appBundles.mScreenshots.size)
                putExtra("DATA_HIDE_INDEX_POS_UI", true)
                putExtra("image_count", position)

                setClass(ctxApp, ImageSwitchInChatActivity::class.java)
            }

            requireActivity().startActivity(intent)
        }
    }

    private fun handleConversationBotOperation() {
        // Both bot and context are needed to toggle; if either is missing the tap is ignored.
        val conversationBot = conversationBot ?: return
        val conversationContext = conversationContext ?: return

        // isAdded is a suspend call; its result picks removal for an added bot and addition
        // otherwise.
        lifecycleScope.launch {
            // 已添加则移除, 否则添加
            if (conversationBot.isAdded(requireContext(), conversationContext)) {
                removeBot(conversationBot, conversationContext)
            } else {
                addBot(conversationBot, conversationContext)
            }
        }
    }

    internal fun addBot(bot: Bot, context: SourceContext) {
        // The progress dialog is shown when collection starts, and the button is refreshed on each
        // emission. onCompletion runs before catch, so the dialog is dismissed on success, failure
        // or cancellation, and catch then swallows the error. Collection is tied to the fragment's
        // lifecycleScope.
        BotManager.addBot(requireContext(), bot, context)
            .onStart { progressDialogHelper.show() }
            .onEach { refreshTvAppOpsUI() }
            .onCompletion { progressDialogHelper.dismiss() }
            .catch { }
            .launchIn(lifecycleScope)
    }

    internal fun removeBot(bot: Bot, context: SourceContext) {
        // Mirrors addBot: same progress dialog, refresh and silent error handling around the
        // removal flow.
        BotManager.removeBot(requireContext(), bot, context)
            .onStart { progressDialogHelper.show() }
            .onEach { refreshTvAppOpsUI() }
            .onCompletion { progressDialogHelper.dismiss() }
            .catch { }
            .launchIn(lifecycleScope)
    }

    /*
* 安装应用
* */
    private fun onInstallApp() {
        // Install, update and applying callbacks all call onAppInstallCheck(false), so each is
        // treated as a fresh install for the count.
        AppManager.getInstance()
            .onInstallApp(requireContext(), appBundles, object : SearchListItemView.OnItemActionListener {

                override fun onInstalledApp(app: String) {
                    onAppInstallCheck(false)
                }

                override fun onUpdatedApp(app: String) {
                    onAppInstallCheck(false)
                }

                override fun onApplyingApp(app: String) {
                    onAppInstallCheck(false)
                }
            })
    }

    private fun onAppInstallCheck(isUpdate: Boolean) {
        // A light app whose offline package needs reloading downloads it first; onAppInstalled
        // then runs only after the download succeeds.
        if (appBundles.isLightAppBundle() && AppManager.getInstance().useOfflinePackageNeedReLoad(appBundles)) {
            updateLightAppPack(isUpdate)
        } else {
            onAppInstalled(isUpdate)
        }
    }

    private fun onAppInstalled(isUpdate: Boolean) {
        // Setting mLinked makes the next tap reach the open branch of the click listener.
        appBundles.mLinked = true

        binding.tvAppOps.apply {
            text = ctxApp.getString(R.string.open)
            setBackgroundResource(R.drawable.skin_shape_f0f3f5_radius_4)
            setTextColor(
                R.color.skin_secondary.toSkinColor(
                    ctxApp
                )
            )
        }

        //发送应用安装完成的广播, 更新"应用平台中应用列表"状态
        AppBroadcastHelper.refreshAppInstallStatus("INTENT_APP_INSTALL_ACTION", appBundles.appId, appBundles.mCategoryId)
        // Only fresh installs raise the count, and only a non-zero count: 5 becomes 6 and the
        // label is redrawn, while 0 stays 0 and the text is not touched.
        if (!isUpdate) {
            if (appBundles.mInstallCount != 0) {
                appBundles.mInstallCount++
                binding.tvInstallCount.text = ctxApp.getString(R.string.app_install_count, appBundles.mInstallCount.toString())
            }
        }
        // an installed app can be removed again, as the open state shown by refreshTvAppOpsUI
        onAppDeleteBtnStatus(true, true)
    }

    /***
     * 刷新对应轻应用数据
     */
    private fun updateLightAppPack(isUpdate: Boolean) {
        // While loading, the action button is swapped for the progress indicator. On error the
        // button comes back with a retry toast, and the bundle state is left unchanged because
        // onAppInstalled does not run.
        DataPackageManager.loadData(requireContext(), appBundles, object : DataPackageManager.OnLoadDataListener {
            override fun onStart() {
                binding.tvAppOps.visibility = View.GONE
                binding.appLoadingProgress.visibility = View.VISIBLE
            }

            override fun onSuccess() {
                binding.tvAppOps.visibility = View.VISIBLE
                binding.appLoadingProgress.visibility = View.GONE
                onAppInstalled(isUpdate)
            }

            override fun onError() {
                binding.tvAppOps.visibility = View.VISIBLE
                binding.appLoadingProgress.visibility = View.GONE
                AtworkToast.showResToast(R.string.retry)
            }

            override fun downloadProgress(temp: Double, loadedSize: Double) {
                binding.appLoadingProgress.setStatus(AppDownloadCircleProgressBar.Status.Loading)
                // The progress value is truncated to an int, for example 42.7 becomes 42.
                binding.appLoadingProgress.progress = temp.toInt()
            }

        })
    }

    /*
* 点击应用，打开工作台应用从Fragment中打开应用
* */
    private fun onOpenApp() {
        AppManager.getInstance().sendAppBundleAnalyseEvent(appBundles)
        // An analytics event is sent first, then the app is opened through the same handler the
        // search results use.
        SearchHelper.handleSearchResultCommonClick(requireActivity(), "", appBundles, null, null)
    }

    /*
* 申请权限
* */
    private fun onApplyAppAccess() {
        // The App is fetched before the apply dialog is built from it; a network failure does
        // nothing. The dialog's success callback switches the button to the approving state.
        AppManager.getInstance().queryApplyingApp(
            ctxApp, appBundles.appId, appBundles.mOrgId,
            false, object : AppManager.GetAppFromMultiListener {
                override fun onSuccess(app: App) {
                    AppApplyAccessDialog(
                        app,
                        appBundles,
                        appStoreListVM
                    ).apply {
                        setApplyAppDataCallback(object : AppApplyAccessDialog.OnApplyAppCallback {
                            override fun onDataCallback(app: App?, appBundles: AppBundles) {
                                afterApplyApp()
                            }
                        })
                    }.show(childFragmentManager, "DIALOG_APP_APPLY_SCCESS")
                }

                override fun networkFail(errorCode: Int, msg: String) {
                    //nothing
                }

            })
    }

    /*
    * 申请权限审批中
    * */
    internal fun afterApplyApp() {
        // The button shows the approving state, and the broadcast tells the app store list to show
        // the same state.
        binding.tvAppOps.apply {
            text = ctxApp.getString(R.string.app_approving)
            setBackgroundResource(R.drawable.skin_shape_ffbb47_radius_4)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }
        AppBroadcastHelper.refreshAppInstallStatus("INTENT_APP_APPLYING_ACTION", appBundles.appId, appBundles.mCategoryId)
    }

    /*
   * 删除"我的应用"中的应用
   * */
    internal fun onDeleteApp(app: App) {
        // runOnUiThread makes afterAppDelete update the views on the main thread, whatever thread
        // the removal callback runs on.
        requireActivity().doRemoveApp(app, appBundles) {
            requireActivity().runOnUiThread {
                afterAppDelete()
            }

        }
    }

    /*
    * 删除成功后, 刷新工作台应用
    * */
    private fun afterAppDelete() {
        // Clearing mLinked makes the next tap reach the install branch again.
        appBundles.mLinked = false

        binding.tvAppOps.apply {
            text = ctxApp.getString(R.string.install)
            setBackgroundResource(R.drawable.skin_shape_secondary_radius_4)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
        }

        //发送删除应用成功的广播, 通知"应用平台中应用列表"更新
        AppBroadcastHelper.refreshAppInstallStatus("INTETN_APP_UNINSTALL_ACTION", appBundles.appId, appBundles.mCategoryId)

        // Mirrors the install increment: 6 becomes 5 and the label is redrawn, while a count of 0
        // is left unchanged.
        if (appBundles.mInstallCount != 0) {
            appBundles.mInstallCount--
            binding.tvInstallCount.text = ctxApp.getString(R.string.app_install_count, appBundles.mInstallCount.toString())
        }

        // After deletion only feedback stays visible, the same as the install state shown by
        // showInstallStatus.
        onAppDeleteBtnStatus(true, false)
        AppRefreshHelper.refreshAppAbsolutely()
    }
}
