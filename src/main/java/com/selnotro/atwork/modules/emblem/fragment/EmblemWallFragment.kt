/*
 * Shows a user's emblem wall: a header with avatar, name, emblem and portrait totals and the
 * current organization, above a view pager that holds one EmblemListFragment per emblem category.
 * onViewCreated reads the wall owner's id from the arguments and decides whether that owner is the
 * logged-in user. It then registers observers on the shared EmblemWallVM and starts the fetches.
 * LiveData emissions rebuild the pager, its tabs and the totals. Organization switching is offered
 * only on the user's own wall, and onOrgSwitched refetches through the same path.
 */
package com.selnotro.atwork.modules.emblem.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.databinding.FragmentEmblemWallBinding
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.extension.getAppContext
import com.selnotro.atwork.infrastructure.utils.statusbar.StatusBarUtil
import com.selnotro.atwork.infrastructure.vm.shareViewModels
import com.selnotro.atwork.manager.OrganizationManager
import com.selnotro.atwork.modules.bing.util.tabSelected
import com.selnotro.atwork.modules.bing.util.tabUnSelect
import com.selnotro.atwork.modules.emblem.activity.EmblemDetailActivity
import com.selnotro.atwork.modules.emblem.activity.MyAvatarPortraitActivity
import com.selnotro.atwork.modules.emblem.activity.MyEmblemActivity
import com.selnotro.atwork.modules.emblem.activity.INTENT_EMBLEM_USER
import com.selnotro.atwork.modules.emblem.adapter.EmblemPagerAdapter
import com.selnotro.atwork.modules.emblem.vm.EmblemWallVM
import com.selnotro.atwork.modules.main.helper.OrgSwitcherHelper
import com.google.android.material.tabs.TabLayout
import com.w6s.getCtxApp
import com.w6s.module.emblem.Emblem
import com.w6s.module.emblem.EmblemShowItem

/**
 * Bundle key under which each child list fragment receives its Emblem as a Parcelable.
 */
const val ARGUMENT_EMBLEM = "ARGUMENT_EMBLEM"

class EmblemWallFragment : EmblemBaseFragment() {

    /**
     * Kept index-aligned with tabTitleList: the title at index i labels the fragment at index i,
     * and initFragmentAndTabTitle rebuilds both together.
     */
    private val fragmentList = mutableListOf<EmblemListFragment>()
    private val tabTitleList = mutableListOf<String>()

    /**
     * Assigned only in refreshUI, so it exists only after the first list emission.
     */
    private lateinit var emblemPagerAdapter: EmblemPagerAdapter

    /**
     * Wall owner's id from the arguments, or empty if the value is null.
     */
    private var userId = ""
    /**
     * Set only by onOrgSwitched, so it stays empty until the first switch.
     */
    private var currentOrgId = ""

    /**
     * True when the wall owner is the logged-in user; it gates the organization switcher and its
     * click handlers.
     */
    private var isYou = false


    private var _binding: FragmentEmblemWallBinding? = null

    /**
     * Throws if read while _binding is null, so use it only after onCreateView has run.
     */
    private val binding: FragmentEmblemWallBinding
        get() = _binding!!

    // shared with other screens through the "emblemWall" view model store
    private val emblemWallVM: EmblemWallVM by shareViewModels("emblemWall")


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentEmblemWallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onEmblemSelected(item: EmblemShowItem) {
        // Passes the wall owner's id so the detail screen shows that user's emblem, not
        // necessarily the viewer's.
        EmblemDetailActivity.startActivity(requireContext(), item.id, userId)
    }

    override fun getIvAvatar(): ImageView {
        return binding.myAvatar
    }

    override fun getTvName(): TextView {
        return binding.tvMyName
    }

    override fun getIvEmblem(): ImageView {
        return binding.ivEmblem
    }

    override fun getIvPortrait(): ImageView {
        return binding.ivPortrait
    }

    override fun getFakeStatusBar(): View {
        return binding.vFakeStatusbar
    }

    /**
     * Order matters: initData must set userId and isYou before initView and startFetchData read
     * them, and the observers are registered before any fetch starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        observeVm()
        // The first load uses the org stored in PersonalShareInfo, because currentOrgId is still
        // empty at this point.
        startFetchData(PersonalShareInfo.getInstance().getCurrentOrg(getAppContext()))
        registerListener()
    }

    override fun onLoginUserChanged() {

    }

    /**
     * Records the chosen org, restores status bar transparency and refetches, and the observers
     * registered in observeVm then redraw the screen.
     */
    fun onOrgSwitched(currentOrgId: String) {
        this.currentOrgId = currentOrgId
        StatusBarUtil.setTransparentForImageView(requireActivity(), null)
        startFetchData(currentOrgId)
    }

    private fun initData() {
        if (!requireArguments().containsKey(INTENT_EMBLEM_USER)) {
            finish()
        }
        userId = requireArguments().getString(INTENT_EMBLEM_USER) ?: ""
        // The comparison ignores case, so "Abc" and "abc" count as the same user.
        isYou = LoginUserInfo.getInstance().getLoginUserId(getCtxApp()).equals(userId, true)
    }

