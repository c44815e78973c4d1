/*
 * Shows the selected or unselected check icon as the TextView's left drawable at its intrinsic
 * size, and clears the top, right and bottom compound drawables.
 */
package com.velbevan.workplus.module.contact.utlis

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.extension.appContext

fun TextView.setLeftDrawableStatus(isCheck: Boolean) {
    ContextCompat.getDrawable(appContext, if (isCheck) R.mipmap.icon_bing_item_selected else R.mipmap.icon_bing_item_unselected).let {
        setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
    }
}
