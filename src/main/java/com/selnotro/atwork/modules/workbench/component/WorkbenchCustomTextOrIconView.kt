/*
 * A custom text or icon shown in a workbench card's corner (search card, title row).
 */
package com.selnotro.atwork.modules.workbench.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentWorkbenchCustomIconOrTextViewBinding

class WorkbenchCustomTextOrIconView : FrameLayout {

    val binding = inflate(ComponentWorkbenchCustomIconOrTextViewBinding::inflate)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
