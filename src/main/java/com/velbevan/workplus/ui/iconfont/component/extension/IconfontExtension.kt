package com.velbevan.workplus.ui.iconfont.component.extension

import com.mikepenz.iconics.IconicsDrawable

/**
 * Whether the drawable names something to draw: an icon, or an icon name.
 */
fun IconicsDrawable.iconfontLegal(): Boolean = null != icon || !iconText.isNullOrEmpty()
