/*
 * Non-real entry with a fixed default id that, unlike NewWorkStatus, tracks selection.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

class NoWorkStatus(override val real: Boolean = false, override val id: String = "NO_WORK_STATUS"): IDisplayWorkStatus, IDisplayCanSelectWorkStatus {

    override var selected: Boolean = false

}
