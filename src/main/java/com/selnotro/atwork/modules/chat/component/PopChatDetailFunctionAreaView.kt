/*
 * The quick actions under a one-to-one chat's title: call the person, star them, more about them.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ComponentChatDetailPopFunctionAreaBinding

class PopChatDetailFunctionAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnFunctionClickListener {
        fun onCallClick()
        fun onStarClick()
        fun onMoreClick()
    }

    private val binding = inflate(ComponentChatDetailPopFunctionAreaBinding::inflate)

    var onFunctionClickListener: OnFunctionClickListener? = null

    init {
        visibility = GONE
        binding.llCall.setOnClickListener { onFunctionClickListener?.onCallClick() }
        binding.llStar.setOnClickListener { onFunctionClickListener?.onStarClick() }
        binding.llMore.setOnClickListener { onFunctionClickListener?.onMoreClick() }
    }

    /**
     * Whether the person is starred, which the star shows.
     */
    fun refreshStar(starred: Boolean) {
        binding.ivStar.alpha = if (starred) 1f else 0.4f
    }
}
