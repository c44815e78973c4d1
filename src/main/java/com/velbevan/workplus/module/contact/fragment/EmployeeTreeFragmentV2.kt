/*
 * Shows an organization tree for browsing contacts or picking them. The fragment keeps mutable
 * lists that its adapters share by reference, and an EmployeeTreeVM held in a shared VMStore runs
 * the queries. Observers on the view model parse the results into those lists, and taps on the
 * breadcrumb path, tree rows and search results either move to another node or change the
 * selection. onViewCreated has to run initData, initView, loadTreeData and registerListener in
 * that order, because each step uses fields the one before it sets. A local broadcast can clear
 * the selected flag on a visible node.
 */
package com.velbevan.workplus.module.contact.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnotro.atwork.R
import com.velbevan.workplus.module.contact.adapter.ContactSearchResultAdapter
import com.velbevan.workplus.module.contact.component.EmployeeTreeAdapter
import com.velbevan.workplus.module.contact.component.NodePathAdapter
import com.velbevan.workplus.module.contact.component.SelectedContactAdapter
import com.velbevan.workplus.module.contact.inter.OnOrgNodeExpandListener
import com.velbevan.workplus.module.contact.utlis.parseSubResult
import com.velbevan.workplus.module.contact.utlis.setLeftDrawableStatus
import com.velbevan.workplus.module.contact.vm.EmployeeTreeVM
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeeResult
import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.FragmentEmployeeTreeBinding
import com.selnotro.atwork.infrastructure.manager.OrganizationSettingsManager
import com.selnotro.atwork.infrastructure.model.ContactModel
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.orgization.NodePath
import com.selnotro.atwork.infrastructure.model.orgization.Organization
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.contact.activity.CheckSelectedContactsActivity
import com.selnotro.atwork.modules.contact.activity.EmployeeTreeActivity
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.contact.util.ContactInfoViewUtil
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.listener.SelectedChangedListener
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.atwork.utils.watermark.WaterMarkHelper

/**
 * Acts as the load-more listener for the tree list, as the expand listener for organization rows
 * and as the listener for changes in the selected-contacts panel.
 */
