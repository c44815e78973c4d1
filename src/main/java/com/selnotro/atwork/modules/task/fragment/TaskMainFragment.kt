/*
 * Shows the user's tasks as a row of tags over a grouped list. Task data comes from the server
 * through TaskMainVM and is written to the local database through TaskDbRepository.
 * refreshAllTabData then reloads every tab into TaskTabClassifyManager, and showTagDataView shows
 * the selected tab's list in the RecyclerView. Star, delete, complete and restart actions go
 * through TaskCommonVM or TaskDetailVM, and local broadcasts and mHandler messages also lead back
 * to refreshAllTabData. The tab maps must be filled in onCreate before onViewCreated builds the
 * tags from them.
 */
package com.selnotro.atwork.modules.task.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getString
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.db.service.repository.TaskDbRepository
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.dialogFragment.W6sAtworkAlertDialog
import com.velbevan.workplus.ui.component.dialogFragment.WorkplusBottomPopDialog
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.task.requestJson.PostTaskRecycleRequest
import com.selnotro.atwork.databinding.FragmentTaskMainBinding
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskListResult
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil
import com.selnotro.atwork.manager.TaskManager
import com.selnotro.atwork.modules.task.activity.TaskCreateActivity
import com.selnotro.atwork.modules.task.activity.TaskDetailActivity
import com.selnotro.atwork.modules.task.activity.TaskSearchActivity
import com.selnotro.atwork.modules.task.adapter.TaskMainRvAdapter
import com.selnotro.atwork.modules.task.component.TaskContentItemView
import com.selnotro.atwork.modules.task.manager.TaskTabClassifyManager
import com.selnotro.atwork.modules.task.model.TaskTagFlowBean
import com.selnotro.atwork.modules.task.util.createTaskItemMorePopup
import com.selnotro.atwork.modules.task.util.createTaskMainMorePopup
import com.selnotro.atwork.modules.task.util.helper.checkDelTaskPermission
import com.selnotro.atwork.modules.task.vm.TaskCommonVM
import com.selnotro.atwork.modules.task.vm.TaskDetailVM
import com.selnotro.atwork.modules.task.vm.TaskMainVM
import com.selnotro.atwork.support.BackHandledFragment
import com.w6s.ctxApp
import com.w6s.getCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implements both view-model listener interfaces, so list results and detail or status callbacks
 * from TaskMainVM and TaskDetailVM come back to this fragment, and each of them ends in a database
 * write followed by a tab refresh.
 */
class TaskMainFragment : BackHandledFragment(), TaskMainVM.OnDataListener, TaskDetailVM.OnDataListener {

    /**
     * Start time passed to getTaskList. It is -1 until initData loads the stored task-list refresh
     * time from PersonalShareInfo, and onResume reuses whatever value it holds then.
     */
    var beginTime = -1L

    /**
     * Set in onCreateView and cleared in onDestroy. The binding getter asserts non-null, so it may
     * only be read while the view exists.
     */
    private var _binding: FragmentTaskMainBinding? = null
    internal val binding get() = _binding!!

    /**
     * viewModels() scopes each of the three view models to this fragment, not to the activity, so
     * they live as long as the fragment.
     */
    private val taskMainVM: TaskMainVM by viewModels()
    private val taskCommonVM: TaskCommonVM by viewModels()
    private val taskDetailVM: TaskDetailVM by viewModels()

    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Time of the last accepted detail click, used to drop a second click that arrives within 300
     * ms.
     */
    private var mLastClickTime = 0L
    private var mAdapter: TaskMainRvAdapter? = null
    /**
     * A single bottom dialog reused for every item's more menu; onTaskMore replaces its click
     * listener each time it opens the menu.
     */
    private var itemMoreDialog: WorkplusBottomPopDialog? = null
    internal var loginUserId: String? = null
    /**
     * Index into taskFlowList of the selected tag, not its property string. refreshAllTabData
     * redraws this index after each database reload.
     */
    internal var currentTab: Int = 0
    /**
     * Every local read and write of tasks goes through this one repository, always run on
     * Dispatchers.IO and collected in the app coroutine scope.
     */
    internal val repository = TaskDbRepository()

    /**
     * 任务标签数据
     */
    internal val taskFlowList = ArrayList<TaskTagFlowBean>()

    // 根据后台配置显示 Tab
    private var tabDisplayList = LinkedHashMap<String, Boolean>()
    private var tabNameZhList = LinkedHashMap<String, String?>()
    private var tabNameEnList = LinkedHashMap<String, String?>()

