/*
 * Exposes the reader widget through its root view, plus file opening and stop handling.
 */
package com.velbevan.workplus.file.office.x5.model

import android.view.View

interface IX5ReaderView {

    fun openFile(filePath: String, tempPath: String)

    fun onStop()

    val view: View

}
