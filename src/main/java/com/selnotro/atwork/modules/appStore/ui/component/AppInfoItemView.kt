/*
 * Binds one app-store row to the views of ViewAppStoreItemInfoBinding, pairing the given
 * AppBundles with the App in appList that has the same id. A status button's label comes from
 * showInstallStatus, and its click handler checks the same conditions in nearly the same order:
 * access type -1, then 0, then not installed, then a light app whose offline package needs
 * reloading, otherwise open. Install, uninstall, apply and offline-download callbacks change the
 * shared App's mInstalled and mInstallCount and repaint the same tvStatus, so the row changes
 * without being rebound. An overflow popup anchored to ivMore offers delete, feedback and
 * launcher-shortcut actions, and the bundle's flags decide which of them show.
 */
package com.selnotro.atwork.modules.appStore.ui.component

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.example.zhouwei.library.CustomPopWindow
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.chat.activity.ServiceMainActivity
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.AppDownloadCircleProgressBar
import com.selnotro.atwork.databinding.ViewAppStoreItemInfoBinding
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.utils.DensityUtil
import com.selnotro.atwork.infrastructure.utils.NetworkStatusUtil
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.manager.DataPackageManager
import com.selnotro.atwork.modules.aboutatwork.activity.FeedbackActivity
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.service.checkLightAppOfflineDataInCellularData
import com.selnotro.atwork.modules.app.service.doRemoveApp
import com.selnotro.atwork.modules.app.util.AppRefreshHelper
import com.selnotro.atwork.modules.appStore.AppBroadcastHelper
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.selnotro.atwork.modules.appStore.vm.AppStoreListVM
import com.selnotro.atwork.modules.group.module.ServiceOpenAction
import com.selnotro.atwork.modules.search.component.SearchListItemView
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.modules.search.util.SearchHelper
import com.selnotro.atwork.modules.vpn.service.CommonOnVpnCheckOpenListenerImpl
import com.selnotro.atwork.utils.AppIconHelper
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.R
import com.w6s.ctxApp
import com.fenbenex.schedule.extensions.getActivity

/**
 * Built in code with a FragmentActivity, which is used for inflating, starting activities, showing
 * dialogs and running UI-thread callbacks; appList is only read to find the App behind a bundle.
 */
@SuppressLint("ViewConstructor")
class AppInfoItemView(private val fa: FragmentActivity, private val appStoreListVM: AppStoreListVM, private val appList: List<App>): LinearLayout(fa) {

    /**
     * Inflated when the view is constructed, so every method can reach child views through it.
     */
    val binding: ViewAppStoreItemInfoBinding = inflate(ViewAppStoreItemInfoBinding::inflate)

    fun showAppItem(appBundle: AppBundles?) {
        // Matches on app id; when nothing matches, app is null and the bundle's appId is
        // overwritten with null on the next lines.
        val app = appList.firstOrNull { it.mAppId == appBundle?.appId }
        if (appBundle != null) {
            appBundle.appId = app?.mAppId
            // Copies the App's install count onto the bundle, or 0 when no App matched.
            appBundle.mInstallCount = app?.mInstallCount?: 0
            binding.run {
                tvAppName.text = appBundle.getTitleI18n(ctxApp)
                tvAppSummary.text = appBundle.getIntroI18n(ctxApp)
                // The summary shows the bundle's intro text, but whether it is visible depends on
                // the App's intro.
                tvAppSummary.visibility = if (app?.getAppIntroI18n(ctxApp).isNullOrEmpty()) GONE else VISIBLE
                // Hidden only when a matched App has exactly 0 installs; a null app compares
                // unequal to 0 and leaves the count visible.
                tvAppInstallCount.visibility = when (app?.mInstallCount == 0) {
                    true -> {
                        GONE
                    }
                    else -> VISIBLE

                }
                // Formats the count through a string resource, e.g. 12 becomes app_install_count
                // with "12".
                if (app != null && app.mInstallCount != 0) tvAppInstallCount.text = ctxApp.getString(R.string.app_install_count, app.mInstallCount.toString())
                AppIconHelper.setAppIcon(fa, appBundle, ivAppIcon, false)
                // Sets the starting label; the click handler below repeats these checks so the
                // label and the action agree.
                showInstallStatus(app)
                // Branch order matters: access-type checks come first, so an app without approved
                // access never reaches install or open.
                tvStatus.setOnClickListener {
                    when {
                        app!!.mAppAccessType == -1 -> {
                            onApplyAppAccess(app, appBundle)
                        }

                        app.mAppAccessType == 0 -> {
                            //待审核
                        }

                        !app.mInstalled -> {
                            //未安装
                            onInstallApp(app, appBundle)
                        }

                        // This check uses the clicked bundle, while showInstallStatus checks the
                        // App's first bundle.
                        appBundle.isLightAppBundle() && AppManager.getInstance().useOfflinePackageNeedReLoad(appBundle) -> {
                            //更新
                            updateLightAppPack(app, appBundle)
                        }

                        else -> {
                            //打开
                            onOpenApp(appBundle)
                        }
                    }
                }

                // A tap on the row opens the service chat screen for service bundles and the
                // detail screen for every other bundle.
                vRoot.setOnClickListener {
                    if (appBundle.isServiceAppBundle()) {
                        ServiceMainActivity.startActivity(fa, appBundle, "", null, 0)
                    } else {
                        AppDetailActivity.startActivity(fa, appBundle)
                    }
                }

                ivMore.setOnClickListener {
                    showPopupWindow(app, appBundle)
                }
            }
        }
    }

