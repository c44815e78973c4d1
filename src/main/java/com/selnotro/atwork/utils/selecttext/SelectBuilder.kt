/*
 * Sets up the text selection of one message text view: the session it belongs to, the highlight
 * colour and the cursor handle colour, and whether the message is a special kind.
 */
package com.selnotro.atwork.utils.selecttext

import android.widget.TextView
import com.selnotro.atwork.infrastructure.model.Session

class SelectBuilder(val mTextView: TextView, val mSession: Session?, val mSpecialMessage: Boolean = false) {

    var mSelectedColor = 0
        private set

    var mCursorHandleColor = 0
        private set

    fun setSelectedColor(color: Int): SelectBuilder {
        mSelectedColor = color
        return this
    }

    fun setCursorHandleColor(color: Int): SelectBuilder {
        mCursorHandleColor = color
        return this
    }

    fun build(): SelectWorker = SelectWorker(this)
}
