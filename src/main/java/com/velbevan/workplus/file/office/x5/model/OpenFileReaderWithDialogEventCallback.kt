/*
 * Events of the X5 reader shown as a dialog: opened, with the dialog's window, its content, its
 * title label and its back control (when found), so the caller can adjust them; and closed.
 */
package com.velbevan.workplus.file.office.x5.model

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

interface OpenFileReaderWithDialogEventCallback {

    fun fileReaderOpened(decorView: View, contentView: ViewGroup, tvTitle: TextView, tvBack: View?)

    fun onFileReaderClosed()
}
