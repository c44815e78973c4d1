/*
 * The letter bar beside a contact list: the letters of refreshLetters drawn top to bottom;
 * touching one reports it to onLetterTouched.
 */
package com.selnotro.atwork.modules.contact.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class SimpleModeSideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * A copy of the letters last given to refreshLetters, kept in draw order. Index i is drawn in
     * the i-th cell of equal height.
     */
    private val letters = ArrayList<String>()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
    }

    var onLetterTouched: ((String) -> Unit)? = null

    fun refreshLetters(letters: Collection<String>) {
        this.letters.clear()
        this.letters.addAll(letters)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) {
            return
        }
        // Each letter gets an equal slice of the height. The text size is 80% of the slice or 80%
        // of the width, whichever is smaller. For example, a height of 520 with 26 letters gives a
        // cell of 20 and a size of 16 when the width is at least 20. The baseline sits 80% of the
        // way down each cell.
        val cell = height / letters.size.toFloat()
        paint.textSize = minOf(cell * 0.8f, width * 0.8f)
        letters.forEachIndexed { index, letter ->
            canvas.drawText(letter, width / 2f, cell * index + cell * 0.8f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) {
            return false
        }
        // Maps the touch y to a cell. For example, y 250 on a height of 520 with 26 letters gives
        // 12.5, so index 12. Clamping keeps a finger dragged above or below the bar on the first
        // or last letter.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        if (MotionEvent.ACTION_DOWN == event.actionMasked || MotionEvent.ACTION_MOVE == event.actionMasked) {
            onLetterTouched?.invoke(letters[index])
        }
        // Returning true consumes the down event, so the moves that follow keep arriving. UP and
        // CANCEL report no letter.
        return true
    }
}
