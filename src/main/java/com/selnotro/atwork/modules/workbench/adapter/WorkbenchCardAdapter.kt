/*
 * The workbench's cards, one card view each: the view type is the card type's, and
 * produceWorkbenchCardRefreshView makes the view that draws that type (the admin screens use it
 * too).
 */
package com.selnotro.atwork.modules.workbench.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType
import com.selnotro.atwork.modules.workbench.component.IWorkbenchCardRefreshView
import com.selnotro.atwork.modules.workbench.component.WorkbenchListCard0View
import com.selnotro.atwork.modules.workbench.component.WorkbenchShortcutCard0View
import com.selnotro.atwork.modules.workbench.component.WorkbenchUnknownCardView
import com.selnotro.atwork.modules.workbench.component.WorkbenchWorkflowView
import com.selnotro.atwork.modules.workbench.component.admin.WorkbenchAdminCardView

/**
 * cardList is indexed by position both for the view type and for binding, so the two always see
 * the same card.
 */
class WorkbenchCardAdapter(val activity: FragmentActivity, val cardList: List<WorkbenchCard>) : RecyclerView.Adapter<WorkbenchCardAdapter.CardViewHolder>() {

    /**
     * The holder keeps the view typed through the card interface. The cast to View throws if a
     * produced view is not an Android View.
     */
    class CardViewHolder(val cardView: IWorkbenchCardRefreshView<out WorkbenchCard>) : RecyclerView.ViewHolder(cardView as View)

    companion object {

        @JvmStatic
        fun produceWorkbenchCardRefreshView(activity: FragmentActivity, viewType: Int): IWorkbenchCardRefreshView<out WorkbenchCard> =
            when (viewType) {
                WorkbenchCardType.LIST_0.hashCode() -> WorkbenchListCard0View(activity)
                WorkbenchCardType.BUSINESS_1.hashCode() -> WorkbenchWorkflowView(activity)
                WorkbenchCardType.ADMIN.hashCode() -> WorkbenchAdminCardView(activity)
                WorkbenchCardType.SHORTCUT_0.hashCode() -> WorkbenchShortcutCard0View(activity)
                else -> WorkbenchUnknownCardView(activity)
            }
    }

    /**
     * The card type's hashCode is the view type, the same key produceWorkbenchCardRefreshView
     * matches on. RecyclerView therefore reuses a view only for cards of the same type;
     * WorkbenchShortcutCard0View reports this same code as its viewType.
     */
    override fun getItemViewType(position: Int): Int = cardList[position].type.hashCode()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        // Each holder gets a fresh view. The next line gives it MATCH_PARENT width and
        // WRAP_CONTENT height so the card spans the list.
        val cardView = produceWorkbenchCardRefreshView(activity, viewType)
        (cardView as View).layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CardViewHolder(cardView)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cardList[position]
        // The unchecked cast drops the out projection so that refresh accepts the card. Because
        // the type argument is erased, a card of the wrong subclass fails only inside refresh, not
        // here.
        val cardView = holder.cardView as IWorkbenchCardRefreshView<WorkbenchCard>
        // Per the interface, refresh keeps the card and may reload its remote content, so every
        // bind can start a new request.
        cardView.refresh(card)
    }

    override fun getItemCount(): Int = cardList.size
}
