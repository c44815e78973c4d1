package com.velbevan.workplus.skin.theme.core.skin.support

/**
 * A view that repaints itself from the skin's resources when the skin changes.
 */
interface SkinThemeCompatSupportable {
    fun applySkin()
}
