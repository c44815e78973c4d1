/*
 * Holds one shortcut entry view of a shortcut card page.
 */
package com.selnotro.atwork.modules.workbench.adapter

import com.velbevan.workplus.ui.component.recyclerview.BaseViewHolder
import com.selnotro.atwork.modules.workbench.component.WorkbenchShortcutCardItemView

class WorkbenchCardShortCut1PerPageViewHolder(val cardItemView: WorkbenchShortcutCardItemView) : BaseViewHolder(cardItemView)
