/*
 * The text currently selected in a message: its bounds in the text view, the selected characters,
 * and whether the message is of a special kind that offers fewer actions.
 */
package com.selnotro.atwork.utils.selecttext

class SelectionInfo(
    var mStart: Int = 0,
    var mEnd: Int = 0,
    var mSelectionContent: CharSequence? = null,
    var mSpecialMessage: Boolean = false
)