class EmployeeTreeFragmentV2  : BackHandledFragment(),
    BaseQuickAdapter.RequestLoadMoreListener, OnOrgNodeExpandListener, SelectedChangedListener {

    /**
     * Set in onCreateView; the binding getter throws if it is read while this is null.
     */
    private var _binding: FragmentEmployeeTreeBinding? = null
    private lateinit var organization: Organization
    /**
     * Holds the query state for the current node: paging offsets, select mode and the
     * fetch-finished and load-complete flags. It is replaced whenever the fragment moves to
     * another node.
     */
    private lateinit var range: OrganizationViewRangeAction
    private lateinit var nodePathAdapter: NodePathAdapter
    private lateinit var employeeTreeAdapter: EmployeeTreeAdapter
    private lateinit var selectedContactAdapter: SelectedContactAdapter
    private lateinit var searchResultAdapter: ContactSearchResultAdapter
    private lateinit var userSelectControlAction: UserSelectControlAction
    private lateinit var loadingProgress: ProgressDialogHelper
    //ViewModel 存放在 "EmployeeTree" 作用域的共享 VMStore 中
    private val treeVMDelegate = run {
        val store: VMStore
        if (vMStores.keys.contains("EmployeeTree")) {
            store = vMStores["EmployeeTree"]!!
        } else {
            store = VMStore()
            vMStores["EmployeeTree"] = store
        }
        store.register(this)
        ViewModelLazy(EmployeeTreeVM::class, { store.viewModelStore }, { ViewModelProvider.NewInstanceFactory() })
    }
    /**
     * Starts as the organization id. The contact observer compares incoming results against it and
     * drops results for any other node.
     */
    private var currentNodeId = ""

    /**
     * The contacts already shown as selected, in the order picked, that the view model still
     * reports. Its size is used for the max-selection checks.
     */
    private val selectedEmployeeList = mutableListOf<ShowListItem>()
    /**
     * The breadcrumb path. Index 0 is always the root "Contact" entry added in initAdapter. The
     * list is passed to parseSubResult along with each batch of results.
     */
    private val nodePathsList = mutableListOf<NodePath>()
    /**
     * The same instance is handed to EmployeeTreeAdapter, so any change here needs a setNewData
     * call to reach the screen. Switching nodes clears it, and pages of results are appended to
     * it.
     */
    private val currentEmployeeNodes = ArrayList<ContactModel>()
    private val searchEmployeeResultList = mutableListOf<ContactModel>()
    /**
     * Ids that can never be picked, copied from UserSelectActivity when that is the host.
     * onItemClick ignores them, and both adapters receive the list.
     */
    val notAllowSelectList = arrayListOf<String>()
    /**
     * Mirrors selectAllObserve and is passed to parseSubResult, so newly parsed rows can follow
     * the select-all state.
     */
    private var currentSelectAll = false
    private var currentLevel = 0


    /**
     * Handles ACTION_UNSELECT_ORG_NODE. With no NODE_ID extra it returns at once. If no visible
     * node has that id, nothing changes.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val nodeId = intent?.getStringExtra("NODE_ID") ?: return
            currentEmployeeNodes.find { it.id == nodeId }?.let {
                it.selected = false
                employeeTreeAdapter.setNewData(currentEmployeeNodes)
            }
        }
    }

    /**
     * Reading this is what creates the view model inside the shared store.
     */
    private val treeVM: EmployeeTreeVM
        get() = treeVMDelegate.value

    private val binding: FragmentEmployeeTreeBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching to the container; the fragment system adds the returned root
        // itself.
        _binding = FragmentEmployeeTreeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        loadTreeData()
        registerListener()
        // Registered here and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, IntentFilter("ACTION_UNSELECT_ORG_NODE"))
    }

    /**
     * Select mode hides the title bar and the search box.
     */
    private fun initView() {
        //是否设置隐藏标题title
        binding.titleBarEmployeeTree.root.visibility = if (range.isSelectMode) View.GONE else View.VISIBLE
        binding.rlSearchView.visibility = if (range.isSelectMode) View.GONE else View.VISIBLE
        //标题
        binding.titleBarEmployeeTree.titleBarCommonTitle.text =
            getString(R.string.contact_title)
        //全选
        binding.ivSelectAll.setLeftDrawableStatus(false)

        binding.rvEmployeeNodeInfo.adapter = nodePathAdapter
        binding.rvEmployeeTree.adapter = employeeTreeAdapter

        // The select-all control appears only when picking several contacts.
        binding.ivSelectAll.visibility = if (range.isSelectMode && !userSelectControlAction.isSingleSelectMode) View.VISIBLE else View.GONE

        //初始化已选联系人view
        binding.rlSelectedContact.visibility = View.GONE
        //初始化已选联系人列表
        binding.rvSelectContacts.adapter = selectedContactAdapter
        //初始化搜索列表
        binding.rvSearchResult.adapter = searchResultAdapter
        //添加水印
        if (!"none".equals(OrganizationSettingsManager.getInstance().getOrganizationWatermarkSettings(organization.mOrgCode), ignoreCase = true)) {
            WaterMarkHelper.setEmployeeWatermarkByOrgId(mActivity, binding.rvEmployeeTree, organization.mOrgCode)
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-derives every visible node's selected flag from selectedEmployeeList each time the
        // fragment resumes.
        recheckStatus()
    }

    override fun onDestroy() {
        // Clears the shared view model's state first, then unregisters the receiver.
        treeVM.clear()
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * loadingProgress must exist before initRange, which shows it. userSelectControlAction must be
     * read before initRange copies its flags. Adapters need range, and observers need the
     * adapters.
     */
    private fun initData() {
        loadingProgress = ProgressDialogHelper(requireContext())
        // If the argument is missing, a default UserSelectControlAction is used; the organization
        // falls back to an empty Organization the same way.
        userSelectControlAction = arguments?.getParcelable("DATA_USER_SELECT_PARAMS") ?: UserSelectControlAction()
        organization = arguments?.getParcelable(EmployeeTreeActivity.DATA_ORG) ?: Organization()
        currentNodeId = organization.mId
        currentLevel = 0
        initRange()
        initAdapter()
        observeData()
    }

    private fun initAdapter() {
        val path = NodePath()
        path.mNodePathName = getString(R.string.contact_title)
        // Tapping this root entry leaves the screen rather than loading a node.
        path.mNodePathId = "Contact"
        nodePathsList.add(path)
        nodePathAdapter = NodePathAdapter(requireActivity(), nodePathsList)

        if (requireActivity() is UserSelectActivity) {
            val userSelectActivity = (requireActivity() as UserSelectActivity)
            notAllowSelectList.addAll(userSelectActivity.notAllowedSelectedStringList)
        }

        employeeTreeAdapter =
            EmployeeTreeAdapter(
                requireActivity(),
                currentEmployeeNodes,
                userSelectControlAction,
                range, notAllowSelectList
            ).apply {
                // Uses binding, which works here because onCreateView has already inflated it.
                setOnLoadMoreListener(this@EmployeeTreeFragmentV2, binding.rvEmployeeTree)
                onExpandOrgListener = this@EmployeeTreeFragmentV2
            }
        selectedContactAdapter = SelectedContactAdapter(requireActivity(), selectedEmployeeList)
        searchResultAdapter = ContactSearchResultAdapter(
            requireActivity(), searchEmployeeResultList,
            userSelectControlAction, range, notAllowSelectList
        )
    }

    private fun observeData() {
        // Each emission dismisses the loading dialog before anything else.
        treeVM.currentContactModels.observe(viewLifecycleOwner, {
            loadingProgress.dismiss()
            // Discards a result whose first model is not the current node, for example an answer
            // to an earlier query that arrives after the user moved on.
            if (it.isNotEmpty() && it[0].id != currentNodeId) {
                return@observe
            }
            // Results are appended rather than replaced so that pages from load-more accumulate.
            // Node changes clear the list first.
            currentEmployeeNodes.addAll(
                parseSubResult(
                    requireActivity(),
                    it,
                    nodePathsList,
                    currentSelectAll,
                    userSelectControlAction.isScopeSelectMode
                )
            )
            nodePathAdapter.setNewData(nodePathsList)
            employeeTreeAdapter.setNewData(currentEmployeeNodes)
            // A full page of 1000 or more children turns on load-more. Otherwise, the first time
            // through, the code marks the organization fetch finished, resets employeeSkip to 0,
            // sets orgSkip to Int.MAX_VALUE and queries again. On the next short page it marks the
            // range complete and saves it in the view model under this node. Example: 1000
            // children enables paging; 300 triggers the second query.
            if (it.isNotEmpty() && it[0].children.size >= 1000) {
                employeeTreeAdapter.setEnableLoadMore(true)
            } else if (!range.isOrgRemoteFetchFinish) {
                range.isOrgRemoteFetchFinish = true
                range.employeeSkip = 0
                range.orgSkip = Int.MAX_VALUE
                loadTreeData()
                employeeTreeAdapter.setEnableLoadMore(false)
            } else {
                range.loadComplete = true
                treeVM.updateRange(currentNodeId, range)
                employeeTreeAdapter.setEnableLoadMore(false)
                employeeTreeAdapter.loadMoreComplete()
            }
        })

        // Keeps the select-all icon and currentSelectAll in step with the view model.
        treeVM.selectAllObserve.observe(viewLifecycleOwner, {
            currentSelectAll = it
            binding.ivSelectAll.setLeftDrawableStatus(it)
        })
        // Merges old and new selections as sets, so duplicates collapse by equality and earlier
        // entries stay first; one the view model no longer holds (unpicked) is dropped. Only
        // EmployeeResult values from the view model's map are added.
        treeVM.selectedContacts.observe(viewLifecycleOwner, {
            val l = selectedEmployeeList.toSet()
            val r = it.values.filterIsInstance<EmployeeResult>().toSet()
            val result = (l.union(r)).filter { it in r }
            selectedEmployeeList.clear()
            selectedEmployeeList.addAll(result)
            selectedContactAdapter.setNewData(selectedEmployeeList)
            binding.rlSelectedContact.visibility = if (selectedEmployeeList.isEmpty()) View.GONE else View.VISIBLE
        })

        // An empty result list shows the no-data view; the result list itself is always made
        // visible.
        treeVM.searchEmployeeResultList.observe(viewLifecycleOwner, {
            binding.noDataView.visibility = if (it.size == 0) View.VISIBLE else View.GONE
            binding.rvSearchResult.visibility = View.VISIBLE
            searchEmployeeResultList.clear()
            searchEmployeeResultList.addAll(it)
            searchResultAdapter.setNewData(searchEmployeeResultList)
        })
    }

    /**
     * The range carries the paging offsets that load-more and the contact observer change between
     * calls.
     */
    private fun loadTreeData() {
        treeVM.queryUserOrgAndEmployeeCompat(organization.mOrgCode, currentNodeId, currentLevel, range)
    }

    private fun registerListener() {
        binding.titleBarEmployeeTree.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // Refuses to select all when the node is still unselected and its employees would exceed
        // the maximum.
        binding.ivSelectAll.setOnClickListener {
            val orgNode = treeVM.getNodeById(currentNodeId)
            if (orgNode != null && !orgNode.selected && isToThresholdInSelectMode(orgNode)) {
                toast(userSelectControlAction.maxTip)
                return@setOnClickListener
            }
            treeVM.onSelectAll(
                requireActivity(), organization.mOrgCode, currentEmployeeNodes, currentNodeId, employeeTreeAdapter,
                userSelectControlAction.max, userSelectControlAction.maxTip, userSelectControlAction.employeeViewType ?: ""
            )
        }

        // Position 0 leaves the screen, and tapping the current node does nothing. Otherwise the
        // entries after the tapped one are dropped and the node list is cleared. Example: with
        // [Contact, A, B, C], tapping A leaves [Contact, A].
        nodePathAdapter.setOnItemClickListener { _, _, position ->
            val nodePath = nodePathsList[position]
            if (position == 0) {
                if (lifecycleActivity is UserSelectActivity) {
                    (lifecycleActivity as UserSelectActivity).onBackPressed()
                } else {
                    finish()
                }
                return@setOnItemClickListener
            }
            if (nodePath.mNodePathId == currentNodeId) {
                return@setOnItemClickListener
            }
            // subList is a view, so its elements are removed from nodePathsList itself.
            nodePathsList.removeAll(nodePathsList.subList(position + 1, nodePathsList.size))
            nodePathAdapter.setNewData(nodePathsList)
            currentNodeId = nodePath.mNodePathId
            currentEmployeeNodes.clear()
            // range is replaced only when the view model returns one for that node; otherwise the
            // previous range stays.
            treeVM.onPathNodeChange(nodePath.mNodePathId)?.let { range = it }
        }
        // Rows do nothing here when the list is empty or when several contacts can be picked.
        employeeTreeAdapter.setOnItemClickListener { _, _, position ->
            if (currentEmployeeNodes.isEmpty() || range.isSelectMode && !userSelectControlAction.isSingleSelectMode) {
                return@setOnItemClickListener
            }
            onItemClick(currentEmployeeNodes[position])
        }

        // In select mode a tap toggles the contact through the view model and then re-syncs the
        // tree flags. Outside select mode only employees open a profile.
        searchResultAdapter.setOnItemClickListener { _, _, position ->
            val contact = searchEmployeeResultList[position]
            if (range.isSelectMode) {
                if (contact.selected) {
                    contact.selected = false
                    treeVM.removeSelectedContact(currentNodeId, contact)
                } else {
                    contact.selected = true
                    treeVM.addToSelectedContact(currentEmployeeNodes, currentNodeId, contact)
                }
                searchResultAdapter.setNewData(searchEmployeeResultList)
                recheckStatus()
            } else {
                if (contact is EmployeeResult) {
                    toContactInfo(contact)
                }
            }
        }
        binding.etSearchEmployee.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Clearing the text hides the clear button, the results and the no-data view together.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    binding.ivClear.visibility = View.GONE
                    binding.rvSearchResult.visibility = View.GONE
                    binding.noDataView.visibility = View.GONE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
            }
        })
        // Only the IME search action starts a search. Returning false leaves the event unconsumed.
        binding.etSearchEmployee.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AtworkUtil.hideInput(lifecycleActivity, binding.etSearchEmployee)
                treeVM.startSearchEmployee(
                    organization.mOrgCode,
                    binding.etSearchEmployee.text.toString(),
                    this@EmployeeTreeFragmentV2.range
                )
            }
            false
        }
        // Emptying the field also fires afterTextChanged, which hides the result views.
        binding.ivClear.setOnClickListener {
            searchEmployeeResultList.clear()
            searchResultAdapter.setNewData(searchEmployeeResultList)
            binding.ivClear.visibility = View.GONE
            binding.etSearchEmployee.setText("")
        }

        //轻触已选联系人列表时打开已选联系人页面
        val detector = GestureDetector(
            requireContext(),
            object : GestureDetector.OnGestureListener {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    CheckSelectedContactsActivity.startActivity(requireActivity(), currentNodeId)
                    return true
                }

                override fun onDown(e: MotionEvent): Boolean = true

                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = true

                override fun onLongPress(e: MotionEvent) = Unit

                override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = true

                override fun onShowPress(e: MotionEvent) = Unit
            })

        // Whatever the detector returns decides whether the strip consumes the touch.
        binding.rvSelectContacts.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return detector.onTouchEvent(event)
            }
        })
    }

    /**
     * Blocked ids come first. In browse mode, organizations expand and employees open a profile.
     * Single select hands off at once, and scope mode uses its own rules. Multi-select checks the
     * organization threshold, the VOIP allowance and the selection cap before toggling.
     */
    override fun onItemClick(contactModel: ContactModel) {
        if (contactModel.id in notAllowSelectList || contactModel.notAllowSelect){
            return
        }
        if (!range.isSelectMode) {
            when (contactModel) {
                is OrganizationResult -> onOrgNodeExpand(contactModel)
                is EmployeeResult -> toContactInfo(contactModel)
            }
        } else if (userSelectControlAction.isSingleSelectMode) {
            onSingleSelectCallback(contactModel)
        } else {
            if (userSelectControlAction.isScopeSelectMode) {
                onScopeItemSelect(contactModel)
                return
            }
            //如果已经到达阈值上限,点击时提醒
            if (!contactModel.selected && contactModel is OrganizationResult && isToThresholdInSelectMode(
                    contactModel
                )
            ) {
                toast(userSelectControlAction.maxTip)
                return
            }
            //voip 选择人时，通过 UserSelectActivity 的 isAllowed 判断是否已到达上限
            if (!contactModel.selected && userSelectControlAction.selectAction === UserSelectActivity.SelectAction.VOIP && requireActivity() is UserSelectActivity) {
                val isAllowed = (this@EmployeeTreeFragmentV2.requireActivity() as UserSelectActivity).isAllowed
                if (!isAllowed) {
                    toast(userSelectControlAction.maxTip)
                    return
                }
            }

            //选择上限
            if (!contactModel.selected && -1 != userSelectControlAction.max && selectedEmployeeList.size >= userSelectControlAction.max) {
                toast(
                    userSelectControlAction.maxTip
                )
                return
            }
            // Toggled locally before the view model recomputes selection and adapter state.
            contactModel.selected = !contactModel.selected
            treeVM.changeSelectStatus(
                requireActivity(), organization.mOrgCode, currentEmployeeNodes, currentNodeId,
                contactModel, employeeTreeAdapter, userSelectControlAction.max,
                userSelectControlAction.maxTip, userSelectControlAction.employeeViewType ?: ""
            )
        }
    }

    /**
     * VOIP gets one slot fewer; for example, a max of 9 gives 8.
     */
    private val selectMax: Int
        get() {
            val max = userSelectControlAction.max
            return if (userSelectControlAction.selectAction === UserSelectActivity.SelectAction.VOIP) max - 1 else max
        }

    /**
     * Organizations still expand. Any other row is marked selected, and an employee in a
     * UserSelectActivity is passed on and confirmed straight away.
     */
    private fun onSingleSelectCallback(organizationDetail: ContactModel) {
        when (organizationDetail) {
            is OrganizationResult -> onOrgNodeExpand(organizationDetail)
            else -> {
                organizationDetail.selected = true
                if (organizationDetail is EmployeeResult && lifecycleActivity is UserSelectActivity) {
                    val activity = (lifecycleActivity as UserSelectActivity)
                    activity.action(organizationDetail.toEmployee())
                    activity.doClickOkAction()

                }
            }
        }
    }

    private fun onScopeItemSelect(contactModel: ContactModel) {
        // An organization is toggled only when ContactInfoViewUtil allows it given the current
        // selection.
        if (contactModel is OrganizationResult && !ContactInfoViewUtil.canEmployeeTreeOrgSelect(contactModel, selectedEmployeeList)) {
            return
        }
        contactModel.selected = !contactModel.selected
        treeVM.changeSelectScopeStatus(
            requireActivity(), currentEmployeeNodes, employeeTreeAdapter, currentNodeId, contactModel
        )
    }

    /**
     * A max of -1 turns the check off. Example: max 50, 10 already selected and an organization of
     * 40 gives 50 < 50, so the check is false.
     */
    private fun isToThresholdInSelectMode(organization: OrganizationResult): Boolean {
        if (-1 != userSelectControlAction.max && userSelectControlAction.max < organization.allEmployeeCount + selectedEmployeeList.size) {
            return true
        }
        return false
    }

    /**
     * Shows the loading dialog, which the contact observer dismisses, and clears the visible
     * nodes. It builds a fresh range with default offsets and the flags from
     * userSelectControlAction.
     */
    private fun initRange() {
        loadingProgress.show()
        currentEmployeeNodes.clear()
        range = OrganizationViewRangeAction().apply {
            isMandatoryFilterSenior = userSelectControlAction.isMandatoryFilterSenior
            filterChatSenior = userSelectControlAction.filterChatSenior
            employeeViewType = userSelectControlAction.employeeViewType
            isSelectMode = userSelectControlAction.selectMode === UserSelectActivity.SelectMode.SELECT
        }
    }

    /**
     * The type of the last loaded row decides which offset moves forward by 1000: employees or
     * organizations.
     */
    override fun onLoadMoreRequested() {
        val model = currentEmployeeNodes.last()
        if (model is EmployeeResult) {
            range.employeeSkip += 1000
        }
        if (model is OrganizationResult) {
            range.orgSkip += 1000
        }
        loadTreeData()
    }

    override fun onExpand(contactModel: OrganizationResult) {
        onOrgNodeExpand(contactModel)
    }

    /**
     * Reuses a range the view model has cached for this node. Otherwise it starts a fresh range
     * and queries.
     */
    private fun onOrgNodeExpand(contactModel: OrganizationResult) {
        currentNodeId = contactModel.identifier
        currentLevel = contactModel.level
        val range1 = treeVM.checkNodeExpandExist(contactModel)
        if (range1 == null) {
            initRange()
            loadTreeData()
        } else {
            // The cached branch only clears the list and adopts the range; no query is issued from
            // here.
            currentEmployeeNodes.clear()
            range = range1
        }
    }

    /**
     * A node ends up selected only if an EmployeeResult in selectedEmployeeList has the same
     * identifier.
     */
    private fun recheckStatus() {
        currentEmployeeNodes.forEach { contact ->
            if (selectedEmployeeList.isEmpty()) {
                contact.selected = false
            }
            contact.selected = selectedEmployeeList.firstOrNull {
                it is EmployeeResult && it.identifier == contact.identifier
            } != null
        }
        employeeTreeAdapter.setNewData(currentEmployeeNodes)
    }

    override fun selectContact(contact: ShowListItem?) {
    }

    override fun selectContactList(contactList: List<ShowListItem>?) {
    }

    /**
     * Anything that is not a ContactModel is ignored. The matching visible node is unflagged
     * before the view model recomputes.
     */
    override fun unSelectedContact(contact: ShowListItem?) {
        if (contact !is ContactModel) {
            return
        }
        currentEmployeeNodes.find { contact.id == it.id }?.selected = false
        treeVM.changeSelectStatus(
            requireActivity(), organization.mOrgCode, currentEmployeeNodes, currentNodeId,
            contact, employeeTreeAdapter, userSelectControlAction.max,
            userSelectControlAction.maxTip, userSelectControlAction.employeeViewType ?: ""
        )
    }

    override fun unSelectedContactList(contactList: List<ShowListItem>?) {
    }

    /**
     * Matches by the id of an EmployeeResult built from the employee, then lets the view model
     * update the tree state.
     */
    fun unSelectEmployee(employee: Employee) {
        val contact = EmployeeResult.buildEmployee(employee)
        currentEmployeeNodes.find { contact.id == it.id }?.selected = false
        treeVM.unSelectEmployeeStatus(
            requireActivity(), organization.mOrgCode, currentEmployeeNodes, currentNodeId,
            contact, employeeTreeAdapter, userSelectControlAction.max, userSelectControlAction.maxTip
        )
    }

    /**
     * Looks up the user first; on success the profile opens only if the fragment is still attached
     * to an activity, and failures go to ErrorHandleUtil.
     */
    private fun toContactInfo(employeeResultModel: EmployeeResult) {
        UserManager.getInstance().queryUserByUserId(
            requireActivity(),
            employeeResultModel.userId,
            employeeResultModel.domainId,
            object : UserAsyncNetService.OnQueryUserListener {
                override fun onSuccess(user: User) {
                    if (lifecycleActivity != null) {
                        startActivity(PersonalInfoActivity.getIntent(lifecycleActivity, user))
                    }
                }

                override fun networkFail(errorCode: Int, errorMsg: String) {
                    ErrorHandleUtil.handleError(errorCode, errorMsg)
                }
            })
    }
}
