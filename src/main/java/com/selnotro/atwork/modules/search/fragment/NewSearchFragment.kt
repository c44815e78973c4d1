/*
 * Searches the local contacts and group chats as the key is typed, in the kinds the control
 * action names (users and discussions of this workspace), and lists what matches; "no result"
 * shows when nothing does. Cancel or back closes the screen.
 */
package com.selnotro.atwork.modules.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.selnotro.atwork.databinding.FragmentSearchBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.search.activity.NewSearchActivity
import com.selnotro.atwork.modules.search.adapter.SearchListAdapter
import com.selnotro.atwork.modules.search.model.NewSearchControlAction
import com.selnotro.atwork.modules.search.model.SearchContent
import com.selnotro.atwork.support.BackHandledFragment
import com.velbevan.db.service.repository.DiscussionRepository
import com.velbevan.db.service.repository.UserRepository
import com.w6s.getIoDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewSearchFragment : BackHandledFragment() {

    private var binding: FragmentSearchBinding? = null
    private lateinit var adapter: SearchListAdapter
    private var searchJob: Job? = null

    private val controlAction: NewSearchControlAction by lazy {
        arguments?.getParcelable(NewSearchActivity.DATA_NEW_SEARCH_CONTROL_ACTION) ?: NewSearchControlAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSearchBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.icSearch.root.visibility = View.GONE
        adapter = SearchListAdapter(this, controlAction.searchAction)
        binding.searchListView.adapter = adapter
        binding.icNewSearch.etSearchContent.doAfterTextChanged { search(it?.toString().orEmpty().trim()) }
        binding.icNewSearch.tvCancel.setOnClickListener { onBackPressed() }
        binding.icNewSearch.ivBack.setOnClickListener { onBackPressed() }
        binding.icNewSearch.ivIconClear.setOnClickListener { binding.icNewSearch.etSearchContent.setText("") }
        binding.tvNoResult.visibility = View.GONE
    }

    private fun search(key: String) {
        searchJob?.cancel()
        adapter.setKey(key)
        if (key.isEmpty()) {
            adapter.clearData()
            binding?.tvNoResult?.visibility = View.GONE
            return
        }
        val contents = controlAction.searchContentList
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            val found = withContext(getIoDispatcher()) {
                val items = ArrayList<ShowListItem>()
                if (contents.isEmpty() || SearchContent.SEARCH_USER_W6S in contents) {
                    items.addAll(UserRepository.getInstance().searchUsers(key, SEARCH_LIMIT))
                }
                if (contents.isEmpty() || SearchContent.SEARCH_DISCUSSION_W6S in contents) {
                    items.addAll(DiscussionRepository.getInstance().searchDiscussions(key))
                }
                items
            }
            adapter.setUserSearchItem(found, controlAction.searchAction)
            binding?.tvNoResult?.visibility = if (found.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val SEARCH_LIMIT = 50
    }
}
