/*
 * Declares the two ways of showing a local file in the X5 reader: embedded in a caller-supplied
 * FrameLayout tied to a LifecycleOwner, or shown in a dialog.
 */
package com.velbevan.workplus.file.office.x5.api

import android.content.Context
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.velbevan.workplus.file.office.x5.model.IX5ReaderView
import com.velbevan.workplus.file.office.x5.model.OpenFileReaderWithDialogEventCallback
import com.velbevan.workplus.file.office.x5.model.X5ReaderCallback

/**
 * Callers depend on this interface, and X5FileApi implements it by forwarding both calls to
 * package-level functions.
 */
interface IX5FileApi {

    /**
     * build x5 reader view inside the given layout
     */
    fun openFileReaderWithLayout(
        flReaderView: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        filePath: String,
        tempPath: String,
        x5ReaderCallback: X5ReaderCallback
    ): IX5ReaderView


    /**
     * open x5 reader in a dialog
     */
    fun openFileReaderWithDialog(context: Context, filePath: String, eventCallback: OpenFileReaderWithDialogEventCallback)

}