    private fun initView() {
        // Other users' walls always hide the switcher; on the user's own wall, OrgSwitcherHelper
        // decides its visibility.
        if (!isYou) {
            binding.ivOrgSwitcher.visibility = View.GONE
        } else {
            OrgSwitcherHelper.checkShowOrgSwitcher(binding.ivOrgSwitcher)
        }
    }

    private fun observeVm() {
        emblemWallVM.emblemWallList.observe(viewLifecycleOwner) {
            // An empty or null list shows the placeholder and hides the pager, and refreshUI still
            // runs so the pager is rebuilt from the new list.
            binding.rlEmblemEmpty.visibility =
                if (ListUtil.isEmpty(it)) View.VISIBLE else View.GONE
            binding.vpEmblem.visibility = if (ListUtil.isEmpty(it)) View.GONE else View.VISIBLE
            refreshUI(it)
        }
        emblemWallVM.emblemAndPortraitCount.observe(viewLifecycleOwner) {
            // The pair holds the emblem total first and the avatar portrait total second.
            binding.tvEmblemTotal.text = it.first.toString()
            binding.tvAvatarPortraitTotal.text = it.second.toString()
        }
    }

    private fun startFetchData(orgId: String) {
        // The list fetch waits for the local org lookup because it needs the org code, while the
        // count fetch below starts at once and depends only on userId.
        OrganizationManager.getInstance().queryLocalOrg(getAppContext(), orgId) { organization ->
            binding.tvCurrentOrgName.text = organization.getNameI18n(getAppContext())
            emblemWallVM.fetchEmblemListRemote(organization.mOrgCode, userId)
        }
        emblemWallVM.fetchEmblemAndPortraitCount(userId)
    }

    private fun showOrgSwitchPopup() {
        // Taps within 2000 ms of the previous trigger, as judged by CommonUtil.isFastTrigger, are
        // ignored.
        if (CommonUtil.isFastTrigger(2000)) {
            return
        }
        OrgSwitcherHelper.setOrgPopupView(currentOrgId, requireActivity(), this, false)
    }

    private fun registerListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvCurrentOrgName.setOnClickListener {
            if (!isYou) {
                return@setOnClickListener
            }
            showOrgSwitchPopup()
        }
        binding.ivOrgSwitcher.setOnClickListener {
            if (!isYou) {
                return@setOnClickListener
            }
            showOrgSwitchPopup()
        }
        binding.rlEmblemTotal.setOnClickListener {
            MyEmblemActivity.startActivity(requireContext(), userId)
        }
        binding.rlAvatarPortraitTotal.setOnClickListener {
            MyAvatarPortraitActivity.startActivity(requireContext(), userId)
        }
        binding.tlEmblem.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // setupWithViewPager selects a tab before refreshUI gives it its view (and styles it)
                tab?.customView?.let { tabSelected(tab) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { tabUnSelect(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Every emission builds a fresh adapter from the rebuilt lists instead of updating the
     * existing one.
     */
    private fun refreshUI(emblemWallList: List<Emblem>) {
        initFragmentAndTabTitle(emblemWallList)
        emblemPagerAdapter = EmblemPagerAdapter(childFragmentManager, tabTitleList, fragmentList)
        // Swiping between pages is turned off, so the tabs are the only way to change page.
        binding.vpEmblem.setCanScroll(false)
        binding.vpEmblem.adapter = emblemPagerAdapter
        emblemPagerAdapter.notifyDataSetChanged()
        // setupWithViewPager recreates the tabs from the adapter, so the custom tab views must be
        // applied after this call.
        binding.tlEmblem.setupWithViewPager(binding.vpEmblem)
        for (i in 0..binding.tlEmblem.tabCount) {
            // getTabAt returns null for an index with no tab, and let skips it; tab 0 is styled as
            // selected to match the pager's starting page.
            binding.tlEmblem.getTabAt(i)?.let {
                it.customView = emblemPagerAdapter.getTabView(requireContext(), i)
                if (i == 0) {
                    tabSelected(it)
                } else {
                    tabUnSelect(it)
                }
            }

        }
    }

    private fun initFragmentAndTabTitle(emblemWallList: List<Emblem>) {
        fragmentList.clear()
        tabTitleList.clear()
        // The tab strip is hidden for zero or one category; a single category shows its only page
        // with no tabs.
        binding.tlEmblem.visibility = if (emblemWallList.size <= 1) View.GONE else View.VISIBLE
        emblemWallList.forEach {
            tabTitleList.add(it.titleName)
            // Each child receives this fragment and its own Emblem through arguments under
            // ARGUMENT_EMBLEM.
            val emblemListFragment = EmblemListFragment(this)
            emblemListFragment.arguments = Bundle().also { bundle ->
                bundle.putParcelable(ARGUMENT_EMBLEM, it)
            }
            fragmentList.add(emblemListFragment)
        }
    }


}
