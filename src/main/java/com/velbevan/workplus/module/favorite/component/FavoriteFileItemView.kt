/*
 * Shows a favorited file as a row with an icon chosen from the file extension, the file name and a
 * readable size, all read from the favorite's JSON payload rather than the attached message.
 */
package com.velbevan.workplus.module.favorite.component

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.PostTypeMessage
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import com.selnotro.atwork.utils.FileHelper
import org.json.JSONObject

class FavoriteFileItemView(context: Context) : FavoriteBaseItemView(context) {
    var ivFileImg: ImageView? = null
    var tvFileName: TextView? = null
    var tvFileSize: TextView? = null

    override fun findOtherView(parentView: View?) {
        ivFileImg = parentView?.findViewById(R.id.favorite_file_img)
        tvFileName = parentView?.findViewById(R.id.favorite_file_title)
        tvFileSize = parentView?.findViewById(R.id.favorite_file_size)
    }

    override fun registerListener() {
    }

    override fun getFavoriteLayout(): Int {
        return R.layout.item_favorite_file
    }

    override fun showContent(context: Context, favId: String, data: JSONObject, dataMessage: PostTypeMessage?, key: String?) {
        // A missing name gives an empty string, which leaves the extension empty below.
        val fileName = data.optString("name", "")
        var ext = ""
        // The extension is the text after the last dot. "report.v2.pdf" splits into three parts
        // and gives "pdf", "notes" has no dot and keeps ext empty, and "a." gives an empty last
        // part.
        if (fileName.contains(".")) {
            val fileNames = fileName.split(".")
            ext = fileNames[fileNames.size - 1]
        }
        ivFileImg?.setImageResource(FileMediaTypeUtil.getFileTypeByExtension(ext))
        tvFileName?.text = fileName
        // optLong returns 0 when size is missing, so the size label then shows the formatted value
        // of 0.
        val fileSize = data.optLong("size")
        val fileSizeStr = FileHelper.getFileSizeStr(fileSize)
        tvFileSize?.text = fileSizeStr
    }
}
