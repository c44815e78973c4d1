/*
 * Title row of a workbench card: the card's name in the user's language.
 */
package com.selnotro.atwork.modules.workbench.component

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentWorkbenchCommonTitleViewBinding
import com.selnotro.atwork.infrastructure.model.workbench.WorkbenchCard

class WorkbenchCommonTitleView : RelativeLayout {

    /**
     * The binding inflates the title layout into this view during construction, so it is ready
     * whichever constructor runs.
     */
    val binding = inflate(ComponentWorkbenchCommonTitleViewBinding::inflate)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only the title text is set. getNameI18n picks the name for the context's language, so call
     * this again when the card changes.
     */
    fun refreshView(workbenchCard: WorkbenchCard) {
        binding.tvTitle.text = workbenchCard.getNameI18n(context)
    }
}
