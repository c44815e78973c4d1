/*
 * Shows the app store screen: a title bar with back and search buttons above category tabs linked
 * to a ViewPager. On view creation the setup runs in a fixed order. Views and the pager adapter
 * come first, then the remote category fetch, then the observer, so the adapter exists before any
 * data arrives. Each time categories arrive, the list shared with the adapter is refilled and
 * every tab's custom view is rebuilt.
 */
package com.selnotro.atwork.modules.appStore.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentAppStoreMainBinding
import com.selnotro.atwork.modules.appStore.ui.activity.AppSearchActivity
import com.selnotro.atwork.modules.appStore.ui.adapter.AppStoreCategoryPagerAdapter
import com.selnotro.atwork.modules.appStore.vm.AppStoreMainVM
import com.selnotro.atwork.modules.bing.util.tabSelected
import com.selnotro.atwork.modules.bing.util.tabUnSelect
import com.selnotro.atwork.support.BackHandledFragment
import com.google.android.material.tabs.TabLayout
import com.w6s.model.app.AppCategoryRecord

/**
 * 应用中心
 * */
class AppStoreMainFragment : BackHandledFragment() {
    /**
     * This is the same instance that is passed into the pager adapter.
     */
    private val mainVm: AppStoreMainVM by viewModels()
    private var _binding: FragmentAppStoreMainBinding? = null
    /**
     * Reading this throws if onCreateView has not yet assigned _binding.
     */
    private val binding: FragmentAppStoreMainBinding
        get() = _binding!!

    private var appStoreCategoryPagerAdapter: AppStoreCategoryPagerAdapter? = null
    /**
     * The adapter receives this list instance when it is built. The observer refills it in place
     * and never replaces it.
     */
    private val appCategoryList: MutableList<AppCategoryRecord> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppStoreMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        appStoreCategoryPagerAdapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        observeData()
        registerListener()
    }

    private fun initView() {
        binding.vAppStoreMainTitle.titleBarCommonTitle.text =
            requireActivity().getString(R.string.app_store)
        with(binding.vAppStoreMainTitle.titleBarCommonRightImg2) {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_search_dark)
        }

        appStoreCategoryPagerAdapter = AppStoreCategoryPagerAdapter(
            requireActivity(),
            this@AppStoreMainFragment,
            mainVm,
            appCategoryList
        )
        val vp = binding.vpAppStoreContentView
        vp.adapter = appStoreCategoryPagerAdapter
        // Keeps up to four pages on each side of the current one alive.
        vp.offscreenPageLimit = 4
        // Tabs are generated from the adapter's pages and are regenerated whenever the adapter
        // changes. That is why custom views are reapplied after every data update.
        binding.tlAppStore.setupWithViewPager(vp)
    }

    private fun initData() {
        mainVm.fetchAppStoreCategoriesRemote()
    }

    private fun observeData() {
        mainVm.appCategories.observe(viewLifecycleOwner) {

            appCategoryList.run {
                // Clearing first means a repeated emission replaces the categories instead of
                // adding duplicates.
                clear()
                addAll(it!!)
            }
            // This must come before the tab loop: the notification repopulates the TabLayout,
            // which would drop any custom views set earlier.
            appStoreCategoryPagerAdapter?.notifyDataSetChanged()

            for (i in 0..binding.tlAppStore.tabCount) {
                binding.tlAppStore.getTabAt(i)?.let { tad ->
                    tad.customView = appStoreCategoryPagerAdapter!!.getTabView(mActivity, i)
                    // The tab of the page the pager is showing gets the selected style and every
                    // other tab the unselected style.
                    if (i == binding.vpAppStoreContentView.currentItem) {
                        tabSelected(tad)
                    } else {
                        tabUnSelect(tad)
                    }
                }
            }
        }
    }

    private fun registerListener() {
        binding.vAppStoreMainTitle.titleBarCommonBack.setOnClickListener {
            requireActivity().finish()
        }

        binding.vAppStoreMainTitle.titleBarCommonRightImg2.setOnClickListener {
            AppSearchActivity.startActivity(requireContext())
        }

        binding.tlAppStore.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs created before the categories load have no custom view, so they are not
                // styled.
                if (tab!!.customView != null) {
                    tabSelected(tab)
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab!!.customView != null) {
                    tabUnSelect(tab)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }
}
