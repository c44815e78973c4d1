/*
 * A heading view that inflates its layout into itself once at construction; setTitle replaces the
 * text it shows.
 */
package com.selnotro.atwork.modules.emblem.component

import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ItemEmblemTitleViewBinding

class EmblemTitleItemView(context: Context): LinearLayout(context)  {

    private val binding: ItemEmblemTitleViewBinding = this.inflate(ItemEmblemTitleViewBinding::inflate)

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

}
