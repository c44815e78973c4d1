package com.selnotro.atwork.modules.richtext.component.moretextview

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.selnotro.atwork.R

/**
 * A title that shows at most [maxLine] lines. When the text needs more, the last shown line is cut
 * and ends with "…[more]"; the "[more]" label is a [MyClickSpan] that tells the listener set with
 * [setOnAllSpanClickListener] (which usually raises [maxLine] and sets the text again).
 */
class MoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Lines shown before the text is cut; setting it lays the text out again. */
    var maxLine: Int = DEFAULT_MAX_LINE
        set(value) {
            field = if (0 < value) value else DEFAULT_MAX_LINE
            requestLayout()
        }

    private var fullText: CharSequence = text ?: ""
    private var settingCutText = false
    private var laidOutFor: Pair<Int, Int>? = null
    private var spanClickListener: MyClickSpan.OnAllSpanClickListener? = null

    fun setOnAllSpanClickListener(listener: MyClickSpan.OnAllSpanClickListener?) {
        spanClickListener = listener
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!settingCutText) {
            fullText = text ?: ""
            laidOutFor = null
        }
        super.setText(text, type)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val available = MeasureSpec.getSize(widthMeasureSpec).let {
            if (0 < maxWidth && maxWidth < it || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth else it
        } - compoundPaddingLeft - compoundPaddingRight
        if (0 < available && laidOutFor != Pair(available, maxLine)) {
            laidOutFor = Pair(available, maxLine)
            showFitting(available)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /** Sets the full text when it fits in [maxLine] lines of [width], else the cut text. */
    private fun showFitting(width: Int) {
        val full = fullText
        val layout = StaticLayout.Builder.obtain(full, 0, full.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build()
        val shown: CharSequence = if (layout.lineCount <= maxLine) {
            full
        } else {
            cut(full, layout, width)
        }
        if (shown !== text) {
            settingCutText = true
            super.setText(shown, BufferType.SPANNABLE)
            settingCutText = false
        }
        if (shown is Spanned && shown.getSpans(0, shown.length, MyClickSpan::class.java).isNotEmpty()) {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun cut(full: CharSequence, layout: StaticLayout, width: Int): CharSequence {
        val more = "[" + context.getString(R.string.more) + "]"
        val tail = ELLIPSIS + more
        val lastLine = maxLine - 1
        val lineStart = layout.getLineStart(lastLine)
        var end = layout.getLineEnd(lastLine)
        // Drop characters from the last shown line until it and the tail fit in one line.
        while (end > lineStart) {
            val candidate = full.subSequence(lineStart, end).toString().trimEnd('\n') + tail
            if (paint.measureText(candidate) <= width) break
            end--
            if (end > lineStart && Character.isLowSurrogate(full[end])) end--
        }
        val builder = SpannableStringBuilder(full.subSequence(0, end))
        while (builder.isNotEmpty() && builder[builder.length - 1] == '\n') {
            builder.delete(builder.length - 1, builder.length)
        }
        builder.append(ELLIPSIS)
        val moreStart = builder.length
        builder.append(more)
        val color = ContextCompat.getColor(context, R.color.skin_secondary)
        builder.setSpan(MyClickSpan(color, spanClickListener), moreStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    companion object {
        private const val DEFAULT_MAX_LINE = 3
        private const val ELLIPSIS = "…"
    }
}
