/*
 * Searches the login user's dropbox shares by file name as the keyword is typed; the results are
 * grouped by the day they were shared, or the no-result view shows.
 */
package com.selnotro.atwork.modules.dropbox.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.databinding.FragmentMyDropboxSearchBinding
import com.selnotro.atwork.infrastructure.model.dropbox.ShareItem
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.dropbox.adapter.DropboxShareItemAdapter
import com.selnotro.atwork.modules.dropbox.repository.DropboxShareRepository
import com.selnotro.atwork.modules.dropbox.route.ShareTimeLineList
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class DropboxShareSearchFragment : BackHandledFragment() {

    private var _binding: FragmentMyDropboxSearchBinding? = null
    /**
     * The binding exists only between onCreateView and onDestroyView, and using it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * Timeline rows are new ShareItems whose mName holds the formatted day.
     */
    private val shareList = ShareTimeLineList { ShareItem().apply { mName = it } }
    /**
     * The adapter holds this same list, so rebuilding it and calling notifyDataSetChanged is
     * enough to refresh the rows.
     */
    private val adapter = DropboxShareItemAdapter(shareList)
    /**
     * Holds the query that is running, so that a newer keyword can cancel it.
     */
    private var searching: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyDropboxSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = binding.titleDropboxSearchTitle
        title.titleBarChatSearchBack.setOnClickListener { onBackPressed() }
        // Clearing the text fires afterTextChanged with an empty keyword, and that empties the
        // list.
        title.titleBarChatSearchCancel.setOnClickListener { title.titleBarChatSearchKey.setText("") }
        title.titleBarChatSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A search runs on every edit. Trimming makes a keyword of only spaces count as
                // empty.
                search(s.toString().trim())
            }
        })
        binding.rvMyShareList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyShareList.adapter = adapter
    }

    private fun search(keyword: String) {
        // Cancelling first stops an older, slower result from overwriting a newer one. Typing "re"
        // and then "rep" leaves only the "rep" query alive.
        searching?.cancel()
        if (keyword.isEmpty()) {
            // Passing false keeps the no-result view hidden while nothing has been typed.
            show(emptyList(), false)
            return
        }
        searching = lifecycleScope.launch {
            // flowOn moves the blocking request onto IO. An error goes to the error handler and
            // emits nothing, so the rows already shown stay.
            DropboxShareRepository().queryMyShares(requireContext(), keyword)
                .flowOn(Dispatchers.IO)
                .catch { ErrorHandleUtil.handleError(it) }
                .collect { show(it, true) }
        }
    }

    private fun show(shares: List<ShareItem>, searched: Boolean) {
        shareList.setShareItems(shares, TimeUtil.getTimeFormat8(context))
        adapter.notifyDataSetChanged()
        // The no-result view shows only after a real search comes back empty.
        binding.llNoResult.visibility = if (searched && shares.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone, so the binding is dropped; the list and adapter live as long as the
        // fragment.
        _binding = null
    }
}
