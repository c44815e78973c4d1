/*
 * Fallback workbench card view for cards of unknown type: it inflates a fixed layout into itself
 * and keeps the card given to refresh without drawing anything from it.
 */
package com.selnotro.atwork.modules.workbench.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCardType

class WorkbenchUnknownCardView : WorkbenchBasicCardView<WorkbenchCard> {
    override lateinit var workbenchCard: WorkbenchCard

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun findViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.component_workbench_unknown_card, this)
    }

    /**
     * Only stores the card; no child view is updated from its data.
     */
    override fun refresh(workbenchCard: WorkbenchCard) {
        this.workbenchCard = workbenchCard
    }

    override val viewType: Int get() {
        // An enum constant's hashCode is identity-based, so this number is stable within one
        // process but not across runs.
        return WorkbenchCardType.UNKNOWN.hashCode()
    }

    override fun refreshView(workbenchCard: WorkbenchCard) {

    }
}
