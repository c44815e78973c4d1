/*
 * Keeps dark-mode settings as bit flags in one persisted integer in PersonalShareInfo, where AUTO
 * follows the system and DARK forces dark. setDarkMode sets or clears each bit by reading and
 * rewriting the stored value.
 */
package com.velbevan.workplus.skin.theme.core.dark

import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.w6s.ctxApp
import com.w6s.isSystemDarkThemeOn

const val DARK_MODE_DARK = 0x01

const val DARK_MODE_AUTO = 0x02

val isDarkThemeTrigger: Boolean
    get() {
        // AUTO wins over DARK, so with both bits set the system setting decides.
        return if (isDarkModeAuto) {
            isSystemDarkThemeOn()

        } else {
            isDarkModeDark
        }
    }

val isDarkModeAuto: Boolean
    get() = isDarkModeValueTick(DARK_MODE_AUTO)

val isDarkModeDark: Boolean
    get() = isDarkModeValueTick(DARK_MODE_DARK)

fun isDarkModeValueTick(value: Int): Boolean {
    // The stored value is masked by the flag: for example 0x03 and 0x02 gives 0x02, which is true.
    return value == PersonalShareInfo.getInstance().getDarkMode(ctxApp) and value
}

private fun unselectTargetValue(value: Int) {
    PersonalShareInfo.getInstance().setDarkMode(ctxApp, PersonalShareInfo.getInstance().getDarkMode(ctxApp) and value.inv())

}

private fun selectTargetValue(value: Int) {
    PersonalShareInfo.getInstance().setDarkMode(ctxApp, PersonalShareInfo.getInstance().getDarkMode(ctxApp) or value)
}

/**
 * A null argument leaves that bit as it was.
 */
fun setDarkMode(auto: Boolean? = null, dark: Boolean? = null) {
    auto?.let {
        if (auto) {
            selectTargetValue(DARK_MODE_AUTO)
        } else {
            unselectTargetValue(DARK_MODE_AUTO)
        }
    }

    dark?.let {
        if (dark) {
            selectTargetValue(DARK_MODE_DARK)
        } else {
            unselectTargetValue(DARK_MODE_DARK)
        }
    }
}