    /**
     * Builds a new popup on every tap and shows only the entries that apply to this bundle's
     * shortcut, link and access state.
     */
    private fun showPopupWindow(app: App?, bundles: AppBundles) {
        val contentView = fa.layoutInflater.inflate(R.layout.popup_app_long_click, null)
        val position = IntArray(2)
        // Screen coordinates of this row; only the y value is used, to choose where the popup
        // goes.
        getLocationOnScreen(position)
        Log.e("hello", "x = ${position[0]} y=${position[1]}")
        val popupWindow = CustomPopWindow.PopupWindowBuilder(context).setView(contentView)
            .enableBackgroundDark(true).setBgDarkAlpha(0.5f).setOutsideTouchable(true).create()
        contentView.findViewById<View>(R.id.vDeleteApp).apply {
            // Delete stays visible only for a linked bundle that is not a shortcut and whose
            // access type is exactly 1.
            if (bundles.mShortcut || !bundles.mLinked || bundles.mAppAccessType != 1) {
                visibility = GONE
            }
            setOnClickListener {
                onDeleteApp(app!!, bundles)
                popupWindow!!.dissmiss()
            }
        }
        contentView.findViewById<View>(R.id.vFeedBckApp).apply {
            setOnClickListener {
                fa.startActivity(FeedbackActivity.getIntent(fa.baseContext, bundles))
                popupWindow!!.dissmiss()
            }
        }
        val linearAddLauncherApp = contentView.findViewById<View>(R.id.vAddLauncherApp)
        val linearUpdateLauncherApp = contentView.findViewById<View>(R.id.vUpdateLauncherApp)
        // Shortcut actions require positive access and a linked bundle; an existing shortcut for
        // mBundleId shows "update", otherwise "add".
        if (bundles.mAppAccessType > 0 && bundles.mLinked) {
            if (AtworkUtil.isShortcutExist(bundles.mBundleId)) {
                linearAddLauncherApp.visibility = View.GONE
                linearUpdateLauncherApp.visibility = View.VISIBLE
                linearUpdateLauncherApp.setOnClickListener {
                    AtworkUtil.updateShortcut(context, bundles)
                    popupWindow!!.dissmiss()
                }
            } else {
                linearAddLauncherApp.visibility = View.VISIBLE
                linearUpdateLauncherApp.visibility = View.GONE
                linearAddLauncherApp.setOnClickListener {
                    AtworkUtil.createDynamicShortcut2Launcher(context, bundles)
                    popupWindow!!.dissmiss()
                }
            }
            // The last argument is a gone-row count that getVisibleHeightByCount maps to an upward
            // offset.
            showPopup(popupWindow, position[1], 2)
        } else {
            linearAddLauncherApp.visibility = View.GONE
            linearUpdateLauncherApp.visibility = View.GONE
            showPopup(popupWindow, position[1], 3)
        }
    }

    /**
     * Turns a gone-row count into a height in dp, using larger values when the status bar is
     * visible. For example, 2 with the status bar shown gives 200f and without it 140f; counts
     * other than 1, 2 and 3 get the same values as 1.
     */
    private fun getVisibleHeightByCount(goneCount: Int): Float {
        return when (goneCount) {
            1 -> {
                if(StatusBarUtil.isStatusBarVisibility(fa.getActivity())) {
                    350f
                }else {
                    300f
                }
            }
            2 -> {
                if (StatusBarUtil.isStatusBarVisibility(fa.getActivity())) {
                    200f
                } else {
                    140f
                }
            }
            3 -> {
                if (StatusBarUtil.isStatusBarVisibility(fa.getActivity())) {
                    150f
                } else {
                    80f
                }
            }
            else -> {
                if(StatusBarUtil.isStatusBarVisibility(fa.getActivity())) {
                    350f
                }else {
                    300f
                }
            }
        }
    }

