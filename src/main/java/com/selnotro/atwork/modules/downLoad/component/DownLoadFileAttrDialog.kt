/*
 * The "file attributes" sheet of the file preview's menu: the file's type icon, name, size, where
 * it is stored and when it was downloaded. The preview hands over the file with setData, whose
 * bundle becomes the dialog's arguments.
 */
package com.selnotro.atwork.modules.downLoad.component

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.utils.FileUtil
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import java.io.File

/**
 * Builds its views in code instead of inflating a layout, and reads everything it shows from its
 * arguments when the view is created.
 */
class DownLoadFileAttrDialog : DialogFragment() {

    companion object {
        private const val DATA_FILE = "DATA_FILE"
        private const val DATE_PATTERN = "yyyy-MM-dd HH:mm"
    }

    /** The arguments that show [fileData]; null shows an empty sheet. */
    fun setData(fileData: FileData?): Bundle {
        // Builds a new bundle and leaves this dialog's own arguments alone, so the caller has to
        // assign the result to arguments before showing the dialog; onCreateView reads it back
        // under the same key.
        return Bundle().apply { putSerializable(DATA_FILE, fileData) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A window feature can only be requested before the dialog gets its content, and
        // DialogFragment sets the content after this method returns, so this is the place to drop
        // the title area.
        return super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // This is 16dp in pixels; at density 2.0 it is 32 px. It pads the sheet and sets the
        // icon's top margin, and half of it spaces the attribute rows.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // The cast gives null when the key is missing or holds something else, and the sheet then
        // shows only its title and the unknown-type icon.
        @Suppress("DEPRECATION")
        val fileData = arguments?.getSerializable(DATA_FILE) as? FileData

        root.addView(TextView(context).apply {
            setText(R.string.file_attr)
            textSize = 17f
            gravity = Gravity.CENTER
        })
        root.addView(ImageView(context).apply {
            setImageResource(FileMediaTypeUtil.getFileTypeIcon(fileData?.fileType ?: FileData.FileType.File_Unknown))
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = padding
        })
        // Each label is a format string, and getString puts the value into its single %s.
        attrLines(fileData).forEach { (labelRes, value) ->
            root.addView(TextView(context).apply {
                text = getString(labelRes, value)
                setPadding(0, padding / 2, 0, 0)
            })
        }
        // The text and image views here aren't clickable, so a tap anywhere on the sheet reaches
        // the root and closes it.
        root.setOnClickListener { dismiss() }
        return root
    }

    /** Each shown attribute: its label (a format with one %s) and its value. */
    private fun attrLines(fileData: FileData?): List<Pair<Int, String>> {
        if (null == fileData) return emptyList()
        val path = fileData.filePath
        val file = path?.let { File(it) }
        // The record's title is used unless it is null or empty; then the name is taken from the
        // last part of the path, and then "".
        val name = fileData.title?.takeIf { it.isNotEmpty() } ?: file?.name ?: ""
        // The record's size wins when it is positive. Otherwise the file on disk is measured: a
        // size of 0 with a 2048-byte file shows 2048 bytes, and with no file it shows 0.
        val size = if (0 < fileData.size) fileData.size else file?.takeIf { it.exists() }?.length() ?: 0
        // The date follows the same order as the size, falling back to the file's last-modified
        // time, or to 0 when there is no file.
        val time = if (0 < fileData.date) fileData.date else file?.takeIf { it.exists() }?.lastModified() ?: 0
        val lines = mutableListOf(
            R.string.file_attr_name to name,
            R.string.file_attr_size to FileUtil.formatFromSize(size)
        )
        // The name and size rows always appear, but the path row is left out when there is no
        // path.
        if (!path.isNullOrEmpty()) {
            lines.add(R.string.file_attr_path to path)
        }
        // A time of 0 means the record has no date and there is no file on disk, so the row is
        // left out.
        if (0 < time) {
            lines.add(R.string.file_attr_time to TimeUtil.getStringForMillis(time, DATE_PATTERN))
        }
        return lines
    }
}
