/*
 * Shows one service column as a row: its cover image, loaded by media id through ImageCacheHelper
 * with the default image options, and its display name. showColumn can be called again to rebind
 * the view to another column.
 */
package com.velbevan.workplus.module.chat.component

import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ViewServiceColumnItemBinding
import com.selnotro.atwork.infrastructure.model.app.ServiceColumn
import com.selnotro.atwork.utils.ImageCacheHelper

class ServiceColumnItemView(context: Context) : LinearLayout(context) {

    val binding = inflate(ViewServiceColumnItemBinding::inflate)

    fun showColumn(column: ServiceColumn) {
        ImageCacheHelper.displayImageByMediaId(
            column.showCover,
            binding.ivColumnCover,
            ImageCacheHelper.getImageOptions()
        )

        binding.tvColumnName.text = column.showName
    }

}
