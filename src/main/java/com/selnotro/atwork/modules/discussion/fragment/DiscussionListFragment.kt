/*
 * The user's groups: each group chat the user takes part in, with its avatar and name, by name; a
 * tap opens the group's chat.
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
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AvatarHelper

class DiscussionListFragment : BackHandledFragment() {

    private var _binding: FragmentDiscussionListBinding? = null
    private val groups = ArrayList<Session>()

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
        binding.lwItems.setOnItemClickListener { _, _, position, _ ->
            startActivity(ChatDetailActivity.getIntent(mActivity, groups[position].identifier))
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = _binding ?: return
        groups.clear()
        ChatSessionDataWrap.getInstance().sessions.filter { it.isDiscussionType }.sortedBy { it.name ?: "" }.let { groups.addAll(it) }
        adapter.notifyDataSetChanged()
        binding.layoutNoDiscussions.root.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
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

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = convertView?.tag as? ComponentDiscussionListItemV2Binding
                ?: ComponentDiscussionListItemV2Binding.inflate(layoutInflater, parent, false).also { it.root.tag = it }
            val group = groups[position]
            item.discussionListHeadTitle.text = group.name
            item.ivSelect.visibility = View.GONE
            item.flDiscussionLabelInBasicInfoArea.visibility = View.GONE
            AvatarHelper.setDiscussionAvatarById(item.discussionListHeadAvatar, group.identifier, true, true)
            return item.root
        }
    }
}
