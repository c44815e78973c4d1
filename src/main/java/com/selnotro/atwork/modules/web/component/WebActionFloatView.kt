/*
 * The floating action button over a web page: an action icon on a round background, with a
 * circular progress around it (layout_workplus_float_web_action_btn).
 */
package com.selnotro.atwork.modules.web.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.LayoutWorkplusFloatWebActionBtnBinding

class WebActionFloatView : FrameLayout {

    val binding = inflate(LayoutWorkplusFloatWebActionBtnBinding::inflate)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
