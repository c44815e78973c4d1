/*
 * Adapts a TbsReaderView to IX5ReaderView, exposing it as the view and forwarding open and stop
 * calls to it.
 */
package com.velbevan.workplus.file.office.x5.sdk

import android.os.Bundle
import android.view.View

import com.velbevan.workplus.file.office.x5.model.IX5ReaderView
import com.tencent.smtt.sdk.TbsReaderView

internal class X5ReaderView(private val tbsReaderView: TbsReaderView): IX5ReaderView {
    override val view: View
        get() = tbsReaderView


    override fun openFile(filePath: String, tempPath: String) {
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        bundle.putString("tempPath", tempPath)

        // The extension taken from filePath decides preOpen; when preOpen returns false, openFile
        // is skipped and the caller gets no signal.
        if (tbsReaderView.preOpen(parseFormat(filePath), false)) {
            tbsReaderView.openFile(bundle)
        }
    }


    override fun onStop() {
        tbsReaderView.onStop()
    }

    private fun parseFormat(fileName: String): String {
        // Keeps the text after the last dot, so report.docx gives docx; with no dot, lastIndexOf
        // gives -1 and the whole name comes back.
        return fileName.substring(fileName.lastIndexOf(".") + 1)
    }
}
