/*
 * One tab of the OCR gallery strip: a title under a small dot.
 */
package com.selnotro.atwork.modules.qrcode.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velbevan.qrcode.api.databinding.ItemOcrTabBinding

class ItemOcrTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ItemOcrTabBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String
        get() = binding.tvTabTitle.text.toString()
        set(value) {
            binding.tvTabTitle.text = value
        }
}
