/*
 * Lets the user review and edit the people for one member role of a task, with the role chosen by
 * the member_type argument, and hands the list back to the host activity. The starting list
 * arrives in the arguments under DATA_MEMBER and is kept in selectedContacts, which the adapter
 * shows and the user-select screen receives as its preselection. Tapping a row opens that person's
 * profile, and its delete action removes the entry. The title-bar add button opens the user-select
 * screen, and when request 16 returns, the picks are read from the shared SelectedContactList.
 * Finishing sets RESULT_OK with member_type and the current list under SELECT_MEMBER_DATA.
 */
package com.selnotro.atwork.modules.task.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.databinding.FragmentTaskAddMemberListBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.group.activity.UserSelectActivity
import com.selnotro.atwork.modules.group.module.UserSelectControlAction
import com.selnotro.atwork.modules.task.adapter.ItemAddMemberClick
import com.selnotro.atwork.modules.task.adapter.TaskAddMemberRvAdapter
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil

/**
 * 添加协助人、关注人
 */
class TaskCreateAddMemberListFragment : BackHandledFragment() {

    private var _binding: FragmentTaskAddMemberListBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var mAdapter: TaskAddMemberRvAdapter? = null

    // member_type: 0协助人 1关注人；；；  2执行人
    var memberType = 0
    /**
     * Deleting, the selection result and finish all act on this one list, and it is also passed to
     * the adapter and to the select action.
     */
    private val selectedContacts = ArrayList<ShowListItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTaskAddMemberListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListener()
        initData()
    }

    private fun initView() {
        // Throws if the fragment has no arguments, and a missing key gives 0, the helper role.
        // Values other than 0, 1 and 2 leave the title text unchanged.
        memberType = arguments?.getInt("member_type", 0)!!
        when(memberType){
            0->{ binding.vTaskAddMemberTitle.titleBarCommonTitle.text = getString(R.string.task_helper) }

            1->{ binding.vTaskAddMemberTitle.titleBarCommonTitle.text = getString(R.string.task_follower_title) }

            2->{ binding.vTaskAddMemberTitle.titleBarCommonTitle.text = getString(R.string.task_executor_title) }
        }

        // Back shows a cancel icon, yet it still calls finish, which returns the list with
        // RESULT_OK.
        binding.vTaskAddMemberTitle.titleBarCommonBack.setImageResource(R.mipmap.icon_task_back_cancel)
        binding.vTaskAddMemberTitle.titleBarCommonRightText.visibility = View.VISIBLE
        binding.vTaskAddMemberTitle.titleBarCommonRightText.text = getString(R.string.common_add)
        binding.vTaskAddMemberTitle.titleBarCommonRightText.setTextColor(ContextCompat.getColor(mActivity, R.color.skin_secondary))
    }

    private fun registerListener() {
        binding.vTaskAddMemberTitle.titleBarCommonBack.setOnClickListener {
            finish()
        }

        binding.vTaskAddMemberTitle.titleBarCommonRightText.setOnClickListener {
            selectMember()
        }
    }

    private fun initData() {
        // The adapter is created first so that initDataRv can hand it the argument list.
        initTaskMainRv()
        initDataRv()
    }

    private fun initTaskMainRv() {
        val mLayoutManager = LinearLayoutManager(context)
        binding.rvTaskRecycleView.layoutManager = mLayoutManager
        mAdapter = TaskAddMemberRvAdapter(requireContext(), arrayListOf())
        binding.rvTaskRecycleView.adapter = mAdapter
        mAdapter?.setItemTaskAddMemberListener(object  : ItemAddMemberClick{
            override fun onItemClick(position: Int) {
                // position indexes selectedContacts. The user is looked up by id and domainId, a
                // success opens their profile and a network failure goes to the common error
                // handler.
                UserManager.getInstance().queryUserByUserId(
                    lifecycleActivity, selectedContacts[position].id,
                    selectedContacts[position].domainId, object : UserAsyncNetService.OnQueryUserListener {
                        override fun onSuccess(user: User) {
                            mActivity.startActivity(PersonalInfoActivity.getIntent(mActivity, user))
                        }
                        override fun networkFail(errorCode: Int, errorMsg: String) {
                            ErrorHandleUtil.handleBaseError(errorCode, errorMsg)
                        }
                    })
            }

            override fun delClick(position: Int) {
                // Removes the entry, redraws the whole list, then shows the empty view when
                // nothing is left.
                selectedContacts.removeAt(position)
                mAdapter?.notifyDataSetChanged()
                binding.rvTaskRecycleView.visibility = if (selectedContacts.isNotEmpty()) View.VISIBLE else View.GONE
                binding.layoutNoData.root.visibility = if (selectedContacts.isNotEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    private fun selectMember() {
        val action = UserSelectControlAction()
        // The current list is handed over as the preselection, and selectCanNoOne lets the user
        // confirm with nobody chosen.
        action.selectedContacts = selectedContacts
        action.needSetNotAllowList = false
        action.suggestiveHideMe = true
        action.selectCanNoOne = true
        action.selectMode = UserSelectActivity.SelectMode.SELECT
        val intent = UserSelectActivity.getIntent(mActivity, action)
        // Started through the host activity with request code 16, which is the code
        // onActivityResult matches.
        this.mActivity.startActivityForResult(intent, 16)

    }

    private fun initDataRv() {
        // A missing argument leaves the list empty, so only the empty view shows.
        val list = arguments?.getParcelableArrayList<ShowListItem>(DATA_MEMBER)
        list?.let { 
            selectedContacts.addAll(it)
            mAdapter?.setNewData(selectedContacts)
        }

        binding.rvTaskRecycleView.visibility = if (selectedContacts.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layoutNoData.root.visibility = if (selectedContacts.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * resultCode and data are not read, and the new selection comes only from SelectedContactList.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            16 -> { onHandleSelectContactsResult() }
        }
    }

    private fun onHandleSelectContactsResult() {
        val shows = SelectedContactList.getContactList()
        // Replaces the list rather than merging into it. The copy is made before the shared list
        // is cleared, so the picks are kept while the next selection starts empty.
        selectedContacts.clear()
        selectedContacts.addAll(shows)
        SelectedContactList.getContactList().clear()
        updateMemberView()
    }

    private fun updateMemberView() {
        mAdapter?.setNewData(selectedContacts)
        binding.rvTaskRecycleView.visibility = if (selectedContacts.isNotEmpty()) View.VISIBLE else View.GONE
        binding.layoutNoData.root.visibility = if (selectedContacts.isNotEmpty()) View.GONE else View.VISIBLE

    }

    /**
     * Packs the role together with the list so the caller can tell which role the list belongs to,
     * and sets RESULT_OK before super.finish closes the screen.
     */
    override fun finish() {
        val intent = Intent()
        //member_type: 0协助人 1关注人；；；2执行人
        intent.putExtra("member_type", memberType)
        intent.putParcelableArrayListExtra("SELECT_MEMBER_DATA", selectedContacts)
        mActivity.setResult(Activity.RESULT_OK, intent)
        super.finish()
    }


    companion object{
        /**
         * Argument key for the starting member list read in initDataRv.
         */
        const val DATA_MEMBER = "DATA_MEMBER"
    }

}
