package com.prirator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Taps the row labelled label in the bottom pop-up dialog the screen is showing, once the label
 * shows with a size on a phone-sized screen (as [tapShown] checks it).
 */
fun FragmentActivity.tapDialogItem(label: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
    val word = findText(dialog.requireView(), label) ?: error("no \"$label\" in the dialog")
    assertShown(word)
    tapShown(generateSequence(word) { it.parent as? View }.first { it.hasOnClickListeners() })
}

private fun findText(view: View, text: String): View? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    return null
}

fun RecyclerView.count(): Int = adapter?.itemCount ?: 0

/**
 * Taps view as a finger would: its screen laid out as a phone shows it (1080x1920 px), the view
 * shown on it, and it and every area holding it of some size.
 */
fun tapShown(view: View) {
    assertShown(view)
    view.performClick()
}

private fun assertShown(view: View) {
    view.rootView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }
    assertTrue("$view is not shown", view.isShown)
    assertTrue("$view has no size", generateSequence(view) { it.parent as? View }.all { 0 < it.width && 0 < it.height })
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    assertTrue("$view lies off the screen", at[1] < 1920 && at[0] < 1080)
}
