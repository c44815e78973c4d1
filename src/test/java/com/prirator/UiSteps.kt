package com.prirator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** Taps the row labelled label in the bottom pop-up dialog the screen is showing. */
fun FragmentActivity.tapDialogItem(label: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
    val row = findText(dialog.requireView(), label) ?: error("no \"$label\" in the dialog")
    var view: View = row
    while (!view.hasOnClickListeners()) view = view.parent as View
    view.performClick()
}

private fun findText(view: View, text: String): View? {
    if (view is TextView && view.text.toString() == text) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text)?.let { return it }
    return null
}

fun RecyclerView.count(): Int = adapter?.itemCount ?: 0
