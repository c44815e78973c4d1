/*
 * Searches the groups a group picker offers (the user's own groups, or one federation's when the
 * set-up names a federation) by name as the user types. Each result shows whether it is picked; a
 * tap picks or drops it and tells the picker through the local ACTION_SELECT broadcast (the group
 * with its select flag as DATA_HANDLE). With a limit of 1 a tap picks the group and closes the
 * search.
 */
package com.selnotro.atwork.modules.discussion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentDiscussionListItemV2Binding
import com.selnotro.atwork.databinding.FragmentSearchDiscussionBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.model.DiscussionSelectControlAction
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManager
import com.selnotro.atwork.modules.federation.manager.queryAllDiscussionCombo
import com.selnotro.atwork.support.AtworkBaseActivity
import com.selnotro.atwork.utils.AvatarHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * all holds every group that can be searched and results holds the filtered subset; the adapter
 * shows results only. selectedIds keeps the picks across searches. Each tap updates the set and
 * sends a broadcast to the picker.
 */
class DiscussionSearchListActivity : AtworkBaseActivity() {

    companion object {
        @JvmStatic
        fun getIntent(context: Context, controlAction: DiscussionSelectControlAction?): Intent {
            val intent = Intent(context, DiscussionSearchListActivity::class.java)
            intent.putExtra(DiscussionSelectControlAction.DATA_DISCUSSION_SELECT_CONTROL_ACTION, controlAction)
            return intent
        }
    }

    private lateinit var binding: FragmentSearchDiscussionBinding
    /**
     * Stays the default when the intent carries no action, so max and the other settings take that
     * default's values.
     */
    private var controlAction = DiscussionSelectControlAction()
    private val all = ArrayList<ShowListItem>()
    private val results = ArrayList<ShowListItem>()
    /**
     * A LinkedHashSet, so each id is held once and in pick order. It is seeded from
     * discussionIdListPreSelected so groups already picked show as ticked.
     */
    private val selectedIds = LinkedHashSet<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSearchDiscussionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<DiscussionSelectControlAction>(DiscussionSelectControlAction.DATA_DISCUSSION_SELECT_CONTROL_ACTION)?.let {
            controlAction = it
        }
        controlAction.discussionIdListPreSelected?.let { selectedIds.addAll(it) }

