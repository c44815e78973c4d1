/*
 * Shows the management modules for one discussion, taken from the fragment arguments, and opens
 * the matching activity when a row is tapped. onViewCreated reads the discussion, sets up the
 * title bar and the list adapter, then wires the click listeners. onActivityCreated then queries
 * the discussion and rebuilds the module list. The adapter and moduleList share one mutable list,
 * so rows change by editing moduleList and notifying the adapter.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionManagerBinding
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.discussion.activity.DiscussionManagerEntryActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionManagerTagActivity
import com.selnotro.atwork.modules.discussion.adapter.DiscussionManagerModulesAdapter
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussion
import com.selnotro.atwork.modules.discussion.model.DiscussionManagerModule
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.ErrorHandleUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 *    desc   : 讨论组管理
 */
class DiscussionManagerFragment : BackHandledFragment(R.layout.fragment_discussion_manager) {

    private val binding by binding(FragmentDiscussionManagerBinding::bind)

    /**
     * Set only in initData, so refreshUI throws if the arguments lack the discussion.
     */
    private lateinit var discussion: Discussion

    private lateinit var adapter: DiscussionManagerModulesAdapter

    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView

    /**
     * Passed to the adapter by reference, so click positions index straight into this list.
     */
    private val moduleList = arrayListOf<DiscussionManagerModule>()

    /**
     * initViews must run before registerListener, because registerListener uses the lateinit
     * adapter that initViews creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        registerListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        refreshUI()
    }

    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
    }

    private fun initViews() {
        tvTitle.setText(R.string.discussion_manager)
        tvTitle.setAppTypeFace()
        adapter = DiscussionManagerModulesAdapter(moduleList)
        binding.rvManagerItemList.layoutManager = LinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        binding.rvManagerItemList.adapter = adapter
    }

    private fun registerListener() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        // Both activities receive the discussion read from the arguments; any other module kind
        // does nothing on tap.
        adapter.setOnItemClickListener { _, view, position ->
            when (moduleList[position]) {
                DiscussionManagerModule.ENTRY -> DiscussionManagerEntryActivity.startActivity(view.context, discussion)
                DiscussionManagerModule.TAG -> DiscussionManagerTagActivity.startActivity(view.context, discussion)
                else -> Unit
            }
        }
    }

    private fun initData() {
        // The key is the Java class's toString, which is "class " followed by the qualified name,
        // so callers must store the discussion under that exact string.
        arguments?.getParcelable<Discussion>(Discussion::class.java.toString())?.let {
            this.discussion = it
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshUI() {
        // flowOn moves only the query onto IO, and the list and adapter updates run in
        // lifecycleScope. Results with no template are dropped, which leaves the rows unchanged.
        // An error is passed to the handler and ends collection.
        DiscussionManager.getInstance().queryDiscussion(appContext, discussion.mDiscussionId)
            .flowOn(Dispatchers.IO)
            .mapNotNull { it.discussionTemplate }
            .onEach {
                // Clearing first stops repeated emissions from duplicating rows, so a pinned-tag
                // template gives [TAG, ENTRY] and any other gives [ENTRY].
                moduleList.clear()
                // the tag module is only offered when the template pins tags
                if (it.tagPinned) {
                    moduleList.add(DiscussionManagerModule.TAG)
                }
                moduleList.add(DiscussionManagerModule.ENTRY)
                adapter.notifyDataSetChanged()
            }
            .catch { ErrorHandleUtil.handleError(it) }
            .launchIn(lifecycleScope)
    }
}
