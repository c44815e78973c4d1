/*
 * An image clipped to a rounded rectangle; it reads the same corner radius attributes as
 * CustomRoundImageView.
 */
package com.selnotro.atwork.utils.img.round

import android.content.Context
import android.util.AttributeSet
import com.selnotro.atwork.component.CustomRoundImageView

class RoundedImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CustomRoundImageView(context, attrs, 0)
