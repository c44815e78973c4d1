/*
 * The icon a file is shown with, by its kind (picture, audio, video, pdf, word, sheet, slides,
 * text, archive, package) as its extension tells.
 */
package com.selnotro.atwork.modules.file.util

import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.file.FileData
import com.selnotro.atwork.infrastructure.newmessage.post.chat.FileTransferChatMessage

object FileMediaTypeUtil {

    @JvmStatic
    fun getFileTypeIcon(fileType: FileData.FileType?): Int {
        // A null type and any kind not listed here, File_Unknown among them, fall to the unknown
        // icon.
        return when (fileType) {
            FileData.FileType.File_Image, FileData.FileType.File_Gif -> R.mipmap.icon_file_image
            FileData.FileType.File_Audio -> R.mipmap.icon_file_audio
            FileData.FileType.File_Video -> R.mipmap.icon_file_video
            FileData.FileType.File_Pdf -> R.mipmap.icon_file_pdf
            FileData.FileType.File_Word -> R.mipmap.icon_file_word
            FileData.FileType.File_Excel -> R.mipmap.icon_file_excel
            FileData.FileType.File_Ppt -> R.mipmap.icon_file_ppt
            FileData.FileType.File_Txt, FileData.FileType.File_Md -> R.mipmap.icon_file_txt
            FileData.FileType.File_Archive -> R.mipmap.icon_file_archive
            FileData.FileType.File_Apk -> R.mipmap.icon_file_apk
            else -> R.mipmap.icon_file_unknown
        }
    }

    @JvmStatic
    fun getFileTypeIcon(message: FileTransferChatMessage): Int {
        // The name is read only when the stored type is File_Unknown; any other stored type is
        // used even if the name's extension says otherwise.
        val fileType = if (FileData.FileType.File_Unknown == message.fileType) FileData.getFileType(message.name) else message.fileType
        return getFileTypeIcon(fileType)
    }

    /**
     * @param extension without the dot ("docx"), any case
     */
    @JvmStatic
    fun getFileTypeByExtension(extension: String?): Int {
        // Null or empty returns the unknown icon without asking FileData.
        if (extension.isNullOrEmpty()) {
            return R.mipmap.icon_file_unknown
        }
        // The extension is put on a placeholder name so the name-based classifier can be reused,
        // e.g. "docx" becomes "file.docx".
        return getFileTypeIcon(FileData.getFileType("file.$extension"))
    }
}
