/*
 * The login user's dropbox shares, grouped by the day they were shared; the search row opens the
 * share search.
 */
package com.selnotro.atwork.modules.dropbox.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentMyDropboxShareBinding
import com.selnotro.atwork.infrastructure.model.dropbox.ShareItem
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.dropbox.activity.DropboxShareSearchActivity
import com.selnotro.atwork.modules.dropbox.adapter.DropboxShareItemAdapter
import com.selnotro.atwork.modules.dropbox.repository.DropboxShareRepository
import com.selnotro.atwork.modules.dropbox.route.ShareTimeLineList
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MyDropboxShareFragment : BackHandledFragment() {

    private var _binding: FragmentMyDropboxShareBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The factory makes the timeline rows: bare ShareItems named with the day.
     */
    private val shareList = ShareTimeLineList { ShareItem().apply { mName = it } }
    private val adapter = DropboxShareItemAdapter(shareList)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyDropboxShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBarMyDropboxShare.titleBarCommonTitle.setText(R.string.my_dropbox_share)
        binding.titleBarMyDropboxShare.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // The search runs in its own activity, and this list is not refreshed from it.
        binding.tvSearch.setOnClickListener { DropboxShareSearchActivity.startActivity(requireActivity()) }
        binding.rvMyShareList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyShareList.adapter = adapter
        // The shares are loaded again each time the view is created.
        loadShares()
    }

    private fun loadShares() {
        lifecycleScope.launch {
            // An empty keyword asks for every share, while the search screen never sends one.
            DropboxShareRepository().queryMyShares(requireContext(), "")
                .flowOn(Dispatchers.IO)
                .catch { ErrorHandleUtil.handleError(it) }
                .collect { shares ->
                    shareList.setShareItems(shares, TimeUtil.getTimeFormat8(context))
                    // setShareItems rebuilds every row, timeline rows included, so the whole list
                    // is redrawn.
                    adapter.notifyDataSetChanged()
                    // Unlike the search screen, the empty view shows whenever the list is empty. A
                    // failed request emits nothing and leaves the view as it was.
                    binding.llNoResult.visibility = if (shares.isEmpty()) View.VISIBLE else View.GONE
                }
        }
    }

    override fun onBackPressed(): Boolean {
        finish()
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
