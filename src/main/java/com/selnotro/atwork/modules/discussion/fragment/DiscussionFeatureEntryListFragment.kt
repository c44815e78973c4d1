/*
 * Shows the features of one discussion's template that qualify as entries here, and lets the user
 * open one or hand it back to the calling screen. onViewCreated first reads the discussion and
 * layout list from the arguments, then builds the adapter over the shared appFeatureList and wires
 * the listeners. Once the activity exists, onActivityCreated starts a query flow that refills that
 * same list in place and notifies the adapter. Tapping the backdrop or cancel closes the page,
 * while taps on the content panel are absorbed.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionFeatureEntryListBinding
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.modules.app.manager.AppManager
import com.selnotro.atwork.modules.discussion.activity.DiscussionFeatureEntryListActivity
import com.selnotro.atwork.modules.discussion.adapter.DiscussionFeaturesInEntryListAdapter
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionTemplateManger
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussion
import com.selnotro.atwork.support.BackHandledPushOrPullFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DiscussionFeatureEntryListFragment : BackHandledPushOrPullFragment(R.layout.fragment_discussion_feature_entry_list) {

    /**
     * Comes from the arguments under DATA_LAYOUT, and only its first element is used, as the
     * layout passed to isLegalEntry when filtering features.
     */
    lateinit var layouts: ArrayList<Int>

    private lateinit var discussion: Discussion
    
    private lateinit var adapter: DiscussionFeaturesInEntryListAdapter
    
    /**
     * This is the same list instance the adapter renders, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private val appFeatureList = ArrayList<ChatDetailFeature>()

    private val binding: FragmentDiscussionFeatureEntryListBinding by binding(FragmentDiscussionFeatureEntryListBinding::bind)
    
    
    /**
     * initData must run first, because queryAppFeaturesRemote, started later from
     * onActivityCreated, reads both discussion and layouts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        registerListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        queryAppFeaturesRemote()
    }

    override val animationRoot: View
        get() = binding.llContentRoot

    override fun applySkin() {
        super.applySkin()

        // Redraws every row so the newly applied skin reaches the already bound items.
        adapter.notifyDataSetChanged()
    }

    override fun findViews(view: View) {
    }

    private fun initData() {
        // The key is the class's toString, which is "class " followed by the fully qualified name.
        // Callers must supply the discussion, since the lateinit field is read later.
        arguments?.getParcelable<Discussion>(Discussion::class.java.toString())?.let {
            discussion = it
        }

        arguments?.getIntegerArrayList(DiscussionFeatureEntryListActivity.DATA_LAYOUT)?.let {
            layouts = it
        }
    }

    private fun initViews() {
        // The adapter keeps a reference to appFeatureList, so later changes to that list show up
        // after notifyDataSetChanged.
        adapter = DiscussionFeaturesInEntryListAdapter(appFeatureList)
        binding.rvEntries.layoutManager = LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvEntries.adapter = adapter
        adapter.setEmptyView(R.layout.layout_common_nothing)

        // The empty view lookups are null-safe, so the tweaks below are skipped if no empty layout
        // exists.
        val emptyLayout = adapter.emptyLayout
        val relativeLayout = emptyLayout?.findViewById<RelativeLayout>(R.id.rl_content)
        val contentTextView = emptyLayout?.findViewById<TextView>(R.id.tv_no_data)
        val imageView: ImageView? = emptyLayout?.findViewById(R.id.nothing_img)
        // On a 2000 px tall screen, the list is capped at 1500 px, and both the list and its
        // container are at least 1000 px tall.
        binding.rvEntries.setMaxListViewHeight(ScreenUtils.getScreenHeight(AtworkApplicationLike.baseContext)* 3 / 4)

        binding.rvEntries.minimumHeight = ScreenUtils.getScreenHeight(AtworkApplicationLike.baseContext)/ 2
        binding.flContent.minimumHeight = ScreenUtils.getScreenHeight(AtworkApplicationLike.baseContext)/ 2

        ViewUtil.setTopMargin(imageView, 0)

        (relativeLayout?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.CENTER_VERTICAL)
        // Together with the vertical centring above, this 100 dp bottom margin lifts the empty
        // text upward within the panel.
        ViewUtil.setBottomMargin(contentTextView, getDp2px(100f))

        contentTextView?.setText(R.string.common_empty_apps)
    }

    private fun registerListener() {
        // Registering tvRoute makes its taps reach the child click listener below.
        adapter.addChildClickViewIds(R.id.tvRoute)
        binding.tvCancel.setOnClickListener {
            onBackPressed()
        }

        binding.rlRoot.setOnClickListener {
            onBackPressed()
        }

        // consumes clicks so they do not reach the root, which closes the page
        binding.llContentRoot.setOnClickListener {
        }


        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvRoute) {
                appFeatureList[position].isOnlyChatDetailEntryFeatures.apply {
                    // A feature limited to chat detail entry is returned to the caller under
                    // "DiscussionFeature" with RESULT_OK, and the page then closes. Any other
                    // feature is routed by URL and the page stays open.
                    if (this) {
                        val data = Intent()
                        data.putExtra("DiscussionFeature", appFeatureList[position])
                        lifecycleActivity?.setResult(Activity.RESULT_OK, data)
                        onBackPressed()
                        return@setOnItemChildClickListener
                    }

                    DiscussionTemplateManger.routeUrl(requireActivity(), appFeatureList[position])
                }
            }

        }
    }

    private fun queryAppFeaturesRemote() {
        // Only features whose ids match an app bundle known locally pass the isLegalEntry filter.
        val appBundleList = AppManager.getInstance().appBundleList
        val entryLegalIds = appBundleList.map { it.id }

        // The map step runs on IO because of flowOn, while the later stages run in lifecycleScope
        // and can touch views. If the template has no features, map emits null.
        DiscussionManager.getInstance().queryDiscussion(appContext, discussion.id)
            .map { it.discussionTemplate.features?.filter { feature -> feature.isLegalEntry(entryLegalIds, layouts[0]) } }
            .flowOn(Dispatchers.IO)
            .onStart {
                // The spinner replaces the list until the query ends.
                binding.pbLoading.visibility = View.VISIBLE
                binding.rvEntries.visibility = View.GONE
            }
            .onEach { list ->
                appFeatureList.clear()

                // A null result leaves appFeatureList empty, so the adapter shows the empty view
                // with the "no apps" text.
                list?.apply {
                    DiscussionTemplateManger.assembleDiscussionFeaturesName(appContext, this)
                    // Names are assembled before sorting, and sorted() uses the natural ordering
                    // of ChatDetailFeature.
                    appFeatureList.addAll(list.sorted())
                }

                adapter.notifyDataSetChanged()
            }
            .onCompletion {
                // The list is shown again here only when the flow completes without an exception.
                // After an error, the catch below hides the spinner and shows the list, which then
                // displays its empty view.
                if (it == null) {
                    binding.pbLoading.visibility = View.GONE
                    binding.rvEntries.visibility = View.VISIBLE
                }
            }
            .catch {
                binding.pbLoading.visibility = View.GONE
                binding.rvEntries.visibility = View.VISIBLE
            }
            .launchIn(lifecycleScope)
    }

}
