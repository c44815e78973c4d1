/*
 * The "more solutions" area under an empty workbench.
 */
package com.selnotro.atwork.modules.workbench.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentWorkbenchCardMoreSolutionsBinding

class WorkbenchMoreSolutionsView : FrameLayout {

    /**
     * The binding is inflated during construction and left public. The class sets nothing on it,
     * so the host fills the layout's views directly.
     */
    val binding = inflate(ComponentWorkbenchCardMoreSolutionsBinding::inflate)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
