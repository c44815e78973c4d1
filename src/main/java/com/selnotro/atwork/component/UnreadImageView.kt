/*
 * An icon with an unread badge over its corner, built from componet_imageview_with_unread_tip.
 */
package com.selnotro.atwork.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.selnotro.atwork.databinding.ComponetImageviewWithUnreadTipBinding

class UnreadImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflating with attachToParent true makes the layout's views children of this FrameLayout, so
     * the icon and the badge live directly inside it.
     */
    private val binding = ComponetImageviewWithUnreadTipBinding.inflate(LayoutInflater.from(context), this, true)

    fun getIconView(): ImageView = binding.ivIcon

    /**
     * This changes only the icon view. The rest of the inflated layout is left as it is.
     */
    fun setImageResource(resId: Int) {
        binding.ivIcon.setImageResource(resId)
    }
}
