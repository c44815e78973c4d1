/*
 * A row of boxes for a numeric password of fixed length. Typing goes into one hidden field; each
 * box shows a dot for an entered digit.
 */
package com.selnotro.atwork.component.gridpasswordview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.selnotro.atwork.component.gridpasswordview.imebugfixer.ImeDelBugFixedEditText

class GridPasswordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * There is one TextView per digit, in left-to-right order. A box's index matches the position
     * of its digit in the hidden field's text.
     */
    private val boxes = ArrayList<TextView>()

    /**
     * With alpha 0 the field is invisible but can still take focus and keyboard input. The
     * LengthFilter caps the text at PASSWORD_LENGTH, so it never has more characters than there
     * are boxes.
     */
    private val input = ImeDelBugFixedEditText(context).apply {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(PASSWORD_LENGTH))
        alpha = 0f
        isCursorVisible = false
    }

    init {
        // The field is added before the row, so the row is drawn above it and receives taps first.
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        repeat(PASSWORD_LENGTH) {
            val box = TextView(context).apply { gravity = Gravity.CENTER }
            boxes.add(box)
            // Zero width with weight 1 gives each box an equal share of the row's width.
            row.addView(box, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The row covers the field and takes the taps, so focus and the soft keyboard have to be
        // requested for the field here.
        row.setOnClickListener {
            input.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                // With three digits entered, boxes 0 to 2 show a dot and boxes 3 to 5 are empty. A
                // null Editable counts as length 0 and clears every box.
                boxes.forEachIndexed { index, box -> box.text = if (index < length) "\u25CF" else "" }
            }
        })
    }

    companion object {
        /**
         * This one value sets both the number of boxes and the field's length limit.
         */
        private const val PASSWORD_LENGTH = 6
    }
}
