/*
 * One row of the app category list: the category's name, drawn in the accent color when it is the
 * category now chosen.
 */
package com.selnotro.atwork.modules.app.component

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewAppCategoryItemBinding

class AppCategoryItemView(context: Context) : FrameLayout(context) {

    private val binding = ViewAppCategoryItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCategoryName(name: String, currentTag: String) {
        binding.tvAppCategory.text = name
        val chosen = name == currentTag
        binding.tvAppCategory.isSelected = chosen
        binding.tvAppCategory.setTextColor(ContextCompat.getColor(context, if (chosen) R.color.skin_secondary else R.color.skin_primary_text))
    }
}
