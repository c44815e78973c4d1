/*
 * Non-real entry with a fixed default id and no selection state.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

class NewWorkStatus(override val real: Boolean = false, override val id: String = "NEW_WORK_STATUS"): IDisplayWorkStatus
