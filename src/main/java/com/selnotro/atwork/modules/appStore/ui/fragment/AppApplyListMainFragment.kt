/*
 * String constants for app apply statuses, one for applying and one for approved.
 */
package com.selnotro.atwork.modules.appStore.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.app.responseJson.AppApplyStatistics
import com.selnotro.atwork.databinding.FragmentAppApplyListBinding
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.modules.appStore.ui.adapter.AppApplyPagerAdapter
import com.selnotro.atwork.modules.appStore.vm.AppApplyVM
import com.selnotro.atwork.modules.bing.util.tabSelected
import com.selnotro.atwork.modules.bing.util.tabUnSelect
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.google.android.material.tabs.TabLayout
import com.w6s.ctxApp
import kotlinx.coroutines.launch

// 审批中
const val STATUS_APPLYING = "applying"
const val STATUS_APPROVED = "approved"

/*
 * Shows a tabbed list of app apply statistics with a search box and a title-bar toggle between two
 * status values. The view model fetches data for the current status and kw, and observeData puts
 * the result into appApplyStatisticsList and rebuilds the tabs. appApplyStatisticsList is shared
 * with the pager adapter. Search, status toggle and the local "Refresh" broadcast all follow the
 * same steps: reset the page, clear the list and adapter, then call fetchData.
 */
class AppApplyListMainFragment: BackHandledFragment() {

    /**
     * Binds to the view inflated in onCreateView, so it may only be read from onViewCreated
     * onward.
     */
    private val binding by binding(FragmentAppApplyListBinding::bind)

    private var appApplyPagerAdapter: AppApplyPagerAdapter? =  null

    private var currentPagePos = 0

    private var dialog: AtworkAlertDialog? = null

    private val appApplyVM by viewModels<AppApplyVM>()

    /**
     * Passed to the adapter's constructor and only ever changed in place here (clear, addAll,
     * add), never reassigned.
     */
    private val appApplyStatisticsList = arrayListOf<AppApplyStatistics>()

    /**
     * Only ever "applying" or "approved", flipped by changeApplyStatus; sent with every fetch and
     * passed to adapter.clear.
     */
    private var status: String = "applying"

    /**
     * Holds the search text taken in startSearch; changeApplyStatus and the clear button set it
     * back to empty.
     */
    var kw: String = ""

