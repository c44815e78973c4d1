/*
 * Reads the layout's android:background resource id once, at construction, and sets the background
 * from the skin's drawable for that id then and on each later applySkin call.
 */
package com.velbevan.workplus.skin.theme.core.skin.support.view.foreground

import android.content.Context
import android.util.AttributeSet
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.skin.theme.core.skin.support.SkinThemeCompatSupportable
import com.velbevan.workplus.ui.component.foregroundview.ForegroundLinearLayout

/**
 * A ForegroundLinearLayout whose android:background follows the skin.
 */
class SkinForegroundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ForegroundLinearLayout(context, attrs, defStyleAttr), SkinThemeCompatSupportable {

    private val backgroundResId: Int = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background)).run {
        getResourceId(0, 0).also { recycle() }
    }

    /**
     * Must come after the backgroundResId initializer, since Kotlin runs initializers in
     * declaration order; placed earlier, the id would still be 0 and nothing would be applied.
     */
    init {
        applySkin()
    }

    override fun applySkin() {
        // An id of 0 (no background, or one that is not a resource reference) leaves the inflated
        // background as it is.
        if (0 != backgroundResId) {
            background = SkinThemeResource.getDrawable(context, backgroundResId)
        }
    }
}
