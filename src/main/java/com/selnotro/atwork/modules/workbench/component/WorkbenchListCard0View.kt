/*
 * Shows a workbench list card as a vertical RecyclerView of list items. refresh stores the card,
 * draws whatever content it already has, then asks WorkbenchCardContentManager for fresh content.
 * The reply callback redraws through refreshView, and refreshView copies at most listCount items
 * into itemList, which the adapter shares. Tapping an item with an event value logs an analytics
 * event and routes through WorkbenchManager. The skeleton and content views are handed to the base
 * class for its loading, empty and fail states.
 */
package com.selnotro.atwork.modules.workbench.component

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentWorkbenchListCard0Binding
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchListTypeCard
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchContentEventType
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchListContent
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchListItem
import com.selnotro.atwork.modules.workbench.adapter.WorkbenchList0Adapter
import com.selnotro.atwork.modules.workbench.component.skeleton.WorkbenchList0CardSkeletonView
import com.selnotro.atwork.modules.workbench.manager.WorkbenchCardContentManager
import com.selnotro.atwork.modules.workbench.manager.WorkbenchManager
import com.w6s.analyticslib.AnalyticsManager

class WorkbenchListCard0View(val activity: Activity) : WorkbenchBasicCardView<WorkbenchListTypeCard>(activity) {

    val binding: ComponentWorkbenchListCard0Binding = inflate(ComponentWorkbenchListCard0Binding::inflate)

    /**
     * Backing list owned by this view and handed to the adapter, so changing it changes what the
     * adapter shows.
     */
    private val itemList: MutableList<WorkbenchListItem> = ArrayList()

    private lateinit var adapter: WorkbenchList0Adapter

    var skeletonView: WorkbenchList0CardSkeletonView? = null

    override lateinit var workbenchCard: WorkbenchListTypeCard

    /**
     * Card type is derived from the hash of the LIST_0 constant.
     */
    override val viewType: Int
        get() = WorkbenchCardType.LIST_0.hashCode()

    override fun findViews(context: Context) {

    }

    /**
     * initViews must run first because registerListener uses the lateinit adapter it creates.
     */
    init {
        initViews()
        registerListener()
    }

    private fun initViews() {
        adapter = WorkbenchList0Adapter(itemList)
        binding.rvList.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvList.adapter = adapter
    }

    private fun registerListener() {
        adapter.setOnItemClickListener { _, _, position ->
            val item = itemList[position]
            val eventType = WorkbenchContentEventType.parse(item.eventType)
            val eventValue = item.eventValue
            // A click on an item without an event value does nothing: no analytics and no routing.
            eventValue?.let {
                AnalyticsManager.INSTANCE.traceEvent(
                    "workbench", "list1", hashMapOf<String, String>().apply {
                        put("title", item.title.orEmpty())
                        put("sub_title", item.subTitle.orEmpty())
                        put("date_time", item.dateTime.orEmpty())
                        put("source", item.source.orEmpty())
                        put("event_type", item.eventType.orEmpty())
                        put("event_value", it)
                    }
                )
                WorkbenchManager.route(activity, workbenchCard, eventType, it)
            }
        }
    }

    /**
     * The card is stored before the remote request so the callback can compare its id with the
     * current card.
     */
    override fun refresh(workbenchCard: WorkbenchListTypeCard) {
        this.workbenchCard = workbenchCard
        refreshView(workbenchCard)
        refreshContentRemote()
    }

    override fun refreshContentRemote(immediate: Boolean) {
        // The callback reads workbenchCard when it runs, so a reply for a card this view no longer
        // shows is ignored.
        val success = WorkbenchCardContentManager.requestListContent(workbenchCard) { cardId: Long, workbenchContent: WorkbenchListContent? ->
            if (cardId != workbenchCard.id) {
                // the view now shows another card, drop the stale result
                return@requestListContent
            }
            if (null == workbenchContent) {
                showFail()
                return@requestListContent
            }

            workbenchCard.workbenchCardContent = workbenchContent
            refreshView(workbenchCard)
        }

        // Loading state is shown only when the manager accepted the request.
        if (success) {
            showLoading()
        }
    }

    override fun refreshView(workbenchCard: WorkbenchListTypeCard) {
        binding.vWorkbenchCommonTitleView.refreshView(workbenchCard)
        // Empty content shows the empty state and skips restoring the content view.
        if (workbenchCard.isContentDataEmpty()) {
            showEmpty()
            return
        }
        restoreHolderView()

        val cardContent: WorkbenchListContent? = workbenchCard.cardContent as WorkbenchListContent?
        val contentList = cardContent?.itemList ?: return
        val listCount = workbenchCard.listCount
        // Caps the shown rows at listCount, e.g. listCount 5 with 3 items gives 3, and listCount 2
        // with 3 items gives 2.
        val realCount = if (listCount > contentList.size) contentList.size else listCount
        itemList.clear()
        itemList.addAll(contentList.subList(0, realCount))
        // itemList is replaced in place, so a full data-set notification is needed for the adapter
        // to redraw.
        adapter.notifyDataSetChanged()
    }

    override fun skeletonView(): View {
        // Created lazily on first request and reused on later calls.
        if (skeletonView == null) {
            skeletonView = WorkbenchList0CardSkeletonView(context)
        }
        return skeletonView!!
    }

    override fun contentView(): View {
        return binding.rvList
    }
}
