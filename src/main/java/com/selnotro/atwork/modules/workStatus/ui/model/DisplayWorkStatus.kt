/*
 * Adapts a WorkStatus into a real, selectable display item that starts unselected.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

import com.selnotro.atwork.infrastructure.model.workStatus.WorkStatus

class DisplayWorkStatus(var workStatus: WorkStatus): IDisplayWorkStatus, IDisplayCanSelectWorkStatus {
    override val real: Boolean = true

    /**
     * Computed once at construction, so reassigning workStatus later leaves id unchanged.
     */
    override val id: String = workStatus.statusId

    override var selected: Boolean = false
}
