/*
 * Shows a discussion's members in a list, lets the discussion owner switch to a mode for picking
 * members to remove, and filters the list by name. onViewCreated reads the arguments and starts
 * loadDiscussion. When the query succeeds, that callback fills showMemberList, builds the adapter
 * through initView, wires the listeners and sets the title bar. The adapter holds the same
 * showMemberList instance, so every change clears and refills that list in place and then calls
 * notifyDataSetChanged. Confirming a removal hands the selected members back to the host activity
 * as a result and finishes.
 */
package com.selnotro.atwork.modules.chat.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.ui.component.AtworkToast
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.api.sdk.discussion.DiscussionAsyncNetService
import com.selnotro.atwork.databinding.FragmentDiscussionMemberListBinding
import com.selnotro.atwork.infrastructure.model.ShowListItem
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.modules.chat.adapter.DiscussionMemberListAdapter
import com.selnotro.atwork.modules.contact.model.SourceContext
import com.selnotro.atwork.modules.contact.route.routePersonalInfo
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.support.BackHandledFragment
import com.selnotro.atwork.utils.AtworkUtil
import com.selnotro.db.util.ListUtil
import com.w6s.ctxApp
import java.util.Locale

class DiscussionMemberListFragment : BackHandledFragment() {

    private var discussionId: String? = ""
    /**
     * Assigned only in the query's onSuccess; initView, showTitle and every listener run after
     * that point, so they can read it.
     */
    private lateinit var discussion: Discussion
    /**
     * Passed to the adapter by reference, so it is never reassigned, only cleared and refilled.
     */
    private var showMemberList: MutableList<ShowListItem> = arrayListOf()

    private var adapter: DiscussionMemberListAdapter? = null
    /**
     * Starts from the DELETE_MODE argument and can also be switched on later by the title bar's
     * right text.
     */
    private var isDeleteMode = false

    private val binding by binding(FragmentDiscussionMemberListBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_discussion_member_list , container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        discussionId = arguments?.getString("DISCUSSION_ID", "")
        isDeleteMode = arguments?.getBoolean("DELETE_MODE", false) == true

        // The view is set up only inside the success callback; if the query fails, no adapter or
        // list listeners are created.
        loadDiscussion()
    }

    private fun initView(discussion: Discussion) {
        binding.tbDiscussionMemberList.titleBarCommonTitle.setAppTypeFace()
        binding.etSearchDiscussionMember.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.vNoData.rlRoot.setBackgroundResource(R.color.skin_main_background)
        binding.vNoData.tvNoData.text = getString(R.string.no_data_temp)
        // The adapter receives showMemberList itself, not a copy, and starts in the current mode.
        adapter = DiscussionMemberListAdapter(requireContext(), discussion, showMemberList).apply {
            deleteMode = isDeleteMode
        }

        binding.rvMemberList.adapter = adapter
        // Runs after the adapter exists, so the item click listener attaches to a non-null
        // adapter.
        registerListener()
    }

    private fun showTitle() {
        binding.tbDiscussionMemberList.titleBarCommonTitle.text = if (isDeleteMode) {
            getString(R.string.discussion_member_delete)
        } else {
            // The count is the size of the list currently shown; for example, five loaded members
            // give "5".
            getString(R.string.discussion_member_title, showMemberList.size.toString())
        }

        binding.tbDiscussionMemberList.titleBarCommonRightText.run {
            // The right action is visible only when the current user owns the discussion, so only
            // the owner can enter delete mode.
            visibility = if (discussion.isYouOwner(ctxApp)) View.VISIBLE else View.GONE
            text = if (isDeleteMode) getString(R.string.ok) else getString(R.string.delete)
            setTextColor(ContextCompat.getColor(requireContext(), if (isDeleteMode) R.color.skin_color_dcebff else R.color.skin_primary_text))
        }
    }

    private fun loadDiscussion() {
        DiscussionManager.getInstance().queryDiscussion(mActivity, discussionId, true, false, object : DiscussionAsyncNetService.OnQueryDiscussionListener{
            override fun onSuccess(disc: Discussion) {
                if (!isAdded || view == null) return
                discussion = disc
                // The owner is dropped only in delete mode. Names sort case-insensitively, so
                // "bob" and "Alice" list as Alice, bob.
                showMemberList.addAll(discussion.mMemberContactList.filter {
                    !(isDeleteMode && discussion.isOwner(it.id))
                }.sortedBy { it.title.lowercase(Locale.getDefault()) })
                initView(discussion)
                showTitle()
                adapter?.notifyDataSetChanged()
            }

            // On failure the fragment keeps an empty layout with no adapter.
            override fun networkFail(errorCode: Int, errorMsg: String) {
                if (!isAdded || view == null) return
                binding.tbDiscussionMemberList.titleBarCommonBack.setOnClickListener {
                    finish()
                }
                binding.vNoData.tvNoData.text = getString(R.string.no_data_temp)
                binding.vNoData.root.visibility = View.VISIBLE
            }
        })
    }

