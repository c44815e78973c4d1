/*
 * Runs a friend search screen: a search box queries AddNewFriendsVM, and matching users show in a
 * paged list whose rows open a personal info page. onViewCreated builds the views, then wires the
 * adapter and the result observer, then adds listeners, and the listeners depend on the adapter
 * made before them. searchList is shared state: the observer appends each page to it, the adapter
 * shows it, and the click handler reads it by position. A new search or reset empties it, and
 * load-more asks the VM for more using its current size.
 */
package com.selnotro.atwork.modules.friend.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.velbevan.workplus.module.contact.component.BaseContactItemLoadMoreView
import com.velbevan.workplus.ui.component.recyclerview.BaseQuickAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentAddNewFriendsBinding
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.utils.CommonUtil
import com.selnotro.atwork.modules.contact.activity.PersonalInfoActivity
import com.selnotro.atwork.modules.friend.adapter.SearchFriendsAdapter
import com.selnotro.atwork.modules.friend.vm.AddNewFriendsVM
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil

class AddNewFriendsFragment : BackHandledFragment(), BaseQuickAdapter.RequestLoadMoreListener {

    private val friendsVM : AddNewFriendsVM by viewModels()

    private lateinit var adapter : SearchFriendsAdapter
    /**
     * Cleared at the start of each search and on reset, and appended to when each result page
     * arrives.
     */
    private val searchList = ArrayList<User>()

    private var lastDeliveredUsers : Any? = null


    /**
     * Valid only after onCreateView and before onDestroy sets _binding to null; using it outside
     * that window throws through !!.
     */
    private val binding get() = _binding!!

    private var _binding : FragmentAddNewFriendsBinding? = null

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        _binding = FragmentAddNewFriendsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        registerListener()
    }


    private fun initView() {

        binding.vSearchBar.etSearchContent.hint = getString(R.string.search_friend_hint)

        binding.vNoData.tvNoData.apply {
            visibility = View.VISIBLE
        }
        binding.vNoData.tvNoData.text = getString(R.string.no_search_result)
        binding.vNoData.tvNoData.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            this
                .resources
                .getDrawable(R.mipmap.icon_not_data_v2, null),
            null,
            null
        )
    }


    private fun initData() {
        AtworkUtil.showInput(mActivity, binding.vSearchBar.etSearchContent)
        adapter = SearchFriendsAdapter(mActivity, searchList)
        adapter.setOnLoadMoreListener(this, binding.rvSearchResults)
        binding.rvSearchResults.adapter = adapter

        // Results are appended rather than replacing the list, so load-more pages build on each
        // other. For example, a first page of 20 turns on load-more, and a follow-up page of 7
        // calls loadMoreEnd.
        friendsVM.searchFriendList.observe(this.viewLifecycleOwner) { users ->
            if (users !== lastDeliveredUsers) {
                searchList.addAll(users)
            }
            lastDeliveredUsers = users
            val size = users.size
            // a full page of 20 means more results may follow
            if (size >= 20) {
                adapter.setOnLoadMoreListener(this@AddNewFriendsFragment, binding.rvSearchResults)
                adapter.setEnableLoadMore(true)
                val loadMoreView = BaseContactItemLoadMoreView()
                adapter.setLoadMoreView(loadMoreView)
            } else {
                adapter.loadMoreEnd(true)
            }

            // The result and no-data views follow the whole accumulated list, not just this page.
            binding.vSearchResult.visibility = if (searchList.isNotEmpty()) View.VISIBLE else View.GONE

            adapter.notifyDataSetChanged()
            binding.vNoData.root.visibility = if (searchList.isEmpty()) View.VISIBLE else View.GONE
            binding.vNoData.root.text =
                if (searchList.isEmpty()) getString(R.string.no_search_result) else ""
        }
    }


    private fun registerListener() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter : BaseQuickAdapter<*, *>?, view : View?, position : Int) {
                // Rows are read from searchList by adapter position, so the list must match what
                // the adapter shows.
                val user = searchList[position]
                mActivity.startActivity(PersonalInfoActivity.getIntent(mActivity, user))
            }
        })
        binding.vSearchBar.tvCancel.setOnClickListener {
            onBackPressed()
        }

        binding.vSearchBar.ivIconClear.setOnClickListener {
            resetStatus()
        }

        binding.vSearchBar.etSearchContent.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text : CharSequence?, start : Int, count : Int, after : Int) {

            }

            override fun onTextChanged(text : CharSequence?, start : Int, before : Int, count : Int) {

            }

            // Any edit hides both the results and the no-data message until the next search runs,
            // so results that no longer match the text are not left on screen.
            override fun afterTextChanged(s : Editable?) {
                binding.vSearchBar.ivIconClear.visibility = if(s.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.vNoData.root.visibility = View.GONE
                binding.vSearchResult.visibility = View.GONE
            }
        })
        // Searches start only from the keyboard search action, never on every keystroke.
        binding.vSearchBar.etSearchContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Repeat search actions that CommonUtil.isFastTrigger reports as too quick for the
                // "addNewFriend" key are dropped.
                if (!CommonUtil.isFastTrigger("addNewFriend", 100)) {
                    startSearch()
                }
            }
            // Returning false leaves the action unconsumed, so default editor handling still runs.
            false
        }
    }


    private fun startSearch() {
        // Clearing first means searchList.size passed below is 0, so a new query starts again from
        // the beginning.
        searchList.clear()
        binding.vSearchResult.visibility = View.GONE
        AtworkUtil.hideInput(lifecycleActivity, binding.vSearchBar.etSearchContent)
        friendsVM.searchFriends(
            mActivity,
            adapter,
            binding.vSearchBar.etSearchContent.text.toString(),
            searchList.size
        )
    }


    /**
     * Reset clears the text, the list and every result view without starting a new query.
     */
    private fun resetStatus() {
        searchList.clear()
        binding.vSearchBar.etSearchContent.setText("")
        binding.vSearchBar.ivIconClear.visibility = View.GONE
        binding.vSearchResult.visibility = View.GONE
        binding.vNoData.root.visibility = View.GONE
    }

    override fun onDestroy() {
        // Hides the keyboard while the binding still exists, then drops the binding.
        AtworkUtil.hideInput(lifecycleActivity, binding.vSearchBar.etSearchContent)
        _binding = null
        super.onDestroy()
    }

    /**
     * Passes the loaded count; with 20 users already loaded, the VM receives 20.
     */
    override fun onLoadMoreRequested() {
        friendsVM.searchFriends(
            mActivity,
            adapter,
            binding.vSearchBar.etSearchContent.text.toString(),
            searchList.size
        )
    }

}
