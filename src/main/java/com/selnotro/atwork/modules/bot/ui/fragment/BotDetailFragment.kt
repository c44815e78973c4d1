/*
 * Shows the detail screen of an app bundle that may stand for a bot, and drives its single action
 * button. The screen reads a required AppBundles and an optional Bot and SourceContext from the
 * fragment arguments. onViewCreated fills the header and description, picks the button's label and
 * style, then attaches click handlers. A click then adds or removes the bot in a discussion,
 * installs the bundle, downloads an offline light-app package, or opens the app. Add and remove
 * run as flows in lifecycleScope behind a progress dialog, and each emission redraws the button.
 */
package com.selnotro.atwork.modules.bot.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinDrawable
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.AppDownloadCircleProgressBar
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBotDetailBinding
import com.selnotro.atwork.infrastructure.model.SourceContext
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.model.bot.Bot
import com.selnotro.atwork.infrastructure.newmessage.model.BodyType
import com.selnotro.atwork.infrastructure.newmessage.post.chat.ImageChatMessage
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.manager.DataPackageManager
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.appStore.AppBroadcastHelper
import com.selnotro.atwork.modules.appStore.ui.adapter.AppScreenshotsAdapter
import com.selnotro.atwork.modules.bot.canModifyBot
import com.selnotro.atwork.modules.bot.isAdded
import com.selnotro.atwork.modules.bot.isBotIncompleteSubstitute
import com.selnotro.atwork.modules.bot.service.BotManager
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

