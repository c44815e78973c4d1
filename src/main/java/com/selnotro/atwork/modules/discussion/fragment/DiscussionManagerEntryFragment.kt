/*
 * Lets the user manage a discussion's feature entries: view them, drag to reorder, remove, edit,
 * and add new ones. The Discussion comes from the fragment arguments. featureList is the one list
 * the adapter renders, and refreshUI refills it from queryDiscussion on every onStart. A completed
 * reorder or removal also calls refreshUI, so the list is reloaded from storage rather than
 * patched by hand. Adding and editing open separate activities, and the next onStart picks up
 * their changes. initViews relies on findViews having already assigned the title bar views and the
 * progress dialog helper.
 */
package com.selnotro.atwork.modules.discussion.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.velbevan.ktx.viewbinding.nonreflection.binding
import com.velbevan.workplus.skin.theme.core.skin.extension.setAppTypeFace
import com.velbevan.workplus.ui.component.loading.ProgressDialogHelper
import com.velbevan.workplus.ui.component.popUpView.W6sPopUpView
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.FragmentDiscussionManagerEntryBinding
import com.selnotro.atwork.infrastructure.model.chatDetail.ChatDetailFeature
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.utils.LogUtil
import com.selnotro.atwork.infrastructure.utils.extension.appContext
import com.selnotro.atwork.modules.discussion.activity.DiscussionAddOrModifyAppEntryActivity
import com.selnotro.atwork.modules.discussion.activity.DiscussionAddOrModifyCustomEntryActivity
import com.selnotro.atwork.modules.discussion.adapter.DiscussionFeaturesInManagerAdapter
import com.selnotro.atwork.modules.discussion.manager.DiscussionManager
import com.selnotro.atwork.modules.discussion.manager.DiscussionTemplateManger
import com.selnotro.atwork.modules.discussion.manager.extension.queryDiscussion
import com.selnotro.atwork.support.BackHandledFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class DiscussionManagerEntryFragment : BackHandledFragment(R.layout.fragment_discussion_manager_entry) {

    private lateinit var tvTitle: TextView
    private lateinit var ivBack: ImageView
    private lateinit var tvRightest: TextView

    private val binding: FragmentDiscussionManagerEntryBinding by binding(FragmentDiscussionManagerEntryBinding::bind)

    private lateinit var adapter: DiscussionFeaturesInManagerAdapter

    /**
     * The adapter is given this list once, so refreshUI clears and refills it in place instead of
     * reassigning it. setDiscussionTemplateFeatures sends a snapshot of it as the order to save.
     */
    private val featureList = mutableListOf<ChatDetailFeature>()

    /**
     * Assigned only when the arguments carry a Discussion. Otherwise the first read, in refreshUI
     * from onStart, throws UninitializedPropertyAccessException.
     */
    private lateinit var discussion: Discussion

    private lateinit var progressDialogHelper: ProgressDialogHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViews()
        registerListener()
    }

    /**
     * Reloads every time the fragment becomes visible, so entries added or edited in the
     * add/modify activities show up on return.
     */
    override fun onStart() {
        super.onStart()
        refreshUI()
    }

    override fun findViews(view: View) {
        tvTitle = view.findViewById(R.id.title_bar_common_title)
        ivBack = view.findViewById(R.id.title_bar_common_back)
        tvRightest = view.findViewById(R.id.title_bar_common_right_text)

        progressDialogHelper = ProgressDialogHelper(lifecycleActivity)
    }

    private fun initData() {
        // The key is the class's toString(), meaning "class " followed by the qualified name, so
        // the caller must build the same key.
        arguments?.getParcelable<Discussion>(Discussion::class.java.toString())?.let {
            discussion = it
        }
    }

    private fun initViews() {
        tvTitle.setText(R.string.discussion_app_manager)
        tvTitle.setAppTypeFace()
        tvRightest.setText(R.string.common_add)
        tvRightest.visibility = View.VISIBLE

        adapter = DiscussionFeaturesInManagerAdapter(featureList)
        // Dragging starts from the ivSort handle, and also on long press because of the flag set
        // below.
        adapter.draggableModule.toggleViewId = R.id.ivSort
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.isDragOnLongPressEnabled = true

        // Only ids registered here fire the item child click listener set in registerListener.
        adapter.addChildClickViewIds(R.id.ivRemove, R.id.ivModify)

        binding.rvEntryList.layoutManager = LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
        binding.rvEntryList.adapter = adapter

        // Shown whenever featureList is empty, including before the first query result arrives.
        adapter.setEmptyView(R.layout.layout_common_nothing)
        adapter.emptyLayout?.findViewById<TextView>(R.id.tv_no_data)?.setText(R.string.common_empty_apps)
    }

    private fun registerListener() {

        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            // The start position is kept between callbacks so onItemDragEnd can tell whether the
            // item actually moved. It stays -1 until a drag starts.
            var onItemDragStartPos = -1
            var onItemDragEndPos = -1

            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
                LogUtil.e("onItemDragMoving from : $from   to : $to")
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                LogUtil.e("onItemDragStart pos : $pos")
                onItemDragStartPos = pos
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {

                LogUtil.e("onItemDragEnd pos : $pos")
                onItemDragEndPos = pos

                // Dropping an item where it was picked up (for example, start 2 and end 2) changes
                // nothing, so no save or progress dialog is triggered.
                if (onItemDragStartPos == pos) {
                    return
                }

                setDiscussionTemplateFeatures(onItemDragStartPos, pos)
            }

        })

        ivBack.setOnClickListener {
            onBackPressed()
        }

        tvRightest.setOnClickListener { view ->
            val context = view.context

            val w6sPopUpView = W6sPopUpView(context).apply {
                // The ids 0 and 1 given here are the positions matched by the when branches in
                // click below.
                addPopItem(-1, R.string.add_qucik_entry, 0)
                addPopItem(-1, R.string.write_qucik_entry, 1)
                setPopItemOnClickListener(object : W6sPopUpView.PopItemOnClickListener {
                    override fun click(title: String, position: Int) {
                        when (position) {
                            0 -> DiscussionAddOrModifyAppEntryActivity.startActivity(context, discussion)
                            1 -> DiscussionAddOrModifyCustomEntryActivity.startActivity(context, discussion)
                        }
                    }
                })
            }
            w6sPopUpView.pop(tvRightest)

        }

        adapter.setOnItemChildClickListener { _, view, position ->

            when (view.id) {
                R.id.ivRemove -> {
                    removeDiscussionTemplateFeatures(position)
                }

                R.id.ivModify -> {
                    routeDiscussionAddOrModifyEntryActivity(view, position)
                }
            }

        }
    }

    private fun routeDiscussionAddOrModifyEntryActivity(view: View, position: Int) {
        val feature = featureList[position]
        // Only features whose type is exactly "Custom" open the custom entry editor; every other
        // type opens the app entry editor.
        if ("Custom" == feature.feature) {
            DiscussionAddOrModifyCustomEntryActivity.startActivity(view.context, discussion, feature)
        } else {
            DiscussionAddOrModifyAppEntryActivity.startActivity(view.context, discussion, feature)
        }
    }

    private fun refreshUI() {
        // mapNotNull drops emissions where the discussion or its features are null, so the current
        // list is kept rather than cleared. The collection runs in lifecycleScope and stops when
        // the fragment's lifecycle is destroyed. Errors are only printed.
        DiscussionManager.getInstance().queryDiscussion(appContext, discussion.mDiscussionId)
            .flowOn(Dispatchers.IO)
            .mapNotNull { it?.mFeatures }
            .onEach {
                featureList.clear()
                featureList.addAll(it)

                adapter.notifyDataSetChanged()
            }
            .catch { it.printStackTrace() }
            .launchIn(lifecycleScope)
    }

    private fun setDiscussionTemplateFeatures(onItemDragStartPos: Int, onItemDragEndPos: Int) {
        // toList takes a copy at drop time, so later changes to featureList, such as a refresh,
        // cannot alter what is being saved.
        val newFeatureList = featureList.toList()

        DiscussionTemplateManger.setDiscussionTemplateFeatures(appContext, discussion.mDiscussionId, newFeatureList)
            .flowOn(Dispatchers.IO)
            .onStart {
                progressDialogHelper.show()
            }.onCompletion {
                progressDialogHelper.dismiss()

                refreshUI()
            }.catch { it.printStackTrace() }
            .launchIn(lifecycleScope)
    }

    private fun removeDiscussionTemplateFeatures(pos: Int) {
        // featureList[pos] is read when this method is called, before the flow starts, so the
        // feature removed is the one tapped even if a refresh rewrites the list meanwhile.
        DiscussionTemplateManger.removeDiscussionTemplateFeature(appContext, discussion.mDiscussionId, featureList[pos])
            .flowOn(Dispatchers.IO)
            .onStart {
                progressDialogHelper.show()
            }.onCompletion {
                // As with a reorder, the dialog closes and the list reloads whether or not the
                // removal succeeded. The catch below only prints the error.
                progressDialogHelper.dismiss()

                refreshUI()
            }.catch {
                it.printStackTrace()
            }.launchIn(lifecycleScope)
    }
}
