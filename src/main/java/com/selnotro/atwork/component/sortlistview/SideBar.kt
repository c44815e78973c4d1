/*
 * The letter index drawn down the side of a sorted list, one row per letter in the order given to
 * refreshLetters.
 */
package com.selnotro.atwork.component.sortlistview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.selnotro.atwork.R

open class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val letters = ArrayList<String>()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        // Eleven sp is scaled by scaledDensity, so the letters follow the user's font size
        // setting.
        textSize = 11 * resources.displayMetrics.scaledDensity
        color = context.getColor(R.color.skin_secondary_text)
    }

    fun refreshLetters(letters: Collection<String>) {
        this.letters.clear()
        // The letters are copied into this view's own list. Later changes to the caller's
        // collection show only after another refreshLetters.
        this.letters.addAll(letters)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This guard also keeps the row height from dividing by a zero letter count.
        if (letters.isEmpty()) {
            return
        }
        // The height is split evenly. For example, 520 px and 26 letters give 20 px rows.
        val rowHeight = height / letters.size.toFloat()
        letters.forEachIndexed { index, letter ->
            canvas.drawText(letter, width / 2f, rowHeight * index + rowHeight / 2 + paint.textSize / 2, paint)
        }
    }
}
