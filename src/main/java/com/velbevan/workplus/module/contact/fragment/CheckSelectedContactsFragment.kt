/*
 * Shows the selected contacts, lets the user remove entries, and returns the remaining list to the
 * calling activity under CHECK_REMOTE_CONTACTS. initData takes its data from one of three sources,
 * in this order: the host UserSelectActivity's selectedList, a SELECTED_CONTACTS argument, or the
 * selectedContacts LiveData of an EmployeeTreeVM kept in a shared VMStore under the key
 * EmployeeTree. onViewCreated must build the adapter in initView before initData feeds it. A
 * removal updates the local list, the adapter, the count and the empty view, and it also deselects
 * the item in UserSelectActivity when that activity is the host.
 */
package com.velbevan.workplus.module.contact.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import com.velbevan.workplus.module.contact.adapter.CheckSelectedContactAdapter
import com.velbevan.workplus.module.contact.inter.OnSelectedContactRemoveListener
import com.velbevan.workplus.module.contact.vm.EmployeeTreeVM
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.organization.responseModel.EmployeeResult
import com.selnotro.atwork.databinding.FragmentSelectedContactsBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.vm.VMStore
import com.selnotro.atwork.infrastructure.vm.vMStores as VMStores
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.listener.SelectedChangedListener
import com.selnotro.atwork.support.BackHandledFragment

/**
 * Intent extra key that carries the remaining selected list back in the result.
 */
const val CHECK_REMOTE_CONTACTS = "CHECK_REMOTE_CONTACTS"

class CheckSelectedContactsFragment : BackHandledFragment(), OnSelectedContactRemoveListener, SelectedChangedListener {

    // view model shared across owners through the "EmployeeTree" store
    private val treeVM: EmployeeTreeVM by run {
        // Reuses an existing EmployeeTree store so that this fragment gets the same EmployeeTreeVM
        // instance as other owners of that store; otherwise it creates one and publishes it under
        // that key.
        val store: VMStore = if (VMStores.keys.contains("EmployeeTree")) {
            VMStores["EmployeeTree"]!!
        } else {
            VMStore().also {
                VMStores["EmployeeTree"] = it
            }
        }
        store.register(this)
        // The VM is created lazily from the store's ViewModelStore, and because the factory passed
        // is null it is built with NewInstanceFactory.
        ViewModelLazy(EmployeeTreeVM::class, { store.viewModelStore }, DefaultViewModelFactory(null))
    }

    private var _binding: FragmentSelectedContactsBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding: FragmentSelectedContactsBinding get() = _binding!!

    private lateinit var checkSelectedContactAdapter: CheckSelectedContactAdapter

    /**
     * This is the one list behind the adapter; each data source refills it and then passes it to
     * setNewData again.
     */
    private val selectedEmployeeList = arrayListOf<ShowListItem>()
    private var currentNodeId: String = ""
    private var commonCheck: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelectedContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        registerListener()
    }

    private fun registerListener() {
        binding.btnOk.setOnClickListener {
            requireActivity().setResult(RESULT_OK, Intent().apply {
                // Sends the list as it stands after any removals made on this screen.
                putExtra(CHECK_REMOTE_CONTACTS, selectedEmployeeList)
            })
            finish()
        }

        binding.tvBack.setOnClickListener {
            finish()
        }
    }

    fun initData() {
        // initData is public, so this guard makes it do nothing when the fragment is not attached.
        if (!isAdded) {
            return
        }

        if (lifecycleActivity is UserSelectActivity) {
            binding.titleSelectedContacts.visibility = View.GONE
            (lifecycleActivity as UserSelectActivity).selectedList.run {
                // Copies the activity's items into a separate list, so a removal here does not
                // change the activity's list directly; onRemove deselects the item through action
                // instead.
                selectedEmployeeList.clear()
                selectedEmployeeList.addAll(this)
            }
            checkSelectedContactAdapter.setNewData(selectedEmployeeList)
            binding.vNotData.visibility = if (selectedEmployeeList.isEmpty()) View.VISIBLE else View.GONE
            return
        }

        // Argument path: the count label is set once here, and onRemove keeps it current after
        // that.
        if (arguments?.get("SELECTED_CONTACTS") != null) {
            val list = arguments?.get("SELECTED_CONTACTS") as ArrayList<ShowListItem>
            binding.tvSelectCount.text = getString(R.string.selected_with_num, "${list.size}")
            selectedEmployeeList.clear()
            selectedEmployeeList.addAll(list)
            checkSelectedContactAdapter.setNewData(selectedEmployeeList)
            commonCheck = true
            return
        }
        // Tree path: a missing CURRENT_NODE_ID falls back to an empty string.
        currentNodeId = arguments?.get("CURRENT_NODE_ID") as String? ?: ""
        treeVM.selectedContacts.observe(viewLifecycleOwner) {
            selectedEmployeeList.clear()
            // Keeps only the EmployeeResult values from the selection map, so selected
            // organizations never appear in this list.
            selectedEmployeeList.addAll(it.values.filterIsInstance<EmployeeResult>())
            checkSelectedContactAdapter.setNewData(selectedEmployeeList)
        }
        // Asks the VM to emit the selection again so that the observer above fills the list.
        treeVM.refreshSelectedContacts()
    }

    private fun initView() {
        checkSelectedContactAdapter = CheckSelectedContactAdapter(requireContext(), selectedEmployeeList, this)
        binding.rvSelectContacts.adapter = checkSelectedContactAdapter
    }

    override fun onRemove(contactModel: ShowListItem) {
        // When UserSelectActivity is the host, the item is unselected and passed to the activity's
        // action, which keeps the activity's own selection in step.
        if (lifecycleActivity is UserSelectActivity) {
            (lifecycleActivity as UserSelectActivity).run {
                contactModel.select(false)
                action(contactModel)
            }
        }
        // remove matches by equals; if the item is absent the list stays the same, but the
        // adapter, count and empty view are still refreshed.
        selectedEmployeeList.remove(contactModel)
        checkSelectedContactAdapter.setNewData(selectedEmployeeList)
        binding.tvSelectCount.text = getString(R.string.selected_with_num, "${selectedEmployeeList.size}")
        binding.vNotData.visibility = if (selectedEmployeeList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Selection callbacks are ignored, because this screen reacts only to removals.
     */
    override fun selectContact(contact: ShowListItem) {
        //do nothing
    }

    override fun selectContactList(contactList: List<ShowListItem>) {
        //do nothing
    }

    override fun unSelectedContact(contact: ShowListItem) {
        //do nothing
    }

    override fun unSelectedContactList(contactList: List<ShowListItem>) {
        //do nothing
    }
}
