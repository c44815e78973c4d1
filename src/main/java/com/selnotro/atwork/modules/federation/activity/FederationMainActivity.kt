/*
 * Hosts a federation workspace as a ViewPager whose pages are a chat fragment and a contact
 * fragment, with a row of tab views kept in step with the pages. The Federation arrives in the
 * launching Intent, is stored, and is copied into each fragment's arguments as the tabs are built.
 * onCreate runs in a fixed order: read the federation, build fragments, tabs and adapter, attach
 * listeners, select page 0, then register receivers. currentIndex is shared by swipe, tab click
 * and programmatic selection so each change is applied once. Local broadcasts refresh tab badges
 * or switch the federation, and a contact-picker result opens a single chat or creates a
 * discussion.
 */
package com.selnotro.atwork.modules.federation.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.skin.SkinWorkplusStatusBarHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.component.ItemHomeTabView
import com.selnotro.atwork.databinding.ActivityMainBinding
import com.selnotro.atwork.infrastructure.beeworks.BeeWorksTab
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.federation.Federation
import com.selnotro.atwork.infrastructure.model.federation.FederationUser
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.Logger
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.adapter.MainTabAdapter
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.federation.fragment.FederationChatListFragment
import com.selnotro.atwork.modules.federation.fragment.IFederationRefresh
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManager
import com.selnotro.atwork.modules.main.MainRouter
import com.selnotro.atwork.modules.main.activity.IMainActivity
import com.selnotro.atwork.modules.main.activity.MainActivity
import com.selnotro.atwork.modules.main.data.TabNoticeManager
import com.selnotro.atwork.modules.main.helper.TabHelper
import com.selnotro.atwork.support.AtworkBaseActivity
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.atwork.utils.animation.finishByPullAnimation
import com.selnotro.atwork.utils.animation.startActivityByPushAnimation
import com.w6s.getCoroutineScope
import com.w6s.analyticslib.AnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FederationMainActivity: AtworkBaseActivity(), IMainActivity {

    private lateinit var binding: ActivityMainBinding
    private lateinit var federation: Federation
    private var mProgressDialogHelper: ProgressDialogHelper? = null


    private var selectedFragment: Fragment? = null
    /**
     * Page order of the ViewPager; position i must match tabs[i] because tabSelected reads
     * fragmentList[selectedIndex].
     */
    private val fragmentList = ArrayList<Fragment>()

    // 需要展示的tab 以及 刷新小红点的tab
    private var tabs : ArrayList<ItemHomeTabView> = ArrayList()
    /**
     * Keyed by BeeWorksTab id; fragments are only given a visible tab when a view is found here,
     * and badge refresh walks these keys.
     */
    private var tabMap : Map<String, ItemHomeTabView> = HashMap()

    /**
     * -1 means nothing selected yet, so the first handleItemSelected(0) is not short-circuited by
     * the equality guard.
     */
    private var currentIndex = -1

    companion object {

        @JvmStatic
        fun getIntent(ctx: Context, federation: Federation): Intent {
            val analyticsEvent: String = "open-event"
            val funTag = "federal"
            AnalyticsManager.INSTANCE.traceEvent(funTag, analyticsEvent)
            val intent: Intent = Intent(ctx, FederationMainActivity::class.java)
            intent.putExtra(Federation::class.java.toString(), federation)
            return intent
        }

        fun startActivityByPushAnimation(ctx: Context, federation: Federation) {
            val analyticsEvent: String = "open-event"
            val funTag = "federal"
            AnalyticsManager.INSTANCE.traceEvent(funTag, analyticsEvent)
            // An Activity context gets the push transition; any other context falls back to a
            // plain startActivity.
            if (ctx is Activity) {
                ctx.startActivityByPushAnimation(getIntent(ctx, federation))
                return
            }
            ctx.startActivity(getIntent(ctx, federation))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("[federation] FederationMainActivity onCreate ")
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.let { it.dlMainRoot })
        LogUtil.i("[federation] FederationMainActivity onCreate setContentView")
        // initData must run first: initFragmentAndTab puts federation into fragment arguments, and
        // reading the lateinit field before it is set throws.
        initData()
        initUI()
        // Listeners go on after initUI because registerTabsListener only covers tabs that already
        // exist.
        registerListener()
        initJumpTab()
        registerReceiver()
        LogUtil.i("[federation] FederationMainActivity onCreate after logic")
    }

    private fun initUI() {
        initFragmentAndTab()
        initMainViewpager()
    }

    override fun onStart() {
        super.onStart()
        LogUtil.i("[federation] FederationMainActivity onStart ")
    }

    override fun onResume() {
        super.onResume()
        // Resyncs every badge from TabNoticeManager each time the screen returns to the
        // foreground.
        refreshAllTabNoticeView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in onCreate so the local and network receivers do not
        // outlive the activity.
        unregisterReceivers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled; the chosen contacts come from the static
        // SelectedContactList holder, not from the result Intent.
        if (1 == requestCode && RESULT_OK == resultCode) {

            mProgressDialogHelper = ProgressDialogHelper(this)  // init  mProgressDialogHelper
            // The dialog is dismissed on every path: right after opening the single chat, or in
            // onEach/catch of the creation flow.
            mProgressDialogHelper!!.show(resources.getString(R.string.create_group_ing))

            val selectContactList = SelectedContactList.getContactList()
            // Exactly one pick opens a federation single chat; zero or several picks go to
            // discussion creation.
            if (selectContactList.size == 1) {
                    // 打开已有的单聊
                val item = selectContactList[0]
                val request: EntrySessionRequest = EntrySessionRequest.newRequest(SessionType.FederationUser, item)
                ChatSessionDataWrap.getInstance().entrySession(request)
                startActivity(ChatDetailActivity.getIntent(this@FederationMainActivity, item.getId()))
                mProgressDialogHelper?.dismiss()
            } else {
                // 新建
                federationDiscussionCreate(selectContactList)
            }
        }
    }


    private fun federationDiscussionCreate(contactList: List<ShowListItem>) {
        // The blocking create call runs on Dispatchers.IO; only FederationUser items are sent, so
        // picking 3 items of which 2 are FederationUser creates the discussion with those 2.
        flow {
                emit(FederationDiscussionManager.federationDiscussionCreateSync(this@FederationMainActivity, federation.serialNo, contactList
                    .filterIsInstance<FederationUser>()))
        }.flowOn(Dispatchers.IO)
            .onEach {
                mProgressDialogHelper?.dismiss()
                startActivity(ChatDetailActivity.getIntent(this@FederationMainActivity, it.discussionId))
            }
            .catch {
                mProgressDialogHelper?.dismiss()
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, it)
            }
            .launchIn(this.getCoroutineScope())
    }

    override fun getTabMapData(): Map<String, ItemHomeTabView> {
        return tabMap
    }

    private fun initData() {
        // If the extra is absent, federation stays unset and later reads such as the badge lookup
        // throw, so callers must launch through getIntent.
        intent.getParcelableExtra<Federation>(Federation::class.java.toString())?.let {
            federation = it
        }
    }

    private fun initJumpTab() {
        // Selects the first page without marking it as a user action.
        handleItemSelected(0, false)
    }

    private fun initFragmentAndTab() {
        // Guard so a second call does not append the same tabs and fragments again.
        if (tabs.isEmpty()) {
            val federationTabs = getFederationTabs()
            tabMap = federationTabs.associateBy({ it.id }) { ItemHomeTabView(this, it) }
            federationTabs.forEach {
                initFragmentAndTab(it)
            }
            refreshItemHomeTabViewIndex()
        }
    }

    private fun getFederationTabs(): ArrayList<BeeWorksTab> {

        // The id "federation_im" is also matched in handleItemClick for the double-click scroll
        // behaviour.
        val im = BeeWorksTab().apply {
            id = "federation_im"
            tabId = "federation_im"
            type = "federation"
            iconSelected = "w6s_skin_img_tab_message_selected"
            iconUnSelected = "w6s_skin_img_tab_message"
            name = "local://item_chat"
            // Lottie animation file is resolved relative to the current skin theme's tab
            // directory.
            animationPath = SkinThemeManager.getCurrentSkinThemeTabLottiePath() + "im.json"
        }

        val contact = BeeWorksTab().apply {
            id = "federation_contact"
            tabId = "federation_contact"
            type = "federation"
            iconSelected = "w6s_skin_img_tab_contact_selected"
            iconUnSelected = "w6s_skin_img_tab_contact"
            name = "local://item_contact"
            animationPath = SkinThemeManager.getCurrentSkinThemeTabLottiePath() + "contact.json"
        }

        return arrayListOf(im, contact)
    }


    private fun refreshOffscreenPageLimit() {
        // Keeps every other page alive, e.g. 2 tabs gives a limit of 1 so neither fragment is
        // destroyed when switching.
        binding.mainViewpager.setOffscreenPageLimit(tabs.size - 1)
    }

    private fun refreshItemHomeTabViewIndex() {
        for(index in tabs.indices) {
            val itemHomeTabView = tabs[index];
            // Stores the position on the view so a click can be turned back into a page index via
            // handleItemSelected(tab.index).
            itemHomeTabView.index = index
        }
    }

    private fun initFragmentAndTab(workPlusTab: BeeWorksTab) {
        initFragmentAndTab(workPlusTab, -1)
    }

    /**
     * Replaces the federation used for badge lookups, pushes it to every fragment implementing
     * IFederationRefresh, then recomputes badges for the new serialNo.
     */
    private fun switchFederation(federation: Federation) {
        this.federation = federation
        for (fragment in fragmentList) {
            if (fragment is IFederationRefresh) {
                fragment.refreshFederation(federation)
            }
        }
        refreshAllTabNoticeView()
    }

    private fun initFragmentAndTab(workPlusTab: BeeWorksTab, index: Int) {
        val fragment: Fragment = TabHelper.getTabFragment(this, workPlusTab)
        // Only written when the fragment already carries an arguments Bundle; otherwise the
        // federation is not attached here.
        fragment.arguments?.putParcelable(Federation::class.java.toString(), federation)
        // An index of -1 appends; any other value inserts at that position in both fragmentList
        // and tabs so they stay aligned.
        if (-1 < index) {
            fragmentList.add(index, fragment)
        }
        else {
            fragmentList.add(fragment)
        }

        // With no mapped view the method returns after the fragment was added, leaving
        // fragmentList longer than tabs.
        val tab: ItemHomeTabView = tabMap[workPlusTab.id] ?: return // 获取对应的tab tabs => show , tabMap => refresh
        if (-1 < index) {
            tabs.add(index, tab)
        } else {
            tabs.add(tab)
        }
        tab.refreshSelected()
        // Zero width with weight 1 splits the tab bar equally; addView with index -1 appends at
        // the end.
        val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
        layoutParams.weight = 1f
        binding.homeTabLayout.addView(tab, index, layoutParams)
    }

    fun registerReceiver() {
        registerNetworkReceiver(this)
        registerCoreReceiver()
    }

    private fun unregisterReceivers() {
        unRegisterNetworkReceiver()
        unregisterCoreReceiver()
    }

    private fun registerCoreReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(TabNoticeManager.TAB_REFRESH_NOTICE)
        intentFilter.addAction("EVENT_FEDERATION_SWITCH")
        // Both badge-refresh and federation-switch events arrive through the same local receiver.
        LocalBroadcastManager.getInstance(this as Context).registerReceiver(mCoreBroadcastReceiver, intentFilter)
    }

    private fun unregisterCoreReceiver() {
        LocalBroadcastManager.getInstance(this as Context).unregisterReceiver(mCoreBroadcastReceiver)
    }

    private fun registerListener() {
        binding.mainViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // A swipe reaches the tab highlight here, flagged as user-driven.
            override fun onPageSelected(position: Int) {
                tabSelected(position, true)
            }
        })

        registerTabsListener()
    }

    private fun registerTabsListener() {
        for (tab in tabs) {
            tab.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    handleItemClick(tab)
                }
            })
        }
    }

    private fun initMainViewpager() {
        // The adapter is created only once, so calling initMainViewpager again does not rebuild
        // pages.
        if (binding.mainViewpager.adapter == null) {
            binding.mainViewpager.adapter = MainTabAdapter(supportFragmentManager, fragmentList) // 重复 加载 fragment ?
            refreshOffscreenPageLimit()
            binding.mainViewpager.setCanScroll(AtworkConfig.MAIN_VIEW_PAGER_CAN_SCROLL)
        }
    }

    private fun handleItemClick(tab: ItemHomeTabView) {
        // A double tap on the chat tab scrolls the chat list to the next unread item; a double tap
        // on any other tab just selects it.
        if (CommonUtil.isDoubleClick(tab.tabId)) {
            if ("federation_im".equals(tab.tabId, ignoreCase = true)) {
                for (fragment in fragmentList) {
                    if (fragment is FederationChatListFragment) {
                        fragment.scrollToUnreadUnSaw()
                        break
                    }
                }
            } else {
                handleItemSelected(tab, true)
            }
            return
        }
        handleItemSelected(tab, true)
    }

    private fun handleItemSelected(tab: ItemHomeTabView, userHandle: Boolean) {
        handleItemSelected(tab.index, userHandle)
    }

    /**
     * tab切换 为首页的tab
     */
    private fun handleItemSelected(index: Int, userHandle: Boolean) {
        LogUtil.e("handleItemSelected ->  index $index")
        // Reselecting the current page does nothing.
        if (currentIndex == index) {
            return
        }
        doHandleItemSelected(index, userHandle)
    }

    private fun doHandleItemSelected(index: Int, userHandle: Boolean) {
        // Moving the pager first can fire onPageSelected, which already sets currentIndex;
        // tabSelected's own guard then makes the second call a no-op.
        fragmentSelected(index)
        tabSelected(index, userHandle)
    }

    private fun fragmentSelected(selected: Int) {
        // Jumps without smooth scrolling.
        binding.mainViewpager.setCurrentItem(selected, false)
    }

    private fun tabSelected(selectedIndex: Int, userHandle: Boolean) {
        if (currentIndex == selectedIndex) {
            return
        }
        currentIndex = selectedIndex

        // Exactly one tab, the one at selectedIndex, ends up selected.
        for (i in tabs.indices) {
            val tab = tabs[i];
            tab.isSelected = i == selectedIndex
        }
        selectedFragment = fragmentList[selectedIndex]
    }


    override fun finish() {
        // When the main screen is no longer alive, route back to it before closing so the user
        // still lands somewhere.
        if (!MainActivity.isIsLiving()) {
            MainRouter.back2W6sMain(this, true)
        }
        finishByPullAnimation()
    }

    override fun changeStatusBar() {
        SkinWorkplusStatusBarHelper.setCommonFullScreenStatusBar(this)
    }

    fun refreshAllTabNoticeView() {
        // Copies the keys first, then refreshes each tab's badge by id.
        val tabIdIdSet = ArrayList(tabMap.keys)
        for (tabIdId in tabIdIdSet) {
            refreshTabNoticeView(tabIdId)
        }
    }

    fun refreshTabNoticeView(tabIdId: String?) {
        // The notice is looked up per tab within the app id derived from this federation's
        // serialNo, so badges differ per federation; no notice clears the badge.
        val tip = TabNoticeManager.getInstance().getLightNoticeDataInRange(tabIdId, TabNoticeManager.getInstance().getFederationUnreadUpdateAppId(federation.serialNo))
        if (tip == null) {
            Logger.e("tab_test_size", "tabs null NoticeTabAndBackHandledFragment 81")
            showNothing(tabIdId)
            return
        }
        // Digit, dot, nothing and icon are checked in that order; the icon case shows the same
        // new-message marker as a dot.
        if (tip.isDigit) {
            val num: String = tip.tip.num
            showNumNotice(tabIdId, num)
        } else if (tip.isDot) {
            showDotNotice(tabIdId)
        } else if (tip.isNothing) {
            showNothing(tabIdId)
        } else if (tip.isIcon) {
            showIconNotice(tabIdId, tip.tip.iconUrl)
        }
    }

    fun showDotNotice(tabIdId: String?) {
        (getItemHomeTab(tabIdId) ?: return).showNewMessage()
    }

    fun showIconNotice(tabIdId: String?, imageUrl: String?) {
        (getItemHomeTab(tabIdId) ?: return).showNewMessage()
    }

    fun showNothing(tabIdId: String?) {
        (getItemHomeTab(tabIdId) ?: return).showNothing()
    }

    fun showNumNotice(tabIdId: String?, num: String) {
        (getItemHomeTab(tabIdId) ?: return).setNum(Integer.valueOf(num))
    }

    private fun itemTabsApplySkin() {
        for (tab in tabs) {
            tab.applySkin()
        }
    }

    fun getItemHomeTab(tabIdId: String?): ItemHomeTabView? {
        // A null or unknown id gives null, and the show methods then return without changes.
        return tabMap.get(tabIdId)
    }


    override fun applySkin() {
        super.applySkin()
        // Tab views are re-skinned after the base activity applies the theme.
        itemTabsApplySkin()
    }

    private val mCoreBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // The refresh broadcast names a single tab id to update.
            if (TabNoticeManager.TAB_REFRESH_NOTICE == action) {
                val tabId = intent.getStringExtra(TabNoticeManager.TAB_REFRESH_TAB_ID)
                refreshTabNoticeView(tabId)
            }
            else if ("EVENT_FEDERATION_SWITCH" == action) {

                // The switch broadcast carries the new Federation under the class-name key; a
                // missing extra is ignored.
                val federation = intent.getParcelableExtra<Federation>(Federation::class.java.toString())
                if (federation != null) {
                    switchFederation(federation)
                }
            }
        }
    }
}
