/*
 * The container of the collapsible area on the message history screen.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExpandView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
