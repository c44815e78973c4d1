/*
 * The base of the app's full-screen dialog fragments: the UI kit's translucent dialog fragment,
 * with its status bar, fake status bar and window colour hooks.
 */
package com.selnotro.atwork.component

import androidx.fragment.app.FragmentActivity
import com.velbevan.workplus.ui.component.dialogFragment.BasicUIDialogFragment

abstract class BasicDialogFragment : BasicUIDialogFragment() {

    /** The host activity, as the screen fragments name it. */
    fun getLifecycleActivity(): FragmentActivity? = activity
}
