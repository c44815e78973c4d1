package com.rockerhieu.emojicon

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input box for text with emoji; the system's emoji font draws them.
 */
open class EmojiconEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun getText(): Editable = super.getText() ?: Editable.Factory.getInstance().newEditable("")
}
