/*
 * The App tab (fragment_apps): the current org's apps grouped by category under the app title bar.
 * The title bar opens app search, the recently updated apps and the custom sort of my apps; "all
 * categories" opens the app store. It shows the apps stored for the org, asks the server for them
 * and for my apps again, and redraws on every app refresh broadcast. Above them (apps_top_list) are
 * my apps in the order set on the sort screen, or, switched there, the recently used apps.
 */
package com.selnotro.atwork.modules.app.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentAppsBinding
import com.selnotro.atwork.infrastructure.model.app.GroupAppItem
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.manager.model.GetAppListRequest
import com.selnotro.atwork.infrastructure.event.AppEventDispatcher
import com.selnotro.atwork.modules.app.activity.AppListCustomSortActivity
import com.selnotro.atwork.modules.app.activity.RecentUpdateAppActivity
import com.selnotro.atwork.modules.app.adapter.AppsRvAdapter
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.app.util.AppRefreshHelper
import com.selnotro.atwork.modules.app.vm.MyAppsVM
import com.selnotro.atwork.modules.appStore.ui.activity.AppSearchActivity
import com.selnotro.atwork.modules.appStore.ui.activity.AppStoreMainActivity
import com.selnotro.atwork.modules.main.helper.TabHelper
import com.selnotro.atwork.support.NoticeTabAndBackHandledFragment

/**
 * onViewCreated builds two AppsRvAdapter lists, wires the title bar, and registers
 * appRefreshReceiver for the light, medial and heavy refresh actions. It then draws once from
 * local data before starting the server and my-apps fetches. Every redraw goes through
 * refreshApps, which regroups AppManager's stored apps for the lower list and rebuilds the top
 * list through refreshTopApps. The receiver lives from onViewCreated to onDestroyView, which
 * unregisters it before the binding is cleared.
 */
class AppsFragment : NoticeTabAndBackHandledFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the receiver checks it before
     * redrawing, so a broadcast arriving without a view does nothing.
     */
    private var _binding: FragmentAppsBinding? = null

    private val binding: FragmentAppsBinding
        get() = _binding!!

    private val myAppsVM: MyAppsVM by viewModels()

    /**
     * adapter holds the category groups and topAdapter the common-apps block. Both start empty and
     * are filled by refreshApps, so they must be set before its first call.
     */
    private lateinit var adapter: AppsRvAdapter

    private lateinit var topAdapter: AppsRvAdapter

    private val appRefreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            _binding ?: return
            // All three refresh levels lead to the same full redraw from local data.
            refreshApps()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAppsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = AppsRvAdapter(requireActivity(), ArrayList())
        binding.appsList.layoutManager = LinearLayoutManager(requireContext())
        binding.appsList.adapter = adapter
        topAdapter = AppsRvAdapter(requireActivity(), ArrayList())
        binding.appsTopList.layoutManager = LinearLayoutManager(requireContext())
        binding.appsTopList.adapter = topAdapter

        with(binding.appTitleBar) {
            // The title comes from the tab settings for this fragment's mId; the back button is
            // hidden.
            titleBarMainTitle.text = TabHelper.getTabName(mId)
            backBtn.visibility = View.GONE
            ivSearch.setOnClickListener { AppSearchActivity.startActivity(requireContext()) }
            titlebarRecentUpdateBtn.setImageResource(R.mipmap.icon_recent_update_app)
            titlebarRecentUpdateBtn.setOnClickListener { RecentUpdateAppActivity.startActivity(requireContext()) }
            titlebarMainMoreBtn.setOnClickListener { startActivity(AppListCustomSortActivity.getIntent(requireContext())) }
        }
        binding.tvAllCategory.setOnClickListener { AppStoreMainActivity.startActivity(requireContext()) }

        val filter = IntentFilter().apply {
            addAction(AppEventDispatcher.ACTION_REFRESH_APP_LIGHTLY)
            addAction(AppEventDispatcher.ACTION_REFRESH_APP_MEDIALLY)
            addAction(AppEventDispatcher.ACTION_REFRESH_APP_HEAVILY)
        }
        // A local broadcast, so only dispatches made inside this app process reach the receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(appRefreshReceiver, filter)

        // Local data is drawn first, before the server refresh and the my-apps fetch are started.
        refreshApps()
        AppRefreshHelper.refreshAppAbsolutely()
        myAppsVM.fetchCustomAppsData(requireContext())
    }

    private fun refreshApps() {
        // sortApp turns the stored App list into category groups; an empty result shows rlNoApp
        // instead. The top block is rebuilt on every call as well, so a switch or sort change
        // shows up with any refresh.
        val groups = AppRefreshHelper.sortApp(requireContext(), AppManager.getInstance().appList)
        adapter.refreshGroupAppList(groups)
        binding.rlNoApp.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
        refreshTopApps()
    }

    private fun refreshTopApps() {
        val context = requireContext()
        val manager = AppManager.getInstance()
        // The my-apps switch chooses the source: the order saved on the custom sort screen, kept
        // to the org's current entries, or the recently opened entries, newest first.
        val top = if (PersonalShareInfo.getInstance().isShowMyApps(context)) {
            manager.getAppListInCustomStrategyConsiderCustomer(context, GetAppListRequest(), manager.appBundleList)
        } else {
            manager.getAppClickEventStrategy(context, GetAppListRequest())
        }
        val title = getString(R.string.common_apps)
        // Both items share the same title. Type 0 is the title row with the switch, showing the
        // no-data note when top is empty, and type 1 carries the entries. Example: with my apps on
        // and no order saved, top is empty, so the title row shows no-data and the grid item has
        // no entries.
        topAdapter.refreshGroupAppList(arrayListOf(
            GroupAppItem().apply { type = 0; this.title = title; showSwitch = true; showNoData = top.isEmpty() },
            GroupAppItem().apply { type = 1; this.title = title; mAppBundleList = ArrayList(top) }))
    }

    /**
     * This tab shows no network state.
     */
    override fun refreshNetworkStatusUI() {}

    override fun onDestroyView() {
        // Unregistered before super and before _binding is cleared, so no broadcast is handled
        // once the view is going away.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(appRefreshReceiver)
        super.onDestroyView()
        _binding = null
    }
}
