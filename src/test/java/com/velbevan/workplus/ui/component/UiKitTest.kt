/*
 * Exercises the UI kit under Robolectric. The toast helper is checked through ShadowToast for its
 * text, its long duration, the dropping of empty text, and the hop from a worker thread onto the
 * main looper. The INPUT alert dialog is driven by typing into its edit field and clicking one of
 * its two buttons. Every check finds widgets by resource id, so renaming those ids in the layouts
 * breaks these tests.
 */
package com.velbevan.workplus.ui.component

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import org.robolectric.RuntimeEnvironment
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.velbevan.workplus.ui.component.dialogFragment.AtworkAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The UI kit's toast and alert dialog, as screens use them. */
@RunWith(RobolectricTestRunner::class)
class UiKitTest {

    @Before
    fun appContext() {
        // Set before every test so code that reads BaseApplicationLike.baseContext finds the
        // Robolectric application.
        BaseApplicationLike.baseContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun aToastShowsItsTextAndAnEmptyOneIsNotShown() {
        AtworkToast.showToast("")
        // Checked before any other toast in this test, so null shows that the empty text was never
        // shown.
        assertNull(ShadowToast.getLatestToast())

        AtworkToast.showLongToast("saved")
        val toast = ShadowToast.getLatestToast()
        // The text lives in the custom view's toast_desc TextView, so it is read from there.
        assertEquals("saved", toast.view!!.findViewById<TextView>(R.id.toast_desc).text.toString())
        assertEquals(Toast.LENGTH_LONG, toast.duration)
    }

    @Test
    fun aToastAskedForOffTheMainThreadIsShownOnIt() {
        val worker = Thread { AtworkToast.showToast("from a worker") }
        worker.start()
        worker.join()
        // Idling the main looper runs whatever the worker queued there; without this step the
        // assertion may find no toast.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("from a worker", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_desc).text.toString())
    }

    @Test
    fun anInputDialogHandsTheTypedTextToItsListenerOnConfirm() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var typed: String? = null
        val dialog = AtworkAlertDialog(activity, AtworkAlertDialog.Type.INPUT)
            .setTitleText("Rename")
            .setOnEditInputListener { typed = it }
        dialog.show()
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.et_input_text).setText("new name")
        // tv_bright_color acts as confirm: the listener receives the typed text and the dialog is
        // dismissed.
        dialog.findViewById<TextView>(R.id.tv_bright_color).performClick()

        assertEquals("new name", typed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancellingAnInputDialogHandsNothingOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var typed: String? = null
        val dialog = AtworkAlertDialog(activity, AtworkAlertDialog.Type.INPUT).setOnEditInputListener { typed = it }
        dialog.show()

        dialog.findViewById<EditText>(R.id.et_input_text).setText("draft")
        // tv_dead_color acts as cancel: the dialog closes and the listener stays uncalled even
        // though text was typed.
        dialog.findViewById<TextView>(R.id.tv_dead_color).performClick()

        assertNull(typed)
        assertFalse(dialog.isShowing)
    }
}
