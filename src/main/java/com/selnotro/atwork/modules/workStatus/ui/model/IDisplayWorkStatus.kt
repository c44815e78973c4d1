/*
 * Common contract for work-status list entries: a real flag and an id.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

interface IDisplayWorkStatus {
    val real: Boolean

    val id: String
}
