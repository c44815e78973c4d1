package com.selnotro.atwork.modules.richtext.component

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import com.rockerhieu.emojicon.EmojiconTextView

/**
 * A rich text row: text with emoji, @mentions and links. Taps on a link or mention span go to
 * that span; any other tap or a long press goes to the view's own listeners (so the chat bubble's
 * menu still opens), and a long press on a span does not also open the span.
 */
class EmojiconRichTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : EmojiconTextView(context, attrs, defStyleAttr) {

    private var pressedSpan: ClickableSpan? = null
    private var longPressed = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                longPressed = false
                pressedSpan = spanAt(event)
            }
            MotionEvent.ACTION_UP -> {
                val span = pressedSpan
                pressedSpan = null
                if (span != null) {
                    // Neither the view's click nor the movement method sees this release; the span
                    // alone takes it, unless the press already became a long press.
                    val cancel = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_CANCEL }
                    super.onTouchEvent(cancel)
                    cancel.recycle()
                    if (!longPressed && span === spanAt(event)) {
                        span.onClick(this)
                    }
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> pressedSpan = null
        }
        return super.onTouchEvent(event)
    }

    override fun performLongClick(): Boolean {
        longPressed = true
        return super.performLongClick()
    }

    /** The clickable span under the touch point, or null. */
    private fun spanAt(event: MotionEvent): ClickableSpan? {
        val spanned = text as? Spanned ?: return null
        val layout = layout ?: return null
        val x = event.x.toInt() - totalPaddingLeft + scrollX
        val y = event.y.toInt() - totalPaddingTop + scrollY
        if (y < 0 || y > layout.height) return null
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return spanned.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
