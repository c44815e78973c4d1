/*
 * A view that draws one workbench card: it keeps the card, tells the card adapter its view type and
 * redraws when given the card again.
 */
package com.selnotro.atwork.modules.workbench.component

import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard

interface IWorkbenchCardRefreshView<T : WorkbenchCard> {

    var workbenchCard: T

    val viewType: Int

    /**
     * Takes the card and redraws, loading fresh content where the card has a remote source.
     */
    fun refresh(workbenchCard: T)

    /**
     * Redraws from what the card already holds.
     */
    fun refreshView(workbenchCard: T)
}
