/*
 * Implements IX5FileApi by handing each call unchanged to the package-level functions of
 * com.velbevan.workplus.file.office.x5. Those functions are imported under lib_ aliases so that
 * they do not clash with the overriding members of the same name.
 */
package com.velbevan.workplus.file.office.x5.api

import android.content.Context
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.velbevan.workplus.file.office.x5.model.IX5ReaderView
import com.velbevan.workplus.file.office.x5.model.OpenFileReaderWithDialogEventCallback
import com.velbevan.workplus.file.office.x5.model.X5ReaderCallback
import com.velbevan.workplus.file.office.x5.openFileReaderWithDialog as lib_openFileReaderWithDialog
import com.velbevan.workplus.file.office.x5.openFileReaderWithLayout as lib_openFileReaderWithLayout

class X5FileApi: IX5FileApi {

    /**
     * Arguments pass through in the same order, and the returned IX5ReaderView is whatever the
     * library function builds, with no wrapping here.
     */
    override fun openFileReaderWithLayout(
        flReaderView: FrameLayout,
        lifecycleOwner: LifecycleOwner,
        filePath: String,
        tempPath: String,
        x5ReaderCallback: X5ReaderCallback
    ): IX5ReaderView = lib_openFileReaderWithLayout(flReaderView, lifecycleOwner, filePath, tempPath, x5ReaderCallback)


    override fun openFileReaderWithDialog(context: Context, filePath: String, eventCallback: OpenFileReaderWithDialogEventCallback) = lib_openFileReaderWithDialog(context, filePath, eventCallback)

}