    /**
     * Fills the tab maps before the view exists, because initTagData in onViewCreated walks
     * tabDisplayList in insertion order to build the tag row.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tabDisplayList.clear()

        if (BaseApplicationLike.sDomainSettings.todoSettings == null) {
            tabDisplayList["ongoing"] = true
            tabDisplayList["received"] = true
            tabDisplayList["assigned"] = true
            tabDisplayList["star"] = true
            tabDisplayList["followed"] = true
            tabDisplayList["done"] = true
            tabDisplayList["expired"] = true
        } else {

            // Each configured tab records its visibility and both names under its property key. A
            // null tabs list leaves all three maps empty, so no tag is built at all.
            val tab = BaseApplicationLike.sDomainSettings.todoSettings?.tabs

            tab?.let {
                for (entry in tab) {
                    tabDisplayList[entry.property] = entry.display
                    tabNameZhList[entry.property] = entry.name
                    tabNameEnList[entry.property] = entry.enAlias
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTaskMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * refreshDbData takes priority over refreshData. A pending database refresh only reloads the
     * tabs from local storage, while refreshData, which the ACTION_NEW_TASK receiver sets,
     * refetches from the server behind a progress dialog. Each flag is cleared before its work
     * runs, so the work runs once each time the flag is set.
     */
    override fun onResume() {
        super.onResume()

        if (refreshDbData) {
            refreshDbData = false
            refreshAllTabData(ArrayList())
        } else if (refreshData) {
            refreshData = false
            // 获取 Task 集合
            val progressDialogHelper = ProgressDialogHelper(mActivity)
            progressDialogHelper.show()
            taskMainVM.getTaskList(requireActivity(), beginTime, progressDialogHelper)
        }
    }

    /**
     * registerListener runs before initData, so the view-model data listeners are attached before
     * requestTaskListData starts the first fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        registerListener()
        initData()

    }

    private fun initView() {
        binding.vTaskMainTitle.titleBarCommonTitle.text = getString(R.string.task)

        // The first right image opens the more popup and the second opens search; both are wired
        // in registerListener.
        binding.vTaskMainTitle.titleBarCommonRightImg.run {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_more_dark_horizontal)
        }

        binding.vTaskMainTitle.titleBarCommonRightImg2.run {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_home_search)
            visibility = View.VISIBLE
        }

        // Created once here and reused by every item's more menu.
        itemMoreDialog = WorkplusBottomPopDialog()
    }

    private fun registerListener() {
        // The back arrow in the title bar finishes the host activity.
        binding.vTaskMainTitle.titleBarCommonBack.setOnClickListener { finish() }

        binding.fabNewTask.setOnClickListener {
            TaskCreateActivity.startActivity(requireContext())
        }

        binding.vTaskMainTitle.titleBarCommonRightImg.setOnClickListener {
            createTaskMainMorePopup(binding.vTaskMainTitle.titleBarCommonRightImg).setPopItemOnClickListener(TaskMainFragmentPopItemClickListener(this))
        }

        binding.vTaskMainTitle.titleBarCommonRightImg2.setOnClickListener {
            TaskSearchActivity.startActivity(mActivity)
        }

        // The receiver is registered with the activity's LocalBroadcastManager and unregistered in
        // onDestroy, so it stays active for the fragment's whole life rather than only its view's.
        localBroadcastManager = LocalBroadcastManager.getInstance(mActivity)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_NEW_TASK)
        intentFilter.addAction(ACTION_UPDATE_TASK_TOPIC)
        intentFilter.addAction(ACTION_RECEIVE_TASK)
        localBroadcastManager!!.registerReceiver(mReceiver, intentFilter)

        // With this fragment as listener, taskList, taskDetail and the finish and restart
        // callbacks below are delivered here.
        taskMainVM.apply {
            setDataListener(this@TaskMainFragment)
        }

        taskDetailVM.apply {
            setDataListener(this@TaskMainFragment)
        }
    }

    private fun initData() {
        // The user id and the refresh time are read before the first request, because getTaskList
        // uses beginTime.
        loginUserId = LoginUserInfo.getInstance().getLoginUserId(mActivity)
        beginTime = PersonalShareInfo.getInstance().getTaskListRefreshTime(mActivity)

        // Tags are built before the adapter exists. The adapter receives its tab property again
        // every time showTagDataView runs.
        checkHasNewTaskPermission()
        initTagData()
        initTaskMainRv()

        requestTaskListData()
    }

    /**
     * 是否有创建 Task 权限
     */
    private fun checkHasNewTaskPermission() {
        // The create button is shown only when TaskManager reports canTask; otherwise it is GONE
        // and takes no layout space.
        binding.fabNewTask.visibility = if (TaskManager.INSTANCE.canTask) View.VISIBLE else View.GONE
    }

