/*
 * One federation's groups (those the user takes part in), by name: the cached list shows at once
 * and is replaced as the device's and the server's lists arrive; a tap opens the group's chat.
 */
package com.selnotro.atwork.modules.federation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentDiscussionListItemV2Binding
import com.selnotro.atwork.databinding.FragmentDiscussionListBinding
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.federation.FederationDiscussion
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.federation.manager.FederationDiscussionManager
import com.selnotro.atwork.modules.federation.manager.queryAllDiscussionCombo
import com.selnotro.atwork.support.AtworkBaseActivity
import com.selnotro.atwork.utils.AvatarHelper

class FederationDiscussionListActivity : AtworkBaseActivity() {

    companion object {
        /**
         * Without this extra the screen shows its empty state and asks for nothing.
         */
        private const val DATA_FEDERATION_SERIAL_NO = "DATA_FEDERATION_SERIAL_NO"

        @JvmStatic
        fun getIntent(context: Context, federationSerialNo: String): Intent {
            val intent = Intent(context, FederationDiscussionListActivity::class.java)
            intent.putExtra(DATA_FEDERATION_SERIAL_NO, federationSerialNo)
            return intent
        }
    }

    private lateinit var binding: FragmentDiscussionListBinding
    /**
     * Backs both the adapter and the click handler, so a row's position indexes into it in the
     * sorted order shown.
     */
    private val discussions = ArrayList<FederationDiscussion>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentDiscussionListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.friendsTitle.titleBarCommonTitle.setText(R.string.my_discussions)
        binding.friendsTitle.titleBarCommonBack.setOnClickListener { onBackPressed() }
        // The adapter property is declared below, but property initializers all run when the
        // instance is constructed, so it exists before onCreate.
        binding.lwItems.adapter = adapter
        binding.lwItems.setOnItemClickListener { _, _, position, _ ->
            val discussion = discussions[position]
            // The session is entered before the chat screen starts, and the chat screen is opened
            // with only the discussion's id.
            ChatSessionDataWrap.getInstance().entrySessionSafely(EntrySessionRequest.newRequest(SessionType.FederationDiscussion, discussion))
            startActivity(ChatDetailActivity.getIntent(this, discussion.discussionId))
        }
        val serialNo = intent.getStringExtra(DATA_FEDERATION_SERIAL_NO)
        // A missing or empty serial number shows the empty state at once, and no query is made.
        if (serialNo.isNullOrEmpty()) {
            showList(emptyList())
            return
        }
        // Each list the callback delivers is posted to the main thread, where it replaces the
        // shown list completely.
        FederationDiscussionManager.queryAllDiscussionCombo(this, serialNo) { list ->
            runOnUiThread { showList(list) }
        }
    }

    private fun showList(list: List<FederationDiscussion>) {
        discussions.clear()
        // Sorted by display name, so the order holds whichever source delivered the list.
        discussions.addAll(list.sortedBy { it.showName })
        adapter.notifyDataSetChanged()
        // The empty view follows the list, so a later non-empty delivery hides it again.
        binding.layoutNoDiscussions.root.visibility = if (discussions.isEmpty()) View.VISIBLE else View.GONE
    }

    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = discussions.size

        override fun getItem(position: Int): Any = discussions[position]

        // The row id is just its position; there is no stable id.
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row keeps its binding in its tag, so only a new row is inflated.
            val item = convertView?.tag as? ComponentDiscussionListItemV2Binding
                ?: ComponentDiscussionListItemV2Binding.inflate(layoutInflater, parent, false).also { it.root.tag = it }
            val discussion = discussions[position]
            item.discussionListHeadTitle.text = discussion.showName
            // This list has no selection and no labels, so the checkbox and the label area are
            // hidden on every row, recycled rows included.
            item.ivSelect.visibility = View.GONE
            item.flDiscussionLabelInBasicInfoArea.visibility = View.GONE
            // The avatar is set from the discussion's avatar media id.
            AvatarHelper.setDiscussionAvatarByAvaId(item.discussionListHeadAvatar, discussion.avatarMedia, true, true)
            return item.root
        }
    }
}
