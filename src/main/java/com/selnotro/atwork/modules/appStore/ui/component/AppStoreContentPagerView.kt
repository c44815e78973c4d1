/*
 * Shows one app store category as a paged list of app bundles. On creation it shows a loading
 * dialog and gets an AppStoreListVM kept per category id in VMStores. It then binds the adapter
 * and requests the first page. Each page from appListLiveData is filtered and appended to appList,
 * and appBundleList is rebuilt from all of appList. A local broadcast receiver updates the install
 * state of apps already listed and rebuilds the list the same way.
 */
package com.selnotro.atwork.modules.appStore.ui.component

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewAppStoreContentPagerBinding
import com.selnotro.atwork.infrastructure.model.app.App
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores as VMStores
import com.selnotro.atwork.modules.appStore.ui.adapter.AppStoreListAdapter
import com.selnotro.atwork.modules.appStore.vm.AppStoreListVM
import com.selnotro.atwork.modules.appStore.vm.AppStoreMainVM
import com.selnotro.atwork.modules.chat.component.history.MessageHistoryLoadMoreView
import com.w6s.ctxApp
import com.w6s.model.app.AppStoreDataConfig

class AppStoreContentPagerView(

        private val fa: FragmentActivity,
        private val fragment: Fragment,
        private val appCategoryId: String,
        private val mainVM: AppStoreMainVM
) : LinearLayout(fa), BaseQuickAdapter.RequestLoadMoreListener {

    val binding: ViewAppStoreContentPagerBinding = inflate(ViewAppStoreContentPagerBinding::inflate)

    var dialog: ProgressDialogHelper? = null

    /**
     * One instance carries the category id and skip offset for every fetch, so skip only grows for
     * this view.
     */
    private val appStoreDataConfig = AppStoreDataConfig()

    private var appListAdapter: AppStoreListAdapter? = null

    private val appList = mutableListOf<App>()

    /**
     * Flat list of the bundles of every app in appList, in appList order; it is cleared and
     * refilled whole, never patched.
     */
    private val appBundleList = mutableListOf<AppBundles>()

    private var appListVm: AppStoreListVM

    private val appListRefreshReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val appCategoryId = intent?.getStringExtra("INTENT_APP_CATEGORY_ID")
            val appId = intent?.getStringExtra("INTENT_APP_ID")

            // A pager for the all-category id accepts every event, while any other pager drops
            // events for a different category.
            if (this@AppStoreContentPagerView.appCategoryId != "APP_STORE_ALL_CATEGORY_ID" && this@AppStoreContentPagerView.appCategoryId != appCategoryId) {
                return
            }

            // Only an app already in appList is changed, but the list below is rebuilt either way;
            // any action other than install or applying counts as a removal.
            appList.find { it.mAppId == appId }
                    ?.let { app ->
                        when {
                            "INTENT_APP_INSTALL_ACTION".equals(intent?.action, ignoreCase = true) -> {
                                app.mInstalled = true
                                app.mInstallCount++
                            }
                            "INTENT_APP_APPLYING_ACTION".equals(intent?.action, ignoreCase = true) -> {
                                app.mAppAccessType = 0
                            }
                            else ->{
                                app.mInstalled = false
                                // Stops the count going below zero, so a removal seen at count 0
                                // leaves it at 0.
                                if (app.mInstallCount > 0) {
                                    app.mInstallCount--
                                }
                            }
                        }
                    }

            appBundleList.clear()
            wrapAppBundle(append = true)

            appListAdapter?.setNewData(appBundleList)
            appListAdapter?.notifyDataSetChanged()
        }
    }

    init {
        // The dialog stays up until the first page arrives in observeData, and its image follows
        // the English or Chinese locale.
        dialog = ProgressDialogHelper(fa)
        dialog?.show(if (LanguageUtil.isEnLocal(ctxApp)) R.mipmap.loading_app_store_main_en else R.mipmap.loading_app_store_main_zh, "")

        val vmStore: VMStore
        // Reusing a stored VMStore gives a pager for the same category the same AppStoreListVM and
        // its state.
        if (VMStores.keys.contains(appCategoryId)) {
            vmStore = VMStores[appCategoryId]!!
        } else {
            vmStore = VMStore()
            VMStores[appCategoryId] = vmStore
        }
        vmStore.register(fragment.viewLifecycleOwner)
        appListVm = ViewModelLazy(AppStoreListVM::class, { vmStore.viewModelStore }, { ViewModelProvider.NewInstanceFactory() }).value

        // The adapter must exist before observeData, whose callback writes to it.
        processLoadAppData()
        observeData()

        LocalBroadcastManager.getInstance(ctxApp).registerReceiver(appListRefreshReceiver, IntentFilter().apply {
            addAction("INTENT_APP_INSTALL_ACTION")
            addAction("INTETN_APP_UNINSTALL_ACTION")
            addAction("INTENT_APP_APPLYING_ACTION")
        })

        // The receiver is unregistered when this activity is destroyed, and these callbacks are
        // registered only on Android Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            fa.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityDestroyed(activity: Activity) {
                    LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(appListRefreshReceiver)
                }
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityResumed(activity: Activity) {}
            })
        } else {
            fa.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(appListRefreshReceiver)
                }
            })
        }
    }

    /**
     * Each app is passed to AppBundles.wrapAppBundleData, and its mBundles are appended only when
     * append is true.
     */
    private fun wrapAppBundle(append: Boolean) {
        appList.forEach {
            AppBundles.wrapAppBundleData(it)
            if (append) {
                appBundleList.addAll(it.mBundles)
            }
        }
    }

    private fun processLoadAppData() {
        appListAdapter = AppStoreListAdapter(fa, appList, appBundleList, appListVm).also {
            it.setOnLoadMoreListener(this, binding.rvApps)
            it.setLoadMoreView(MessageHistoryLoadMoreView())
        }
        binding.rvApps.adapter = appListAdapter
        appListVm.fetchAppsByCategoryId(appStoreDataConfig.apply { categoryId = appCategoryId })
    }

    private fun observeData() {
        appListVm.appListLiveData.observe(fragment.viewLifecycleOwner) { list ->
            this.dialog?.dismiss()

            appListAdapter?.apply {
                // A full page of 20 means more may follow. For example, 20 items keep load-more on
                // and move skip from 0 to 20, while 7 items turn it off. Skip advances by 20
                // whatever the page size.
                shouldLoadMore = list.size >= 20
                setEnableLoadMore(list.size >= 20)
                appStoreDataConfig.skip += 20
            }

            // apps with hide mode 1 are left out of the store list
            appList.addAll(
                    list.filter { it.mHideMode != 1 }
            )

            onDataObserve()
        }
    }

    private fun onDataObserve() {
        // Empty state is judged on the filtered, accumulated appList, so a first page made only of
        // hidden apps shows the no-data view.
        binding.layoutNoData.root.visibility = if (appList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvApps.visibility = if (appList.isEmpty()) View.GONE else View.VISIBLE

        // Clearing first keeps earlier pages' bundles from repeating, since wrapAppBundle walks
        // all of appList.
        appBundleList.clear()
        wrapAppBundle(append = true)
        appListAdapter?.setNewData(appBundleList)
    }

    /**
     * The adapter calls this at the list end. It fetches the next page with the current skip, or,
     * after a short page, ends loading and disables further requests.
     */
    override fun onLoadMoreRequested() {
        appListAdapter?.apply {
            when {
                shouldLoadMore -> appListVm.fetchAppsByCategoryId(appStoreDataConfig)
                else -> {
                    loadMoreEnd()
                    setEnableLoadMore(false)
                }
            }
        }
    }

}
