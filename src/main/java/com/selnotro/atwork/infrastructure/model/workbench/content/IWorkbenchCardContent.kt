/*
 * The data a workbench card shows, tied to the widget it was loaded for.
 */
package com.selnotro.atwork.infrastructure.model.workbench.content

interface IWorkbenchCardContent {

    var widgetsId: Long

    /**
     * True when there is nothing to show, so the card can show its empty state.
     */
    fun isContentDataEmpty(): Boolean
}