    /**
     * 初始化标签数据
     */
    private fun initTagData() {
        // 判断当前语言
        val language = LanguageUtil.getCurrentSettingLocale(ctxApp).language
        // contains("en") checks the language code of the current locale setting. Any code
        // containing it uses the English names, and every other language uses the Chinese names.
        val choiceEn = language.contains("en")

        // Every tag bean is created with this same index value of 0.
        val index = 0

        // Iterating the LinkedHashMap keeps the configured order, so the tags appear in the same
        // order as the server tabs. Hidden tabs are skipped, and a property that matches no branch
        // adds no tag.
        for (tabDisplayEntry in tabDisplayList) {
            val property = tabDisplayEntry.key
            val display = tabDisplayEntry.value
            if (!display) continue

            // Each branch adds a bean holding the display name, a numeric status code as a string,
            // the index and the property key. showTagDataView later switches on the property, not
            // on the code.
            when (property) {
                "ongoing" -> {// 1 进行中
                    // A non-empty Chinese map means the server supplied names. In that case an
                    // English locale reads the English map, even if its entry is null, and any
                    // other locale reads the Chinese map; otherwise the local string resource is
                    // used.
                    if (tabNameZhList.isNotEmpty()) {
                        if (choiceEn) {
                            taskFlowList.add(TaskTagFlowBean(tabNameEnList.get("ongoing"), "1", index, "ongoing"))
                        } else {
                            taskFlowList.add(TaskTagFlowBean(tabNameZhList.get("ongoing"), "1", index, "ongoing"))
                        }
                    } else {
                        taskFlowList.add(TaskTagFlowBean(getString(R.string.task_main_status_1), "1", index, "ongoing"))
                    }
                }
                "received" -> {// 2 我收到
                    if (tabNameZhList.isNotEmpty()) {
                        if (choiceEn) {
                            taskFlowList.add(TaskTagFlowBean(tabNameEnList.get("received"), "2", index, "received"))
                        } else {
                            taskFlowList.add(TaskTagFlowBean(tabNameZhList.get("received"), "2", index, "received"))
                        }
                    } else {
                        taskFlowList.add(TaskTagFlowBean(getString(R.string.task_main_status_2), "2", index, "received"))
                    }
                }
                "assigned" -> {// 3 我发出
                    if (tabNameZhList.isNotEmpty()) {
                        if (choiceEn) {
                            taskFlowList.add(TaskTagFlowBean(tabNameEnList.get("assigned"), "3", index, "assigned"))
                        } else {
                            taskFlowList.add(TaskTagFlowBean(tabNameZhList.get("assigned"), "3", index, "assigned"))
                        }
                    } else {
                        taskFlowList.add(TaskTagFlowBean(getString(R.string.task_main_status_3), "3", index, "assigned"))
                    }
                }
                "star" -> {// 4 收藏
                    if (tabNameZhList.isNotEmpty()) {
                        if (choiceEn) {
                            taskFlowList.add(TaskTagFlowBean(tabNameEnList.get("star"), "4", index, "star"))
                        } else {
                            taskFlowList.add(TaskTagFlowBean(tabNameZhList.get("star"), "4", index, "star"))
                        }
                    } else {
                        taskFlowList.add(TaskTagFlowBean(getString(R.string.task_main_status_4), "4", index, "star"))
                    }
                }
                "followed" -> {// 5 已关注
                    if (tabNameZhList.isNotEmpty()) {
                        if (choiceEn) {
                            taskFlowList.add(TaskTagFlowBean(tabNameEnList.get("followed"), "5", index, "followed"))
                        } else {
                            taskFlowList.add(TaskTagFlowBean(tabNameZhList.get("followed"), "5", index, "followed"))
                        }
                    } else {
                        taskFlowList.add(TaskTagFlowBean(getString(R.string.task_main_status_6), "5", index, "followed"))
                    }
                }
                "done" -> {// 6 已完成
                    if (tabNameZhList.isNotEmpty()) {
                        if (choiceEn) {
                            taskFlowList.add(TaskTagFlowBean(tabNameEnList.get("done"), "6", index, "done"))
                        } else {
                            taskFlowList.add(TaskTagFlowBean(tabNameZhList.get("done"), "6", index, "done"))
                        }
                    } else {
                        taskFlowList.add(TaskTagFlowBean(getString(R.string.task_main_status_7), "6", index, "done"))
                    }
                }
                "expired" -> {// 7 超期
                    if (tabNameZhList.isNotEmpty()) {
                        if (choiceEn) {
                            taskFlowList.add(TaskTagFlowBean(tabNameEnList.get("expired"), "7", index, "expired"))
                        } else {
                            taskFlowList.add(TaskTagFlowBean(tabNameZhList.get("expired"), "7", index, "expired"))
                        }
                    } else {
                        taskFlowList.add(TaskTagFlowBean(getString(R.string.task_main_status_8), "7", index, "expired"))
                    }
                }
            }
        }

        // The adapter holds a reference to taskFlowList; each tag shows its name and count, the
        // chosen one marked.
        binding.flTaskLayout.adapter = TaskMainFragmentTagAdapter(this, taskFlowList)
        // 点击事件
        binding.flTaskLayout.setOnTagClickListener { view, position, parent ->
            mAdapter?.setTaskTabProperty(taskFlowList[position].property)
            // Saving the position makes later database refreshes redraw this same tag.
            currentTab = position
            // Marks only the clicked tag as selected in the flow layout.
            binding.flTaskLayout.adapter.setSelectedList(*intArrayOf(currentTab))
            // Shows the already classified lists for the tag without reading the database again.
            showTagDataView(position)
            // Returning true marks the tag click as consumed.
            true
        }

        if (taskFlowList.size > 0) {
            mAdapter?.setTaskTabProperty(taskFlowList[0].property)
        }
        // The first tag starts selected, which matches currentTab's initial 0, so the first
        // refresh shows that tab.
        binding.flTaskLayout.adapter.setSelectedList(*intArrayOf(0))
    }