    /**
     * Anchors the popup under ivMore; the final call shifts it upward by the dp height for
     * goneCount converted to pixels, so a negative y offset is passed.
     */
    private fun showPopup(popupWindow: CustomPopWindow, y: Int, goneCount: Int) {
        if (y < 1600) {
            popupWindow.showAsDropDown(binding.ivMore, 0, 0)
        }
        popupWindow.showAsDropDown(
            binding.ivMore,
            0,
            -DensityUtil.dip2px(getVisibleHeightByCount(goneCount))
        )
    }

    /**
     * Paints tvStatus from the App's state; a null app matches none of the first four branches and
     * gets the "open" look.
     */
    private fun showInstallStatus(app: App?) {
        binding.tvStatus.apply {
            when {
                app?.mAppAccessType == -1 -> {
                    text = ctxApp.getString(R.string.app_apply_access)
                    setBackgroundResource(R.drawable.skin_shape_secondary_radius_4)
                    setTextColor(ContextCompat.getColor(fa, R.color.white))
                }

                app?.mAppAccessType == 0 -> {
                    text = ctxApp.getString(R.string.app_approving)
                    setBackgroundResource(R.drawable.skin_shape_ffbb47_radius_4)
                    setTextColor(ContextCompat.getColor(fa, R.color.white))
                }

                app?.mInstalled?.not() == true ->{
                    text = ctxApp.getString(R.string.install)
                    setBackgroundResource(R.drawable.skin_shape_secondary_radius_4)
                    setTextColor(ContextCompat.getColor(fa, R.color.white))
                }

                // Checks only the App's first bundle to decide whether a light app offline package
                // must be reloaded.
                app?.mBundles?.get(0)?.isLightAppBundle() == true && AppManager.getInstance().useOfflinePackageNeedReLoad(app.mBundles[0]) -> {
                    text = ctxApp.getString(R.string.waiting_update)
                    setBackgroundResource(R.drawable.skin_shape_ffbb47_radius_4)
                    // This resource replaces the text set two lines above, so the label finally
                    // shows doc_update.
                    setText(R.string.doc_update)
                    setTextColor(ContextCompat.getColor(fa, R.color.white))
                }
                else -> {
                    setText(R.string.open)
                    setBackgroundResource(R.drawable.skin_shape_f0f3f5_radius_4)
                    setTextColor(ContextCompat.getColor(fa, R.color.skin_secondary))
                }
            }
        }
    }

    /**
     * The removal callback is wrapped in runOnUiThread before it touches views; clearing mLinked
     * hides delete and shortcut entries the next time the popup opens.
     */
    private fun onDeleteApp(app: App, appBundles: AppBundles) {
        fa.doRemoveApp(app, appBundles) {
            fa.runOnUiThread {
                appBundles.mLinked = false
                afterAppUninstalledSuccess(app, true)
            }
        }
    }

    /**
     * Starts the install through AppManager; the listener decides what happens after an install or
     * an update succeeds.
     */
    private fun onInstallApp(app: App?, appBundles: AppBundles) {
        AppManager.getInstance().onInstallApp(fa, appBundles, object : SearchListItemView.OnItemActionListener{
            override fun onInstalledApp(bundleId:String) {
                // A light app that still needs its offline package downloads it first, and the row
                // is marked installed only in that download's onSuccess.
                if (appBundles.isLightAppBundle() && AppManager.getInstance().useOfflinePackageNeedReLoad(appBundles)) {
                    updateLightAppPack(app, appBundles)
                } else {
                    afterAppInstalledSuccess(app, true)
                }
            }

            override fun onUpdatedApp(bundleId:String) {
                if (appBundles.isLightAppBundle() && AppManager.getInstance().useOfflinePackageNeedReLoad(appBundles)) {
                    updateLightAppPack(app, appBundles)
                } else {
                    afterAppInstalledSuccess(app, true)
                }
            }

            // Nothing is repainted while an app is being applied for.
            override fun onApplyingApp(bundleId:String) {
            }

        })
    }

    /**
     * Resets the status to "install" and lowers the count only when it is nonzero and updateCount
     * is set, e.g. 5 becomes 4; AppRefreshHelper.refreshAppAbsolutely is then called in every
     * case.
     */
    private fun afterAppUninstalledSuccess(app: App?, updateCount: Boolean) {
        app?.mInstalled = false
        binding.tvStatus.apply {
            text = ctxApp.getString(R.string.install)
            setBackgroundResource(R.drawable.skin_shape_secondary_radius_4)
            setTextColor(ContextCompat.getColor(fa, R.color.white))
        }
        if (app?.mInstallCount != 0 && updateCount) {
            app!!.mInstallCount--
            binding.tvAppInstallCount.text = ctxApp.getString(
                R.string.app_install_count,
                app.mInstallCount.toString()
            )
        }
        AppRefreshHelper.refreshAppAbsolutely()
    }

