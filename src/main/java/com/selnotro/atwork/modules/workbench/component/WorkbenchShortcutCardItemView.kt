/*
 * One entry of a workbench shortcut card: its figure and its title.
 */
package com.selnotro.atwork.modules.workbench.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentWorkbenchItemShortcutCardBinding
import com.selnotro.atwork.infrastructure.model.workbench.content.WorkbenchShortcutCardItem

/**
 * Shows one shortcut-card entry from a WorkbenchShortcutCardItem, redrawn through refresh.
 */
class WorkbenchShortcutCardItemView : RelativeLayout {

    val binding = inflate(ComponentWorkbenchItemShortcutCardBinding::inflate)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A null value or title becomes empty text, so a reused view never keeps the previous item's
     * text. The item's value goes to tvContent and its title to tvCardItemTitle.
     */
    fun refresh(item: WorkbenchShortcutCardItem) {
        binding.tvContent.text = item.value.orEmpty()
        binding.tvCardItemTitle.text = item.title.orEmpty()
    }
}
