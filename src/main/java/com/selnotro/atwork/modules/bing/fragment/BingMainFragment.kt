/*
 * Runs the Bing main screen: five pager pages fed by BingMainVM, a title-bar popup of actions, a
 * floating button that opens the new-Bing editor, and a batch bar for select-all, delete and
 * mark-as-read. onViewCreated sets things up in a fixed order: initData binds the selection
 * observer and reloads deleted ids, initView builds the adapter and tabs, then tab counts,
 * listeners and local broadcast receivers follow. The receivers change the per-type lists held by
 * the view model in place and republish them through refreshBingListOnMain, so pages update
 * without a full reload. Selection mode belongs to the pager adapter, and changeNotSelectMode is
 * the single path that leaves it and resets the batch UI.
 */
package com.selnotro.atwork.modules.bing.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentBingMainBinding
import com.selnotro.atwork.infrastructure.model.SourceType
import com.selnotro.atwork.infrastructure.model.bing.BingSourceInfo
import com.selnotro.atwork.infrastructure.shared.BingShareInfo
import com.selnotro.atwork.infrastructure.utils.AppUtil
import com.selnotro.atwork.manager.BingManagerV2
import com.selnotro.atwork.modules.bing.activity.NewBingActivityV2
import com.selnotro.atwork.modules.bing.adapter.BingMainPagerAdapter
import com.selnotro.atwork.modules.bing.listener.OnBingItemMoreClickListener
import com.selnotro.atwork.modules.bing.util.createBingItemMorePopup
import com.selnotro.atwork.modules.bing.util.createBingMainMorePopup
import com.selnotro.atwork.modules.bing.util.bingMainPopupData
import com.selnotro.atwork.modules.bing.util.handleItemClick
import com.selnotro.atwork.modules.bing.util.tabSelected
import com.selnotro.atwork.modules.bing.util.tabUnSelect
import com.selnotro.atwork.modules.bing.vm.BingMainVM
import com.selnotro.atwork.modules.main.model.MainFabPopUpItem
import com.selnotro.db.util.ListUtil
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.w6s.getCtxApp
import com.w6s.module.bing.model.Bing

/**
 * Serves as the item-more listener handed to the pager adapter and as the swipe layout's refresh
 * listener.
 */
class BingMainFragment : BingBaseFragment(), OnBingItemMoreClickListener, OnRefreshListener {
    private var _binding: FragmentBingMainBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroy; onDestroy clears
     * _binding, so any access after that throws.
     */
    val binding get() = _binding!!

    /**
     * One entry per page type. The page position becomes currentType, which is the same number
     * passed to getOriginListByType and refreshBingListOnMain.
     */
    private val bingPagerList: ArrayList<Int> = arrayListOf(0, 1, 2, 3, 4)
    internal var bingPagerAdapter: BingMainPagerAdapter? = null

    private var itemMoreDialog: WorkplusBottomPopDialog? = null

    /**
     * Type of the visible page, set in onPageSelected; select-all and changeNotSelectMode act only
     * on this type's list.
     */
    private var currentType = 0
    /**
     * Whether every item of the current type is selected; the selection observer recomputes it
     * from sizes and the select-all button flips it.
     */
    private var isSelectedAll = false
    private var floatAlertDialog: AtworkAlertDialog? = null

    private val mainVM by viewModels<BingMainVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBingMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        initView()
        loadTabCount()
        registerListener()

