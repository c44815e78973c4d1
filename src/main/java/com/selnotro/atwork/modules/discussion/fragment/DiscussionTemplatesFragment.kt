/*
 * Shows the discussion templates and, when one is tapped, opens the screen that creates a
 * discussion from that template. On view creation, initViews builds an adapter over the fragment's
 * own templates list, initData seeds and loads that list, and registerListener wires the clicks.
 * Every later onStart reloads the templates with tryLocal set to false. When a creation request
 * returns RESULT_OK, the fragment reads the shared contact selection and either opens a one-to-one
 * chat or creates a discussion and opens it.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionTemplateListBinding
import com.selnotro.atwork.infrastructure.model.SessionType
import com.selnotro.atwork.infrastructure.model.discussion.template.DiscussionTemplate
import com.selnotro.atwork.infrastructure.model.user.SelectedContactList
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.chat.activity.ChatDetailActivity
import com.selnotro.atwork.modules.chat.data.ChatSessionDataWrap
import com.selnotro.atwork.modules.chat.model.EntrySessionRequest
import com.selnotro.atwork.modules.discussion.activity.DiscussionCreateWithTemplateActivity
import com.selnotro.atwork.modules.discussion.adapter.DiscussionTemplatesAdapter
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionTemplateManger
import com.selnotro.atwork.modules.discussion.manager.extension.createDiscussion
import com.selnotro.atwork.support.BackHandledFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DiscussionTemplatesFragment: BackHandledFragment(R.layout.fragment_discussion_template_list) {

    private val binding: FragmentDiscussionTemplateListBinding by binding(FragmentDiscussionTemplateListBinding::bind)

    /**
     * Request code that onActivityResult checks before it acts on a finished creation.
     */
    private val REQUEST_CREATE_DISCUSSION = 7

    private lateinit var ivBack: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvLeftest: TextView
    private lateinit var tvRightest: TextView

    private lateinit var adapter: DiscussionTemplatesAdapter

    /**
     * The adapter holds this same list instance, so it is only ever changed in place and never
     * reassigned; otherwise the adapter would keep showing a stale list.
     */
    private val templates = mutableListOf<DiscussionTemplate>()

    /**
     * This flag skips a reload on the first onStart, because onViewCreated has already started a
     * load by then.
     */
    private var onStartAlready = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        initData()

        registerListener()
    }

    override fun onStart() {
        super.onStart()
        // Every start after the first, such as coming back from the creation screen, queries again
        // with tryLocal false.
        if (onStartAlready == true) {
            loadTemplates(false)
        }
        onStartAlready = true
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadTemplates(tryLocal: Boolean = true) {
        // Each emitted list replaces the contents: clear, put the common template in, add the
        // results, then sort. The common template's final position therefore comes from
        // DiscussionTemplate's ordering. Query errors are swallowed, so the list stays as it was.
        DiscussionTemplateManger.queryDiscussionTemplates(appContext, tryLocal)
            .flowOn(Dispatchers.IO)
            .catch { }
            .onEach { templates ->
                this.templates.clear()
                this.templates.add(DiscussionTemplate.creteCommonTemplate())
                this.templates.addAll(templates)
                this.templates.sort()

                adapter.notifyDataSetChanged()
            }
            .launchIn(lifecycleScope)
    }

    private fun initData() {
        // Seeding here means the list shows the common template before the first query emits.
        templates.add(DiscussionTemplate.creteCommonTemplate())
        loadTemplates()
    }

    private fun registerListener() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

        // The position indexes the same list the adapter renders, so a tapped row maps to its
        // template.
        adapter.setOnItemClickListener { _, _, position ->
            routeDiscussionCreateWithTemplateActivity(templates[position])
        }
    }

    private fun routeDiscussionCreateWithTemplateActivity(discussionTemplate: DiscussionTemplate) {
        // There is no activity once the fragment is detached, so the tap is ignored.
        val lifecycleActivity = lifecycleActivity ?: return

        DiscussionCreateWithTemplateActivity.startActivity(lifecycleActivity, discussionTemplate)
    }

    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvLeftest = view.findViewById(R.id.title_bar_common_left_title)
        tvLeftest.setAppTypeFace()
        tvRightest = view.findViewById(R.id.title_bar_common_right_text)
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        tvRightest.visibility = View.INVISIBLE
        ivBack.visibility = View.VISIBLE
        tvTitle.gravity = Gravity.CENTER
        tvTitle.text = "${getString(R.string.create_discussion)}"

        // This runs after findViews, whose lateinit views it uses; reading them earlier would
        // throw UninitializedPropertyAccessException.
        adapter = DiscussionTemplatesAdapter(templates)
        binding.rvDiscussionTemplateList.adapter = adapter
        binding.rvDiscussionTemplateList.layoutManager = LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored.
        if (requestCode == REQUEST_CREATE_DISCUSSION && Activity.RESULT_OK == resultCode) {

            handleCreateDiscussion()
        }
    }

    @SuppressLint("CheckResult")
    private fun handleCreateDiscussion() {
        val lifecycleActivity = lifecycleActivity ?: return


        val dialogHelper = ProgressDialogHelper(lifecycleActivity)

        val selectedContacts = SelectedContactList.contactList

        // When exactly one contact is selected, the user goes straight into a user session with
        // that contact. Any other count, including zero, goes to createDiscussion.
        if (selectedContacts.size == 1) {
            val singleContact = selectedContacts[0]
            val entrySessionRequest = EntrySessionRequest.newRequest(SessionType.User, singleContact)
            ChatSessionDataWrap.getInstance().entrySession(entrySessionRequest)
            startActivity(ChatDetailActivity.getIntent(lifecycleActivity, singleContact.id))
            dialogHelper.dismiss()
        } else {
            // onStart shows the progress dialog before collection begins. onCompletion sits before
            // catch, so it dismisses the dialog on both success and error. catch then swallows the
            // error, so a failed creation only closes the dialog.
            DiscussionManager.getInstance().createDiscussion(appContext, selectedContacts, null, null, null, null)
                .flowOn(Dispatchers.IO)
                .onStart {
                    dialogHelper.show()
                }
                .onEach { discussion ->
                    startActivity(ChatDetailActivity.getIntent(lifecycleActivity, discussion.mDiscussionId))
                }
                .onCompletion {
                    dialogHelper.dismiss()
                }
                .catch { }
                .launchIn(lifecycleScope)
        }
    }

    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as consumed.
        finish()
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun applySkin() {
        super.applySkin()
        // Rebinding every row redraws it with the newly applied skin.
        adapter.notifyDataSetChanged()
    }
}
