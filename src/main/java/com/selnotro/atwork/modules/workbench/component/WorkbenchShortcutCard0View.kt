/*
 * Shows a workbench shortcut card: its entries (a figure and its title each) in the four entry
 * views of the card's layout, loaded through WorkbenchCardContentManager. Tapping an entry with an
 * event value routes through WorkbenchManager, as the list card's rows do.
 */
package com.selnotro.atwork.modules.workbench.component

import android.app.Activity
import android.content.Context
import android.view.View
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentWorkbenchShortcutCard0Binding
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchContentEventType
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchShortcutCardItem
import com.selnotro.atwork.modules.workbench.manager.WorkbenchCardContentManager
import com.selnotro.atwork.modules.workbench.manager.WorkbenchManager

class WorkbenchShortcutCard0View(val activity: Activity) : WorkbenchBasicCardView<WorkbenchCard>(activity) {

    val binding: ComponentWorkbenchShortcutCard0Binding = inflate(ComponentWorkbenchShortcutCard0Binding::inflate)

    private val itemViews = listOf(binding.vWorkbenchShortcutCardItemView0, binding.vWorkbenchShortcutCardItemView1,
        binding.vWorkbenchShortcutCardItemView2, binding.vWorkbenchShortcutCardItemView3)

    /** The entries last loaded; the first four are shown. */
    private var items: List<WorkbenchShortcutCardItem> = emptyList()

    override lateinit var workbenchCard: WorkbenchCard

    override val viewType: Int
        get() = WorkbenchCardType.SHORTCUT_0.hashCode()

    override fun findViews(context: Context) {
    }

    init {
        binding.vWorkbenchShortcutCardItemViewMore.visibility = View.GONE
        binding.vWorkbenchShortcutCardItemViewMoreDivider.visibility = View.GONE
        itemViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                val item = items.getOrNull(index) ?: return@setOnClickListener
                item.eventValue?.let { WorkbenchManager.route(activity, workbenchCard, WorkbenchContentEventType.parse(item.eventType), it) }
            }
        }
    }

    override fun refresh(workbenchCard: WorkbenchCard) {
        if (this::workbenchCard.isInitialized && this.workbenchCard.id != workbenchCard.id) {
            items = emptyList()
        }
        this.workbenchCard = workbenchCard
        refreshView(workbenchCard)
        refreshContentRemote()
    }

    override fun refreshContentRemote(immediate: Boolean) {
        WorkbenchCardContentManager.requestShortcutContent(workbenchCard) { cardId, content ->
            // a reply for a card this view no longer shows, or a failed one, changes nothing
            if (cardId != workbenchCard.id || null == content) {
                return@requestShortcutContent
            }
            items = content
            refreshView(workbenchCard)
        }
    }

    /** A slot without an entry keeps its place, blank. */
    override fun refreshView(workbenchCard: WorkbenchCard) {
        itemViews.forEachIndexed { index, view ->
            val item = items.getOrNull(index)
            view.visibility = if (null == item) View.INVISIBLE else View.VISIBLE
            item?.let { view.refresh(it) }
        }
    }
}
