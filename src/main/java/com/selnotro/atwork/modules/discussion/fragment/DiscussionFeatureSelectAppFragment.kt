/*
 * Shows a panel where the user picks one app feature to add as an entry of a discussion, and hands
 * the pick back to the hosting activity as a result. The discussion, the feature being replaced
 * and an org code come from the arguments. Then three flows are combined into one filtered list
 * that fills the adapter: template features loaded remotely, features from the bundles of
 * accessible non-native apps, and the features the discussion already has. initData must run
 * before initViews and before the query, because both read its lateinit fields.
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
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.db.service.repository.AppRepository
import com.velbevan.ktx.flow.asSafeNullableFlow
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionFeatureSelectAppBinding
import com.selnotro.atwork.infrastructure.model.app.appEnum.AppKind
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.chatDetail.transferDiscussionFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.ScreenUtils
import com.selnotro.atwork.infrastructure.utils.ViewUtil
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.modules.discussion.adapter.DiscussionFeaturesInSelectAppAdapter
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionTemplateManger
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussion
import com.selnotro.atwork.support.BackHandledPushOrPullFragment
import com.w6s.ctxApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DiscussionFeatureSelectAppFragment : BackHandledPushOrPullFragment(R.layout.fragment_discussion_feature_select_app) {

    private val binding: FragmentDiscussionFeatureSelectAppBinding by binding { view ->

        FragmentDiscussionFeatureSelectAppBinding.bind(view)

    }

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same instance.
     */
    private val appFeatureList: MutableList<ChatDetailFeature> = arrayListOf()
    private lateinit var adapter: DiscussionFeaturesInSelectAppAdapter
    private lateinit var discussion: Discussion
    /**
     * Feature being edited, if any. It is preselected in the adapter and exempted from the
     * already-added filter in shouldDisplay.
     */
    private var mOriginalChatDetailFeature: ChatDetailFeature? = null
    /**
     * Must be supplied under "org_code_context", because queryAppFeaturesRemote reads it.
     */
    private lateinit var orgCodeContext: String

    override fun findViews(view: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData fills the fields that initViews and registerListener depend on, so this order
        // is required.
        initData()
        initViews()
        registerListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated, so the adapter and argument fields already exist when results
        // arrive.
        queryAppFeaturesRemote()

    }


    private fun initData() {
        // Arguments are keyed by the class's toString, the same key used for the result extra.
        // discussion must be present because the query reads its id and template.
        arguments?.getParcelable<Discussion>(Discussion::class.java.toString())?.let {
            discussion = it
        }

        arguments?.getParcelable<ChatDetailFeature>(ChatDetailFeature::class.java.toString())?.let {
            mOriginalChatDetailFeature = it
        }

        arguments?.getString("org_code_context")?.let {
            orgCodeContext = it
        }

    }

    private fun initViews() {
        adapter = DiscussionFeaturesInSelectAppAdapter(appFeatureList)
        // Preselecting the original feature means confirming without a tap returns it unchanged.
        adapter.selectFeature = mOriginalChatDetailFeature

        binding.rvEntries.layoutManager = LinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        binding.rvEntries.adapter = adapter

        adapter.setEmptyView(R.layout.layout_common_nothing)
        val emptyView = adapter.emptyLayout
        val rlContent = emptyView?.findViewById<RelativeLayout>(R.id.rl_content)
        val tvNodata = emptyView?.findViewById<TextView>(R.id.tv_no_data)
        val ivNothing = emptyView?.findViewById<ImageView>(R.id.nothing_img)

        // Caps the list at three quarters of the screen height and sets a floor of half. For
        // example, a 2000 px screen gives a maximum of 1500 and a minimum of 1000.
        binding.rvEntries.maxListViewHeight = ScreenUtils.getScreenHeight(AtworkApplicationLike.baseContext) * 3 / 4
        binding.rvEntries.minimumHeight = ScreenUtils.getScreenHeight(AtworkApplicationLike.baseContext) / 2
        binding.flContent.minimumHeight = ScreenUtils.getScreenHeight(AtworkApplicationLike.baseContext) / 2
        ViewUtil.setTopMargin(ivNothing, 0)

        (rlContent?.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.CENTER_VERTICAL)

        ViewUtil.setBottomMargin(tvNodata, 100f.dp2px)
        tvNodata?.setText(R.string.common_empty_apps_to_add)
    }

    private fun registerListener() {

        binding.tvCancel.setOnClickListener {
            onBackPressed()
        }

        // Tapping the dimmed area around the content closes the page without setting a result.
        binding.rlRoot.setOnClickListener {
            onBackPressed()
        }

        binding.llContentRoot.setOnClickListener {
            // consume clicks so they don't reach rlRoot and close the page
        }

        // Single selection: the chosen item replaces the previous one, and every row is redrawn so
        // the old highlight clears.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.selectFeature = appFeatureList[position]
            adapter.notifyDataSetChanged()
        }

        binding.tvSure.setOnClickListener {
            val intent = Intent()

            // With nothing selected the intent carries no extra, but the result is still
            // RESULT_OK.
            adapter.selectFeature?.let {
                intent.putExtra(ChatDetailFeature::class.java.toString(), it)
            }

            (lifecycleActivity as? Activity)?.setResult(Activity.RESULT_OK, intent)

            onBackPressed()
        }
    }


    private fun queryAppFeaturesRemote() {


        // combine first emits once all three flows have emitted, then again whenever any of them
        // emits.
        combine(
            queryDiscussionFeaturesRemote(),
            queryDiscussionFeaturesFromApps(orgCodeContext),
            queryDiscussionFeatures()
        ) { featuresFromRemote, featuresFromApp, featuresFromDiscussion ->
            LogUtil.d("featuresFromRemote: $featuresFromRemote, featuresFromApp: $featuresFromApp, featuresFromDiscussion: $featuresFromDiscussion")
            // merge app features not already provided remotely
            val features = featuresFromRemote.toMutableList().also {
                // Union that keeps remote order first and relies on ChatDetailFeature equality.
                // For example, remote [A, B] plus app [B, C] gives [A, B, C].
                it.addAll(featuresFromApp.filterNot { featuresFromRemote.contains(it) })
            }
            // filtering
            return@combine features.filter { feature ->
                shouldDisplay(feature, featuresFromDiscussion)
            }
        }
            .flowOn(Dispatchers.IO)
            .onStart {
                binding.pbLoading.visibility = View.VISIBLE
                binding.rvEntries.visibility = View.GONE
            }
            .onEach {
                appFeatureList.clear()
                appFeatureList.addAll(it)
                adapter.notifyDataSetChanged()

            }
            .onCompletion {
                // A normal completion swaps the spinner for the list here. On an error catch prints
                // the trace and makes the same swap.
                if (it == null) {
                    binding.pbLoading.visibility = View.GONE
                    binding.rvEntries.visibility = View.VISIBLE
                }
            }
            .catch {
                it.printStackTrace()
                binding.pbLoading.visibility = View.GONE
                binding.rvEntries.visibility = View.VISIBLE
            }
            .launchIn(lifecycleScope)
    }

    /**
     * A null feature list from the template query becomes an empty list, so combine always
     * receives a list.
     */
    private fun queryDiscussionFeaturesRemote() = DiscussionTemplateManger
        .queryDiscussionFeaturesRemote(ctxApp, discussion.discussionTemplate.id).asSafeNullableFlow().map { features ->
            return@map features?.toMutableList() ?: arrayListOf()
        }

    /**
     * The suspend block becomes a single-emission flow. Each app can contribute several bundles,
     * and flatten turns them into one list of features.
     */
    private fun queryDiscussionFeaturesFromApps(orgCode: String?) = suspend {
        AppRepository.getInstance().queryAccessApps(orgCode)
            .filter { it.mAppKind != AppKind.NativeApp }
            .map { app ->
                app.mBundles
            }.flatten()
            .map {
                it.transferDiscussionFeature()
            }
    }.asFlow().flowOn(Dispatchers.IO)


    /**
     * Maps to the template's feature list, which is null when the discussion has no template;
     * isInDiscussion treats null as nothing added.
     */
    private fun queryDiscussionFeatures() = DiscussionManager.getInstance().queryDiscussion(AtworkApplicationLike.baseContext, discussion.mDiscussionId)
        .map { it.discussionTemplate?.features }

    /**
     * 该 feature 是否需要显示在列表中
     * * feature 是入口：[ChatDetailFeature.isEntryFeature]
     * * 该 feature 未被群聊添加或者已经是本次需要修改的 feature:[isInDiscussion] || 用户选中的现有模版：[mOriginalChatDetailFeature] == feature
     * */
    private fun shouldDisplay(feature: ChatDetailFeature, featuresInDiscussion: List<ChatDetailFeature>?): Boolean {
        // Features that are not entries are never listed, even the original one.
        if (!feature.isEntryFeature) return false

        // Matched by id here, so the feature being edited stays visible even though it is already
        // part of the discussion.
        if (feature.id == mOriginalChatDetailFeature?.id) {
            return true
        }

        return !isInDiscussion(feature, featuresInDiscussion)

    }

    /**
     * 是否已经添加到群聊入口中
     */
    private fun isInDiscussion(feature: ChatDetailFeature, featuresInDiscussion: List<ChatDetailFeature>?): Boolean {
        // Uses equality rather than id, unlike the original-feature check in shouldDisplay.
        return (null != featuresInDiscussion) && featuresInDiscussion.contains(feature)
    }

    /**
     * The content container is the view animated when the page is pushed or pulled.
     */
    override val animationRoot: View
        get() = binding.llContentRoot
}
