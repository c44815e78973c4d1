/*
 * The strip of page dots placed under a BeeWorks image switcher.
 */
package com.selnotro.atwork.component.beeworks

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CircleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
