/*
 * Holds the state for browsing an organization tree and picking contacts from it. Each loaded
 * node's results are cached by node id in employeeCompatMap, and the view range used to load it is
 * kept in rangeMap. currentContactModels publishes whichever node's list the screen should show.
 * Picks live in the private _selectedContacts map and are re-published through selectedContacts
 * after every change, while selectAllObserve reports whether the shown node is fully picked.
 * Picking an organization fetches its whole employee subtree, caches it in recursionMap and hands
 * it to a UserSelectActivity host; network flows run upstream on Dispatchers.IO and are collected
 * in viewModelScope.
 */
package com.velbevan.workplus.module.contact.vm

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velbevan.workplus.module.contact.component.EmployeeTreeAdapter
import com.velbevan.workplus.module.contact.repository.EmployeeTreeRepository
import com.velbevan.workplus.ui.component.AtworkToast
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.api.sdk.organization.requstModel.OrganizationViewRangeAction
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeeResult
import com.selnotro.atwork.api.sdk.organization.responseModel.OrganizationResult
import com.selnotro.atwork.infrastructure.model.ContactModel
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.utils.ListUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.utils.ErrorHandleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EmployeeTreeVM : ViewModel() {

    private val repository = EmployeeTreeRepository()

    //路径节点内所有数据 用于展示
    private val employeeCompatMap = hashMapOf<String, ArrayList<OrganizationResult>>()

    /**
     * The range each node was loaded with. getOrDefaultRange reuses it for recursive queries, and
     * navigation methods return it so the caller can restore the range for that node.
     */
    private val rangeMap = hashMapOf<String, OrganizationViewRangeAction>()

    //当前展开节点
    var currentContactModels = MutableLiveData<ArrayList<OrganizationResult>>()

    /**
     * Keyed by identifier, so picking the same contact twice overwrites rather than duplicates.
     * selectedContacts is always given this same map instance, so observers only react when its
     * value is set again.
     */
    private val _selectedContacts: HashMap<String, ContactModel> = hashMapOf()
    val selectedContacts: MutableLiveData<HashMap<String, ContactModel>> = MutableLiveData()

    /**
     * True when every item of the displayed node is picked; it drives the select-all control.
     */
    var selectAllObserve = MutableLiveData<Boolean>()

    //key: 节点id, value: 全选子树时递归查询到的人员数据
    private val recursionMap = hashMapOf<String, ArrayList<EmployeeResult>>()

    //搜索回传人员数据
    var searchEmployeeResultList: MutableLiveData<ArrayList<EmployeeResult>> =
        MutableLiveData()

    companion object {
        // Local broadcast action, sent with a NODE_ID extra, when a subtree is too large to pick.
        private const val ACTION_UNSELECT_ORG_NODE = "ACTION_UNSELECT_ORG_NODE"
    }

    /**
     * Empties the caches and the picks in place. Because selectedContacts holds the same map
     * instance, it becomes empty too, but no observer is notified until it is set again.
     */
    fun clear(){
        rangeMap.clear()
        employeeCompatMap.clear()
        _selectedContacts.clear()
        recursionMap.clear()
        searchEmployeeResultList.value?.clear()
    }

    fun queryUserOrgAndEmployeeCompat(orgCode: String, nodeId: String, level: Int, range: OrganizationViewRangeAction) {
        repository.queryUserOrgAndEmployeeCompat(orgCode, nodeId, level, range)
            .flowOn(Dispatchers.IO)
            .onEach {
                // Results are appended to anything already cached for the node, so loading the
                // same node twice accumulates entries. Only the new batch is posted for display.
                val result = employeeCompatMap[nodeId] ?: arrayListOf()
                result.addAll(it.second)
                employeeCompatMap[nodeId] = result

                rangeMap[nodeId] = range

                currentContactModels.postValue(it.second)
            }
            .catch { ErrorHandleUtil.handleError(it) }.launchIn(viewModelScope)
    }

    fun startSearchEmployee(orgCode: String, key: String, range: OrganizationViewRangeAction) {
        // Each hit is wrapped and marked as picked when its identifier is already a key of
        // _selectedContacts. For example, if "u1" was picked earlier, a search hit for "u1" comes
        // back with selected = true.
        repository.searchEmployeesRemote(appContext, arrayListOf(orgCode), key, range).flowOn(Dispatchers.IO).onEach {
            val searchResult = arrayListOf<EmployeeResult>()
            it.forEach { employee ->
                val employeeResult = EmployeeResult.buildEmployee(employee)
                val contactModel = _selectedContacts.keys.find { userId ->
                    userId == employeeResult.identifier
                }
                employeeResult.selected = contactModel != null
                searchResult.add(employeeResult)
            }

            searchEmployeeResultList.postValue(searchResult)
        }
            .catch { ErrorHandleUtil.handleError(it) }.launchIn(viewModelScope)

    }

    /**
     * Returns the first cached result for the node, or null when the node has never been loaded.
     */
    fun getNodeById(noteId: String): OrganizationResult? {
        return employeeCompatMap[noteId]?.firstOrNull()
    }

    /**
     * Used when jumping back to a node on the path. It re-shows the cached list, or an empty list
     * if the node was never loaded, recomputes select-all, and returns the stored range or null.
     */
    fun onPathNodeChange(nodeId: String): OrganizationViewRangeAction? {
        val currentNodeResults = employeeCompatMap[nodeId] ?: arrayListOf()

        selectAllObserve.value = checkSelectAll(nodeId)
        currentContactModels.postValue(currentNodeResults)
        return rangeMap[nodeId]
    }


    /**
     * Toggles every item of the current node. The recursive subtree is fetched first so its size
     * can be checked against max. If all visible items are already picked, they are all unpicked;
     * otherwise they are all picked.
     */
    fun onSelectAll(
        activity: Activity,
        orgCode: String,
        currentEmployeeNodes: ArrayList<ContactModel>,
        currentNodeId: String,
        employeeTreeAdapter: EmployeeTreeAdapter,
        max: Int,
        maxTip: String,
        viewType: String
    ) {
        val progressDialogHelper = ProgressDialogHelper(activity)
        progressDialogHelper.show(false)


        repository.queryEmployeeRecursion(orgCode, currentNodeId, getOrDefaultRange(currentNodeId, viewType))
            .flowOn(Dispatchers.IO)
            .onEach {
                viewModelScope.launch(Dispatchers.Main) {
                    progressDialogHelper.dismiss()
                }

                // Passes only when both the current pick count and the subtree size are within
                // max. With max 100 and 40 already picked, a subtree of 80 passes, while a subtree
                // of 120 shows maxTip instead.
                val needSelect = -1 == max || (selectedContacts.value == null || selectedContacts.value!!.size <= max) && it.size <= max
                //当前节点是否已全部选中，全部选中时取消全选，否则全选
                val isSelected = currentEmployeeNodes.find { !it.selected } == null
                if (needSelect){
                    // Updates this node's entry in its parent lists, so the parent screen shows
                    // the matching check state.
                    checkParentIsSelected(currentNodeId, !isSelected)
                    currentEmployeeNodes.forEach {
                        it.selected = !isSelected
                        if (isSelected) {
                            _selectedContacts.remove(it.identifier)
                        }else{
                            _selectedContacts[it.identifier] = it
                        }
                    }
                    selectAllObserve.value = !isSelected
                    selectedContacts.value = _selectedContacts

                    employeeTreeAdapter.setNewData(currentEmployeeNodes)
                    // Propagates the new state down the whole subtree of the current node.
                    keepGoingSelectSubList(activity, orgCode, currentNodeId, !isSelected, max, maxTip, "")

                }else{
                    viewModelScope.launch(Dispatchers.Main){
                        AtworkToast.showToast(maxTip)
                    }
                }

            }
            .catch {
                viewModelScope.launch(Dispatchers.Main){
                    progressDialogHelper.dismiss()
                }
            }.launchIn(viewModelScope)
    }


    /**
     * changeStatus reads contactModel.selected to decide whether to add or remove, so the item's
     * flag must already hold its new state when this is called.
     */
    fun changeSelectStatus(
        activity: Activity,
        orgCode: String,
        currentEmployeeNodes: ArrayList<ContactModel>,
        currentNodeId: String,
        contactModel: ContactModel,
        employeeTreeAdapter: EmployeeTreeAdapter,
        max: Int,
        maxTip: String,
        viewType: String
    ) {
        //处理所有组织
        if (contactModel is OrganizationResult) {
            val nodeId = contactModel.identifier
            // An organization's own flag is pushed down to all employees in its subtree.
            keepGoingSelectSubList(activity, orgCode, nodeId, contactModel.selected, max, maxTip, viewType)
        }

        //处理人员数据
        if (contactModel is EmployeeResult) {
            // Employees are forwarded to the host as Employee objects.
            if (activity is UserSelectActivity) {
                activity.action(contactModel.toEmployee())
            }
        }
        changeStatus(contactModel, currentEmployeeNodes, employeeTreeAdapter, currentNodeId)
    }

    /**
     * Does the same bookkeeping as changeSelectStatus, but without subtree propagation and without
     * notifying the host activity.
     */
    fun unSelectEmployeeStatus(
        activity: Activity,
        orgCode: String,
        currentEmployeeNodes: ArrayList<ContactModel>,
        currentNodeId: String,
        contactModel: ContactModel,
        employeeTreeAdapter: EmployeeTreeAdapter,
        max: Int,
        maxTip: String
    ) {
        changeStatus(contactModel, currentEmployeeNodes, employeeTreeAdapter, currentNodeId)
    }

    /**
     * 标签处理
     */
    fun changeSelectScopeStatus(
        activity: Activity,
        currentEmployeeNodes: ArrayList<ContactModel>,
        employeeTreeAdapter: EmployeeTreeAdapter,
        currentNodeId: String,
        contactModel: ContactModel
    ) {
        //回传选中数据
        if (activity is UserSelectActivity) {
            // Any contact model is passed to the host as a ShowListItem.
            activity.action(contactModel as ShowListItem)
        }
        changeStatus(contactModel, currentEmployeeNodes, employeeTreeAdapter, currentNodeId)
    }

    /**
     * 切换选中与移除选中状态
     */
    private fun changeStatus(
        contactModel: ContactModel,
        currentEmployeeNodes: ArrayList<ContactModel>,
        employeeTreeAdapter: EmployeeTreeAdapter,
        currentNodeId: String
    ) {
        // Adds the item to the picks or removes it, according to its current flag, and refreshes
        // the adapter in both cases.
        if (contactModel.selected) {

            _selectedContacts[contactModel.identifier] = contactModel
            selectedContacts.value = _selectedContacts

            // When the last unpicked item becomes picked, the node counts as fully picked in both
            // its parent entry and select-all.
            if (null == currentEmployeeNodes.find { !it.selected }) {
                checkParentIsSelected(currentNodeId, true)
                selectAllObserve.value = true
            }
            employeeTreeAdapter.setNewData(currentEmployeeNodes)
        } else {
            // Unpicking any single item clears the parent entry's check and select-all.
            checkParentIsSelected(currentNodeId, false)
            _selectedContacts.remove(contactModel.identifier)
            selectedContacts.value = _selectedContacts
            selectAllObserve.value = false
            employeeTreeAdapter.setNewData(currentEmployeeNodes)
        }
    }


    /**
     * 判断组织数是否已经获取到了
     */
    fun checkNodeExpandExist(expandNode: ContactModel): OrganizationViewRangeAction? {
        // Select-all follows the expanded node's own flag. A null return means the node is not
        // cached and nothing is posted, so the caller has to fetch it.
        selectAllObserve.value = expandNode.selected
        val existNodeList = employeeCompatMap[expandNode.identifier] ?: return null
        currentContactModels.postValue(existNodeList)
        return rangeMap[expandNode.identifier]
    }



    fun updateRange(nodeId: String, range: OrganizationViewRangeAction) {
        rangeMap[nodeId] = range
    }

    /**
     * Re-emits the same map so observers rerun after the map was changed without notification.
     */
    fun refreshSelectedContacts(){
        selectedContacts.value = _selectedContacts
    }

    /**
     * 移除已经选中的数据
     */
    fun removeSelectedContact(
        currentNodeId: String,
        contactModel: ContactModel
    ) {
        // Same as the unpick branch of changeStatus, but without refreshing the adapter.
        checkParentIsSelected(currentNodeId, false)
        _selectedContacts.remove(contactModel.identifier)
        selectedContacts.value = _selectedContacts
        selectAllObserve.value = false

    }

    /**
     * 添加已经选中的数据
     */
    fun addToSelectedContact(
        currentEmployeeNodes: ArrayList<ContactModel>,
        currentNodeId: String,
        contactModel: ContactModel
    ) {
        // Same as the pick branch of changeStatus, but without refreshing the adapter.
        _selectedContacts[contactModel.identifier] = contactModel
        selectedContacts.value = _selectedContacts
        if (null == currentEmployeeNodes.find { !it.selected }) {
            checkParentIsSelected(currentNodeId, true)
            selectAllObserve.value = true
        }
    }

    /**
     * Scans the nested contactModels of every cached list for an entry with this id and sets its
     * flag. A node that appears under several cached parents is updated in each of them.
     */
    private fun checkParentIsSelected(currentNodeId: String, isSelectAll: Boolean) {
        employeeCompatMap.forEach {
            it.value.forEach { node ->
                val target = node.contactModels.find {
                    it.identifier == currentNodeId
                }
                target?.selected = isSelectAll
            }
        }
    }

    /**
     * Returns false as soon as any cached result for the node has an unpicked child. It returns
     * true for a node that is not cached or has only empty lists.
     */
    private fun checkSelectAll(
        currentNodeId: String
    ): Boolean {
        employeeCompatMap[currentNodeId]?.forEach { e ->
            val unSelectedItem = e.contactModels.find { e -> !e.selected }
            if (unSelectedItem != null) {
                return false
            }
        }
        return true
    }




    /**
     * The default range carries only employeeViewType and is not stored in rangeMap, so each call
     * without a stored range builds a new one.
     */
    private fun getOrDefaultRange(currentNodeId: String, viewType: String): OrganizationViewRangeAction {
        var range = rangeMap[currentNodeId]

        if (range == null) {
            range = OrganizationViewRangeAction()
            range.employeeViewType = viewType
        }
        return range
    }

    /**
     * 勾选子树数据
     */
    private fun keepGoingSelectSubList(
        contentActivity: Activity,
        orgCode: String,
        nodeId: String,
        selected: Boolean, max: Int, maxTip : String, viewType: String) {
        // A missing or empty cached subtree is fetched from the network. Otherwise the cached
        // employees are toggled synchronously.
        val cacheList = recursionMap[nodeId]
        //为空处理从网络拿到结果
        if (ListUtil.isEmpty(cacheList)) {
            val progressDialogHelper = ProgressDialogHelper(contentActivity)
            progressDialogHelper.show(false)
            repository.queryEmployeeRecursion(orgCode, nodeId, getOrDefaultRange(nodeId, viewType))
                .flowOn(Dispatchers.IO)
                .onEach {
                    viewModelScope.launch(Dispatchers.Main) {
                        progressDialogHelper.dismiss()
                    }
                    val recursionList = arrayListOf<EmployeeResult>()
                    // Same limit check as onSelectAll, applied to this subtree.
                    val needSelect = -1 == max || (selectedContacts.value == null || selectedContacts.value!!.size <= max) && it.size <= max
                    if (needSelect) {
                        it.forEach { e ->
                            val result = EmployeeResult.buildEmployee(e)
                            result.selected = selected
                            //部分人员可能已经选中
                            if (selected) {
                                _selectedContacts[e.userId] = result
                            } else {
                                _selectedContacts.remove(e.userId)
                            }
                            recursionList.add(result)
                        }
                        // Caches the subtree so later toggles of this node skip the network.
                        recursionMap[nodeId] = recursionList

                        selectedContacts.postValue(_selectedContacts)

                        // The host is notified on the main thread with the whole subtree and the
                        // target state.
                        viewModelScope.launch(Dispatchers.Main){
                            progressDialogHelper.dismiss()
                            if (contentActivity is UserSelectActivity) {
                                contentActivity.action(recursionList, selected)
                            }
                        }

                        // Updates the flags in the cached node lists, so that opening the subtree
                        // later shows the new state.
                        val subEmployeeNodes = employeeCompatMap[nodeId]
                        subEmployeeNodes?.forEach { node ->
                            node.selected = selected
                            node.employeeResults.forEach { em ->
                                em.selected = selected
                            }
                        }
                    }else{
                        // When the limit is exceeded, a receiver can use this broadcast to revert
                        // that organization's check, and the user sees maxTip.
                        viewModelScope.launch(Dispatchers.Main){
                            val intent = Intent(ACTION_UNSELECT_ORG_NODE).apply {
                                putExtra("NODE_ID",nodeId)
                            }
                            LocalBroadcastManager.getInstance(contentActivity).sendBroadcast(
                                intent
                            )
                            AtworkToast.showToast(maxTip)
                        }
                    }


                }.catch {   viewModelScope.launch(Dispatchers.Main){
                    progressDialogHelper.dismiss()
                } }.launchIn(viewModelScope)
        } else {
            // Each cached employee gets the target flag and is added to or removed from the picks
            // accordingly.
            cacheList?.forEach {
                if (selected) {
                    it.selected = true
                    _selectedContacts[it.identifier] = it
                } else {
                    it.selected = false
                    _selectedContacts.remove(it.identifier)
                }
            }

            //设置数据状态
            val subEmployeeNodes = employeeCompatMap[nodeId]
            subEmployeeNodes?.forEach { node ->
                node.selected = selected
                node.employeeResults.forEach { em ->
                    em.selected = selected
                }
            }

            // postValue queues the update; the host is notified right after with the cached list
            // and the target state.
            selectedContacts.postValue(_selectedContacts)
            if (contentActivity is UserSelectActivity) {
                contentActivity.action(cacheList, selected)
            }
        }
    }
}
