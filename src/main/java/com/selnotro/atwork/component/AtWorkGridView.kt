/*
 * The app's non-scrolling grid, shown at the full height of its rows inside scrolling screens.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet

class AtWorkGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NotScrollGridView(context, attrs)