    private fun registerListener() {
        binding.tbDiscussionMemberList.titleBarCommonBack.setOnClickListener {
            finish()
        }

        // This text has two roles. In normal mode it reloads the full list and enters delete mode.
        // In delete mode it confirms the selection.
        binding.tbDiscussionMemberList.titleBarCommonRightText.setOnClickListener {
            if (!isDeleteMode) {
                showMemberList.clear()
                showMemberList.addAll(discussion.mMemberContactList.filter {
                    !(isDeleteMode && discussion.isOwner(it.id))
                }.sortedBy { it.title.lowercase(Locale.getDefault()) })
            }

            if (isDeleteMode) {
                // An empty selection shows a toast and leaves the screen open.
                if (adapter?.selectedList?.isEmpty() == true) {
                    AtworkToast.showResToast(R.string.discussion_delete_list_empty)
                    return@setOnClickListener
                }
                val result = Intent().apply {
                    // The host activity reads the chosen members under RESULT_DELETE_MEMBERS.
                    putParcelableArrayListExtra("RESULT_DELETE_MEMBERS", adapter?.selectedList)
                }
                requireActivity().setResult(Activity.RESULT_OK, result)
                finish()
                return@setOnClickListener
            }
            isDeleteMode = true
            adapter?.deleteMode = true
            // Removes the logged-in user's own row so they cannot select themselves. If that row
            // is absent, indexOfFirst returns -1 and nothing is removed.
            val ownIndex = showMemberList.indexOfFirst { it.id == LoginUserInfo.getInstance().getLoginUserId(AtworkApplicationLike.baseContext)}
            if (ownIndex >= 0) {
                showMemberList.removeAt(ownIndex)
            }

            // refresh
            adapter?.notifyDataSetChanged()
            showTitle()
            return@setOnClickListener
        }

        // setup click listener
        adapter?.setOnItemClickListener { _, _, position->
            if (isDeleteMode) {
                // position indexes showMemberList, because that is the list the adapter displays.
                val showListItem = showMemberList[position]
                if (adapter?.selectedList?.contains(showListItem) == true) {
                    adapter?.selectedList?.remove(showListItem)
                } else {
                    adapter?.selectedList?.add(showListItem)
                }
                // The selection count is appended to the confirm text: three picked gives "(3)",
                // and none gives an empty suffix with the dimmer colour.
                val count = adapter?.selectedList?.let { if (it.isNotEmpty()) "(${it.size})" else "" } ?: ""
                binding.tbDiscussionMemberList.titleBarCommonRightText.run {
                    setTextColor(ContextCompat.getColor(requireContext(),
                        if (adapter?.selectedList?.isEmpty() == true) R.color.skin_color_dcebff else R.color.skin_secondary))
                    text = getString(R.string.ok) + count
                }
                adapter?.notifyDataSetChanged()
                return@setOnItemClickListener
            }

            // check other contact info
            val showListItem = showMemberList[position]
            // Outside delete mode, a tap opens the member's personal info with the discussion as
            // source context. The callback starts the returned route while the activity is still
            // attached.
            routePersonalInfo(mActivity, SourceContext(null, null, discussion), null, null, showListItem.id, showListItem.domainId, null, {
                    lifecycleActivity?.let { _ ->
                        startActivityRouteBack(it, false)
                    }
                })
        }

        binding.etSearchDiscussionMember.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Do nothing
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Do nothing
            }
            // Any edit restores the full sorted list and clears the highlight key; narrowing
            // happens only on the search action. This sort uses Locale.ENGLISH.
            override fun afterTextChanged(p0: Editable?) {
                binding.ivClearSearch.visibility = if (TextUtils.isEmpty(p0)) View.GONE else View.VISIBLE
                binding.vNoData.root.visibility = View.GONE
                showMemberList.clear()
                showMemberList.addAll(discussion.mMemberContactList.filter {
                    !(isDeleteMode && discussion.isOwner(it.id))
                }.sortedBy { it.title.lowercase(Locale.ENGLISH) })
                adapter?.key = ""
                adapter?.notifyDataSetChanged()
            }
        })

        binding.ivClearSearch.setOnClickListener {
            // Clearing the text triggers afterTextChanged, which restores the full list.
            binding.etSearchDiscussionMember.setText("")
        }

        // Matching is a case-insensitive substring test on titles in the list currently shown. For
        // example, "al" keeps both "Alice" and "Sal".
        binding.etSearchDiscussionMember.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                AtworkUtil.hideInput(lifecycleActivity, binding.etSearchDiscussionMember)
                val word = binding.etSearchDiscussionMember.text.toString()
                adapter?.key = word
                var list = showMemberList.filter {
                    it.title.lowercase(Locale.getDefault()).contains(word.lowercase(Locale.getDefault()))
                }
                // The no-data view stays visible until the next text change hides it.
                if (ListUtil.isEmpty(list)) {
                    binding.vNoData.root.visibility = View.VISIBLE
                }

                // filter returned a new list, so clearing showMemberList here does not empty the
                // matches.
                showMemberList.clear()
                list.let {
                    showMemberList.addAll(it.filter {
                        !(isDeleteMode && discussion.isOwner(it.id))
                    }.sortedBy { it.title.lowercase(Locale.getDefault()) })
                }

                adapter?.notifyDataSetChanged()
            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs.
            false
        }
    }
}
