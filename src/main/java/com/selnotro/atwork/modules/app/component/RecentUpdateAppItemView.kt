/*
 * Renders one row for a recently updated app bundle, with its name, the "my apps" and "common
 * apps" tags, its icon and a status button. When a light app's offline package needs reloading,
 * the button offers an update, and setData can start that download at once when autoUpdate is set.
 * Downloads first pass a Wi-Fi check, with cellular use confirmed through
 * checkLightAppOfflineDataInCellularData, and then go to DataPackageManager.loadData. That call's
 * listener swaps the status button for a progress ring and restores the "open" state on success.
 * Tapping the row opens the service screen or the app detail screen, and tapping the button either
 * updates or opens the app.
 */
package com.selnotro.atwork.modules.app.component

import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.module.chat.activity.ServiceMainActivity
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.AppDownloadCircleProgressBar
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewRecentUpdateAppBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.utils.NetworkStatusUtil
import com.selnotro.atwork.manager.DataPackageManager
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.service.checkLightAppOfflineDataInCellularData
import com.selnotro.atwork.modules.appStore.ui.activity.AppDetailActivity
import com.selnotro.atwork.modules.group.module.ServiceOpenAction
import com.selnotro.atwork.modules.search.model.SearchAction
import com.selnotro.atwork.modules.search.util.SearchHelper
import com.selnotro.atwork.modules.vpn.service.CommonOnVpnCheckOpenListenerImpl
import com.selnotro.atwork.utils.AppIconHelper

/**
 * The view is built on fa.baseContext, while fa itself supplies strings, colors, the cellular
 * check and activity starts.
 */
class RecentUpdateAppItemView(val fa: FragmentActivity) : LinearLayout(fa.baseContext) {

    /**
     * Inflated at construction, so binding is ready before setData is first called.
     */
    val binding: ViewRecentUpdateAppBinding = inflate(ViewRecentUpdateAppBinding::inflate)

    /**
     * Each call replaces both click listeners, so rebinding a reused row never leaves handlers
     * from an earlier bundle.
     */
    fun setData(appBundle: AppBundles, autoUpdate: Boolean) {
        // Null when the bundle's app is not in AppManager's list. The status then shows "open",
        // and afterAppInstalledSuccess has nothing to mark.
        val app = AppManager.getInstance().appList.firstOrNull { it.mAppId == appBundle.appId }
        binding.tvAppName.text = appBundle.getTitleI18n(fa)
        binding.tvMyApp.isVisible = appBundle.isAlsoMyApps
        binding.tvOffentUseApp.isVisible = appBundle.isAlsoCommonApps
        binding.tvAppName.setAppTypeFace()
        binding.tvMyApp.setAppTypeFace()
        binding.tvOffentUseApp.setAppTypeFace()
        AppIconHelper.setAppIcon(fa, appBundle, binding.ivAvatar, false)

        // The status reflects the matching App's first bundle, while the auto-update check below
        // looks at appBundle itself.
        showInstallStatus(app)
        // Auto-download needs all three conditions: a light app bundle, an offline package that
        // needs reloading, and autoUpdate set by the caller.
        if (appBundle.isLightAppBundle() && AppManager.getInstance().useOfflinePackageNeedReLoad(appBundle) && autoUpdate) {
            updateLightAppPack(app, appBundle)
        }

        binding.tvStatus.setOnClickListener {
            // Checked at click time, so a press goes to onOpenApp whenever no reload is needed at
            // that moment.
            if (appBundle.isLightAppBundle() && AppManager.getInstance().useOfflinePackageNeedReLoad(appBundle)) {
                //LightApp需要更新;
                updateLightAppPack(app, appBundle)
                return@setOnClickListener
            }
            onOpenApp(appBundle)

        }
        binding.root.setOnClickListener {
            // Service bundles open ServiceMainActivity with the extra arguments passed as written.
            // Every other bundle type goes to its detail page.
            if (appBundle.isServiceAppBundle()) {
                fa.let {
                    ServiceMainActivity.startActivity(
                            it,
                            appBundle,
                            "",
                            null,
                            0
                    )
                }

            } else {
                fa.let {
                    AppDetailActivity.startActivity(it, appBundle)
                }
            }

        }
    }