        registerBroadcast()
    }

    private fun initView() {
        binding.vBingMainTitle.titleBarCommonTitle.text = getString(R.string.bing_message)

        binding.vBingMainTitle.titleBarCommonRightImg.visibility = View.VISIBLE

        binding.fabNewBing.visibility = if (BingManagerV2.INSTANCE.canBing) View.VISIBLE else View.GONE

        bingPagerAdapter = BingMainPagerAdapter(this, mainVM, viewLifecycleOwner, binding.tlBingLayout, bingPagerList, this)
        // There are five pages, so a limit of 4 keeps every page alive from any position; from
        // page 0, pages 1 to 4 all stay loaded.
        binding.vpBingContentView.offscreenPageLimit = 4
        binding.vpBingContentView.adapter = bingPagerAdapter
        binding.tlBingLayout.setupWithViewPager(binding.vpBingContentView)
        // The range includes tabCount itself, where getTabAt gives null and the null check skips
        // it. Tab 0 starts styled as selected to match the pager's first page.
        for (index in 0..binding.tlBingLayout.tabCount) {
            val tab = binding.tlBingLayout.getTabAt(index)
            if (tab != null) {
                tab.customView = bingPagerAdapter!!.getTabView(mActivity, index)
                if (0 == index) {
                    tab.tabSelected()
                } else {
                    tab.tabUnSelect()
                }
            }
        }

        // Created once and reused by every item-more click; onItemMoreClick checks isAdded so a
        // second tap does not show it twice.
        itemMoreDialog = WorkplusBottomPopDialog()
    }

    /**
     * 加载Tab计数
     */
    private fun loadTabCount() {
        // Asks the manager to recount the numbers shown on the tabs; runs at start, on
        // pull-to-refresh and on each new-Bing broadcast.
        BingManagerV2.INSTANCE.refreshBingCount(requireContext())
    }

    private fun initData() {

        // Updates the select-all label only while the adapter is in selection mode. Example: with
        // 3 of 3 items of currentType selected, the text is the select-all string plus "(3)",
        // isSelectedAll becomes true and the checked icon is shown; with 0 selected the count
        // suffix is dropped.
        mainVM.selectBingList.observe(viewLifecycleOwner) {
            if (bingPagerAdapter?.isSelectedMode == false) return@observe
            val bingCountStr: String = if (it.size > 0) {
                "(${it.size})"
            } else ""
            binding.ivBingSelectAll.text =
                "${getString(R.string.select_all)}$bingCountStr"
            isSelectedAll = it.size == mainVM.getOriginListByType(currentType).size
            binding.ivBingSelectAll.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    getCtxApp(),
                    if (isSelectedAll) R.mipmap.icon_bing_item_selected else R.mipmap.icon_bing_item_unselected
                ), null, null, null
            )
        }

        //刷新删除列表。
        mainVM.updateDeleteIds(BingShareInfo.getInstance().getDeletedIds(context))
        // Locally stored deleted ids go into the view model first, then the remote deleted list is
        // requested; onRefresh repeats the same pair.
        mainVM.loadDeletedBingRemote(requireContext())
    }

    private fun registerListener() {
        binding.vBingMainTitle.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }

        binding.swipeLayout.setOnRefreshListener(this)

        // The popup is built for the current type, and pos indexes into getBingMainPopupData, so
        // both must list items in the same order. A click is ignored when no activity is attached.
        // For batch operations this fragment also shows the batch bar and hides the new-Bing
        // button, which changeNotSelectMode later reverses.
        binding.vBingMainTitle.titleBarCommonRightImg.setOnClickListener {
            createBingMainMorePopup(
                currentType,
                binding.vBingMainTitle.titleBarCommonRightImg
            ).setPopItemOnClickListener(object : W6sPopUpView.PopItemOnClickListener {
                override fun click(title: String, pos: Int) {
                    lifecycleActivity?.let { act ->
                        handleItemClick(
                            act,
                            bingPagerAdapter,
                            bingMainPopupData[pos].mMainFabAction)

                        if (bingMainPopupData[pos].mMainFabAction == MainFabPopUpItem.MainFabAction.BING_BATCH_OPS) {
                            binding.vBatchOpsLayout.visibility = View.VISIBLE
                            binding.fabNewBing.visibility = View.GONE
                        }
                    }
                }
            })
        }

        // Opens the editor with a USER source info holding empty strings and an empty list.
        binding.fabNewBing.setOnClickListener {
            NewBingActivityV2.startActivity(
                mActivity,
                BingSourceInfo(
                    SourceType.USER,
                    "",
                    ""
                ), arrayListOf()
            )
        }

        binding.vpBingContentView.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Any page scroll while selecting leaves selection mode, so a selection never
                // carries over to another type's list. Once the mode is off, the check stops
                // further scroll callbacks from repeating the reset.
                if (bingPagerAdapter?.isSelectedMode == true) {
                    changeNotSelectMode()
                }
            }

            override fun onPageSelected(position: Int) {
                currentType = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Flips the flag, writes it onto every item of the current type and republishes that list.
        // It then mirrors the flag into the selection list, passing a copy when selecting all, and
        // the selection observer redraws the label.
        binding.ivBingSelectAll.setOnClickListener {
            isSelectedAll = !isSelectedAll
            val list = mainVM.getOriginListByType(currentType)
            list.forEach {
                it.selected = isSelectedAll
            }
            mainVM.refreshBingListOnMain(currentType, list)
            if (isSelectedAll) mainVM.selectAllBing(ArrayList(list)) else mainVM.clearSelectBing()
        }

        binding.tvDelete.setOnClickListener {
            val value = mainVM.selectBingList.value
            // Nothing happens when nothing is selected; otherwise the selected ids are deleted
            // only after the user confirms.
            if (ListUtil.isEmpty(value)) return@setOnClickListener
            showDeleteBingDialog(value!!.map { it.bingId })
        }

        binding.tvSetAsRead.setOnClickListener {
            val value = mainVM.selectBingList.value
            if (ListUtil.isEmpty(value)) return@setOnClickListener
            // Sends the selected ids to be marked as confirmed on the server, with no confirmation
            // dialog.
            mainVM.markBingsConfirmRemote(this, value?.map { it.bingId } ?: arrayListOf())
        }

        // Restyles the custom tab views created in initView whenever the selected tab changes.
        binding.tlBingLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.tabSelected()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.tabUnSelect()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 注册广播监听
     */
    private fun registerBroadcast() {
        // Both receivers are app-local through LocalBroadcastManager and are removed in onDestroy
        // by unRegisterBroadcast.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                newBingReceiver,
                IntentFilter("ACTION_NEW_BING")
            )

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(
                starBingReceiver,
                IntentFilter("ACTION_STAR_BING")
            )
    }

    /**
     * 解注册广播监听
     */
    private fun unRegisterBroadcast() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(newBingReceiver)

        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(starBingReceiver)
    }

    /**
     * Each new or changed Bing triggers a tab recount, and the change is then applied by its
     * status extra. A missing status defaults to 0, which is handled as a new Bing.
     */
    private val newBingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            //刷新计数
            BingManagerV2.INSTANCE.refreshBingCount(requireContext())
            val bingId = intent?.getStringExtra("INTENT_NEW_BING_ID_KEY")
            val status = intent?.getIntExtra("INTENT_BING_STATUS", 0) ?: 0

            addOrUpdateBing(bingId, status)
        }

    }

    /**
     * A star broadcast carries either a deletion or a star toggle. When INTENT_IS_DELETE_BING is
     * set, the id, or an empty string if absent, goes to afterDeleteRemoteSuccess.
     * INTENT_ALSO_MOVE_TO_RECYCLE defaults to true. Otherwise the star list is updated.
     */
    private val starBingReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val bingId = intent?.getStringExtra("INTENT_STAR_BING_ID_KEY")
            val isDelete =
                intent?.getBooleanExtra("INTENT_IS_DELETE_BING", false) ?: false
            val alsoMoveToRecycle =
                intent?.getBooleanExtra("INTENT_ALSO_MOVE_TO_RECYCLE", true) ?: true
            if (isDelete) {
                mainVM.afterDeleteRemoteSuccess(
                    this@BingMainFragment,
                    arrayListOf(bingId?:""),
                    alsoMoveToRecycle
                )
            } else {
                onBingStar(bingId)
            }
        }
    }

    /**
     * 新增或编辑Bing
     */
    private fun addOrUpdateBing(bingId: String?, status: Int) {
        // Only Bings already in the manager's cache are applied; an uncached id is dropped. Status
        // 0 to 3 select new, edit, receive and recall, and any other value does nothing.
        val bing = BingManagerV2.INSTANCE.getBingInCache(bingId)?: return
        when (status) {
            0 -> onNewBing(bing)
            1 -> onEditBing(bing)
            2 -> onReceiveBing(bing)
            3 -> onRecallBing(bing)
        }
    }

    /**
     * Prepends the Bing to types 0 and 2 only, so it appears first on those pages.
     */
    private fun onNewBing(bing: Bing) {
        //添加入 发起Bing Tab中
        arrayListOf(0, 2).forEach { type ->
            val bingList = mainVM.getOriginListByType(type)
            bingList.add(0, bing)
            mainVM.refreshBingListOnMain(type, bingList)
        }
    }

    /**
     * Replaces the entry with the same bingId in every type, then orders by modifyTime, newest
     * first; modify times 5, 9, 7 become 9, 7, 5. A type that lacks the Bing is re-sorted and
     * republished but not added to.
     */
    private fun onEditBing(bing: Bing) {
        arrayListOf(0, 1, 2, 3, 4).forEach { type ->
            val bingList = mainVM.getOriginListByType(type)
            val index = bingList.indexOfFirst { it.bingId == bing.bingId }
            if (index != -1) {
                bingList[index] = bing
            }
            if (bingList.size > 1) {
                bingList.sortByDescending { it.modifyTime }
            }
            mainVM.refreshBingListOnMain(type, bingList)
        }
    }

    /**
     * 收到新的Bing
     */
    private fun onReceiveBing(bing: Bing) {
        // Prepends the received Bing to every type except 2; type 4 only takes it when starred.
        arrayListOf(0, 1, 3, 4).forEach { type ->
            if (type == 4 && !bing.isStarred()) return@forEach
            val bingList = mainVM.getOriginListByType(type)
            bingList.add(0, bing)
            mainVM.refreshBingListOnMain(type, bingList)
        }
    }

    /**
     * 收到了撤回的Bing
     */
    private fun onRecallBing(bing: Bing) {
        // Removes the first entry with a matching id from types 0, 1, 3 and 4; a type without it
        // is republished unchanged.
        arrayListOf(0, 1, 3, 4).forEach { type ->
            val bingList = mainVM.getOriginListByType(type)
            val bingExist = bingList.firstOrNull { it.bingId == bing.bingId }
            if (bingExist != null) {
                bingList.remove(bingExist)
            }
            mainVM.refreshBingListOnMain(type, bingList)
        }
    }

    /**
     * Bing 收藏
     */
    private fun onBingStar(bingId: String?) {
        // Uses the cached Bing's current isStarred flag. If it is starred, the Bing is appended to
        // the star list and sorted by createTime, newest first, so 3, 8, 5 becomes 8, 5, 3. If
        // not, the first entry with the same id is removed. The list from starBingList is changed
        // in place and published as type 4.
        var bing: Bing? = BingManagerV2.INSTANCE.getBingInCache(bingId)?: return
        var starList = mainVM.starBingList.value?: arrayListOf()
        if (bing!!.isStarred()) {
            starList.add(bing!!)
            if (starList.size > 1) {
                starList.sortByDescending { it.createTime }
            }
        } else {
            val bingExist = starList.firstOrNull { it.bingId == bingId }
            if (bingExist != null) {
                starList.remove(bingExist)
            }
        }
        mainVM.refreshBingListOnMain(4, starList)
    }

    override fun onDestroy() {
        _binding = null
        unRegisterBroadcast()

        super.onDestroy()
    }

    /**
     * Back first leaves selection mode and reports the press as handled; only outside selection
     * mode does it finish the host activity.
     */
    override fun onBackPressed(): Boolean {
        if (bingPagerAdapter?.isSelectedMode == true) {
            changeNotSelectMode()
            return true
        }

        mActivity.finish()
        return false
    }

    /**
     * Clears the selected flag on the current type's items, republishes them and empties the
     * selection before switching the adapter out of selection mode. The label and icon are reset
     * directly here, because the selection observer skips updates outside selection mode.
     */
    fun changeNotSelectMode() {
        val list = mainVM.getOriginListByType(currentType)
        list.forEach {
            it.selected = false
        }
        mainVM.refreshBingListOnMain(currentType, list)
        mainVM.clearSelectBing()

        bingPagerAdapter?.setSelectMode(false)
        isSelectedAll = false
        binding.ivBingSelectAll.text = getString(R.string.select_all)
        binding.ivBingSelectAll.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(
                getCtxApp(),
                R.mipmap.icon_bing_item_unselected
            ), null, null, null
        )
        binding.vBatchOpsLayout.visibility = View.GONE
        binding.fabNewBing.visibility = View.VISIBLE
    }

    /**
     * The shared dialog's listener matches the clicked text: either flag string toggles the star
     * through the view model, and the delete string asks to confirm removal of this single id.
     * createBingItemMorePopup is then given the cached Bing, which may be null, together with the
     * dialog.
     */
    override fun onItemMoreClick(bingId: String) {
        val bing = BingManagerV2.INSTANCE.getBingInCache(bingId)

        if (itemMoreDialog?.isAdded == true) return

        itemMoreDialog?.let {
            it.setOnItemClickListener { index, text ->
                itemMoreDialog?.dismiss()

                when {
                    text.equals(it.getString(R.string.bing_add_flag)) || text.equals(it.getString(
                        R.string.bing_remove_flag)) -> {
                        mainVM.starBing(it.requireActivity(), bing?.bingId)
                    }

                    text.equals(it.getString(R.string.delete)) -> {
                        showDeleteBingDialog(
                            arrayListOf(bingId)
                        )
                    }
                }
            }
            it.setAppointTextColor(true)
        }

        createBingItemMorePopup(this, bing, itemMoreDialog)
    }

    /**
     * 批量删除对话框
     *
     * @param bingIds BingId列表
     */
    private fun showDeleteBingDialog(bingIds: List<String>) {
        // deleteIdsRemote runs only when the bright button is pressed, and the dialog dismisses
        // itself.
        AtworkAlertDialog(requireContext()).setContent(R.string.bing_delete_tip)
            .setType(AtworkAlertDialog.Type.SIMPLE)
            .setBrightBtnText(R.string.ok)
            .setClickBrightColorListenerWithDismiss {
                mainVM.deleteIdsRemote(this, bingIds)
            }
            .show()

    }

    /**
     * On API 23 and above, when overlay drawing is not allowed, this shows one non-cancelable
     * dialog. An already showing dialog blocks a second. Its button opens the overlay settings
     * page for this package and then closes the dialog.
     */
    private fun checkFloatPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (Settings.canDrawOverlays(context)) {
            } else {
                if (floatAlertDialog != null && floatAlertDialog?.isShowing == true) return
                floatAlertDialog = AtworkAlertDialog(context)
                floatAlertDialog!!.setTitleText(getString(R.string.float_permission_title))
                floatAlertDialog!!.setContent(getString(R.string.bing_float_permission_content))
                floatAlertDialog!!.setBrightBtnText(getString(R.string.ok))
                floatAlertDialog!!.setCancelable(false)
                floatAlertDialog!!.setClickBrightColorListener {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + AppUtil.getPackageName(floatAlertDialog!!.context))
                    )
                    startActivityForResult(intent, 333)
                    floatAlertDialog?.dismiss()
                }
                floatAlertDialog!!.show()
            }
        }
    }

    /**
     * 刷新数据
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads the pages through the adapter, reloads deleted ids as initData does and recounts
        // tabs. The refresh indicator stops after a fixed 1000 ms delay rather than when these
        // loads finish.
        bingPagerAdapter?.onRefresh()

        //刷新删除列表。
        mainVM.updateDeleteIds(BingShareInfo.getInstance().getDeletedIds(context))
        mainVM.loadDeletedBingRemote(requireContext())
        //刷新Tab计数
        loadTabCount()

        refreshLayout.finishRefresh(1000)
    }
}
