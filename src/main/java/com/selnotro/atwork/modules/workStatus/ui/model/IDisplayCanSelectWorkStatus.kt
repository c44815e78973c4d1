/*
 * A work-status list entry the user can pick; the list keeps at most one selected.
 */
package com.selnotro.atwork.modules.workStatus.ui.model

interface IDisplayCanSelectWorkStatus {
    var selected: Boolean
}