    private fun showInstallStatus(app: App?) {
        val status = binding.tvStatus
        // Only the first bundle of the App is considered. A null app or null bundle list falls
        // through to the "open" state.
        val appBundle = app?.mBundles?.get(0)
        if (appBundle != null && appBundle.isLightAppBundle() && AppManager.getInstance().useOfflinePackageNeedReLoad(appBundle)) {

            status.text = fa.getString(R.string.waiting_update)
            status.setBackgroundResource(R.drawable.skin_shape_ffbb47_radius_4)
            status.setText(R.string.doc_update)
            status.setTextColor(ContextCompat.getColor(fa, R.color.white))
            return
        }
        status.setText(R.string.open)
        status.setBackgroundResource(R.drawable.skin_shape_f0f3f5_radius_4)
        status.setTextColor(ContextCompat.getColor(fa, R.color.skin_secondary))
    }

    private fun updateLightAppPack(app: App?, appBundles: AppBundles) {
        // Off Wi-Fi, nothing downloads until the cellular-data check calls ojbk.
        if (!NetworkStatusUtil.isWifiConnectedOrConnecting(fa)) {
            fa.checkLightAppOfflineDataInCellularData(appBundles, object : CommonOnVpnCheckOpenListenerImpl() {
                override fun ojbk() {
                    startDownloadOfflineData(app, appBundles)
                }
            })
        } else {
            startDownloadOfflineData(app, appBundles)
        }
    }

    private fun startDownloadOfflineData(app: App?, appBundles: AppBundles) {
        DataPackageManager.loadData(
                fa,
                appBundles,
                object : DataPackageManager.OnLoadDataListener {
                    override fun onStart() {
                        // INVISIBLE keeps the button's space, so the row does not shift while the
                        // progress ring shows.
                        binding.tvStatus.visibility = View.INVISIBLE
                        binding.appLoadingProgress.visibility = View.VISIBLE
                    }

                    override fun onSuccess() {
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.appLoadingProgress.visibility = View.GONE
                        // The progress ring is hidden again and the button is reset to "open", but
                        // only the in-memory App is marked installed.
                        afterAppInstalledSuccess(app, false)
                    }

                    override fun onError() {
                        binding.tvStatus.visibility = View.VISIBLE
                        binding.appLoadingProgress.visibility = View.GONE
                        // On failure the button comes back unchanged, so the user can tap it to
                        // try the download again.
                        AtworkToast.showResToast(R.string.retry)
                    }

                    override fun downloadProgress(progress: Double, size: Double) {
                        binding.appLoadingProgress.status = AppDownloadCircleProgressBar.Status.Loading
                        // Fractional progress is truncated, so 42.9 shows as 42.
                        binding.appLoadingProgress.progress = progress.toInt()
                    }
                })
    }

    private fun onOpenApp(appBundles: AppBundles) {
        AppManager.getInstance().sendAppBundleAnalyseEvent(appBundles)
        // The cast requires AppBundles to be a ShowListItem, which lets the shared search-result
        // click handler open it.
        val showListItem = appBundles as ShowListItem
        SearchHelper.handleSearchResultCommonClick(
                fa,
                "", showListItem, SearchAction.DEFAULT, ServiceOpenAction().apply {
            // With openChatDetail set, opening a service app through the search handler goes
            // into its chat detail.
            openChatDetail = true
        }
        )
    }

    private fun afterAppInstalledSuccess(app: App?, updateCount: Boolean) {
        // Safe call: nothing is marked when no App matched the bundle.
        app?.mInstalled = true
        binding.tvStatus.text = fa.getString(R.string.open)
        binding.tvStatus.setBackgroundResource(R.drawable.skin_shape_f0f3f5_radius_4)
        binding.tvStatus.setTextColor(ContextCompat.getColor(fa, R.color.skin_secondary))
    }
}
