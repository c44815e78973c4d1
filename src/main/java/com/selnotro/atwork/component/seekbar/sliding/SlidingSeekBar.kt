/*
 * The seek bar that slides between the text size steps on the text size setting screen.
 */
package com.selnotro.atwork.component.seekbar.sliding

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class SlidingSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs)
