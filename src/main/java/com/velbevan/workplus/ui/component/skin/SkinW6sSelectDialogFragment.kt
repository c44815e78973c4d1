/*
 * After the parent dialog builds its views, repaints its ll_dialog container with the skin's
 * surface color, read through SkinThemeResource.
 */
package com.velbevan.workplus.ui.component.skin

import android.os.Bundle
import android.view.View
import com.velbevan.workplus.skin.theme.core.skin.resourse.SkinThemeResource
import com.velbevan.workplus.skin.theme.R
import com.velbevan.workplus.ui.component.dialogFragment.W6sSelectDialogFragment

/**
 * The choice list drawn in the current skin's surface color.
 */
class SkinW6sSelectDialogFragment : W6sSelectDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ?. skips the repaint when the layout has no such view.
        view.findViewById<View>(com.velbevan.workplus.ui.component.R.id.ll_dialog)
            ?.setBackgroundColor(SkinThemeResource.getColor(view.context, R.color.skin_surface_background1_normal))
    }
}
