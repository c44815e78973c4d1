/*
 * Picks groups among the user's own groups (those with a group chat on the device). The set-up
 * (DiscussionSelectControlAction in the arguments) gives the title, the limit (1: a tap picks and
 * returns at once), the tip at the limit, the search button and the groups already picked. The
 * picks go back as DATA_DISCUSSION_LIST (the groups, Parcelable) in the activity result, or to
 * the set-up's handle action. The group search screen picks and drops groups here through the
 * local ACTION_SELECT broadcast.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentDiscussionListItemV2Binding
import com.selnotro.atwork.databinding.FragmentSelectGroupListBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.discussion.activity.DiscussionSearchListActivity
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.model.DiscussionSelectControlAction
import com.selnotro.atwork.modules.group.service.SelectToHandleActionService
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AvatarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectDiscussionListFragment : BackHandledFragment() {

    private var _binding: FragmentSelectGroupListBinding? = null
    private var controlAction = DiscussionSelectControlAction()
    /**
     * Filled by load with the groups of the device's group chats, sorted by title, with a missing
     * title sorting as empty; the adapter and item taps index straight into it.
     */
    private val discussions = ArrayList<ShowListItem>()
    /**
     * Keyed by group id, so picking the same group twice keeps one entry; insertion order is the
     * order of picking, and submit returns the groups in that order.
     */
    private val selected = LinkedHashMap<String, ShowListItem>()

    /**
     * Applies picks and drops made on the group search screen, which sends its own copies of the
     * items.
     */
    private val selectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DiscussionSelectControlAction.ACTION_SELECT != intent.action) return
            @Suppress("DEPRECATION")
            val handled = intent.getParcelableExtra<Parcelable>(DiscussionSelectControlAction.DATA_HANDLE) as? ShowListItem ?: return
            // Uses the list's own instance when the group is listed, so the flag set in
            // setSelected is the one the adapter shows; a group missing from the list is stored as
            // the broadcast copy.
            val own = discussions.firstOrNull { it.id == handled.id } ?: handled
            // In single mode a pick from search replaces any earlier one and returns at once, just
            // like a tap in the list.
            if (isSingleMode() && handled.isSelect) {
                selected.clear()
                setSelected(own, true)
                submit()
            } else {
                setSelected(own, handled.isSelect)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        arguments?.getParcelable<DiscussionSelectControlAction>(DiscussionSelectControlAction.DATA_DISCUSSION_SELECT_CONTROL_ACTION)?.let {
            controlAction = it
        }
        // Registered in onCreate and removed in onDestroy rather than with the view, so picks sent
        // while the search activity covers this screen still arrive; setSelected's UI updates
        // return early when the view is gone.
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .registerReceiver(selectReceiver, IntentFilter(DiscussionSelectControlAction.ACTION_SELECT))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSelectGroupListBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        // A null or empty title falls back to the generic select string.
        binding.titleBarCommonTitle.text = controlAction.viewTitle?.takeIf { it.isNotEmpty() } ?: getString(R.string.select)
        binding.titleBarCommonBack.setOnClickListener { onBackPressed() }
        binding.selectUserContactHead.visibility = View.GONE
        binding.lvSearchResult.visibility = View.GONE
        binding.ivSearch.visibility = if (controlAction.needSearchBtn) View.VISIBLE else View.GONE
        binding.ivSearch.setOnClickListener {
            // Hands the current picks to the search screen so it can show them as picked; its
            // changes come back through selectReceiver.
            controlAction.discussionIdListPreSelected = ArrayList(selected.keys)
            startActivity(DiscussionSearchListActivity.getIntent(requireActivity(), controlAction))
        }
        // The confirm button is hidden in single mode, because a tap already returns the result.
        binding.titleBarCommonRightText.visibility = if (isSingleMode()) View.GONE else View.VISIBLE
        binding.titleBarCommonRightText.setOnClickListener { submit() }
        binding.lwItems.divider = null
        binding.lwItems.adapter = adapter
        // In single mode the earlier pick is cleared first, so exactly the tapped group is
        // returned; otherwise a tap toggles the group.
        binding.lwItems.setOnItemClickListener { _, _, position, _ ->
            val discussion = discussions[position]
            if (isSingleMode()) {
                selected.clear()
                setSelected(discussion, true)
                submit()
            } else {
                setSelected(discussion, !selected.containsKey(discussion.id))
            }
        }
        // Runs before load so the button starts as a disabled plain OK.
        refreshRightText()
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext().applicationContext).unregisterReceiver(selectReceiver)
    }

    override fun onBackPressed(): Boolean {
        finish()
        return true
    }

    /** The user's groups: each group chat's group, read from the device's group records. */
    private fun load() {
        val context = requireContext().applicationContext
        // The group ids are read on the calling thread; only the group lookups move to IO.
        val ids = ChatSessionDataWrap.getInstance().sessions.filter { it.isDiscussionType }.map { it.identifier }
        viewLifecycleOwner.lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) {
                // Each lookup may go through cache, database or server; groups whose lookup gives
                // null or a non-ShowListItem are dropped.
                ids.mapNotNull { DiscussionManager.getInstance().queryDiscussionSync(context, it) as? ShowListItem }
                    .sortedBy { it.title ?: "" }
            }
            discussions.clear()
            discussions.addAll(loaded)
            // Pre-picks are applied only after the list is filled and go through setSelected, so
            // the limit check applies to them; ids not in the list are skipped.
            controlAction.discussionIdListPreSelected?.forEach { id ->
                discussions.firstOrNull { it.id == id }?.let { setSelected(it, true) }
            }
            // Checked after the IO work, since the view may have been destroyed meanwhile.
            val binding = _binding ?: return@launch
            binding.layoutNoDiscussions.root.visibility = if (discussions.isEmpty()) View.VISIBLE else View.GONE
            // Search is offered only when there are groups to search.
            binding.ivSearch.visibility = if (controlAction.needSearchBtn && discussions.isNotEmpty()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The limit is checked only for a group not yet picked; when it is reached the method returns
     * before changing the item's flag or the UI. Selecting an already picked group leaves the map
     * as it is but still refreshes.
     */
    private fun setSelected(discussion: ShowListItem, select: Boolean) {
        if (select && !selected.containsKey(discussion.id)) {
            if (isToThreshold(discussion)) return
            selected[discussion.id] = discussion
        } else if (!select) {
            selected.remove(discussion.id)
        }
        discussion.select(select)
        adapter.notifyDataSetChanged()
        refreshRightText()
    }

    /**
     * With a handle action the service alone decides the limit, even in single mode; otherwise
     * single mode never hits it, since the caller clears selected first.
     */
    private fun isToThreshold(discussion: ShowListItem): Boolean {
        controlAction.selectToHandleAction?.let {
            return SelectToHandleActionService.checkIsToThresholdSync(requireActivity(), it, discussion)
        }
        if (isSingleMode()) return false
        // Example: max 5 with 5 picked gives 6 > 5, so the toast shows and the pick is refused;
        // with 4 picked, 5 > 5 is false and it is accepted.
        val meetTop = selected.size + 1 > controlAction.max
        if (meetTop) {
            toast(controlAction.maxTip ?: getString(R.string.discussion_select_max, controlAction.max))
        }
        return meetTop
    }

    private fun isSingleMode(): Boolean = 1 == controlAction.max

    private fun refreshRightText() {
        val binding = _binding ?: return
        // Example: three picks show OK(3); with none the button reads OK and is disabled.
        binding.titleBarCommonRightText.text = if (selected.isEmpty()) getString(R.string.ok) else getString(R.string.ok) + "(" + selected.size + ")"
        binding.titleBarCommonRightText.isEnabled = selected.isNotEmpty()
    }

    private fun submit() {
        // Returns without effect when the fragment is no longer attached to an activity.
        val activity = getLifecycleActivity() ?: return
        val handleAction = controlAction.selectToHandleAction
        // With a handle action the picks go to the service and this screen is neither closed nor
        // given a result here.
        if (null != handleAction) {
            SelectToHandleActionService.action2(activity, handleAction, ArrayList<ShowListItem>(selected.values))
            return
        }
        val intent = Intent()
        // Wraps the values in a new list in pick order; the items are sent as Parcelables.
        intent.putParcelableArrayListExtra(DiscussionSelectControlAction.DATA_DISCUSSION_LIST, ArrayList<Parcelable>(selected.values))
        activity.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Reuses row bindings stored in the row's tag, so each row is inflated only once.
     */
    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = discussions.size

        override fun getItem(position: Int): Any = discussions[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = convertView?.tag as? ComponentDiscussionListItemV2Binding
                ?: ComponentDiscussionListItemV2Binding.inflate(layoutInflater, parent, false).also { it.root.tag = it }
            val discussion = discussions[position]
            item.discussionListHeadTitle.text = discussion.title
            item.flDiscussionLabelInBasicInfoArea.visibility = View.GONE
            // Single mode shows no check icon, since a tap returns at once.
            item.ivSelect.visibility = if (isSingleMode()) View.GONE else View.VISIBLE
            // The icon follows the selected map, not the item's own select flag.
            item.ivSelect.setImageResource(if (selected.containsKey(discussion.id)) R.mipmap.w6s_skin_img_icon_selected else R.mipmap.w6s_skin_img_icon_unselected)
            AvatarHelper.setDiscussionAvatarById(item.discussionListHeadAvatar, discussion.id, true, true)
            return item.root
        }
    }
}
