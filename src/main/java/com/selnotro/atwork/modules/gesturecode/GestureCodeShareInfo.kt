/*
 * Keeps the logged-in user's gesture code in that user's personal preferences file, beside the
 * lock-code switch that PersonalShareInfo holds.
 */
package com.selnotro.atwork.modules.gesturecode

import android.content.Context
import com.selnotro.atwork.infrastructure.shared.PersonalShareInfo
import com.selnotro.atwork.infrastructure.utils.PreferencesUtils

object GestureCodeShareInfo {

    private const val KEY_GESTURE_CODE = "KEY_GESTURE_CODE"

    /** Fewest nodes a gesture code must join. */
    const val MIN_NODES = 4

    fun getGestureCode(context: Context): String? =
        PreferencesUtils.getString(context, PersonalShareInfo.getInstance().getPersonalSpName(context), KEY_GESTURE_CODE)

    fun setGestureCode(context: Context, code: String) {
        PreferencesUtils.putString(context, PersonalShareInfo.getInstance().getPersonalSpName(context), KEY_GESTURE_CODE, code)
    }

    fun isRightGestureCode(context: Context, code: String): Boolean = code == getGestureCode(context)
}
