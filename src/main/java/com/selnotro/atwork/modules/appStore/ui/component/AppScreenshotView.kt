/*
 * Shows one app screenshot by inflating its item layout and loading an image, looked up by media
 * id, into that layout's image view.
 */
package com.selnotro.atwork.modules.appStore.ui.component

import android.content.Context
import android.widget.LinearLayout
import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.databinding.ViewAppScreenshotItemBinding
import com.selnotro.atwork.utils.ImageCacheHelper

class AppScreenshotView(context: Context) : LinearLayout(context) {

    val binding: ViewAppScreenshotItemBinding = inflate(ViewAppScreenshotItemBinding::inflate)

    /**
     * The id is treated as a media id and loaded with the options from getImageOptions().
     */
    fun setShortcutId(shortcutId: String) {
        ImageCacheHelper.displayImageByMediaId(shortcutId, binding.ivShortcut, ImageCacheHelper.getImageOptions())
    }
}
