/*
 * The user's groups: each group chat the user takes part in, as the discussion service lists
 * them, with its avatar and name, by name; a tap opens the group's chat.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentDiscussionListItemV2Binding
import com.selnotro.atwork.databinding.FragmentDiscussionListBinding
import androidx.lifecycle.lifecycleScope
import com.selnotro.atwork.api.sdk.discussion.DiscussionSyncNetService
import com.selnotro.atwork.api.sdk.discussion.responseJson.QueryDiscussionListResponseJson
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.selnotro.atwork.api.sdk.util.NetworkHttpResultErrorHandler
import com.w6s.ioDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AvatarHelper

/**
 * groups is the adapter's only data. It is replaced wholesale on each resume, and the list view
 * reads it through adapter.
 */
class DiscussionListFragment : BackHandledFragment() {

    private var _binding: FragmentDiscussionListBinding? = null
    private val groups = ArrayList<Discussion>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiscussionListBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        binding.friendsTitle.titleBarCommonTitle.setText(R.string.my_discussions)
        binding.friendsTitle.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.lwItems.adapter = adapter
        // The position is used directly as an index into groups, since the adapter's rows are the
        // groups in order.
        binding.lwItems.setOnItemClickListener { _, _, position, _ ->
            DiscussionManager.getInstance().getChatDetailAct(mActivity, EntrySessionRequest.newRequest(SessionType.Discussion, groups[position]))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a chat reloads the list. The coroutine belongs
        // to the view's lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the network call runs on ioDispatcher. Everything after it runs back on the
            // main thread.
            val httpResult = withContext(ioDispatcher) { DiscussionSyncNetService.getInstance().queryUserDiscussions(mActivity) }
            // The view may have been destroyed while the request ran, and then the result is
            // dropped.
            val binding = _binding ?: return@launch
            if (!httpResult.isRequestSuccess) {
                // On failure the list keeps whatever it showed before.
                ErrorHandleUtil.handleError(ErrorHandleUtil.Module.Group, NetworkHttpResultErrorHandler.toException(httpResult))
                return@launch
            }
            groups.clear()
            (httpResult.resultResponse as QueryDiscussionListResponseJson).discussions.orEmpty().sortedBy { it.mName ?: "" }.let { groups.addAll(it) }
            adapter.notifyDataSetChanged()
            // The empty-state layout shows only when no group came back.
            binding.layoutNoDiscussions.root.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = groups.size

        override fun getItem(position: Int): Any = groups[position]

        // The row position serves as the id; the list has no stable ids.
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row carries its binding in the root's tag. A new row is inflated and
            // tagged so later reuse finds it.
            val item = convertView?.tag as? ComponentDiscussionListItemV2Binding
                ?: ComponentDiscussionListItemV2Binding.inflate(layoutInflater, parent, false).also { it.root.tag = it }
            val group = groups[position]
            item.discussionListHeadTitle.text = group.mName
            // The select mark and the label area are hidden on every row.
            item.ivSelect.visibility = View.GONE
            item.flDiscussionLabelInBasicInfoArea.visibility = View.GONE
            AvatarHelper.setDiscussionAvatarById(item.discussionListHeadAvatar, group.mDiscussionId, true, true)
            return item.root
        }
    }
}
