/*
 * Runs the selection on one text view: it highlights the selected range with the builder's colour
 * and reports it to the listener; resetting removes the highlight and reports the dismissal.
 * startSelect and selectAll select the whole text.
 */
package com.selnotro.atwork.utils.selecttext

import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.widget.TextView

class SelectWorker(private val builder: SelectBuilder) {

    private var selectListener: OnSelectListener? = null

    private var highlightSpan: BackgroundColorSpan? = null

    val isSelectShowing: Boolean
        get() = null != highlightSpan

    fun setSelectListener(listener: OnSelectListener?) {
        selectListener = listener
    }

    fun startSelect() {
        selectAll()
    }

    fun selectAll() {
        select(0, builder.mTextView.text.length)
    }

    private fun select(start: Int, end: Int) {
        removeHighlight()
        val textView = builder.mTextView
        if (textView.text !is Spannable) {
            textView.setText(textView.text, TextView.BufferType.SPANNABLE)
        }
        val spannable = textView.text as Spannable
        val span = BackgroundColorSpan(builder.mSelectedColor)
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        highlightSpan = span
        selectListener?.onTextSelected(SelectionInfo(start, end, spannable.subSequence(start, end), builder.mSpecialMessage))
    }

    fun resetSelect() {
        if (!isSelectShowing) {
            return
        }
        removeHighlight()
        selectListener?.onSelectDismiss()
    }

    fun destroy() {
        removeHighlight()
        selectListener = null
    }

    private fun removeHighlight() {
        val span = highlightSpan ?: return
        (builder.mTextView.text as? Spannable)?.removeSpan(span)
        highlightSpan = null
    }
}
