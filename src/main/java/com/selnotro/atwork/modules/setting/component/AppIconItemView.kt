/*
 * Shows one launcher icon in a list cell and marks it with a selected background when it is the
 * icon in use.
 */
package com.selnotro.atwork.modules.setting.component

import android.content.Context
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import com.velbevan.ktx.viewbinding.nonreflection.inflate
import com.selnotro.atwork.R
import com.selnotro.atwork.databinding.ViewAppIconDisplayItemBinding
import com.selnotro.atwork.manager.AppIconUpdateManager
import com.w6s.ctxApp

class AppIconItemView(context: Context) : LinearLayout(context) {

    val binding: ViewAppIconDisplayItemBinding = inflate(ViewAppIconDisplayItemBinding::inflate)

    fun setIcon(@DrawableRes resId: Int) {
        // The icon counts as selected when it equals currentAppIconRes, or when currentAppIconRes
        // is -1 and this is icon_logo, so the default logo is marked while no other icon is set.
        binding.vAppIconRoot.background = if (AppIconUpdateManager.currentAppIconRes == resId || (AppIconUpdateManager.currentAppIconRes == -1 && resId == R.mipmap.icon_logo)) {
            ctxApp.resources.getDrawable(R.drawable.rect_emblem_selected, null)
        } else {
            ctxApp.resources.getDrawable(R.color.white, null)
        }
        binding.ivAppIcon.setImageResource(resId)
    }
}
