/*
 * A single setter maps a count to the badge's visibility and text.
 */
package com.velbevan.workplus.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A badge with an unread count: hidden at 0, "99+" above 99.
 */
class NewMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setNum(num: Int) {
        // Zero and negative counts hide the badge. For example, 150 shows "99+" and 42 shows "42".
        visibility = if (0 < num) View.VISIBLE else View.GONE
        text = if (99 < num) "99+" else num.toString()
    }
}
