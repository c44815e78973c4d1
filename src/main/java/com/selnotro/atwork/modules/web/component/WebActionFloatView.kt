/*
 * The floating action button over a web page.
 */
package com.selnotro.atwork.modules.web.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WebActionFloatView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