        val titleBar = binding.vTitleBar
        titleBar.titleBarChatSearchBack.setOnClickListener { finish() }
        titleBar.titleBarChatSearchCancel.setOnClickListener { titleBar.titleBarChatSearchKey.setText("") }
        titleBar.titleBarChatSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, so results follow the key as it is typed.
                search(s?.toString() ?: "")
            }
        })
        binding.rvResult.layoutManager = LinearLayoutManager(this)
        // adapter is a property initializer that runs when the object is constructed, so it exists
        // here even though it is declared further down.
        binding.rvResult.adapter = adapter
        // Run once while all is still empty, so the result and no-result views start hidden before
        // anything loads.
        search("")
        load()
    }

    private fun load() {
        val serialNo = controlAction.federationSerialNo
        // A federation serial number switches the source to that federation's groups; otherwise
        // the user's own groups are loaded.
        if (!serialNo.isNullOrEmpty()) {
            FederationDiscussionManager.queryAllDiscussionCombo(this, serialNo) { list ->
                runOnUiThread { setAll(list) }
            }
            return
        }
        val context = applicationContext
        // Only groups that have a chat session of discussion type are offered. The ids are read
        // before the background work starts.
        val ids = ChatSessionDataWrap.getInstance().sessions.filter { it.isDiscussionType }.map { it.identifier }
        lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) {
                // Ids whose query gives null or something other than a ShowListItem are dropped
                // from the list.
                ids.mapNotNull { DiscussionManager.getInstance().queryDiscussionSync(context, it) as? ShowListItem }
            }
            setAll(loaded)
        }
    }

    private fun setAll(list: List<ShowListItem>) {
        all.clear()
        all.addAll(list)
        // Reapplies whatever key is already typed, so text entered before loading finished is
        // matched as soon as the list arrives.
        search(binding.vTitleBar.titleBarChatSearchKey.text?.toString() ?: "")
    }

    /**
     * An empty trimmed key gives no results at all, not every group. For example, a key of "  "
     * trims to empty: results stay empty and the no-result view is hidden, but the cancel button
     * shows because the raw key is not empty.
     */
    private fun search(key: String) {
        val trimmed = key.trim()
        results.clear()
        if (trimmed.isNotEmpty()) {
            // Case-insensitive substring match, so "dev" finds "Dev Team".
            results.addAll(all.filter { titleOf(it).contains(trimmed, ignoreCase = true) })
        }
        binding.vTitleBar.titleBarChatSearchCancel.visibility = if (key.isEmpty()) View.GONE else View.VISIBLE
        val noResult = trimmed.isNotEmpty() && results.isEmpty()
        binding.llNoResult.visibility = if (noResult) View.VISIBLE else View.GONE
        binding.rlSearchResult.visibility = if (results.isEmpty()) View.GONE else View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    private fun titleOf(item: ShowListItem): String =
        (item as? FederationDiscussion)?.showName ?: item.title ?: ""

    private fun onPick(item: ShowListItem) {
        // With max 1 a tap always selects, skips the limit check and closes the search. Otherwise
        // a tap toggles the pick. For example, with max 3 and 3 picked, adding a fourth gives 4 >
        // 3, so a toast shows and nothing changes. Dropping a pick is never blocked, and a max
        // below 1 blocks every new pick.
        val single = 1 == controlAction.max
        val select = single || !selectedIds.contains(item.id)
        if (select && !single && selectedIds.size + 1 > controlAction.max) {
            // maxTip, when set, replaces the default message that includes the max.
            toast(controlAction.maxTip ?: getString(R.string.discussion_select_max, controlAction.max))
            return
        }
        if (select) selectedIds.add(item.id) else selectedIds.remove(item.id)
        // The item carries its new select flag in the broadcast, so the receiver reads the state
        // from the item itself.
        item.select(select)
        val intent = Intent(DiscussionSelectControlAction.ACTION_SELECT)
        intent.putExtra(DiscussionSelectControlAction.DATA_HANDLE, item)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        if (single) {
            finish()
        } else {
            // Rebinds the rows so the ticks follow selectedIds.
            adapter.notifyDataSetChanged()
        }
    }

    private fun toast(text: String) {
        com.velbevan.workplus.ui.component.AtworkToast.showToast(text)
    }

    private class ItemHolder(val item: ComponentDiscussionListItemV2Binding) : RecyclerView.ViewHolder(item.root)

    private val adapter = object : RecyclerView.Adapter<ItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(ComponentDiscussionListItemV2Binding.inflate(layoutInflater, parent, false))

        override fun getItemCount(): Int = results.size

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val result = results[position]
            val item = holder.item
            item.discussionListHeadTitle.text = titleOf(result)
            item.flDiscussionLabelInBasicInfoArea.visibility = View.GONE
            // Ticks are hidden in single-pick mode because a tap there closes the screen.
            item.ivSelect.visibility = if (1 == controlAction.max) View.GONE else View.VISIBLE
            item.ivSelect.setImageResource(if (selectedIds.contains(result.id)) R.mipmap.w6s_skin_img_icon_selected else R.mipmap.w6s_skin_img_icon_unselected)
            // Federation groups load their avatar by media id; other groups load it by group id.
            if (result is FederationDiscussion) {
                AvatarHelper.setDiscussionAvatarByAvaId(item.discussionListHeadAvatar, result.avatarMedia, true, true)
            } else {
                AvatarHelper.setDiscussionAvatarById(item.discussionListHeadAvatar, result.id, true, true)
            }
            // The listener is set again on every bind, so a reused row always picks the item it
            // now shows.
            item.root.setOnClickListener { onPick(result) }
        }
    }
}