    /**
     * Any local "Refresh" broadcast empties the tabs and refetches with the current status and kw,
     * keeping the search and status.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            appApplyStatisticsList.clear()
            appApplyPagerAdapter?.clear(status)
            appApplyPagerAdapter?.notifyDataSetChanged()

            fetchData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_app_apply_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run first because observeData and the listeners use the adapter and views
        // it sets up.
        initView()
        observeData()
        fetchData()
        registerListener()
        // Registered on the application context here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(ctxApp).registerReceiver(broadcastReceiver, IntentFilter("Refresh"))
    }

    private fun initView() {
        // 搜索框提示
        binding.vAppApplySearchView.searchEditText.hint = getString(R.string.app_apply_accesss_search_hint)
        // 顶部标题
        binding.titleAppApplyList.titleBarCommonTitle.text = requireActivity().getString(R.string.app_author_apply)
        binding.titleAppApplyList.titleBarCommonTitle.setAppTypeFace()
        binding.titleAppApplyList.titleBarCommonRightText.run {
            visibility = View.VISIBLE
            text = requireActivity().getString(R.string.app_examine)
        }

        // Built with the status at creation time; later status changes reach it through
        // clear(status).
        appApplyPagerAdapter = AppApplyPagerAdapter(requireActivity(), this, status, appApplyStatisticsList)
        binding.vpAppApplyList.run {
            adapter = appApplyPagerAdapter
            offscreenPageLimit = 4
        }
        // Ties the tabs to the pager adapter, so each notifyDataSetChanged rebuilds the tabs from
        // appApplyStatisticsList.
        binding.tlAppApplyList.setupWithViewPager(binding.vpAppApplyList)

        // Gives the keyboard a search action, which the editor action listener turns into
        // startSearch.
        binding.vAppApplySearchView.searchEditText.imeOptions = EditorInfo.IME_ACTION_SEARCH
    }

    private fun fetchData() {
        appApplyVM.fetchAppApplyStatistics(status, kw)
    }

    private fun observeData() {

        lifecycleScope.launch {

            // Each emission sets whether the tabs or the no-data view are shown.
            appApplyVM.appApplyStatisticsList.collect { list ->
                binding.tlAppApplyList.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                binding.vNotData.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                // On an empty result the list and adapter are left as they were; only the no-data
                // view is shown.
                if (list.isEmpty()) {
                    return@collect
                }

                appApplyStatisticsList.clear()
                appApplyStatisticsList.addAll(list)
                // 首位插入“全部”分类
                appApplyStatisticsList.add(0, AppApplyStatistics("", 0, 0, AtworkConfig.DOMAIN_ID, "全部", "All","", "", 0))

                // The adapter gets the current kw before it rebuilds its pages.
                appApplyPagerAdapter?.kw = kw
                appApplyPagerAdapter?.notifyDataSetChanged()

                val count: Int = binding.tlAppApplyList.getTabCount()
                var i = 0
                // i runs from 0 up to count inclusive; getTabAt(count) returns null, so the last
                // step does nothing. With count 4, tabs 0 to 3 get custom views and tab 0 is
                // styled as selected.
                while (i >= 0) {
                    val tabAt: TabLayout.Tab? = binding.tlAppApplyList.getTabAt(i)
                    if (tabAt != null) {
                        tabAt.customView = appApplyPagerAdapter!!.getTabView(mActivity, i)
                        if (i == 0) {
                            tabSelected(tabAt)
                        } else {
                            tabUnSelect(tabAt)
                        }
                    }
                    if (i == count) {
                        break
                    }
                    i++
                }
            }
        }
    }

    private fun registerListener() {
        // 返回
        binding.titleAppApplyList.titleBarCommonBack.setOnClickListener { requireActivity().finish() }
        // 右上角文字状态
        binding.titleAppApplyList.titleBarCommonRightText.setOnClickListener {
            changeApplyStatus()
        }
        // 分页监听
        binding.vpAppApplyList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Only stored; the search and status resets set it back to 0 along with the pager.
                currentPagePos = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // tabLayout 分页监听
        binding.tlAppApplyList.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs created before any data has custom views skip the styling.
                if (tab!!.customView != null) {
                    tabSelected(tab)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab!!.customView != null) {
                    tabUnSelect(tab)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // 搜索框编辑监听
        binding.vAppApplySearchView.searchEditText.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
            }
            // Returning true consumes every editor action, search or not.
            true
        }
        binding.vAppApplySearchView.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is shown only while the box has text.
                binding.vAppApplySearchView.rlClearSearch.visibility = if (!TextUtils.isEmpty(s)) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // 清除搜索内容
        binding.vAppApplySearchView.rlClearSearch.setOnClickListener {
            // Emptying the text also hides the clear button through the watcher, and startSearch
            // then runs with an empty kw.
            binding.vAppApplySearchView.searchEditText.setText("")

            startSearch()
        }
    }

    /**
     * Hides the keyboard and clears the search, then flips status. The title text is the same in
     * both branches; only the right-hand label changes. From "applying", the label becomes
     * app_approving and status becomes "approved".
     */
    private fun changeApplyStatus() {
        AtworkUtil.hideInput(requireActivity(), binding.vAppApplySearchView.searchEditText)
        binding.vAppApplySearchView.searchEditText.setText("")

        if (status == "applying") {
            binding.titleAppApplyList.titleBarCommonTitle.text = getString(R.string.app_author_apply)
            binding.titleAppApplyList.titleBarCommonRightText.text = getString(R.string.app_approving)
            status = "approved"
        } else {
            binding.titleAppApplyList.titleBarCommonTitle.text = getString(R.string.app_author_apply)
            binding.titleAppApplyList.titleBarCommonRightText.text = getString(R.string.app_examine)
            status = "applying"
        }

        kw = ""
        // Goes back to the first tab so the pager does not stay on a page that the new data may
        // not have.
        binding.vpAppApplyList.currentItem = 0
        currentPagePos = 0

        // The old tabs are cleared before fetching, so results for the old status never show under
        // the new one.
        appApplyStatisticsList.clear()
        appApplyPagerAdapter?.clear(status)
        appApplyPagerAdapter?.notifyDataSetChanged()

        fetchData()
    }

    private fun startSearch() {
        AtworkUtil.hideInput(requireActivity(), binding.vAppApplySearchView.searchEditText)
        // The box text as typed is read only here, when a search is started, and not on every
        // keystroke.
        kw = binding.vAppApplySearchView.searchEditText.text.toString()
        binding.vpAppApplyList.currentItem = 0
        currentPagePos = 0

        appApplyStatisticsList.clear()
        appApplyPagerAdapter?.clear(status)
        appApplyPagerAdapter?.notifyDataSetChanged()

        fetchData()
    }

    override fun onDestroy() {
        // Pairs with the registration in onViewCreated, so the broadcast stops reaching this
        // fragment once it is destroyed.
        LocalBroadcastManager.getInstance(ctxApp).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }
}
