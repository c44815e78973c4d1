/*
 * The on/off switch of the dropbox title bar (the dropbox's read-write setting).
 */
package com.selnotro.atwork.modules.dropbox.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class SwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs)
