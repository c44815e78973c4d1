/*
 * Another non-real entry with its own default id and no selected flag.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

class VoidWorkStatus(override val real: Boolean = false, override val id: String = "VOID_WORK_STATUS"): IDisplayWorkStatus
