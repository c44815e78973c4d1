/*
 * The main screen: a ViewPager of the BeeWorks tabs (messages, contacts, apps, me…) with a tab
 * bar kept in step with the pages, each page being the fragment TabHelper gives for its tab.
 * It starts the IM connection and the sync of the recently used apps, keeps the tab badges from
 * TabNoticeManager, and switches tabs on the local broadcasts of the routes ("action_select_tab",
 * "TAB_ROUTE_NOTICE") and when started again with backToFirstTab. A task notice (TaskManager's
 * "ACTION_TASK_NOTICE") pops over the screen in front.
 */
package com.selnotro.atwork.modules.main.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.selnotro.atwork.manager.AppIconUpdateManager
import com.selnotro.atwork.manager.TaskManager
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.listener.AppActivityLifecycleListener
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.velbevan.workplus.module.app.work.RecentUsedAppSechdule
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.component.ItemHomeTabView
import com.selnotro.atwork.databinding.ActivityMainBinding
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.adapter.MainTabAdapter
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.main.data.TabNoticeManager
import com.selnotro.atwork.modules.main.helper.TabHelper
import com.selnotro.atwork.modules.main.helper.extension.REQUEST_NEW_DISCUSSION_CHAT
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.search.activity.NewSearchActivity
import com.selnotro.atwork.modules.search.model.NewSearchControlAction
import com.selnotro.atwork.modules.search.model.SearchContent
import com.selnotro.atwork.modules.shortcut.ShortCutActivity
import com.selnotro.atwork.services.ImSocketService
import com.selnotro.atwork.support.AtworkBaseActivity
import com.selnotro.atwork.utils.ErrorHandleUtil

/**
 * The tab pages and the tab views share one index, because initTabs fills fragmentList and tabs
 * together in BeeWorks order; getTabMapData exposes the same views by BeeWorks tab id.
 */
class MainActivity : AtworkBaseActivity(), IMainActivity {

    private lateinit var binding: ActivityMainBinding

    /**
     * Position i of fragmentList, tabs and the pager are all the i-th BeeWorks tab.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val tabs = ArrayList<ItemHomeTabView>()
    /**
     * The LinkedHashMap keeps BeeWorks order for onResume's badge refresh. A repeated id replaces
     * the earlier view here while both stay in tabs.
     */
    private val tabMap = LinkedHashMap<String, ItemHomeTabView>()

