/*
 * Checks the text rules of rich text message titles and links under Robolectric with native
 * graphics, so text is measured and laid out with real fonts. MoreTextView tests set a line limit
 * and text, lay the view out with layOut, then read the displayed text and its click spans. The
 * link tests call a MyLinkClickSpan directly and, for the chat row case, send real touch events
 * through LinkMovementMethod to an EmojiconRichTextView attached to a window. Each test builds its
 * own views on a fresh activity.
 */
package com.selnotro.atwork.modules.richtext.component

import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.richtext.component.moretextview.MoreTextView
import com.selnotro.atwork.modules.richtext.component.moretextview.MyClickSpan
import com.selnotro.atwork.modules.richtext.component.moretextview.MyLinkClickSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The rules a rich text message's title and links rest on: a long title is cut to its
 * line limit and ends with a tappable "[More]"; tapping it lets the owner show the whole title; a
 * short title is shown whole; links tell their owner when tapped; in a rich text row a tap on a
 * link opens the link only, and a tap elsewhere reaches the chat bubble.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RichTextTitleRulesTest {

    /**
     * JUnit creates a new instance for each test, so every test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Gives the view WRAP_CONTENT params if it has none, measures it with at most the given width
     * and unlimited height, then lays it out at its measured size.
     */
    private fun layOut(view: TextView, width: Int) {
        if (null == view.layoutParams) {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    @Test
    fun aLongTitleIsCutToItsLinesAndEndsWithATappableMore() {
        val title = MoreTextView(activity)
        val more = "[" + activity.getString(R.string.more) + "]"
        // 400 words, 1999 characters, far more than two lines at 300 px.
        val longTitle = "word ".repeat(400).trim()
        var tapped = 0
        title.maxLine = 2
        // Stands in for the owner: counts taps and, like an expanding owner, raises the limit to
        // 10 lines and sets the whole title again.
        title.setOnAllSpanClickListener(object : MyClickSpan.OnAllSpanClickListener {
            override fun onClick(widget: View) {
                tapped++
                title.maxLine = 10
                title.text = longTitle
            }
        })
        title.text = longTitle
        layOut(title, 300)

        val shown = title.text
        // The cut text must end with an ellipsis followed by the more label.
        assertTrue("cut title ends with $more: $shown", shown.toString().endsWith("…$more"))
        assertTrue(shown.length < longTitle.length)
        val spans = (shown as Spanned).getSpans(0, shown.length, MyClickSpan::class.java)
        assertEquals(1, spans.size)
        // The single span covers exactly the trailing label: for a label of 6 characters it starts
        // 6 before the end.
        assertEquals(shown.length - more.length, shown.getSpanStart(spans[0]))

        // Calls the span's onClick directly; touch delivery is checked in the last test.
        spans[0].onClick(title)
        assertEquals(1, tapped)
        // Shows the owner's listener ran and changed the limit.
        assertEquals(10, title.maxLine)
    }

    @Test
    fun aShortTitleIsShownWhole() {
        val title = MoreTextView(activity)
        title.maxLine = 3
        title.text = "Weekly sync"
        // Fits within three lines at 600 px, so it must stay unchanged.
        layOut(title, 600)
        assertEquals("Weekly sync", title.text.toString())
    }

    @Test
    fun aLinkTellsItsOwnerWhenTappedAndIsNotUnderlined() {
        val view = TextView(activity)
        var tappedIn: View? = null
        // onSpanClick is overridden to record which view the click reached.
        val link = object : MyLinkClickSpan(activity) {
            override fun onSpanClick(view: View) {
                tappedIn = view
            }
        }
        // onClick must pass its widget on to onSpanClick.
        link.onClick(view)
        assertTrue(tappedIn === view)
        val paint = TextPaint()
        // Underline is set first, so the assertion shows that updateDrawState turns it off.
        paint.isUnderlineText = true
        link.updateDrawState(paint)
        assertFalse(paint.isUnderlineText)
        assertEquals(activity.getColor(R.color.skin_secondary), paint.color)
    }

    /**
     * Taps the character at offset: x is its left edge plus 1 px and the left padding, y is the
     * middle of its line plus the top padding; down and up are 50 ms apart, and the looper is
     * idled so a posted click runs.
     */
    private fun tap(view: TextView, offset: Int) {
        val layout = view.layout
        val line = layout.getLineForOffset(offset)
        val x = layout.getPrimaryHorizontal(offset) + 1f + view.totalPaddingLeft
        val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        val down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0)
        val up = MotionEvent.obtain(0L, 50L, MotionEvent.ACTION_UP, x, y, 0)
        view.onTouchEvent(down)
        view.onTouchEvent(up)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTapOnALinkOpensTheLinkAndATapElsewhereReachesTheBubble() {
        val content = EmojiconRichTextView(activity)
        var linkTaps = 0
        var bubbleTaps = 0
        val text = SpannableString("Open the link please")
        // "Open the " is 9 characters, so the span covers offsets 9 to 13.
        val start = text.indexOf("link")
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkTaps++
            }
        }, start, start + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.text = text
        // LinkMovementMethod sends touches over a span to that span's onClick.
        content.movementMethod = LinkMovementMethod.getInstance()
        // Stands in for the chat bubble's click.
        content.setOnClickListener { bubbleTaps++ }
        // Attached to a window, as in a chat row, so the view's click is delivered.
        activity.setContentView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        layOut(content, 1000)

        // Offset 10 lies inside "link", so only the span may count the tap.
        tap(content, start + 1)
        assertEquals(1, linkTaps)
        assertEquals(0, bubbleTaps)

        // Offset 1 lies in "Open", outside the span, so the tap reaches the view's click listener.
        tap(content, 1)
        assertEquals(1, linkTaps)
        assertEquals(1, bubbleTaps)
    }
}
