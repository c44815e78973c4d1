/*
 * The date line between the results of a chat's content search.
 */
package com.selnotro.atwork.modules.chat.component

import android.content.Context
import android.widget.LinearLayout
import com.selnotro.atwork.databinding.ItemSearchResultDateBinding
import com.velbevan.ktx.viewbinding.nonreflection.inflate

class SearchResultDateItemView(context: Context) : LinearLayout(context) {

    val binding: ItemSearchResultDateBinding = inflate(ItemSearchResultDateBinding::inflate)

    fun setTitle(title: String?) {
        binding.tvDate.text = title
    }
}