    /**
     * -1 matches no tab, so the first selectTab(0) is not skipped by tabSelected's guard.
     */
    private var currentIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // sLiving is one flag shared by every instance: set here, cleared in onDestroy.
        sLiving = true
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initTabs needs binding for the tab layout, and must fill fragmentList before the adapter
        // is made from it.
        initTabs()
        binding.mainViewpager.adapter = MainTabAdapter(supportFragmentManager, fragmentList)
        // Keeps every other page alive; for example 5 tabs give a limit of 4, so from any page the
        // other four stay. With 0 or 1 tab the value is 1.
        binding.mainViewpager.offscreenPageLimit = maxOf(1, tabs.size - 1)
        binding.mainViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A swipe only updates the tab bar; selectTab is not used here so the pager is not
                // set again.
                tabSelected(position)
            }
        })
        // With no BeeWorks tabs, the range check in selectTab makes this do nothing.
        selectTab(0)

        startService(Intent(this, ImSocketService::class.java))
        ImSocketService.checkConnection(this)
        AppIconUpdateManager.checkAppIconUpdate(this, null)
        RecentUsedAppSechdule.startWork()

        val intentFilter = IntentFilter().apply {
            addAction(TabNoticeManager.TAB_REFRESH_NOTICE)
            addAction(ACTION_SELECT_TAB)
            addAction(ACTION_TAB_ROUTE)
            addAction(ACTION_TASK_NOTICE)
        }
        // The same receiver is unregistered in onDestroy, so broadcasts reach this screen for its
        // whole life, not only while resumed.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
        // a scan shortcut that started the app waits for the main screen to open the scanner
        if (AtworkApplicationLike.scanIsStartFromNoProcess) {
            // The flag is cleared before sending, so only the first main screen after such a start
            // sends the scan request.
            AtworkApplicationLike.scanIsStartFromNoProcess = false
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(ShortCutActivity.SHORT_CUT_ENTER_SCAN))
        }
    }

    private fun initTabs() {
        BeeWorks.getInstance().tabs.forEachIndexed { index, beeWorksTab ->
            fragmentList.add(TabHelper.getTabFragment(this, beeWorksTab))
            val tabView = ItemHomeTabView(this, beeWorksTab)
            tabView.index = index
            // The index is read at click time from the view, not captured from the loop.
            tabView.setOnClickListener { selectTab(tabView.index) }
            tabs.add(tabView)
            tabMap[beeWorksTab.id] = tabView
            // Width 0 with weight 1 gives every tab view an equal share of the bar.
            binding.homeTabLayout.addView(tabView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getMainActivityIntent's flags bring an existing main screen here. Only a true extra
        // resets to the first tab; otherwise the current tab stays.
        if (intent.getBooleanExtra(DATA_BACK_TO_FIRST_TAB, false)) {
            selectTab(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rereads every tab's badge, including changes stored while the screen was in the
        // background.
        tabMap.keys.forEach { refreshTabNoticeView(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        sLiving = false
    }

    override fun getTabMapData(): Map<String, ItemHomeTabView> = tabMap

    /**
     * The contacts picked for a new discussion, besides the login user the picker preselects: one
     * opens the single chat, several make the discussion and open it, none makes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed pick from handleNewDiscussionChat's picker is handled here.
        if (REQUEST_NEW_DISCUSSION_CHAT != requestCode || RESULT_OK != resultCode) {
            return
        }
        val loginUserId = LoginUserInfo.getInstance().getLoginUserId(this)
        // The picker preselects the login user, so that user is dropped before counting. For
        // example, the login user plus two contacts gives 2, which creates a discussion.
        val selectedContactList = SelectedContactList.getContactList().filter { loginUserId != it.id }
        if (selectedContactList.isEmpty()) {
            return
        }
        val progressDialogHelper = ProgressDialogHelper(this)
        progressDialogHelper.show(getString(R.string.create_group_ing))
        // A single contact needs no network call, so the dialog is dismissed right after the chat
        // opens.
        if (1 == selectedContactList.size) {
            val contact = selectedContactList[0]
            ChatSessionDataWrap.getInstance().entrySession(EntrySessionRequest.newRequest(SessionType.User, contact))
            startActivity(ChatDetailActivity.getIntent(this, contact.id))
            progressDialogHelper.dismiss()
            return
        }
        // For several contacts the dialog stays up until one of the callbacks below dismisses it.
        DiscussionManager.getInstance().createDiscussion(this, selectedContactList, null, null, null, null, true,
            object : DiscussionAsyncNetService.OnCreateDiscussionListener {
                override fun onDiscussionSuccess(discussion: Discussion?) {
                    progressDialogHelper.dismiss()
                    // A null discussion only closes the dialog.
                    discussion?.let { startActivity(ChatDetailActivity.getIntent(this@MainActivity, it.mDiscussionId)) }
                }

                override fun networkFail(errorCode: Int, errorMsg: String?) {
                    progressDialogHelper.dismiss()
                    ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, errorCode, errorMsg)
                }
            })
    }

    override fun applySkin() {
        super.applySkin()
        tabs.forEach { it.applySkin() }
    }

    /**
     * Opens the search screen over the given kinds of content.
     */
    fun search(vararg searchContents: SearchContent) {
        val searchControlAction = NewSearchControlAction().apply {
            // The vararg array is spread into a new array for the search action.
            searchContentList = arrayOf(*searchContents)
        }
        startActivity(NewSearchActivity.getIntent(this, searchControlAction))
    }

    private fun selectTab(index: Int) {
        // Covers both -1 from selectTab(String) when no tab matches and an empty tab list.
        if (index !in tabs.indices) {
            return
        }
        // tabSelected is also called directly, so the tab bar follows even if the page listener
        // does not fire. currentIndex keeps a second call from redoing the work.
        binding.mainViewpager.setCurrentItem(index, false)
        tabSelected(index)
    }

    /**
     * Selects the tab whose BeeWorks id or tab id is tabId; unknown ids change nothing.
     */
    private fun selectTab(tabId: String?) {
        // Either of a tab's two ids matches, ignoring case; no match gives -1.
        val index = BeeWorks.getInstance().tabs.indexOfFirst { tabId.equals(it.id, true) || tabId.equals(it.tabId, true) }
        selectTab(index)
    }

    private fun tabSelected(index: Int) {
        // A repeated selection of the current tab leaves the tab views untouched.
        if (currentIndex == index) {
            return
        }
        currentIndex = index
        // Exactly one tab view ends up selected.
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }

    private fun refreshTabNoticeView(tabId: String?) {
        // Null or unknown ids, such as one from another screen's broadcast, are ignored.
        val tab = tabMap[tabId] ?: return
        // Only the app's own range is read; notices stored under a federation range do not show on
        // these tabs.
        val notice = TabNoticeManager.getInstance().getLightNoticeDataInRange(tabId, TabNoticeManager.MAIN_APP_ID)
        when {
            null == notice || notice.isNothing -> tab.showNothing()
            // A count that is not a plain integer, for example "99+", is shown as 0.
            notice.isDigit -> tab.setNum(notice.tip.num.toIntOrNull() ?: 0)
            else -> tab.showNewMessage()
        }
    }

    /**
     * Initialized at construction, so it exists before onCreate registers it.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                TabNoticeManager.TAB_REFRESH_NOTICE -> refreshTabNoticeView(intent.getStringExtra(TabNoticeManager.TAB_REFRESH_TAB_ID))
                ACTION_SELECT_TAB -> selectTab(intent.getStringExtra("data_tab"))
                // Each action carries its tab id under its own extra key.
                ACTION_TAB_ROUTE -> selectTab(intent.getStringExtra("TAB_ROUTE_TAB_ID"))
                // TaskManager.popTaskFloatView's notice, shown over the screen in front
                ACTION_TASK_NOTICE -> intent.getParcelableExtra<Task>("DATA_TASK_NOTICE")?.let {
                    // The popup goes over whatever activity is in front, falling back to this
                    // screen when none is tracked.
                    TaskManager.INSTANCE.popupTaskWindow(AppActivityLifecycleListener.currentActivity ?: this@MainActivity, it)
                }
            }
        }
    }

    companion object {

        const val TAG = "MainActivity"

        private const val DATA_BACK_TO_FIRST_TAB = "DATA_BACK_TO_FIRST_TAB"
        private const val ACTION_SELECT_TAB = "action_select_tab"
        private const val ACTION_TAB_ROUTE = "TAB_ROUTE_NOTICE"
        private const val ACTION_TASK_NOTICE = "ACTION_TASK_NOTICE"

        private var sLiving = false

        /**
         * Whether a main screen is alive.
         */
        @JvmStatic
        fun isIsLiving(): Boolean = sLiving

        /**
         * With CLEAR_TOP and SINGLE_TOP, screens above an existing main screen are closed, and
         * that screen receives the intent in onNewIntent instead of a new one being made.
         */
        @JvmStatic
        fun getMainActivityIntent(context: Context, backToFirstTab: Boolean): Intent =
            Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(DATA_BACK_TO_FIRST_TAB, backToFirstTab)
    }
}