class BotDetailFragment : BackHandledFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding's checkNotNull throws
     * IllegalStateException if a late callback or coroutine reaches it outside that window.
     */
    private var _binding: FragmentBotDetailBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * The argument key is the class's toString() text, and the caller must use the same key;
     * requireNotNull makes a missing bundle fail on first access, which happens in initUI.
     */
    private val appBundles by lazy {
        requireNotNull(arguments?.getParcelable<AppBundles>(AppBundles::class.java.toString()))
    }

    /**
     * Null when the screen is not opened for a conversation bot, which turns off every
     * discussion-specific branch below.
     */
    private val conversationBot by lazy {
        arguments?.getParcelable<Bot>(Bot::class.java.toString())
    }

    private val conversationContext by lazy {
        arguments?.getParcelable<SourceContext>(SourceContext::class.java.toString())
    }

    /**
     * Lazy, so requireContext runs only when a dialog is first shown, by which point the fragment
     * is attached.
     */
    private val progressDialogHelper by lazy {
        ProgressDialogHelper(requireContext())
    }

    /**
     * Assigned only when screenshots exist; otherwise it stays null and the screenshot click
     * listener in initListener is never attached.
     */
    private var bundleScreenshotsAdapter: AppScreenshotsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBotDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initUI must run before initListener, because initListener attaches its screenshot
        // handler only if initUI has already created bundleScreenshotsAdapter.
        initData()
        initUI()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so dropping the binding here keeps the destroyed view
        // hierarchy from being retained.
        _binding = null
    }

    private fun initData() {

    }

    private fun initUI() {
        binding.titleBarAppDetail.titleBarCommonTitle.text =
            appBundles.getTitleI18n(requireContext())
        binding.tvAppName.text = appBundles.getTitleI18n(requireContext())
        AppIconHelper.setAppIcon(context, appBundles, binding.ivAppIcon, true)

        refreshTvAppOpsUI()

        initAppDetailInfoUI()
    }

    /**
     * In the substitute case the whole description block is hidden; otherwise each field is filled
     * from the bundle.
     */
    private fun initAppDetailInfoUI() {
        //BOT要在数据不完整状况下作为引用BOT, 只需要显示标题和图标
        if (appBundles.isBotIncompleteSubstitute()) {
            binding.clDesc.visibility = View.GONE
        } else {
            binding.tvAppCategoryName.text = appBundles.getCategoryNameI18n(requireContext())
            // A zero count leaves the install-count view with its layout text; onAppInstalled uses
            // the same non-zero check before incrementing.
            if (appBundles.mInstallCount != 0) {
                binding.tvInstallCount.text = ctxApp.getString(
                    R.string.app_install_count,
                    appBundles.mInstallCount.toString()
                )
            }
            // The bundle's createTime is shown as the update date, formatted with the pattern that
            // TimeUtil.getTimeFormat12 returns.
            binding.tvAppUpdateDate.text = TimeUtil.getStringForMillis(
                appBundles.createTime, TimeUtil.getTimeFormat12(requireContext())
            )

            // A non-empty intro gets LinkMovementMethod so links in it respond to taps, plus the
            // primary color; an empty intro keeps the layout text and only switches to the
            // secondary color.
            if (!TextUtils.isEmpty(appBundles.getIntroI18n(requireContext()))) {
                binding.tvAppDesc.setMovementMethod(LinkMovementMethod.getInstance());
                binding.tvAppDesc.setTextColor(
                    R.color.skin_primary_text.toSkinColor(
                        ctxApp
                    )
                )
                binding.tvAppDesc.text = appBundles.getIntroI18n(requireContext())
            } else {
                binding.tvAppDesc.setTextColor(
                    R.color.skin_secondary_text.toSkinColor(
                        ctxApp
                    )
                )
            }

            binding.tvAppVersion.text = appBundles.mBundleVersion
            // The RecyclerView is made visible only here, so an empty screenshot list shows
            // nothing.
            if (appBundles.mScreenshots.isNotEmpty()) {
                bundleScreenshotsAdapter = AppScreenshotsAdapter(
                    requireActivity(),
                    appBundles.mScreenshots
                )
                binding.rvScreenshots.visibility = View.VISIBLE
                binding.rvScreenshots.adapter = bundleScreenshotsAdapter
                //necessary
                bundleScreenshotsAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Three outcomes: an app context hides the button; a discussion bot is decided asynchronously;
     * anything else shows install status. Example: with no Bot argument,
     * isDiscussionConversationBotDatail is false, so install status is shown.
     */
    private fun refreshTvAppOpsUI() {
        if (conversationContext?.isAppContext() == true) {
            binding.tvAppOps.visibility = View.GONE
            return
        }

        if (isDiscussionConversationBotDatail()) {

            // The coroutine is tied to the fragment lifecycle. A missing context, an underived
            // discussion or a missing bot ends it silently, leaving the button at whatever
            // visibility it had before.
            lifecycleScope.launch {
                val discussion = (conversationContext?: return@launch).deriveDiscussion(
                    requireContext()
                )?: return@launch

                val bot = conversationBot?: return@launch
                // Members who cannot modify the discussion's bots never see the button.
                if(discussion.canModifyBot()) {
                    doRefreshTvAppOpsUIInDiscussionContext(bot)
                } else {
                    binding.tvAppOps.visibility = View.GONE
                }
            }
            return
        }

        showInstallStatus(appBundles)
        binding.tvAppOps.visibility = View.VISIBLE
    }

    /**
     * Called only from coroutines. An added bot gets a Delete label on an accent background, and
     * an unadded bot gets Add on a secondary background; the button becomes visible only after
     * this check.
     */
    private suspend fun doRefreshTvAppOpsUIInDiscussionContext(bot: Bot) {
        val tvAppOps = binding.tvAppOps
        val isAdded = bot.isAdded(requireContext(), conversationContext)
        if (isAdded) {
            tvAppOps.setText(R.string.delete_item)
            tvAppOps.background = R.drawable.skin_shape_accent0_radius_4.toSkinDrawable(ctxApp)
            tvAppOps.setTextColor(
                R.color.skin_common_text0.toSkinColor(
                    ctxApp
                )
            )
        } else {
            tvAppOps.setText(R.string.common_add)
            tvAppOps.background = R.drawable.skin_shape_secondary_radius_4.toSkinDrawable(ctxApp)
            tvAppOps.setTextColor(
                R.color.skin_common_text0.toSkinColor(
                    ctxApp
                )
            )
        }
        binding.tvAppOps.visibility = View.VISIBLE
    }

    private fun isConversationBotDetail(): Boolean {
        return conversationBot != null
    }

    /**
     * True only when a Bot argument exists and the context reports a discussion; both
     * refreshTvAppOpsUI and the click handler branch on it.
     */
    private fun isDiscussionConversationBotDatail(): Boolean {
        return isConversationBotDetail() && conversationContext?.isDiscussionContext() == true
    }

    /**
     * An unlinked bundle shows Install. A linked light app whose offline package needs reloading
     * shows the update label on a fixed-color drawable. Any other linked bundle shows Open.
     */
    private fun showInstallStatus(bundles: AppBundles) {
        val tvAppOps = binding.tvAppOps
        if (!bundles.mLinked) {
            tvAppOps.text = ctxApp.getString(R.string.install)
            tvAppOps.background = R.drawable.skin_shape_secondary_radius_4.toSkinDrawable(ctxApp)
            tvAppOps.setTextColor(
                R.color.skin_common_text0.toSkinColor(
                    ctxApp
                )
            )
        } else {
            if (bundles.isLightAppBundle && AppManager.getInstance()
                    .useOfflinePackageNeedReLoad(bundles)
            ) {
                tvAppOps.text = ctxApp.getString(R.string.waiting_update)
                tvAppOps.setBackgroundResource(R.drawable.skin_shape_ffbb47_radius_4)
                tvAppOps.setText(R.string.doc_update)
                tvAppOps.setTextColor(
                    R.color.skin_common_text0.toSkinColor(
                        ctxApp
                    )
                )
            } else {
                tvAppOps.setText(R.string.open)
                tvAppOps.setBackgroundResource(R.drawable.skin_shape_f0f3f5_radius_4)
                tvAppOps.setTextColor(R.color.skin_secondary.toSkinColor(ctxApp))
            }
        }
    }

    private fun initListener() {

        binding.titleBarAppDetail.titleBarCommonBack.setOnClickListener {
            finish()
        }

        // The routing mirrors showInstallStatus so the action matches the label. Example: a linked
        // light app needing reload calls updateLightAppPack(true), which counts as an update and
        // so leaves the install count alone.
        binding.tvAppOps.setOnClickListener {
            if(this.isDiscussionConversationBotDatail()) {
                handleConversationBotOperation()
                return@setOnClickListener
            }

            if (!appBundles.mLinked) {
                onInstallApp()
            } else {
                if (appBundles.isLightAppBundle &&
                    AppManager.getInstance().useOfflinePackageNeedReLoad(appBundles)
                ) {
                    updateLightAppPack(true)
                } else {
                    onOpenApp()
                }
            }
        }

        // The clicked index becomes an extra, and the screenshots are handed over through
        // ImageSwitchInChatActivity's static list. The list is cleared first so images from an
        // earlier screen are not mixed in, and each media id fills both deliveryId and mediaId.
        bundleScreenshotsAdapter?.setOnItemClickListener { _, _, position ->
            //设置图片消息列表
            ImageSwitchInChatActivity.sImageChatMessageList.clear()
            for (mediaId in appBundles.mScreenshots) {
                val imageChatMessage = ImageChatMessage()
                imageChatMessage.mBodyType = BodyType.Image
                imageChatMessage.deliveryId = mediaId
                imageChatMessage.mediaId = mediaId
                ImageSwitchInChatActivity.sImageChatMessageList.add(imageChatMessage)
            }

            val intent = Intent()
            intent.putExtra("image_count", appBundles.mScreenshots.size)
            intent.putExtra("DATA_HIDE_INDEX_POS_UI", true)
            intent.putExtra("image_count", position)
            intent.setClass(ctxApp, ImageSwitchInChatActivity::class.java)
            requireActivity().startActivity(intent)
        }
    }

    /**
     * The add-or-remove choice queries isAdded again at click time instead of trusting the button
     * label, which may be stale.
     */
    private fun handleConversationBotOperation() {
        val bot = conversationBot?: return
        val conversationContext = conversationContext?: return

        lifecycleScope.launch{
            // 已添加则移除, 否则添加
            if (bot.isAdded(requireContext(), conversationContext)) {
                removeBot(bot, conversationContext)
            } else {
                addBot(bot, conversationContext)
            }
        }
    }

    /**
     * onStart shows the dialog and each emission redraws the button. onCompletion sits upstream of
     * catch, so it dismisses the dialog on both success and failure; catch then logs the error so
     * it does not escape into lifecycleScope. launchIn ties the collection to the fragment
     * lifecycle.
     */
    internal fun addBot(bot: Bot, context: SourceContext) {
        BotManager.addBot(requireContext(), bot, context)
            .onStart {
                progressDialogHelper.show()
            }
            .onEach {
                refreshTvAppOpsUI()
            }
            .onCompletion {
                progressDialogHelper.dismiss()
            }
            .catch {
                it.printStackTrace()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Mirrors addBot step for step and shares the same progress dialog; only the BotManager call
     * differs.
     */
    internal fun removeBot(bot: Bot, context: SourceContext) {
        BotManager.removeBot(requireContext(), bot, context)
            .onStart {
                progressDialogHelper.show()
            }
            .onEach {
                refreshTvAppOpsUI()
            }
            .onCompletion {
                progressDialogHelper.dismiss()
            }
            .catch {
                it.printStackTrace()
            }
            .launchIn(lifecycleScope)
    }

    /**
     * 安装指定的app
     */
    private fun onInstallApp() {
        //安装
        AppManager.getInstance().onInstallApp(
            requireContext(),
            appBundles,
            object : SearchListItemView.OnItemActionListener {
                // Installed, updated and applying callbacks all go through
                // onAppInstallCheck(false), so each counts as a fresh install.
                override fun onInstalledApp(bundleId: String) {
                    onAppInstallCheck(false)
                }

                override fun onUpdatedApp(bundleId: String) {
                    onAppInstallCheck(false)
                }

                override fun onApplyingApp(bundleId: String) {
                    onAppInstallCheck(false)
                }
            }
        )
    }

    /**
     * A light app whose offline package needs reloading downloads the package first, and
     * onAppInstalled runs only after that download succeeds; other bundles finish immediately.
     */
    private fun onAppInstallCheck(isUpdate: Boolean) {
        if (appBundles.isLightAppBundle && AppManager.getInstance()
                .useOfflinePackageNeedReLoad(appBundles)
        ) {
            updateLightAppPack(isUpdate)
        } else {
            onAppInstalled(isUpdate)
        }
    }

    /**
     * Setting mLinked makes the next click open the app, and the broadcast lets other screens
     * refresh this bundle's status. The count rises only for a fresh install with a count already
     * shown, for example 5 becomes 6; a zero count stays hidden.
     */
    private fun onAppInstalled(isUpdate: Boolean) {
        appBundles.mLinked = true
        val tvAppOps = binding.tvAppOps
        tvAppOps.text = ctxApp.getString(R.string.open)
        tvAppOps.setBackgroundResource(R.drawable.skin_shape_f0f3f5_radius_4)
        tvAppOps.setTextColor(R.color.skin_secondary.toSkinColor(ctxApp))
        AppBroadcastHelper.refreshAppInstallStatus(
            "INTENT_APP_INSTALL_ACTION",
            appBundles.appId,
            appBundles.mCategoryId
        )
        if (!isUpdate && appBundles.mInstallCount != 0) {
            appBundles.mInstallCount++
            binding.tvInstallCount.text = ctxApp.getString(
                R.string.app_install_count,
                appBundles.mInstallCount.toString()
            )
        }
    }

    /**
     * 请求数据包更新
     */
    private fun updateLightAppPack(isUpdate: Boolean) {
        // While loading, the button is swapped for the progress view. Success restores the button
        // and marks the bundle installed; on error the button returns unchanged and a retry toast
        // appears.
        DataPackageManager.loadData(
            requireContext(),
            appBundles,
            object : DataPackageManager.OnLoadDataListener {
                override fun onStart() {
                    if (_binding == null) return
                    binding.tvAppOps.visibility = View.GONE
                    binding.appLoadingProgress.visibility = View.VISIBLE
                }

                override fun onSuccess() {
                    if (_binding == null) return
                    binding.tvAppOps.visibility = View.VISIBLE
                    binding.appLoadingProgress.visibility = View.GONE
                    onAppInstalled(isUpdate)
                }

                override fun onError() {
                    if (_binding == null) return
                    binding.tvAppOps.visibility = View.VISIBLE
                    binding.appLoadingProgress.visibility = View.GONE
                    AtworkToast.showResToast(R.string.retry)
                }

                override fun downloadProgress(progress: Double, size: Double) {
                    if (_binding == null) return
                    binding.appLoadingProgress.setStatus(AppDownloadCircleProgressBar.Status.Loading)
                    // The Double progress is truncated for the progress bar, so 42.7 displays as
                    // 42.
                    binding.appLoadingProgress.setProgress(progress.toInt())
                }
            }
        )
    }

    /**
     * 打开应用
     */
    private fun onOpenApp() {
        // The analytics event is sent before the bundle is opened through the shared search-result
        // click handler, with an empty string and nulls for the remaining arguments.
        AppManager.getInstance().sendAppBundleAnalyseEvent(appBundles)
        SearchHelper.handleSearchResultCommonClick(
            requireActivity(),
            "",
            appBundles,
            null,
            null
        )
    }

}