    /**
     * Sets the "open" state; with updateCount true a count of 3 becomes 4, while a count of 0 is
     * left at 0, so the label stays hidden.
     */
    private fun afterAppInstalledSuccess(app: App?, updateCount: Boolean) {
        app?.mInstalled = true
        binding.tvStatus.apply {
            text = ctxApp.getString(R.string.open)
            setBackgroundResource(R.drawable.skin_shape_f0f3f5_radius_4)
            setTextColor(ContextCompat.getColor(fa, R.color.skin_secondary))
        }
        if (app?.mInstallCount != 0 && updateCount) {
            app!!.mInstallCount++
            binding.tvAppInstallCount.text = ctxApp.getString(
                R.string.app_install_count,
                app.mInstallCount.toString()
            )
        }
        // ivMore is made visible again after an install succeeds.
        binding.ivMore.visibility = VISIBLE
    }

    /**
     * Shows the apply-access dialog; on its callback the row switches to "approving", and a
     * broadcast with the applying action, app id and category id goes out through
     * AppBroadcastHelper.
     */
    private fun onApplyAppAccess(app: App?, appBundles: AppBundles) {
        val appApplyDialog = AppApplyAccessDialog(app, appBundles, appStoreListVM)
        appApplyDialog.setApplyAppDataCallback(object : AppApplyAccessDialog.OnApplyAppCallback{
            override fun onDataCallback(app: App?, appBundles: AppBundles) {
                afterApplyApp()
                AppBroadcastHelper.refreshAppInstallStatus("INTENT_APP_APPLYING_ACTION", appBundles.appId, appBundles.mCategoryId)
            }

        })
        // Uses the activity's support FragmentManager under a fixed tag.
        appApplyDialog.show(this.fa.supportFragmentManager, "DIALOG_APP_APPLY_SCCESS")
    }

    private fun afterApplyApp() {
        binding.tvStatus.apply {
            text = ctxApp.getString(R.string.app_approving)
            setBackgroundResource(R.drawable.skin_shape_ffbb47_radius_4)
            setTextColor(ContextCompat.getColor(fa, R.color.white))
        }
    }

    /**
     * On Wi-Fi the download starts at once; otherwise checkLightAppOfflineDataInCellularData runs
     * first, and the download starts only when its listener's ojbk is called.
     */
    private fun updateLightAppPack(app: App?, appBundles: AppBundles) {
        if (!NetworkStatusUtil.isWifiConnectedOrConnecting(ctxApp)) {
            context.checkLightAppOfflineDataInCellularData(appBundles, object : CommonOnVpnCheckOpenListenerImpl(){
                override fun ojbk() {
                    startDownloadOfflineData(app, appBundles)
                }
            })
        } else {
            startDownloadOfflineData(app, appBundles)
        }
    }

    /**
     * Runs the offline-package download and swaps tvStatus for the progress view while it runs. On
     * success it passes updateCount false, so the install count does not change.
     */
    private fun startDownloadOfflineData(app: App?, appBundles: AppBundles) {
        DataPackageManager.loadData(fa, appBundles, object : DataPackageManager.OnLoadDataListener {
            override fun onError() {
                // On error the button comes back, the spinner hides, and a retry toast is shown.
                binding.tvStatus.visibility = View.VISIBLE
                binding.appLoadingProgress.visibility = View.GONE
                AtworkToast.showResToast(R.string.retry)
            }

            override fun onStart() {
                // INVISIBLE keeps the button's layout space, so the row does not shift while
                // progress shows.
                binding.tvStatus.visibility = View.INVISIBLE
                binding.appLoadingProgress.visibility = View.VISIBLE
            }

            override fun onSuccess() {
                binding.tvStatus.visibility = View.VISIBLE
                binding.appLoadingProgress.visibility = View.GONE
                afterAppInstalledSuccess(app, false)
            }

            override fun downloadProgress(progress: Double, size: Double) {
                binding.appLoadingProgress.setStatus(AppDownloadCircleProgressBar.Status.Loading)
                // Fractional progress is truncated to an Int, e.g. 42.9 shows as 42.
                binding.appLoadingProgress.progress = progress.toInt()
            }

        })
    }

    /**
     * Sends an analyse event for the bundle, then opens it through the shared search-result click
     * handler with openChatDetail set to true.
     */
    private fun onOpenApp(appBundles: AppBundles) {
        AppManager.getInstance().sendAppBundleAnalyseEvent(appBundles)
        val appLinkAction = ServiceOpenAction()
        appLinkAction.openChatDetail = true
        SearchHelper.handleSearchResultCommonClick(fa, "", appBundles, SearchAction.DEFAULT, appLinkAction)
    }

}
