/*
 * One app bundle in an app grid: its icon with its name below. In custom mode a remove mark sits
 * on the icon's corner; tapping it hands the bundle to the listener.
 */
package com.selnotro.atwork.modules.app.component

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.selnotro.atwork.infrastructure.model.app.AppBundles
import com.selnotro.atwork.infrastructure.utils.extension.dp2px
import com.selnotro.atwork.modules.app.inter.OnAppItemClickEventListener
import com.selnotro.atwork.utils.AppIconHelper

class AppItemCommonView(context: Context) : LinearLayout(context) {

    private val ivIcon = ImageView(context)
    private val ivCustomMode = ImageView(context)
    private val tvName = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(0, 8.dp2px, 0, 8.dp2px)
        addView(FrameLayout(context).apply {
            addView(ivIcon, FrameLayout.LayoutParams(44.dp2px, 44.dp2px).apply { setMargins(6.dp2px, 6.dp2px, 6.dp2px, 0) })
            addView(ivCustomMode, FrameLayout.LayoutParams(18.dp2px, 18.dp2px, Gravity.END or Gravity.TOP))
        })
        tvName.setSingleLine()
        tvName.ellipsize = TextUtils.TruncateAt.END
        tvName.gravity = Gravity.CENTER
        addView(tvName, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        ivCustomMode.isVisible = false
    }

    fun refreshView(appBundle: AppBundles) {
        AppIconHelper.setAppIcon(context, appBundle, ivIcon, false)
        tvName.text = appBundle.getTitleI18n(context)
    }

    /** Shows the remove mark (iconRes) and hands taps on it to listener; 0 hides it. */
    fun setCustomMode(appBundle: AppBundles, iconRes: Int, listener: OnAppItemClickEventListener?) {
        ivCustomMode.isVisible = 0 != iconRes
        if (0 != iconRes) {
            ivCustomMode.setImageResource(iconRes)
        }
        ivCustomMode.setOnClickListener { listener?.onCustomModeClick(appBundle) }
    }
}
