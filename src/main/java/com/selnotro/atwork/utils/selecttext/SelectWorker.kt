/*
 * Runs the selection on one text view: it highlights the selected range with the builder's colour
 * and reports it to the listener; resetting removes the highlight and reports the dismissal.
 * startSelect and selectAll select the whole text. Two handles in the builder's cursor handle colour
 * sit under the selection's ends; dragging one along the text moves that end, and the range is
 * reported again when the handle is let go.
 */
package com.selnotro.atwork.utils.selecttext

import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.doOnLayout
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px

class SelectWorker(private val builder: SelectBuilder) {

    private var selectListener: OnSelectListener? = null

    private var highlightSpan: BackgroundColorSpan? = null

    private var start = 0

    private var end = 0

    private val handles = listOf(CursorHandle(true), CursorHandle(false))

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

    private fun select(start: Int, end: Int, report: Boolean = true) {
        removeHighlight()
        val textView = builder.mTextView
        if (textView.text !is Spannable) {
            textView.setText(textView.text, TextView.BufferType.SPANNABLE)
        }
        val spannable = textView.text as Spannable
        val span = BackgroundColorSpan(builder.mSelectedColor)
        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        highlightSpan = span
        this.start = start
        this.end = end
        handles.forEach { it.show() }
        if (report) {
            selectListener?.onTextSelected(SelectionInfo(start, end, spannable.subSequence(start, end), builder.mSpecialMessage))
        }
    }

    fun resetSelect() {
        if (!isSelectShowing) {
            return
        }
        removeHighlight()
        handles.forEach { it.dismiss() }
        selectListener?.onSelectDismiss()
    }

    fun destroy() {
        removeHighlight()
        handles.forEach { it.dismiss() }
        selectListener = null
    }

    private fun removeHighlight() {
        val span = highlightSpan ?: return
        (builder.mTextView.text as? Spannable)?.removeSpan(span)
        highlightSpan = null
    }

    /** The handle under the selection's start or end, a plain square in its own window; dragged along the text, it moves that end. */
    private inner class CursorHandle(private val isStart: Boolean) : View(builder.mTextView.context) {

        private val size = getDp2px(16)

        private val window = PopupWindow(this, size, size).apply { isClippingEnabled = false }

        init {
            setBackgroundColor(builder.mCursorHandleColor)
            contentDescription = context.getString(if (isStart) R.string.select_text_start_handle else R.string.select_text_end_handle)
        }

        fun show() {
            val textView = builder.mTextView
            // a text set again (made spannable) is placed once it is laid out again
            textView.doOnLayout { if (isSelectShowing) place() }
        }

        private fun place() {
            val textView = builder.mTextView
            val layout = textView.layout ?: return
            val offset = if (isStart) start else end
            val location = IntArray(2).also { textView.getLocationInWindow(it) }
            val x = location[0] + textView.totalPaddingLeft + layout.getPrimaryHorizontal(offset).toInt() - if (isStart) size else 0
            val y = location[1] + textView.totalPaddingTop + layout.getLineBottom(layout.getLineForOffset(offset))
            if (window.isShowing) window.update(x, y, -1, -1) else window.showAtLocation(textView, Gravity.NO_GRAVITY, x, y)
        }

        fun dismiss() = window.dismiss()

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val textView = builder.mTextView
            when (event.actionMasked) {
                // the text's menu leaves while a handle is dragged
                MotionEvent.ACTION_DOWN -> selectListener?.onSelectDismiss()
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    val location = IntArray(2).also { textView.getLocationOnScreen(it) }
                    val offset = textView.getOffsetForPosition(event.rawX - location[0], event.rawY - location[1])
                    val length = textView.text.length
                    if (isStart) {
                        select(offset.coerceIn(0, maxOf(0, end - 1)), end, MotionEvent.ACTION_UP == event.actionMasked)
                    } else {
                        select(start, offset.coerceIn(minOf(start + 1, length), length), MotionEvent.ACTION_UP == event.actionMasked)
                    }
                }
            }
            return true
        }
    }
}
