/*
 * Shows the user's own work statuses and the system ones in a two-column staggered grid, lets one
 * be picked, and sends the pick, a removal or an unselect to WorkStatusManager. Loaded data is
 * kept in rawWorkStatusPair. Every change, whether loaded, broadcast, deleted or submitted, goes
 * through refreshWorkStatusDataAndUITotally. That call rebuilds pureWorkStatusList in its natural
 * order, copies it into displayWorkStatusList, settles the single selection, reorders later items
 * around it and notifies the adapter. Because displayWorkStatusList is the adapter's backing list,
 * it is only changed in place.
 */
package com.selnotro.atwork.modules.workStatus.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentWorkStatusBinding
import com.selnotro.atwork.infrastructure.model.workStatus.SystemWorkStatus
import com.selnotro.atwork.infrastructure.model.workStatus.UserWorkStatus
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.modules.workStatus.canSubmitSelectWorkStatus
import com.selnotro.atwork.modules.workStatus.havingDisplayReply
import com.selnotro.atwork.modules.workStatus.event.EVENT_NEW_OR_UPDATE_WORK_STATUS
import com.selnotro.atwork.modules.workStatus.service.WorkStatusManager
import com.selnotro.atwork.modules.workStatus.ui.activity.WorkStatusNewOrUpdateActivity
import com.selnotro.atwork.modules.workStatus.ui.adapter.WorkStatusAdapter
import com.selnotro.atwork.modules.workStatus.ui.component.WorkStatusItemView
import com.selnotro.atwork.modules.workStatus.ui.model.DisplayWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.IDisplayCanSelectWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.IDisplayWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.NewWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.NoWorkStatus
import com.selnotro.atwork.modules.workStatus.ui.model.VoidWorkStatus
import com.selnotro.atwork.support.BackHandledFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class WorkStatusFragment : BackHandledFragment() {

    /**
     * Two fixed entries put ahead of every real status before the list goes to
     * washWorkStatusListDisplay.
     */
    private val INIT_WORK_STATUS_LIST =
        arrayListOf<IDisplayWorkStatus>(NoWorkStatus(), NewWorkStatus())

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws outside
     * that window.
     */
    private var _binding: FragmentWorkStatusBinding? = null
    private val binding get() = _binding!!

    /**
     * Backing list handed to the adapter, holding the possibly reordered order on screen; it is
     * only cleared and refilled, never reassigned.
     */
    private val displayWorkStatusList = ArrayList<IDisplayWorkStatus>()
    /**
     * Unreordered order; its indexes drive the reorder and the row maths in
     * scrollToMakeSelectedViewExpand.
     */
    private val pureWorkStatusList = ArrayList<IDisplayWorkStatus>()
    /**
     * Server data, with user statuses kept mutable so broadcasts and deletes can edit them; it
     * stays null until the first load emits, and later edits are skipped until then.
     */
    private var rawWorkStatusPair: Pair<MutableList<UserWorkStatus>, List<SystemWorkStatus>>? = null

    /**
     * Built with the same list instance, so in-place edits to displayWorkStatusList show up after
     * notifyDataSetChanged.
     */
    private val adapter = WorkStatusAdapter(displayWorkStatusList)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWorkStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        registerListener()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun findViews(view: View) {}

    /**
     * Subscribes to the broadcast that is sent after a status is created or edited.
     */
    override fun commonRegisteredEvents(): MutableList<String> {
        return arrayListOf(EVENT_NEW_OR_UPDATE_WORK_STATUS)
    }

    override fun handleCommonEvent(context: Context, intent: Intent) {
        if (EVENT_NEW_OR_UPDATE_WORK_STATUS == intent.action) {
            // The status comes as a parcelable keyed by the class's toString; a broadcast without
            // it is ignored.
            val newestWorkStatus =
                intent.getParcelableExtra<UserWorkStatus?>(UserWorkStatus::class.java.toString())
                    ?: return

            refreshNewestWorkStatus(newestWorkStatus)
        }
    }

    /**
     * Merges one changed user status into the cached server data and then redraws everything.
     */
    private fun refreshNewestWorkStatus(newestWorkStatus: UserWorkStatus) {
        val rawWorkStatusPair = rawWorkStatusPair ?: return
        val userWorkStatusList = rawWorkStatusPair.first
        val systemWorkStatusList = rawWorkStatusPair.second

        // An enabled status becomes the only enabled one, because every cached user status is
        // first marked disabled.
        if (newestWorkStatus.enabled()) {
            userWorkStatusList.forEach {
                it.disabled = true
            }
        }

        // For a new status, the old selections are cleared so that refreshSelected falls through
        // to the enabled status. Otherwise the equal element is swapped for the incoming instance,
        // and any current selection is kept.
        if (!userWorkStatusList.contains(newestWorkStatus)) {
            userWorkStatusList.add(newestWorkStatus)
            displayWorkStatusList.filterIsInstance<IDisplayCanSelectWorkStatus>()
                .forEach {
                    it.selected = false
                }
        } else {
            val currentList = userWorkStatusList.map {
                if (it == newestWorkStatus) newestWorkStatus else it
            }
            userWorkStatusList.clear()
            userWorkStatusList.addAll(currentList)
        }

        refreshWorkStatusDataAndUITotally(userWorkStatusList, systemWorkStatusList)
    }

    /**
     * Wraps user then system statuses as DisplayWorkStatus and keeps each one's selected flag from
     * the current display item with the same id, so a rebuild does not lose the user's pick.
     */
    private fun refreshPureWorkStatusList(
        userWorkStatusList: List<UserWorkStatus>,
        systemWorkStatusList: List<SystemWorkStatus>
    ) {
        val totalDisplayWorkStatusList =
            (userWorkStatusList + systemWorkStatusList).map { DisplayWorkStatus(it) }

        totalDisplayWorkStatusList.forEach {
            val currentWorkStatus = displayWorkStatusList.firstOrNull { inner -> inner.id == it.id }

            if (currentWorkStatus != null) {
                it.selected = (currentWorkStatus as DisplayWorkStatus).selected
            }
        }

        pureWorkStatusList.clear()
        // The fixed entries go first, and the combined list is passed through
        // washWorkStatusListDisplay before it is stored.
        pureWorkStatusList.addAll(WorkStatusManager.washWorkStatusListDisplay(INIT_WORK_STATUS_LIST + totalDisplayWorkStatusList))
    }

    /**
     * Loads both status lists once from the server and shows the grid whether or not that worked.
     */
    private fun loadData() {
        suspend {
            // The suspend lambda turned into a flow emits exactly one value, the pair of user and
            // system lists.
            WorkStatusManager.queryRemoteWorkStatusListDisplaySuspend(mActivity)
        }.asFlow().onEach { (userWorkStatusList, systemWorkStatusList) ->
            rawWorkStatusPair = userWorkStatusList.toMutableList() to systemWorkStatusList
        }.onCompletion {
            //refresh display
            val (userWorkStatusList, systemWorkStatusList) = rawWorkStatusPair
                ?: (mutableListOf<UserWorkStatus>() to listOf<SystemWorkStatus>())

            // onCompletion also runs on failure; if nothing was ever stored, empty lists are used
            // and only the fixed entries are shown.
            refreshWorkStatusDataAndUITotally(
                userWorkStatusList,
                systemWorkStatusList
            )


            // The spinner is swapped for the grid after the refresh, whatever the outcome.
            binding.pbLoading.visibility = View.GONE
            binding.rvWorkStatus.visibility = View.VISIBLE
        }.catch {
            // Placed after onCompletion, it swallows the load error once the completion work has
            // run.
            it.printStackTrace()
        }.launchIn(lifecycleScope)
    }

    /**
     * Resets the visible order to the unreordered order before a selection is chosen.
     */
    private fun refreshDisplayWorkStatusList() {
        displayWorkStatusList.clear()
        displayWorkStatusList.addAll(pureWorkStatusList)
    }

    private fun initViews() {
        binding.vTitleBar.titleBarCommonTitle.setText(R.string.work_status)
        binding.vTitleBar.titleBarCommonRightText.apply {
            setText(R.string.ok)
            visibility = View.GONE
        }

        // Gives every cell the same bottom gap; the scroll maths adds the same offset.
        binding.rvWorkStatus.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.bottom = WorkStatusItemView.itemViewDecorationOffsetBottom
            }
        })
        // No item animator, so the repeated notifyDataSetChanged calls redraw without animations.
        binding.rvWorkStatus.itemAnimator = null
        binding.rvWorkStatus.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvWorkStatus.adapter = adapter
    }

    /**
     * Wires the back button, the OK text, cell taps and the buttons inside a cell.
     */
    private fun registerListener() {
        binding.vTitleBar.titleBarCommonBack.setOnClickListener {
            onBackPressed()
        }
        binding.vTitleBar.titleBarCommonRightText.setOnClickListener {
            // If the picked status cannot be submitted, a toast says it is synced by the system
            // and cannot be changed by hand, and nothing is sent.
            val selectedDisplayWorkStatus = getSelectedDisplayWorkStatus()
            if (null != selectedDisplayWorkStatus && !selectedDisplayWorkStatus.canSubmitSelectWorkStatus()
            ) {
                toast("当前工作状态为系统自动同步，无法手动修改")
                return@setOnClickListener
            }
            submitSelectAction(it)
        }

        adapter.setOnItemClickListener { _, view, position ->
            when (val item = adapter.getItem(position)) {
                is NewWorkStatus -> WorkStatusNewOrUpdateActivity.startActivity(view.context)
                is VoidWorkStatus -> Unit
                is IDisplayWorkStatus -> {
                    // Selects the tapped adapter position and reorders before redrawing, then
                    // scrolls once layout has had time to settle. NewWorkStatus is matched first,
                    // so it opens the create screen instead of being selected.
                    refreshSelected(position)
                    refreshUI()
                    scrollToMakeSelectedViewExpand(item)
                }
            }
        }

        // These child views must be registered for the child click listener below to fire.
        adapter.addChildClickViewIds(R.id.tv_setting, R.id.iv_delete)
        adapter.setOnItemChildClickListener { _, view, position ->
            val context = view.context
            when (view.id) {
                R.id.tv_setting -> {
                    (adapter.getItem(position) as? DisplayWorkStatus)?.apply {
                        WorkStatusNewOrUpdateActivity.startActivity(context, workStatus)
                    }
                }
                // Only user-owned statuses can be deleted; a system status tapped here does
                // nothing.
                R.id.iv_delete -> {
                    (adapter.getItem(position) as? DisplayWorkStatus)?.apply {
                        (workStatus as? UserWorkStatus)?.let { workStatus ->
                            submitDeleteAction(context, workStatus)
                        }
                    }
                }
            }
        }
    }

    /**
     * Scrolls the outer scroll view so that the selected cell is fully shown.
     */
    private fun scrollToMakeSelectedViewExpand(displayWorkStatus: IDisplayWorkStatus) {
        // The 200 ms delay lets the grid lay out after notifyDataSetChanged, so the view holder
        // and its height exist.
        binding.rvWorkStatus.handler.postDelayed({
            val binding = _binding ?: return@postDelayed
            val vh =
                binding.rvWorkStatus.findViewHolderForAdapterPosition(
                    displayWorkStatusList.indexOf(
                        displayWorkStatus
                    )
                )
            val vhHeight = vh?.itemView?.height ?: return@postDelayed

            //currentScrollHeight
            val scrollRect = Rect()
            binding.rvWorkStatus.getGlobalVisibleRect(scrollRect)
            // The visible height of the grid plus svContent's scroll offset gives the bottom edge
            // of the view in content coordinates.
            val height = scrollRect.height()

            //viewBottom
            val currentScrollHeight = height + binding.svContent.scrollY
            LogUtil.v("[workStatus] currentScrollHeight: $currentScrollHeight")

            // The row comes from the unreordered index, two cells per row. At index 5 the row is
            // 2, so the cell's bottom is 2 × itemViewHeight + vhHeight + the bottom offset.
            val index = pureWorkStatusList.indexOf(displayWorkStatus)
            val rowHeight =
                (index / 2 * WorkStatusItemView.itemViewHeight) + vhHeight + WorkStatusItemView.itemViewDecorationOffsetBottom
            LogUtil.v("[workStatus] is completely visible: ${rowHeight <= currentScrollHeight}")

            // Scrolls only by the amount hidden below the view; a cell already fully visible
            // causes no scroll.
            if (rowHeight > currentScrollHeight) {
                binding.svContent.smoothScrollBy(0, rowHeight - currentScrollHeight)
            }
        }, 200)
    }

    /**
     * Deletes a user status on the server with a progress dialog and drops it locally only after
     * the call returns.
     */
    private fun submitDeleteAction(
        context: Context,
        workStatusReadyToDelete: UserWorkStatus
    ): Job {
        val progressDialogHelper = ProgressDialogHelper(context)

        return suspend {
            WorkStatusManager.deleteWorkStatusSuspend(context, workStatusReadyToDelete)
        }.asFlow().onStart {
            progressDialogHelper.show()
        }.onEach {
            // If nothing was loaded, the local list is left alone even though the server call
            // succeeded.
            val (userWorkStatusList, systemWorkStatusList) = rawWorkStatusPair
                ?: return@onEach

            userWorkStatusList.remove(workStatusReadyToDelete)
            refreshWorkStatusDataAndUITotally(
                userWorkStatusList,
                systemWorkStatusList
            )
        }.catch {
            it.printStackTrace()
        }.onCompletion {
            // Runs after success or failure, so the dialog never stays open.
            progressDialogHelper.dismiss()
        }.launchIn(lifecycleScope)
    }

    /**
     * Order matters: the unreordered list must exist before it is copied, and the selection needs
     * the copied list before it can reorder it and redraw.
     */
    private fun refreshWorkStatusDataAndUITotally(
        userWorkStatusList: List<UserWorkStatus>,
        systemWorkStatusList: List<SystemWorkStatus>
    ) {
        refreshPureWorkStatusList(userWorkStatusList, systemWorkStatusList)
        refreshDisplayWorkStatusList()
        refreshSelected()
        refreshUI()
    }

    /**
     * Sends the picked status to the server, updates local data from the reply and closes the
     * screen.
     */
    private fun submitSelectAction(view: View) {
        val progressDialogHelper = ProgressDialogHelper(view.context)

        // filterNotNull drops a null reply, so nothing was sent and the screen stays open without
        // a toast.
        suspend {
            submitSelectActionSuspend(view.context)
        }.asFlow().onStart {
            progressDialogHelper.show()
        }.filterNotNull()
            .onEach { currentWorkStatus ->
                refreshNewestWorkStatus(currentWorkStatus)

                AtworkToast.showResToast(R.string.modify_successfully)
                finish()
            }.catch {
                it.printStackTrace()
            }.onCompletion {
                progressDialogHelper.dismiss()
            }.launchIn(lifecycleScope)
    }

    /**
     * Maps the current pick to a server call and returns the resulting status, or null when no
     * call was made.
     */
    private suspend fun submitSelectActionSuspend(context: Context): UserWorkStatus? {
        return when (val selectedDisplayWorkStatus = getSelectedDisplayWorkStatus()) {
            is NoWorkStatus -> {
                // Choosing no status unselects whichever status is enabled now; if none is
                // enabled, nothing is sent.
                val nullWorkStatus =
                    displayWorkStatusList.filterIsInstance<DisplayWorkStatus>()
                        .firstOrNull { it.workStatus.enabled() }

                nullWorkStatus?.let {
                    WorkStatusManager.unselectWorkStatusSuspend(context, it.workStatus)
                }
            }

            is DisplayWorkStatus -> {
                // A regular status is sent as the new selection.
                val currentSelectWorkStatus = selectedDisplayWorkStatus.workStatus
                WorkStatusManager.selectWorkStatusSuspend(context, currentSelectWorkStatus)
            }

            else -> null
        }
    }

    /**
     * Returns the first selectable item marked selected, or null when none is.
     */
    private fun getSelectedDisplayWorkStatus(): IDisplayCanSelectWorkStatus? {
        return displayWorkStatusList.filterIsInstance<IDisplayCanSelectWorkStatus>()
            .firstOrNull { it.selected }
    }

    /**
     * Redraws every cell and shows the OK text only while the adapter holds items.
     */
    private fun refreshUI() {
        adapter.notifyDataSetChanged()
        binding.vTitleBar.titleBarCommonRightText.visibility =
            if (adapter.dataList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Picks one index to select: an existing selection wins, then the first enabled user status,
     * then index 0.
     */
    private fun refreshSelected() {
        //distinguish target Selected
        val targetSelected = run {
            // For example, if nothing is marked but the enabled user status sits at index 3, index
            // 3 is chosen.
            displayWorkStatusList.indexOfFirst { it is IDisplayCanSelectWorkStatus && it.selected }
                .takeIf { it != -1 }
                ?: displayWorkStatusList.indexOfFirst { it is DisplayWorkStatus && it.workStatus.let { workStatus -> workStatus is UserWorkStatus && workStatus.enabled() } }
                    .takeIf { it != -1 } ?: 0
        }

        refreshSelected(targetSelected)
    }

    /**
     * Marks only the target as selected, clearing every other selectable item, then reorders
     * around it.
     */
    private fun refreshSelected(targetSelected: Int) {
        displayWorkStatusList.forEachIndexed { index, workStatus ->
            if (workStatus is IDisplayCanSelectWorkStatus) {
                workStatus.selected = targetSelected == index
            }
        }

        shuffleDisplayWorkStatusList(targetSelected)
    }

    /**
     * Rebuilds the visible order from the unreordered list. Items after the selected cell's pair
     * are taken two at a time and each pair has its columns swapped.
     */
    private fun shuffleDisplayWorkStatusList(targetSelected: Int) {
        val selectRealIndex = pureWorkStatusList.indexOf(displayWorkStatusList[targetSelected])
        // The first item and the last two are shown unreordered.
        if (selectRealIndex == 0) {
            displayWorkStatusList.clear()
            displayWorkStatusList.addAll(pureWorkStatusList)
            return
        }

        //no shuffle when the selected item is one of the last two
        if (selectRealIndex >= pureWorkStatusList.size - 2) {
            displayWorkStatusList.clear()
            displayWorkStatusList.addAll(pureWorkStatusList)
            return
        }

        val selectedWorkStatus = pureWorkStatusList[selectRealIndex]

        // A right-column item, one with an odd index, whose status shows no reply also keeps the
        // natural order.
        if (selectedWorkStatus is DisplayWorkStatus) {
            if (!selectedWorkStatus.workStatus.havingDisplayReply() && 1 == selectRealIndex % 2) {
                displayWorkStatusList.clear()
                displayWorkStatusList.addAll(pureWorkStatusList)
                return
            }
        }

        // Everything up to the item after the selected one stays in place; only the rest is
        // swapped pairwise.
        val exceptShuffleWorkStatusList =
            pureWorkStatusList.subList(0, selectRealIndex + 2).toMutableList()
        val needShuffleWorkStatusList =
            pureWorkStatusList.subList(selectRealIndex + 2, pureWorkStatusList.size)
                .toMutableList()

        //even numbers
        if (1 == needShuffleWorkStatusList.size % 2) {
            // An odd remainder gets a VoidWorkStatus so that every pair is complete.
            needShuffleWorkStatusList.add(VoidWorkStatus())
        }

        val shuffleWorkStatusList = ArrayList<IDisplayWorkStatus>()
        // Each odd element is inserted before its partner, so [A, B, C] padded to [A, B, C, V]
        // becomes [B, A, V, C].
        needShuffleWorkStatusList.forEachIndexed { index, workStatus ->
            if (index % 2 == 0) {
                shuffleWorkStatusList.add(workStatus)
            } else {
                shuffleWorkStatusList.add(shuffleWorkStatusList.size - 1, workStatus)
            }
        }

        // The unchanged head followed by the swapped tail becomes the new backing list in place.
        displayWorkStatusList.clear()
        displayWorkStatusList.addAll(exceptShuffleWorkStatusList + shuffleWorkStatusList)
    }

    /**
     * After a skin change the cells and the OK button visibility are redrawn.
     */
    override fun applySkin() {
        super.applySkin()
        refreshUI()
    }


}
