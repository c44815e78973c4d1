/*
 * Shows a workbench card whose workflow items fill a ViewPager paired with a TabLayout, with each
 * tab given a custom view that is restyled by its position and selection state. refresh stores the
 * card on both the view and the adapter, draws whatever content the card already holds, then
 * requests fresh content. The callback writes the result back into the card and redraws it through
 * refreshView. The item list is shared with the adapter, and lastSelectedIndex carries the chosen
 * tab across redraws so that rebuilt tab views keep their selected styling.
 */
package com.selnotro.atwork.modules.workbench.component

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ComponentWorkbenchWorkflowBinding
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchWorkflowCard
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackData
import com.selnotro.atwork.infrastructure.model.workbench.data.workflow.WorkflowCallbackItem
import com.selnotro.atwork.modules.workbench.adapter.WorkbenchWorkflowPagerAdapter
import com.selnotro.atwork.modules.workbench.component.skeleton.WorkbenchNews0CardSkeletonView
import com.selnotro.atwork.modules.workbench.manager.WorkbenchCardContentManager
import com.google.android.material.tabs.TabLayout

class WorkbenchWorkflowView(val activity: Activity) : WorkbenchBasicCardView<WorkbenchWorkflowCard>(activity) {

    val binding: ComponentWorkbenchWorkflowBinding = inflate(ComponentWorkbenchWorkflowBinding::inflate)

    /**
     * This is the same list instance handed to the adapter in initView, so it is refilled in place
     * rather than reassigned; a new list would leave the adapter showing the old items.
     */
    private lateinit var workflowCallbackItems: ArrayList<WorkflowCallbackItem>

    private lateinit var adapter: WorkbenchWorkflowPagerAdapter

    var skeletonView: WorkbenchNews0CardSkeletonView? = null

    private var lastSelectedIndex = 0

    private var tabListenerRegistered = false

    override val viewType: Int get() {
        return WorkbenchCardType.BUSINESS_1.hashCode()
    }

    override lateinit var workbenchCard: WorkbenchWorkflowCard


    init {
        initView()
    }

    override fun contentView(): View {
        return binding.vpWorkflow
    }

    private fun initView() {
        workflowCallbackItems = ArrayList()
        adapter = WorkbenchWorkflowPagerAdapter(activity, workflowCallbackItems)

        binding.vpWorkflow.adapter = adapter
        // setupWithViewPager builds the tabs from the adapter's pages, so it runs after the
        // adapter is attached.
        binding.tlWorkflow.setupWithViewPager(binding.vpWorkflow)
    }

    override fun findViews(context: Context) {
    }

    override fun refresh(workbenchCard: WorkbenchWorkflowCard) {
        this.workbenchCard = workbenchCard
        adapter.workbenchCard = workbenchCard

        refreshView(workbenchCard)
        refreshContentRemote()
    }

    override fun refreshView(workbenchCard: WorkbenchWorkflowCard) {
        binding.vWorkbenchCommonTitleView.refreshView(workbenchCard)

        // Empty content shows the empty state and returns before restoreHolderView, leaving the
        // previous items in the list untouched.
        if (workbenchCard.isContentDataEmpty) {
            showEmpty()
            return
        }

        restoreHolderView()

        // When there is no content or items is null, the holder view is still restored but the
        // existing items and tabs stay as they were.
        val workflowCallbackData = workbenchCard.cardContent as WorkflowCallbackData? ?: return
        workflowCallbackData.items?.let {
            workflowCallbackItems.clear()
            workflowCallbackItems.addAll(it)

            // Notifying the adapter makes the linked TabLayout rebuild its tabs, so the custom tab
            // views are applied afterwards in refreshTab.
            adapter.notifyDataSetChanged()

            refreshTab()
        }
    }

    private fun refreshTab() {
        // Every tab gets a fresh custom view. Only the one at lastSelectedIndex is styled as
        // selected, so with three tabs and index 1 stored, tabs 0 and 2 get the unselected shapes.
        for (i in 0 until binding.tlWorkflow.tabCount) {
            binding.tlWorkflow.getTabAt(i)?.let { tab ->
                tab.customView = adapter.getTabView(context, i)

                if (lastSelectedIndex == i) {
                    tabSelected(tab, i)
                }else {
                    tabUnselected(tab, i)
                }

            }
        }


        registerListener()
    }

    private fun tabSelected(tab: TabLayout.Tab, index: Int) {
        val customView = tab.customView

        val tvCustom = customView?.findViewById<TextView>(R.id.tv_custom)
        tvCustom?.setTextColor(getTabMainContentColor())

        // The first-tab check comes before the last-tab check, so a lone tab (index 0 of 1) takes
        // the first-tab shape.
        if (index == 0) {
            tvCustom?.setBackgroundResource(R.drawable.shape_workflow_first_tab_selected)
        } else if (index == (binding.tlWorkflow.tabCount - 1)) {
            tvCustom?.setBackgroundResource(R.drawable.shape_workflow_last_tab_selected)
        } else {
            tvCustom?.setBackgroundResource(R.drawable.shape_workflow_medium_tab_selected)
        }
    }

    private fun tabUnselected(tab: TabLayout.Tab, index: Int) {
        val customView = tab.customView

        val tvCustom = customView?.findViewById<TextView>(R.id.tv_custom)
        tvCustom?.setTextColor(getTabSecondaryContentColor())

        if (index == 0) {
            tvCustom?.setBackgroundResource(R.drawable.shape_workflow_first_tab_unselected)
        } else if (index == (binding.tlWorkflow.tabCount - 1)) {
            tvCustom?.setBackgroundResource(R.drawable.shape_workflow_last_tab_unselected)
        } else {
            tvCustom?.setBackgroundResource(R.drawable.shape_workflow_medium_tab_unselected)
        }
    }

    /**
     * Colours are resolved through the skin theme from the application context, so they follow the
     * active skin.
     */
    private fun getTabMainContentColor(): Int {
        return SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.white)
    }

    private fun getTabSecondaryContentColor(): Int {
        return SkinThemeResource.getColor(AtworkApplicationLike.baseContext, R.color.skin_color_191b1d)
    }

    private fun registerListener() {
        if (tabListenerRegistered) {
            return
        }
        tabListenerRegistered = true
        binding.tlWorkflow.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

            override fun onTabSelected(tab: TabLayout.Tab?) {

                tab?.let {
                // Recorded so that the next refreshTab, after new content arrives, styles this tab
                // as selected again.
                lastSelectedIndex = tab.position
                    tabSelected(it, tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    tabUnselected(it, tab.position)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }


    private fun refreshContentRemote() {
        WorkbenchCardContentManager.requestWorkFlowContent(workbenchCard) { id, workflowCallbackData ->
            if (id != workbenchCard.id) {
                return@requestWorkFlowContent
            }

            if (workflowCallbackData == null) {
                showFail()
                return@requestWorkFlowContent
            }

            // The result is stored on the card itself, so refreshView and later redraws read it
            // from cardContent.
            workbenchCard.workbenchCardContent = workflowCallbackData
            refreshView(workbenchCard)
        }
    }

    override fun refreshContentRemote(immediate: Boolean) {
        // The immediate flag is not consulted, so every call starts the same remote request.
        refreshContentRemote()
    }
}