    /**
     * 初始化 TaskMain RV
     */
    private fun initTaskMainRv() {
        binding.rvTaskMainView.layoutManager = LinearLayoutManager(context)


        // The adapter starts empty. Its data arrives only through setNewData in showTagDataView,
        // after a database load.
        mAdapter = TaskMainRvAdapter(requireContext(), ArrayList())
        mAdapter?.setItemClickListener(object : TaskContentItemView.ItemClick {
            // Toggles the group's expanded flag and redraws the whole list, because the number of
            // visible rows changes.
            override fun onArrowExtendClick(position: Int) {
                val item = mAdapter?.getItem(position)
                item?.let { it.isExtend = !it.isExtend }
                mAdapter?.notifyDataSetChanged()
            }

            // Items are addressed on two levels: position picks the group from the adapter, and
            // taskPosition picks the task inside that group's taskList.
            override fun onItemTaskDetail(position: Int, taskPosition: Int) {
                // A click within 300 ms of the last accepted one is ignored. For example, a tap at
                // 1200 ms after one accepted at 1000 ms is dropped, so only one detail screen
                // opens.
                if (System.currentTimeMillis() - mLastClickTime < 300) return
                mLastClickTime = System.currentTimeMillis()

                val task = mAdapter?.getItem(position)?.taskList?.get(taskPosition)

                TaskDetailActivity.startActivity(mActivity, task?.todo_id?.id!!)
            }

            // Any exception thrown while resolving the task or running the role checks is caught
            // and printed, so the list keeps running.
            override fun onCompleteTask(position: Int, taskPos: Int) {
                try {
                    // 任务指派人是否有未完成的二级子任务（将未完成的改为已完成）
                    val progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
                    val task = mAdapter?.getItem(position)?.taskList?.get(taskPos)
                    // Goes through isAssignerAndNoFinishTask, which falls through to
                    // isAssignerAndFinishTask, to choose finish, restart, complete or uncomplete
                    // from the user's role and the task's status.
                    isAssignerAndNoFinishTask(task!!, progressDialogHelper)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTaskMore(position: Int, taskPos: Int) {
                val task = mAdapter?.getItem(position)?.taskList?.get(taskPos)!!
                // The delete permission is computed before the dialog opens and is passed to the
                // popup builder below.
                val hasDelPermission = checkDelTaskPermission(task)

                // While the shared dialog is showing, another tap does nothing, so its listener is
                // never replaced while it is open.
                if (itemMoreDialog?.isAdded == true) return

                // 星标 星标取消星标
                itemMoreDialog?.apply {
                    // The clicked item is identified by comparing its text with string resources,
                    // so the menu texts must match these resources exactly.
                    setOnItemClickListener { _, s ->
                        itemMoreDialog?.dismiss()
                        if (s == getString(R.string.bing_add_flag) || s == getString(R.string.bing_remove_flag)) {
                            val progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
                            // The starred tag decides the direction: a starred task is unstarred
                            // and an unstarred task is starred. The success callback posts the
                            // task to mHandler, which writes the star flag to the database and
                            // refreshes.
                            if (task.tags?.starred!!) {
                                taskCommonVM.unStarTask(requireActivity(), task.todo_id?.id!!, progressDialogHelper, TaskCommonVM.OnUnStarTaskListener {
                                    mHandler.sendMessage(Message.obtain(mHandler, HANDLER_CANCEL_SIGN_STAR, task))
                                })
                            } else if (!task.tags?.starred!!) {
                                taskCommonVM.starTask(requireActivity(), task.todo_id?.id!!, progressDialogHelper, TaskCommonVM.OnStarTaskListener {
                                    mHandler.sendMessage(Message.obtain(mHandler, HANDLER_SIGN_STAR, task))
                                })
                            }
                        } else if (s == getString(R.string.delete)) {// 删除
                            // Deletion asks for confirmation itself, and its flow depends on the
                            // user's role.
                            delTask(position, taskPos)
                        }
                    }
                    setAppointTextColor(true)
                }

                // The listener is configured before this call, so the builder receives a dialog
                // that is ready to handle clicks.
                createTaskItemMorePopup(this@TaskMainFragment, task, hasDelPermission, itemMoreDialog)

            }
        })

        binding.rvTaskMainView.adapter = mAdapter
    }

    /**
     * 请求 Task 数据
     */
    private fun requestTaskListData() {
        // 获取task集合
        val progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
        // The same progress helper is handed to getTaskList along with beginTime, and the result
        // comes back through taskList.
        progressDialogHelper.show()
        taskMainVM.getTaskList(requireActivity(), beginTime, progressDialogHelper)
    }

    /**
     * Reapplies the current tag selection to the tag adapter, which makes the tags redraw after a
     * skin change.
     */
    override fun applySkin() {
        super.applySkin()

        if (binding.flTaskLayout.adapter != null) {
            binding.flTaskLayout.adapter.setSelectedList(binding.flTaskLayout.selectedList)
        }
    }

    override fun onDestroy() {
        // Pending star messages are removed first, so no handler callback starts a database
        // refresh after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()

        _binding = null

        if (mActivity == null) {
            return
        }
        // Unregistering uses the same activity-scoped LocalBroadcastManager that registerListener
        // used.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver)
    }

    /**
     * Task List 数据返回
     */
    override fun taskList(list: TaskListResult) {
        // The classified tab lists are cleared before the insert and rebuilt by refreshAllTabData
        // once the batch insert emits. A null result only clears them and redraws nothing.
        TaskTabClassifyManager.clearData()
        list?.let {
            // 插入数据库
            repository.batchInsertTask(list.records!!)
                    .flowOn(Dispatchers.IO)
                    .onEach {
                        updateTaskList(list)
                    }
                    .launchIn(getCoroutineScope(requireContext()))
        }
    }

    /**
     * 显示无数据布局，如果当前页面无数据
     */
    private fun showNoDataView(display: Boolean) {
        // GONE rather than INVISIBLE, so the empty-state text takes no space while the list has
        // items.
        binding.tvNoData.visibility = if (display) View.VISIBLE else View.GONE
    }

    /**
     * Task 详情返回
     */
    override fun taskDetail(task: Task?, insertDb: Boolean) {
        // Receives a freshly fetched copy of a single task. It is inserted on the IO dispatcher,
        // and the tab refresh runs after the insert emits.
        repository.syncInsertTask(task!!)
                .flowOn(Dispatchers.IO)
                .onEach {
                    refreshAllTabData(ArrayList())
                }
                .launchIn(getCoroutineScope(requireContext()))
    }

    /**
     * 指派人结束任务
     */
    override fun assignerFinishTask(todoId: String) {
        // All four status callbacks follow the same pattern: a toast, then a refetch of the task
        // detail with insertDb true, which comes back through taskDetail to store the task and
        // refresh the tabs.
        AtworkToast.showToast(getString(R.string.task_had_finish))

        val progressDialogHelper = ProgressDialogHelper(mActivity)
        taskDetailVM.getTaskDetail(requireActivity(), todoId, progressDialogHelper, true)
    }

    /**
     * 指派人重启任务
     */
    override fun assignerRestartTask(todoId: String) {
        AtworkToast.showToast(getString(mActivity, R.string.task_had_restart))

        val progressDialogHelper = ProgressDialogHelper(mActivity)
        taskDetailVM.getTaskDetail(requireActivity(), todoId, progressDialogHelper, true)
    }

    /**
     * 执行人完成任务
     */
    override fun assigneeCompleteTask(todoId: String, task: Task?) {
        AtworkToast.showToast(getString(R.string.task_had_finish))

        val progressDialogHelper = ProgressDialogHelper(mActivity)
        taskDetailVM.getTaskDetail(requireActivity(), todoId, progressDialogHelper, true)
    }

    /**
     * 执行人重启任务
     */
    override fun assigneeRestartTask(todoId: String, task: Task?) {
        AtworkToast.showToast(getString(mActivity, R.string.task_had_restart))

        val progressDialogHelper = ProgressDialogHelper(mActivity)
        taskDetailVM.getTaskDetail(requireActivity(), todoId, progressDialogHelper, true)
    }

    /**
     * The delete flow depends on the user's role. An assigner confirms a full delete through the
     * assigner API, an assignee moves the task to the recycle bin on the server, and any other
     * role only marks it as recycled in the local database.
     */
    private fun delTask(position: Int, delPos: Int) {
        val task = mAdapter?.getItem(position)?.taskList?.get(delPos)
        // 加载圈
        val progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
        // The id array is built once and shared by the recycle request and the local update.
        val todoIds = arrayOf(task?.todo_id?.id!!)
        val request = PostTaskRecycleRequest(todoIds)

        // 指派人确认后调指派人删除接口
        if (task!!.selfRoles.contains("assigner")) {
            W6sAtworkAlertDialog(mActivity)
                    .setTitleText(getString(R.string.task_delete_todo))
                    .setContent(getString(R.string.task_delete_todo_tip))
                    .setContentTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
                    .setBrightBtnTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary))
                    .setDeadBtnTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
                    .setClickBrightColorListener {
                        // The progress dialog appears only after the user confirms.
                        progressDialogHelper.show()
                        taskCommonVM.assignerDelTask(requireActivity(), task.todo_id!!.id!!, progressDialogHelper, TaskCommonVM.OnAssignerDelTaskListener {
                            // The deleted id is passed on, so refreshAllTabData removes that row
                            // from the database before it reloads.
                            refreshAllTabData(arrayListOf(task.todo_id!!.id!!))
                        })
                    }
                    .show()
        } else {
            W6sAtworkAlertDialog(mActivity)
                    .setType(W6sAtworkAlertDialog.Type.SIMPLE)
                    .setContent(getString(R.string.task_remove_task_to_recycle))
                    .setContentTextColor(ContextCompat.getColor(mActivity, R.color.black_333333))
                    .setBrightBtnText(getString(R.string.ok))
                    .setBrightBtnTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary))
                    .setDeadBtnTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
                    .setClickBrightColorListener {
                        progressDialogHelper.show()
                        if (task.selfRoles.contains("assignee")) {
                            taskCommonVM.recycleTask(requireActivity(), request, progressDialogHelper, TaskCommonVM.OnRecycleTaskListener {
                                // The recycled id is also deleted from the local database before
                                // the tabs reload.
                                refreshAllTabData(arrayListOf(*todoIds))
                            })
                        } else {
                            // This branch only flags the row as recycled with the value "1" and
                            // deletes nothing, so the reload runs with an empty delete list.
                            repository.updateRecycle(mActivity, todoIds[0], "1")
                                    .flowOn(Dispatchers.IO)
                                    .onEach {
                                        // This branch dismisses the progress dialog itself,
                                        // because no view-model call receives it.
                                        progressDialogHelper.dismiss()
                                        refreshAllTabData(ArrayList())
                                    }
                                    .launchIn(getCoroutineScope(requireContext()))
                        }
                    }
                    .show()
        }
    }

    /**
     * 刷新所有 Tag 数据，删除 Task
     * @param deleteTodos   删除的 todoId 集合
     */
    internal fun refreshAllTabData(deleteTodos: ArrayList<String>) {
        // Runs three steps in order: it clears the classified tab lists, deletes the given ids
        // from the database, then queries all tabs again and redraws currentTab. The query is
        // launched inside the delete's onEach, so it never starts before the deletion has emitted.
        TaskTabClassifyManager.clearData()
        repository.batchDelTask(deleteTodos)
                .flowOn(Dispatchers.IO)
                .onEach {
                    repository.queryTaskAllTabListData().flowOn(Dispatchers.IO).onEach {
                        // With no tags configured there is no tab to show, so the redraw is
                        // skipped.
                        if (taskFlowList.isNotEmpty()) {
                            loadAllTabData(it)
                        }
                    }.launchIn(getCoroutineScope(requireContext()))
                }
                .launchIn(getCoroutineScope(requireContext()))
    }

    /**
     * 根据当前点击 tag 显示对应 Task 集合
     * @param position  tag 下标
     */
    internal fun showTagDataView(position: Int) {

        // Does no loading and reads TaskTabClassifyManager directly, so it shows whatever the last
        // refresh left there. position must be a valid index into taskFlowList, because the
        // property lookup below has no size check.
        if (taskFlowList.size > 0) {
            mAdapter?.setTaskTabProperty(taskFlowList[position].property)
        }

        // Switches on the property string, so a property outside these seven leaves the list and
        // the empty view unchanged.
        when (taskFlowList[position].property) {
            "received" -> {
                mAdapter?.setNewData(TaskTabClassifyManager.taskShowInMyHandleList)
                // The empty-state text is shown exactly when the selected tab's list has no
                // entries.
                showNoDataView(TaskTabClassifyManager.taskShowInMyHandleList.size == 0)
            }
            "assigned" -> {
                mAdapter?.setNewData(TaskTabClassifyManager.taskShowInMyAssignedList)
                showNoDataView(TaskTabClassifyManager.taskShowInMyAssignedList.size == 0)
            }
            "ongoing" -> {
                mAdapter?.setNewData(TaskTabClassifyManager.taskShowInProgressList)
                showNoDataView(TaskTabClassifyManager.taskShowInProgressList.size == 0)
            }
            "done" -> {
                mAdapter?.setNewData(TaskTabClassifyManager.taskShowInFinishList)
                showNoDataView(TaskTabClassifyManager.taskShowInFinishList.size == 0)
            }
            "star" -> {
                mAdapter?.setNewData(TaskTabClassifyManager.taskShowInStarList)
                showNoDataView(TaskTabClassifyManager.taskShowInStarList.size == 0)
            }
            "followed" -> {
                mAdapter?.setNewData(TaskTabClassifyManager.taskShowInFollowList)
                showNoDataView(TaskTabClassifyManager.taskShowInFollowList.size == 0)
            }
            "expired" -> { // 超期
                mAdapter?.setNewData(TaskTabClassifyManager.taskShowInExpiredList)
                showNoDataView(TaskTabClassifyManager.taskShowInExpiredList.size == 0)
            }
        }
    }

    /**
     * 指派人任务未完成，点击直接将全部子任务结束，转已完成
     */
    private fun isAssignerAndNoFinishTask(task: Task, progressDialogHelper: ProgressDialogHelper) {
        // Handles an assigner whose task is not completed. If inProgressCount is above 0, for
        // example two assignees still working, a confirmation dialog comes before finishTask; if
        // it is 0, the task is finished at once. Every other combination goes on to
        // isAssignerAndFinishTask.
        if (task.selfRoles.contains("assigner") && task.status != "completed") {
            if (task.inProgressCount > 0) {// 是否有正在进行的二级任务
                // 如果有二级任务未完成，在指派人的时候在提示弹窗，点击后，将未完成的改为已完成
                W6sAtworkAlertDialog(mActivity)
                        .setTitleText(getString(R.string.task_finish))
                        .setContent(getString(R.string.task_executor_hava_no_finish))
                        .setContentTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
                        .setBrightBtnText(getString(R.string.task_confirm_finish))
                        .setBrightBtnTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary))
                        .setDeadBtnTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
                        .setClickBrightColorListener {
                            // 当前页面加载圈
                            progressDialogHelper.show()
                            // 请求网络接口，直接将全部子任务结束
                            taskDetailVM.finishTask(requireActivity(), task.todo_id?.id!!, progressDialogHelper)
                        }
                        .show()
            } else {
                // With no sub-task in progress, finishing needs no confirmation.
                progressDialogHelper.show()
                // 请求网络接口，直接将全部子任务结束
                taskDetailVM.finishTask(requireActivity(), task.todo_id?.id!!, progressDialogHelper)
            }
        } else {
            isAssignerAndFinishTask(task, progressDialogHelper)
        }
    }

    /**
     * 指派人任务已完成，点击直接将任务状态改为进行中
     */
    private fun isAssignerAndFinishTask(task: Task, progressDialogHelper: ProgressDialogHelper) {
        // An assigner of a completed task gets a restart confirmation, which calls
        // assignerUnCompleteTask.
        if (task.selfRoles.contains("assigner") && task.status == "completed") {
            // 已完成的请改成进行中？
            W6sAtworkAlertDialog(mActivity)
                    .setTitleText(getString(R.string.task_restart))
                    .setContent(getString(R.string.task_restart_dialog_tip))
                    .setContentTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
                    .setBrightBtnTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary))
                    .setDeadBtnTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary_text))
                    .setBrightBtnText(getString(mActivity, R.string.task_confirm_restart))
                    .setClickBrightColorListener {
                        // 当前页面加载圈
                        progressDialogHelper.show()
                        // 请求网络接口，
                        taskDetailVM.assignerUnCompleteTask(requireActivity(), task.todo_id?.id!!, progressDialogHelper)
                    }
                    .show()
        } else {
            // Otherwise the assignee's own hadFinished flag decides: an unfinished task is
            // completed and a finished one is reverted. A user with none of the checked roles gets
            // no feedback.
            if (task.selfRoles.contains("assignee") && !task.hadFinished) {
                // 当前页面加载圈
                progressDialogHelper.show()
                taskDetailVM.completeTask(requireActivity(), task, task.todo_id?.id!!, progressDialogHelper)
            } else if (task.selfRoles.contains("assignee") && task.hadFinished) {
                // 当前页面加载圈
                progressDialogHelper.show()
                taskDetailVM.assigneeUnCompleteTask(requireActivity(), task, task.todo_id?.id!!, progressDialogHelper)
            } else if (task.selfRoles.contains("follower") || task.selfRoles.contains("collaborator")) {// 非任务执行人和指派人，提示
                AtworkToast.showToast(getString(mActivity, R.string.task_no_perssion_todo))
            }
        }
    }

    /**
     * 广播处理
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // A new task only sets refreshData, so the server refetch waits until the next
                // onResume.
                ACTION_NEW_TASK -> {
                    val newTask = intent.getParcelableExtra<Task>(DATA_NEW_TASK)

                    ArrayList<Task?>().add(newTask)

                    // A broadcast without a task extra changes nothing.
                    newTask?.let {// 是否有任务
                        refreshData = true
                    }
                }
                ACTION_UPDATE_TASK_TOPIC -> {
                    val topic = intent.getStringExtra(DATA_UPDATE_TOPIC)
                    val todoId = intent.getStringExtra(DATA_UPDATE_TODO_ID)
                    // 更新对应 Todo topic
                    repository.updateTaskTopic(todoId!!, topic!!)
                            .flowOn(Dispatchers.IO)
                            .onEach {
                                refreshAllTabData(ArrayList())
                            }
                            .launchIn(getCoroutineScope(requireContext()))
                }
                ACTION_RECEIVE_TASK -> {

                }
            }
        }
    }

    /**
     * Task UI 更新响应事件，星标、取消星标
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) {
        // Runs on the main looper. The star callbacks post here with the Task as obj, and the star
        // flag is written to the database ("1" to star, "0" to unstar) before the tabs refresh.
        when (it.what) {
            HANDLER_SIGN_STAR -> {// 星标
                val task = it.obj as Task
                repository.updateStar(mActivity, task, "1")
                        .flowOn(Dispatchers.IO)
                        .onEach {
                            refreshAllTabData(ArrayList())
                        }
                        .launchIn(getCoroutineScope(requireContext()))
            }
            HANDLER_CANCEL_SIGN_STAR -> { // 取消星标
                val task = it.obj as Task
                repository.updateStar(mActivity, task, "0")
                        .flowOn(Dispatchers.IO)
                        .onEach {
                            refreshAllTabData(ArrayList())
                        }
                        .launchIn(getCoroutineScope(requireContext()))
            }
        }

        // Returning false lets the Handler also call its own handleMessage, which does nothing by
        // default.
        return@Handler false
    }

    /**
     * Action names are plain strings, so senders must use these same constants with
     * LocalBroadcastManager for the receiver to match them.
     */
    companion object {
        const val ACTION_NEW_TASK = "ACTION_NEW_TASK"
        const val ACTION_UPDATE_TASK_TOPIC = "ACTION_UPDATE_TASK_TOPIC"
        // 收到任务
        const val ACTION_RECEIVE_TASK = "ACTION_RECEIVE_TASK"

        const val DATA_NEW_TASK = "DATA_NEW_TASK"
        const val DATA_UPDATE_TOPIC = "DATA_UPDATE_TOPIC"
        const val DATA_UPDATE_TODO_ID = "DATA_UPDATE_TODO_ID"

        /**
         * 星标
         */
        const val HANDLER_SIGN_STAR = 0

        /**
         * 取消星标
         */
        const val HANDLER_CANCEL_SIGN_STAR = 1
    }
}
