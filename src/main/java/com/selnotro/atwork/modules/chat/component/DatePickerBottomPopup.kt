/*
 * Declares a bottom-sheet dialog fragment that adds nothing to BottomSheetDialogFragment's default
 * behaviour.
 */
package com.selnotro.atwork.modules.chat.component

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DatePickerBottomPopup: BottomSheetDialogFragment() {

}
